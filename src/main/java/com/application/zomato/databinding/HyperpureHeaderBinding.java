/*
 * Binds a header layout of one image view and one text view to a HeaderItemViewModel.
 * setHeaderModel, the model's own change notices and invalidateAll each set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits, reads the model and
 * pushes its values into both views. Bit 0x1 means a new model or a notice that all properties
 * changed, and 0x2 means invalidateAll; either one refreshes both views, so there is no update of
 * a single property. Instances come from inflate or bind, which checks the root view's layout tag
 * before constructing.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.hyperpure.status.HeaderItemViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class HyperpureHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final NitroTextView title;
    @Nullable
    private HeaderItemViewModel headerModel;
    /**
     * Starts at -1 so the binding counts as pending, but the constructor's invalidateAll replaces
     * it with 0x2 straight away.
     */
    private long mDirtyFlags = -1;

    public HyperpureHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observer slots; slot 0 holds the header model registered in
        // setHeaderModel.
        super(bindingComponent, root, 1);
        // Returns 3 views in tag order: index 0 is the root layout, 1 the icon and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x2 on its own already
                // selects every view in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 823 is accepted; any other id returns false and changes nothing, which
        // tells the caller this layout has no such variable.
        if (823 == variableId) {
            setHeaderModel((HeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderModel(@Nullable HeaderItemViewModel HeaderModel) {
        // updateRegistration moves the observer in slot 0 from the previous model to this one, so
        // later notices from the new model reach onFieldChange with localFieldId 0; passing null
        // just drops the old registration.
        updateRegistration(0, HeaderModel);
        this.headerModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((HeaderItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notice that all properties changed, marks the binding dirty; a notice
     * for any single property id returns false and leaves the views as they are.
     */
    private boolean onChangeHeaderModel(HeaderItemViewModel headerModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being set adds fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderItemViewModel headerModel = this.headerModel;
        java.lang.String headerModelIconUrl = null;
        java.lang.CharSequence headerModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is fed the string from getSubtitle and the title the CharSequence from
            // getMarkdownTitle; with a null model both stay null and are passed on as null.
            if (headerModel != null) {
                // read headerModel.title
                headerModelTitle = headerModel.getMarkdownTitle();
                // read headerModel.iconUrl
                headerModelIconUrl = headerModel.getSubtitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ViewBindingAdapters.bindImagePlaceholder(this.icon, headerModelIconUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerModelTitle);
        }
    }





    @NonNull
    public static HyperpureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HyperpureHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a hierarchy itself.
        return bind(inflater.inflate(R.layout.layout_hyperpure_header, null, false), bindingComponent);
    }
    @NonNull
    public static HyperpureHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of layout_hyperpure_header carries this tag; any other view fails here
        // with a RuntimeException that names the tag it found.
        if (!"layout/layout_hyperpure_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HyperpureHeaderBinding(bindingComponent, view);
    }

}
