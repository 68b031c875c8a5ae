/*
 * Binds a WebsiteLinkViewModel to a row of six views: the root ConstraintLayout, two IconFont
 * views, two NitroTextViews and an image. setData registers the model in observable slot 0, and
 * onDataFieldChange turns each property change into one dirty bit. executeBindings then reads the
 * model only for the views whose masks include those bits. A click on the root goes to
 * _internalCallbackOnClick through the listener built in the constructor, which passes it on to
 * the model's onClick. Every read and write of the dirty flags happens while holding a lock on
 * this binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.WebsiteLinkViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResDetailCommonSubDataBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IconFont titleIcon;
    @NonNull
    public final IconFont subtitleIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView subtitleText;
    /**
     * Null is allowed. It gives null texts, a text color of 0, and hidden count and image views.
     */
    @Nullable
    private WebsiteLinkViewModel data;
    /**
     * Created once in the constructor with source id 1. It is attached to the root only on a pass
     * where bit 128 is set.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 stands for the model itself or its field 0. Bits 2, 4, 8, 16, 32 and 64 stand for the
     * model's fields 291, 767, 766, 725, 708 and 166, in that order. Bit 128 means rebind
     * everything.
     */
    private long dirtyFlags;

    public void invalidateAll() {
        synchronized(this) {
            // Setting exactly 128 replaces any pending bits. That is enough because 128 is part of
            // every mask executeBindings checks, so the next pass refreshes every view and
            // reattaches the click listener.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 156 is accepted. Any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            this.setData((WebsiteLinkViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable WebsiteLinkViewModel Data) {
        // Registering the model in slot 0 sends its later property changes to onFieldChange with
        // localFieldId 0. Bit 1 is part of every mask, so a new model refreshes every view.
        this.updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Nullable
    public WebsiteLinkViewModel getData() {
        return this.data;
    }

    /**
     * This binding registers only slot 0, so any other slot id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onDataFieldChange((WebsiteLinkViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true tells the base class the change was recognised and a rebind is due. An
     * unknown field id returns false and changes nothing. For example, field 725 sets bit 16,
     * which is part of mask 145 only, so the next pass updates just the image.
     */
    private boolean onDataFieldChange(WebsiteLinkViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 291) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 767) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 766) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 725) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 708) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == 166) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. Changes that arrive while the views are
        // being updated then set fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WebsiteLinkViewModel data = this.data;
        String subtitleIconViewModelIconFont = null;
        boolean titlejavaLangStringEmptyDataGetTitleIcon = false;
        String titlejavaLangStringdataGetTitleIcon = null;
        int titleIconVisibility = 0;
        int imageVisibility = 0;
        int subtitleTextColor = 0;
        boolean subtitleImagejavaLangStringEmptyDataGetImageUrl = false;
        String subtitleImagejavaLangStringdataGetImageUrl = null;
        String subtitleTextViewModelText = null;
        String titleTextViewModelText = null;
        // 255 covers bits 1 through 128. Each mask below is bit 128 plus bit 1 plus one field bit.
        // For example, 193 = 128 + 64 + 1 covers field 166.
        if ((dirtyFlags & 255L) != 0L) {
            if ((dirtyFlags & 193L) != 0L) {
                // The model's count text is what titleIcon shows.
                titlejavaLangStringdataGetTitleIcon = data != null ? data.getCountText() : null;
                titlejavaLangStringEmptyDataGetTitleIcon = TextUtils.isEmpty(titlejavaLangStringdataGetTitleIcon);
                if ((dirtyFlags & 193L) != 0L) {
                    if (titlejavaLangStringEmptyDataGetTitleIcon) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // An empty or null count text gives 8 (View.GONE); otherwise the result is 0
                // (View.VISIBLE).
                titleIconVisibility = titlejavaLangStringEmptyDataGetTitleIcon ? 8 : 0;
            }

            if ((dirtyFlags & 161L) != 0L) {
                titleTextViewModelText = data != null ? data.getTitle() : null;
            }

            if ((dirtyFlags & 137L) != 0L) {
                subtitleTextViewModelText = data != null ? data.getWebsite() : null;
            }

            if ((dirtyFlags & 145L) != 0L) {
                // The description string is the value handed to the image loader below, and an
                // empty description hides the image.
                subtitleImagejavaLangStringdataGetImageUrl = data != null ? data.getDescription() : null;
                subtitleImagejavaLangStringEmptyDataGetImageUrl = TextUtils.isEmpty(subtitleImagejavaLangStringdataGetImageUrl);
                if ((dirtyFlags & 145L) != 0L) {
                    if (subtitleImagejavaLangStringEmptyDataGetImageUrl) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                imageVisibility = subtitleImagejavaLangStringEmptyDataGetImageUrl ? 8 : 0;
            }

            if ((dirtyFlags & 131L) != 0L) {
                // The model's subtitle is shown in the subtitleIcon view.
                subtitleIconViewModelIconFont = data != null ? data.getSubtitle() : null;
            }

            if ((dirtyFlags & 133L) != 0L) {
                // A null model gives a color of 0.
                subtitleTextColor = data != null ? data.getTextColor() : 0;
            }
        }

        if ((dirtyFlags & 193L) != 0L) {
            this.titleIcon.setVisibility(titleIconVisibility);
            TextViewBindingAdapter.setText(this.titleIcon, titlejavaLangStringdataGetTitleIcon);
        }

        if ((dirtyFlags & 131L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleIcon, subtitleIconViewModelIconFont);
        }

        // Only invalidateAll sets bit 128. The listener is therefore attached on the first pass
        // after construction and after any later invalidation.
        if ((dirtyFlags & 128L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 145L) != 0L) {
            this.image.setVisibility(imageVisibility);
            ImageBindingAdapter.bindImage(this.image, subtitleImagejavaLangStringdataGetImageUrl, false);
        }

        if ((dirtyFlags & 161L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextViewModelText);
        }

        if ((dirtyFlags & 133L) != 0L) {
            this.subtitleText.setTextColor(subtitleTextColor);
        }

        if ((dirtyFlags & 137L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextViewModelText);
        }

    }

    /**
     * sourceId is not checked because this binding creates only one listener. A click while no
     * model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WebsiteLinkViewModel data = this.data;
        boolean dataJavaLangObjectNull = false;
        dataJavaLangObjectNull = data != null ? true : false;
        if (dataJavaLangObjectNull) {
            data.onClick(callbackArg_0);
        }

    }

    @NonNull
    public static ItemResDetailCommonSubDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResDetailCommonSubDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; otherwise a RuntimeException naming the tag it
        // actually has is thrown.
        if (!"layout/item_res_detail_common_sub_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemResDetailCommonSubDataBinding(bindingComponent, view);
        }
    }

    public ItemResDetailCommonSubDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observable slots this binding can register.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Indexes 0 to 5 hold the root, subtitleIcon, subtitleText, image, titleText and
        // titleIcon. No view is looked up by id, because sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleIcon = (IconFont)bindings[5];
        this.titleIcon.setTag((Object)null);
        this.subtitleIcon = (IconFont)bindings[1];
        this.subtitleIcon.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.image = (AppCompatImageView)bindings[3];
        this.image.setTag((Object)null);
        this.titleText = (NitroTextView)bindings[4];
        this.titleText.setTag((Object)null);
        this.subtitleText = (NitroTextView)bindings[2];
        this.subtitleText.setTag((Object)null);
        this.setRootTag(root);
        // The listener targets this binding. It is created after the views are mapped and before
        // invalidateAll schedules the first pass, which is the pass that attaches it.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
