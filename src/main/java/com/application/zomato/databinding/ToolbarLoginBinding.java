/*
 * Holds references to the views of a login layout: a toolbar, a fragment container, a blur
 * overlay, a background image, an image view and a login button, all under a LinearLayout root. It
 * declares no variables and observes nothing, so executeBindings only clears the dirty flags.
 * Callers configure these views directly through the public fields.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.application.zomato.R;

public class ToolbarLoginBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.blur_overlay, 3);
        sViewsWithIds.put(R.id.blur_image_view, 4);
        sViewsWithIds.put(R.id.coffee_tea_image_view, 5);
        // Six views are found by id at indices 1 to 6, and index 0 is the root.
        sViewsWithIds.put(R.id.login_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final com.zomato.ui.android.toolbar.ZToolBar toolbar;
    @NonNull
    public final com.application.zomato.views.BottomCroppedImageView backgroundImage;
    @NonNull
    public final com.zomato.ui.android.buttons.ZUKButton loginButton;
    @NonNull
    public final ImageView coffeeTeaImage;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout blurOverlay;
    /**
     * Only bit 0x1 is used, set by invalidateAll as a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ToolbarLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven entries cover the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backgroundImage = (com.application.zomato.views.BottomCroppedImageView) bindings[4];
        this.blurOverlay = (android.widget.FrameLayout) bindings[3];
        this.coffeeTeaImage = (android.widget.ImageView) bindings[5];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[2];
        this.loginButton = (com.zomato.ui.android.buttons.ZUKButton) bindings[6];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the other views were reached by id.
        this.rootView.setTag(null);
        this.toolbar = (com.zomato.ui.android.toolbar.ZToolBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Keeps hasPendingBindings true until the next executeBindings pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, since there are no bound values to push into
            // the views.
            mDirtyFlags = 0;
        }
    }

}
