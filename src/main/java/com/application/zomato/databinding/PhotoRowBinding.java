/*
 * Binds a single ZPhotoRow, which is also the layout root, to an ExpertCardViewModel, passing it a
 * photo list, a count and an image click listener. Bits in mDirtyFlags record what changed: 0x1 a
 * new model or all-properties notice, 0x2, 0x4 and 0x8 the property ids 301, 462 and 460, and 0x10
 * invalidateAll. executeBindings takes and clears the bits and rebinds the listener, the photos,
 * or both. The static helpers build it through DataBindingUtil.inflate, which can also attach the
 * row to a parent.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.user.expertDetail.viewmodel.ExpertCardViewModel;
import com.zomato.ui.android.CollectionViews.ZPhotoRow;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.List;

public class PhotoRowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ZPhotoRow photoRow;
    @Nullable
    private ExpertCardViewModel model;
    private long mDirtyFlags = -1;

    public PhotoRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One mapped view: index 0 is the root itself, the ZPhotoRow.
        final Object[] bindings = mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds);
        this.photoRow = (ZPhotoRow) bindings[0];
        this.photoRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks in executeBindings, so it rebinds both the listener and
                // the items.
                mDirtyFlags = 0x10L;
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
        // Only variable id 819 is accepted; any other id returns false and changes nothing.
        if (819 == variableId) {
            setModel((ExpertCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ExpertCardViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ExpertCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 0 marks the whole model, ids 301, 462 and 460 each get their own bit, and any other
     * id is ignored.
     */
    private boolean onChangeModel(ExpertCardViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 301: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 462: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 460: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Photo> modelItems = null;
        ExpertCardViewModel model = this.model;
        int modelLastClickPosition = 0;
        ItemClickListener modelClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d joins 0x4 and 0x8 (properties 462 and 460) with 0x1 and 0x10, and either
            // property re-reads both getCount and getReviews because bindPhotoRowItems takes both
            // values together. With property 460 alone, 0x8 & 0x1d is 0x8, so the row gets the
            // current list and count, while 0x8 & 0x13 is 0 and the listener is left alone.
            if ((dirtyFlags & 0x1dL) != 0) {

                // With a null model the row receives a null list and a count of 0.
                if (model != null) {
                    // read model.lastClickPosition
                    modelLastClickPosition = model.getCount();
                    // read model.items
                    modelItems = model.getReviews();
                }
            }
            // 0x13 adds 0x2 (property 301), so only the listener from getListener is re-read and
            // set; a null model passes a null listener.
            if ((dirtyFlags & 0x13L) != 0) {

                if (model != null) {
                    // read model.clickListener
                    modelClickListener = model.getListener();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            this.photoRow.setOnImageClickListener(modelClickListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            ViewBindingAdapters.bindPhotoRowItems(this.photoRow, modelItems, modelLastClickPosition);
        }
    }



    @NonNull
    public static PhotoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout, adds it to root when attachToRoot is true,
        // and returns the binding object built for that layout, which is cast here.
        return (PhotoRowBinding)DataBindingUtil.inflate(inflater, R.layout.layout_photo_row, root, attachToRoot, bindingComponent);
    }

}
