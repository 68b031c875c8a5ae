/*
 * Gives typed access to the views of a bottom-sheet layout that has no binding expressions. The
 * constructor resolves the root and nine id-mapped views into fields, and the binding declares no
 * observed objects. invalidateAll sets a single dirty bit, hasPendingBindings reports it, and
 * executeBindings does nothing except clear it again.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import com.application.zomato.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class BottomSheetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each id is mapped to a slot in the array that mapBindings returns; slot 0 is left for
        // the root.
        viewIds.put(R.id.container_restaurant_detail, 1);
        viewIds.put(R.id.container_restaurant_call_fragment, 2);
        viewIds.put(R.id.emptySpaceView, 3);
        viewIds.put(R.id.bottomSheetView, 4);
        viewIds.put(R.id.statusBarSpace, 5);
        viewIds.put(R.id.bottomSheetHeader, 6);
        viewIds.put(R.id.arrowIcon, 7);
        viewIds.put(R.id.title, 8);
        viewIds.put(R.id.bottomSheetFragmentContainer, 9);
    }

    @NonNull
    public final IconFont iconView;
    @NonNull
    public final FrameLayout bottomSheetFragmentContainer;
    @NonNull
    public final ConstraintLayout bottomSheetHeader;
    @NonNull
    public final LinearLayout bottomSheetView;
    @NonNull
    public final FrameLayout callContainer;
    @NonNull
    public final FrameLayout restaurantContainer;
    @NonNull
    public final View emptySpace;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final Space statusBarSpace;
    @NonNull
    public final NitroTextView bottomSheetTitle;
    private long dirtyFlags = -1;

    public BottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed slots are declared, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        // Each field takes the slot of the id mapped above; for example, slot 7 holds the
        // arrowIcon view and slot 8 the title view.
        this.iconView = (IconFont) bindings[7];
        this.bottomSheetFragmentContainer = (FrameLayout) bindings[9];
        this.bottomSheetHeader = (ConstraintLayout) bindings[6];
        this.bottomSheetView = (LinearLayout) bindings[4];
        this.callContainer = (FrameLayout) bindings[2];
        this.restaurantContainer = (FrameLayout) bindings[1];
        this.emptySpace = (View) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Only the root has its tag cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.statusBarSpace = (Space) bindings[5];
        this.bottomSheetTitle = (NitroTextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Any nonzero value makes hasPendingBindings return true until the next pass.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Clearing the flag is the whole pass: with no views to update, hasPendingBindings
            // returns false afterwards until invalidateAll runs again.
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
