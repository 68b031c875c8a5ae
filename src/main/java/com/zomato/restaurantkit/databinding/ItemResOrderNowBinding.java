/*
 * Binds a RestaurantTableCellViewModel to a row layout made of two image views, three
 * NitroTextViews, a separator and a clickable root ConstraintLayout. setViewModel registers the
 * binding as a listener on the model. Each property change that arrives through onFieldChange sets
 * one bit in mDirtyFlags, and requestRebind leads to executeBindings. That method takes and clears
 * the bits, calls only the model getters tied to the set bits, and pushes their values into the
 * views. Clicks on the root reach onCellClick through _internalCallbackOnClick, and the static
 * bind methods wrap an inflated view whose root tag matches this layout.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantTableCellViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResOrderNowBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Set to null in the static block, since this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by resource id rather than by binding tag; the only entry is
     * section_layout, placed in slot 7 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final NitroTextView subtitleView;
    @NonNull
    public final NitroTextView titleView;
    @NonNull
    public final NitroTextView captionView;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * This view is found by id rather than by binding tag, so, unlike the other views, its tag is
     * not cleared in the constructor and no binding writes to it.
     */
    @NonNull
    public final ConstraintLayout sectionLayout;
    @NonNull
    private final NitroZSeparator separator;
    /**
     * The only listener, built with source id 1 and attached to the root layout in
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bit set of pending work. 0x1 means the model was replaced or reported field id 0, 0x2 to
     * 0x400 each stand for one model field (see onChangeViewModel), and 0x800 means a full
     * invalidation. It starts as all ones until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private RestaurantTableCellViewModel viewModel;

    public ItemResOrderNowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the inflated tree into an 8-slot array: slots 0 to 6 come from the views' binding
        // tags and slot 7 from sViewsWithIds. Each cast below relies on the layout putting that
        // view type in that slot.
        Object[]bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageView = (AppCompatImageView) bindings[4];
        // Clears the binding tag that was used to locate the view, so the tag is free once the
        // mapping is done.
        this.imageView.setTag(null);
        this.titleView = (NitroTextView) bindings[5];
        this.titleView.setTag(null);
        this.badgeView = (AppCompatImageView) bindings[1];
        this.badgeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separator = (NitroZSeparator) bindings[6];
        this.separator.setTag(null);
        this.sectionLayout = (ConstraintLayout) bindings[7];
        this.subtitleView = (NitroTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.captionView = (NitroTextView) bindings[2];
        this.captionView.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Called after the listener is built, so the first scheduled pass can hand clickListener
        // to the root and apply the border.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 alone passes every mask in executeBindings, so
                // all views are rebuilt, and it is the only bit that applies the fixed border on
                // titleView.
                mDirtyFlags = 0x800;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; the check takes the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 522 is accepted, and any other id returns false; a value of another
        // type fails the cast here.
        if (522 == variableId) {
            setViewModel((RestaurantTableCellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RestaurantTableCellViewModel ViewModel) {
        // Moves the change listener from the old model to the new one at local slot 0, so later
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every getter mask, so a new model refreshes every view except the
            // border.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot returns false and requests
        // nothing.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((RestaurantTableCellViewModel) object, fieldId);
    }

    /**
     * Maps each field id to one dirty bit: 0→0x1, 4→0x2, 299→0x4, 307→0x8, 766→0x10, 767→0x20,
     * 708→0x40, 709→0x80, 7→0x100, 125→0x200, 69→0x400. Returning true tells the base class to
     * rebind, while unknown ids return false and change nothing.
     */
    private boolean onChangeViewModel(RestaurantTableCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 307) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 766) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 767) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 708) {
            synchronized(this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 709) {
            synchronized(this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized(this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized(this) {
                mDirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step. A change that arrives while views are
            // updating sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        boolean highlighted = false;
        int actionVisibility = 0;
        int titleVisibility = 0;
        int separatorVisibility = 0;
        java.lang.CharSequence hint = null;
        java.lang.String title = null;
        java.lang.CharSequence caption = null;
        int subtitleColor = 0;
        int subtitleVisibility = 0;
        int captionColor = 0;
        // Copies the field once, so the whole pass uses a single model even if setViewModel runs
        // in the meantime.
        RestaurantTableCellViewModel viewModel = this.viewModel;
        // True when any of the low 12 bits is set; if none is set, no getter runs and every mask
        // below fails.
        boolean iconRes = (dirtyFlags & 0xfff) != 0;
        if (iconRes) {
            // Each getter runs only when its own bit, 0x1 or 0x800 is set. For example, field id 4
            // sets 0x2; since 0x2 & 0x803 is nonzero, isHighlighted is read again and the other
            // getters are skipped.
            if ((dirtyFlags & 0x803) != 0) {
                if (viewModel != null) {
                    // safeUnbox maps a null Boolean or Integer to false or 0 instead of throwing;
                    // a null model leaves the defaults declared above.
                    highlighted = ViewDataBinding.safeUnbox(viewModel.isHighlighted());
                }
            }
            if ((dirtyFlags & 0x901) != 0) {
                if (viewModel != null) {
                    actionVisibility = ViewDataBinding.safeUnbox(viewModel.getActionVisibility());
                }
            }
            if ((dirtyFlags & 0x841) != 0) {
                if (viewModel != null) {
                    hint = viewModel.getHint();
                }
            }
            if ((dirtyFlags & 0x809) != 0) {
                if (viewModel != null) {
                    titleVisibility = ViewDataBinding.safeUnbox(viewModel.getTitleVisibility());
                }
            }
            if ((dirtyFlags & 0x881) != 0) {
                if (viewModel != null) {
                    // subtitleColor takes getIconRes() and is used as subtitleView's text color
                    // below.
                    subtitleColor = ViewDataBinding.safeUnbox(viewModel.getIconRes());
                }
            }
            if((dirtyFlags & 0xc01) != 0) {
                boolean viewModelIsEnabled = false;
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                if((dirtyFlags & 0xc01) != 0) {
                    dirtyFlags |= viewModelIsEnabled ? 0x2000 : 0x1000;
                }
                // An enabled model hides the separator with 8 (View.GONE), and a disabled one
                // shows it with 0 (View.VISIBLE).
                separatorVisibility = viewModelIsEnabled ? 8 : 0;
            }
            if ((dirtyFlags & 0x805) != 0) {
                if (viewModel != null) {
                    // title holds getTitle() and is loaded into badgeView through
                    // ImageBindingAdapter.bindImage.
                    title = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x821) != 0) {
                if (viewModel != null) {
                    // captionColor takes getIconVisibility() and becomes captionView's text color.
                    captionColor = ViewDataBinding.safeUnbox(viewModel.getIconVisibility());
                }
            }
            if ((dirtyFlags & 0x801) != 0) {
                if (viewModel != null) {
                    // imageUrl holds getSubtitle() and is set below as titleView's text.
                    imageUrl = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x811) != 0) {
                if (viewModel != null) {
                    caption = viewModel.getCaption();
                }
            }
            if ((dirtyFlags & 0xa01) != 0) {
                if (viewModel != null) {
                    subtitleVisibility = ViewDataBinding.safeUnbox(viewModel.getSubtitleVisibility());
                }
            }
        }

        // Each view update uses the same mask as the matching read above, so a view is touched
        // only when its value was read again.
        if ((dirtyFlags & 0x901) != 0) {
            this.imageView.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x801) != 0) {
            TextViewBindingAdapter.setText(this.titleView, imageUrl);
        }
        if ((dirtyFlags & 0xa01) != 0) {
            this.titleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x800) != 0) {
            // Runs only on full invalidation, because it uses fixed dimension and color resources
            // that no model field changes.
            ViewBindingAdapters.bindViewBorder(this.titleView, this.titleView.getResources().getDimension(R.dimen.corner_radius_tiny), getColorFromResource(this.titleView, R.color.sushi_color_grey), getColorFromResource(this.titleView, R.color.sushi_color_grey), this.titleView.getResources().getDimension(R.dimen.nitro_padding_1));
        }
        if ((dirtyFlags & 0x805) != 0) {
            ImageBindingAdapter.bindImage(this.badgeView, title);
        }
        if ((dirtyFlags & 0x809) != 0) {
            this.badgeView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x803) != 0) {
            // Sets clickListener on the root and makes the root clickable only while
            // isHighlighted() is true.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.clickListener, highlighted);
        }
        if ((dirtyFlags & 0xc01) != 0) {
            this.separator.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0x841) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, hint);
        }
        if ((dirtyFlags & 0x881) != 0) {
            this.subtitleView.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0x811) != 0) {
            TextViewBindingAdapter.setText(this.captionView, caption);
        }
        if ((dirtyFlags & 0x821) != 0) {
            this.captionView.setTextColor(captionColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RestaurantTableCellViewModel viewModel = this.viewModel;
        // A click with no model bound does nothing. sourceId is not checked because the only
        // listener has id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCellClick();
        }
    }
    @NonNull
    public static ItemResOrderNowBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResOrderNowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout, so the slot casts in the
        // constructor line up with the tree.
        if (!"layout/item_res_order_now_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResOrderNowBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_layout, 7);
    }
}
