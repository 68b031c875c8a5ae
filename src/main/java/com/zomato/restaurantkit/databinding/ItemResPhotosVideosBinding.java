/*
 * Binds a PhotoStripViewModel to a strip of three PhotoTextViews inside a LinearLayout, placed by
 * three Guidelines. The model is observed at slot 0, and onChangeViewModel turns each reported
 * field into a dirty bit. executeBindings calls only the getters those bits select. It gives each
 * photo view the item, visibility and end padding for index 0, 1 or 2, gives the container its
 * height and gives each guideline its percent. Four click listeners, attached once on the first
 * full pass, go through _internalCallbackOnClick to onItemClick for a photo view or to openLink
 * for photoLayout.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoStripViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.PhotoTextView;

public class ItemResPhotosVideosBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only cam_icon is found by id, into slot 8; the other slots are filled from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Found by id, so its tag is kept and no binding writes to it.
     */
    @NonNull
    public final IconFont cameraIcon;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final PhotoTextView photoView1;
    @NonNull
    public final PhotoTextView photoView2;
    @NonNull
    public final PhotoTextView photoView3;

    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    /**
     * The four listeners and their source ids are photoClick1 = 4, photoClick2 = 2, photoClick3 =
     * 3 and addClick = 1. _internalCallbackOnClick switches on these ids, so the id, not the field
     * name, decides the action.
     */
    @Nullable
    private final android.view.View.OnClickListener photoClick1;
    @Nullable
    private final android.view.View.OnClickListener photoClick2;
    @Nullable
    private final android.view.View.OnClickListener photoClick3;
    @Nullable
    private final android.view.View.OnClickListener addClick;
    /**
     * Bits: 0x1 means the model was replaced or reported field id 0, 0x2 to 0x10 are single model
     * fields, and 0x20 is a full invalidation.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private PhotoStripViewModel viewModel;

    public ItemResPhotosVideosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nine slots: 0 to 7 come from binding tags and 8 comes from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.photoLayout = (LinearLayout) bindings[4];
        this.photoLayout.setTag(null);
        this.cameraIcon = (IconFont) bindings[8];
        this.guidelineTop = (Guideline) bindings[7];
        this.guidelineTop.setTag(null);
        this.photoView1 = (PhotoTextView) bindings[1];
        this.photoView1.setTag(null);
        this.photoView2 = (PhotoTextView) bindings[2];
        this.photoView2.setTag(null);
        this.photoView3 = (PhotoTextView) bindings[3];
        this.photoView3.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.guidelineLeft = (Guideline) bindings[5];
        this.guidelineLeft.setTag(null);
        this.guidelineRight = (Guideline) bindings[6];
        this.guidelineRight.setTag(null);
        setRootTag(root);        // listeners
        photoClick1 = new OnClickListener(this, 4);
        photoClick2 = new OnClickListener(this, 2);
        photoClick3 = new OnClickListener(this, 3);
        addClick = new OnClickListener(this, 1);
        // Runs after the listeners are built, so the first full pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes every mask in executeBindings and is the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x20;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 522 is accepted; any other id returns false.
        if (522 == variableId) {
            setViewModel((PhotoStripViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PhotoStripViewModel ViewModel) {
        // Registers this binding on the new model at slot 0 and drops the registration on the old
        // one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every getter mask, so a new model refreshes all values but does not
            // attach the listeners again.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((PhotoStripViewModel) object, fieldId);
    }

    /**
     * Maps field id to bit: 0→0x1, 818→0x2, 812→0x4, 813→0x8, 289→0x10; any other id returns
     * false.
     */
    private boolean onChangeViewModel(PhotoStripViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 818) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 812) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 813) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 289) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so changes made during this pass lead to a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float heightRatio = 0;
        com.zomato.ui.android.nitro.TextViewNew.TextViewNewData item = null;
        float widthRatio = 0;
        int marginEnd2 = 0;
        int visibility1 = 0;
        int itemWidth = 0;
        float alpha = 0;
        int marginEnd0 = 0;
        com.zomato.ui.android.nitro.TextViewNew.TextViewNewData item2 = null;
        int marginEnd1 = 0;
        int visibility0 = 0;
        int visibility2 = 0;
        com.zomato.ui.android.nitro.TextViewNew.TextViewNewData item1 = null;
        PhotoStripViewModel viewModel = this.viewModel;
        // True when any of the bits 0x1 to 0x20 is set.
        boolean iconSize = (dirtyFlags & 0x3f) != 0;
        if (iconSize) {
            // For example, field 813 sets 0x8. Since 0x8 & 0x29 is nonzero, heightRatio is read
            // again and guidelineRight is updated, while the other masks fail.
            if ((dirtyFlags & 0x29) != 0) {
                if (viewModel != null) {
                    heightRatio = viewModel.getHeightRatio();
                }
            }
            if ((dirtyFlags & 0x25) != 0) {
                if (viewModel != null) {
                    widthRatio = viewModel.getWidthRatio();
                }
            }
            // Items, visibilities and end values are read only behind 0x21, so a single-field
            // change leaves them as they are. The local names do not follow the index: for
            // example, visibility0 holds getVisibility(1).
            if ((dirtyFlags & 0x21) != 0) {
                if (viewModel != null) {
                    visibility1 = viewModel.getVisibility(0);
                }
                if (viewModel != null) {
                    item = viewModel.getItem(2);
                }
                if (viewModel != null) {
                    visibility2 = viewModel.getVisibility(2);
                }
                if (viewModel != null) {
                    marginEnd2 = viewModel.getMarginEnd(1);
                }
                if (viewModel != null) {
                    item1 = viewModel.getItem(0);
                }
                if (viewModel != null) {
                    marginEnd0 = viewModel.getMarginEnd(0);
                }
                if (viewModel != null) {
                    visibility0 = viewModel.getVisibility(1);
                }
                if (viewModel != null) {
                    item2 = viewModel.getItem(1);
                }
                if (viewModel != null) {
                    marginEnd1 = viewModel.getMarginEnd(2);
                }
            }
            // itemWidth is read again for field 818 (0x2) and applied below as the container's
            // height.
            if ((dirtyFlags & 0x23) != 0) {
                if (viewModel != null) {
                    itemWidth = viewModel.getItemWidth();
                }
            }
            // alpha is read again for field 289 (0x10) and used as guidelineTop's percent.
            if ((dirtyFlags & 0x31) != 0) {
                if (viewModel != null) {
                    alpha = viewModel.getAlpha();
                }
            }
        }

        if ((dirtyFlags & 0x20) != 0) {
            // The listeners are final fields, so attaching them on full invalidation is enough;
            // later passes keep them.
            this.photoLayout.setOnClickListener(this.photoClick1);
            this.photoView1.setOnClickListener(this.addClick);
            this.photoView2.setOnClickListener(this.photoClick2);
            this.photoView3.setOnClickListener(this.photoClick3);
        }
        if ((dirtyFlags & 0x31) != 0) {
            ViewBindingAdapters.bindGuidePercent(this.guidelineTop, alpha);
        }
        if ((dirtyFlags & 0x21) != 0) {
            // Photo view i gets getMarginEnd, getVisibility and getItem for index i-1
            // (photoView1→0, photoView2→1, photoView3→2); the margin value is applied as end
            // padding.
            ViewBindingAdapter.setPaddingEnd(this.photoView1, marginEnd0);
            this.photoView1.setVisibility(visibility1);
            PhotoTextView.bindData(this.photoView1, item1);
            ViewBindingAdapter.setPaddingEnd(this.photoView2, marginEnd2);
            this.photoView2.setVisibility(visibility0);
            PhotoTextView.bindData(this.photoView2, item2);
            ViewBindingAdapter.setPaddingEnd(this.photoView3, marginEnd1);
            this.photoView3.setVisibility(visibility2);
            PhotoTextView.bindData(this.photoView3, item);
        }
        if ((dirtyFlags & 0x23) != 0) {
            // bindLayoutHeight receives itemWidth as the container's height.
            ViewBindingAdapters.bindLayoutHeight(this.containerLayout, itemWidth);
        }
        if ((dirtyFlags & 0x25) != 0) {
            ViewBindingAdapters.bindGuidePercent(this.guidelineLeft, widthRatio);
        }
        if ((dirtyFlags & 0x29) != 0) {
            ViewBindingAdapters.bindGuidePercent(this.guidelineRight, heightRatio);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PhotoStripViewModel viewModel = this.viewModel;
        // Source id 1 calls onItemClick(0), 2 calls onItemClick(1), 3 calls onItemClick(2) and 4
        // calls openLink(); each case does nothing when no model is bound.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(1);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(0);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openLink();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(2);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemResPhotosVideosBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResPhotosVideosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout, so the nine slot casts match the
        // tree.
        if (!"layout/item_res_photos_videos_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResPhotosVideosBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cam_icon, 8);
    }
}
