/*
 * Binds a CardController onto an image card: a framed root, a rounded image, a badge image, a
 * divider view, title and subtitle texts, and an action row with its own text. setItem and the
 * model's property callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears the bits, rereads the getters whose masks match and updates only those
 * views. Bit 2048 forces a full refresh and is part of every mask. Two values are derived rather
 * than copied: the title padding comes from the subtitle visibility, and the action row visibility
 * comes from the container flag.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.cardviewmodels.CardController;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class IconCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * One bit per observed property plus bit 2048 for a full refresh, always touched under the
     * object lock.
     */
    private long dirtyFlags;
    @NonNull
    public final IconFont iconfont;
    @NonNull
    private final RoundedImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final NitroTextView mboundView4;
    @NonNull
    private final NitroTextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final NitroTextView mboundView7;
    @Nullable
    private CardController mItem;
    @NonNull
    public final FrameLayout root;

    static {
        // The icon font is found by its id at binding index 8 rather than by a binding tag, so its
        // tag is not cleared and nothing below writes to it.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iconfont, 8);
    }

    public IconCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Nine slots: indices 0 to 7 come from tagged views and index 8 from viewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.iconfont = (IconFont) bindings[8];
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NitroTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (NitroTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (NitroTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2048 alone already matches every mask in executeBindings, so assigning it is
            // enough for a full refresh.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction until the first pass, and again after each setItem or reported
        // field change.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Accepts only variable id 819; returning false for any other id tells the caller the
        // value was not taken.
        if (819 == variableId) {
            setItem((CardController) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setItem(@Nullable CardController Item) {
        // Observes the new model in slot 0 and stops observing the previous one; onFieldChange
        // relies on this single slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model, or null, refreshes every view. With null,
            // texts become null, numbers become 0 and the action row is hidden.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so other slots are not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onItemFieldChanged((CardController) object, fieldId);
    }

    private boolean onItemFieldChanged(CardController Item, int fieldId) {
        // One bit per field id, so a property change rereads only that property's getter; field id
        // 0 sets bit 1 and so behaves like replacing the model.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 571) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 358) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 359) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 766) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 729) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 778) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 722) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 657) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 475) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing while holding the lock keeps a change reported mid-pass for the next rebind
            // instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardController Item = this.mItem;
        Drawable item_dividerDrawable;
        View.OnClickListener item_clickListener;
        String item_badgeUrl;
        String item_imageUrl;
        String item_title;
        String item_subtitle;
        String item_actionText;
        float cornerRadius;
        int item_badgeVisibility;
        boolean item_clickable;
        float titlePadding;
        int item_subtitleVisibility;
        int item_textViewType;
        int containerVisibility;
        // 4095 covers all twelve bits; with none set, nothing below reads the model or writes a
        // view.
        if ((4095 & dirtyFlags) != 0) {
            // 2113 is 2048 + 64 + 1, so this runs on a full refresh, on a new model, or on field
            // 729.
            long subtitleDirtyFlags = dirtyFlags & 2113;
            if (subtitleDirtyFlags != 0) {
                if (Item != null) {
                    item_subtitleVisibility = Item.getSubtitleVisibility();
                } else {
                    item_subtitleVisibility = 0;
                }
                // a visibility of 0 means the subtitle is shown
                boolean subtitleVisible = item_subtitleVisibility == 0;
                if (subtitleDirtyFlags != 0) {
                    if (subtitleVisible) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // A shown subtitle gives the title no extra padding, while a hidden one adds the
                // nitro_padding_8 dimension. Example: getSubtitleVisibility returning 8 (GONE)
                // yields the dimension, whereas a null model yields 0 and a shown subtitle.
                titlePadding = subtitleVisible ? 0.0f : this.mboundView4.getResources().getDimension(R.dimen.nitro_padding_8);
            } else {
                titlePadding = 0.0f;
                item_subtitleVisibility = 0;
            }
            // 2561 is 2048 + 512 + 1, so field 657 is what drives the action row.
            long containerDirtyFlags = dirtyFlags & 2561;
            if (containerDirtyFlags != 0) {
                boolean containerVisible;
                if (Item != null) {
                    containerVisible = Item.isContainerVisible();
                } else {
                    containerVisible = false;
                }
                if (containerDirtyFlags != 0) {
                    if (containerVisible) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // A hidden container maps to GONE (8) rather than INVISIBLE, so the row takes no
                // space; a null model also hides it.
                if (!containerVisible) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
            } else {
                containerVisibility = 0;
            }
            // Mask 2049 has no property bit, so the corner radius and divider are reread only for
            // a new model or a full refresh.
            if ((dirtyFlags & 2049) != 0 && Item != null) {
                cornerRadius = Item.getCornerRadius();
                item_dividerDrawable = Item.getDividerDrawable();
            } else {
                item_dividerDrawable = null;
                cornerRadius = 0.0f;
            }
            item_title = (dirtyFlags & 2081) != 0 && Item != null ? Item.getTitle() : null;
            // The clickable state and the listener share bit 2 (field 571), and they are read
            // together here and written together below.
            if ((dirtyFlags & 2051) != 0 && Item != null) {
                item_clickable = Item.isClickable();
                item_clickListener = Item.getClickListener();
            } else {
                item_clickListener = null;
                item_clickable = false;
            }
            item_badgeUrl = (dirtyFlags & 2065) != 0 && Item != null ? Item.getBadgeUrl() : null;
            item_badgeVisibility = (dirtyFlags & 2057) != 0 && Item != null ? Item.getBadgeVisibility() : 0;
            item_actionText = (dirtyFlags & 3073) != 0 && Item != null ? Item.getActionText() : null;
            item_imageUrl = (dirtyFlags & 2053) != 0 && Item != null ? Item.getImageUrl() : null;
            item_textViewType = (dirtyFlags & 2177) != 0 && Item != null ? Item.getTextViewType() : 0;
            item_subtitle = (dirtyFlags & 2305) != 0 && Item != null ? Item.getSubtitle() : null;
        } else {
            item_dividerDrawable = null;
            item_clickListener = null;
            item_badgeUrl = null;
            item_imageUrl = null;
            item_title = null;
            item_subtitle = null;
            item_actionText = null;
            cornerRadius = 0.0f;
            item_badgeVisibility = 0;
            item_clickable = false;
            titlePadding = 0.0f;
            item_subtitleVisibility = 0;
            item_textViewType = 0;
            containerVisibility = 0;
        }
        // Writes reuse the read masks, so each view changes only when its value was reread in this
        // pass; bindContainer receives the model itself, including null.
        if ((dirtyFlags & 2049) != 0) {
            CardController.bindContainer(this.root, Item);
            ViewBindingAdapters.bindCornerRadius(this.mboundView1, cornerRadius);
            ViewBindingAdapter.setBackground(this.mboundView3, item_dividerDrawable);
        }
        if ((2051 & dirtyFlags) != 0) {
            // The listener and the clickable flag go through one adapter call under the same mask,
            // so they are always updated as a pair.
            ViewBindingAdapter.setOnClick(this.root, item_clickListener, item_clickable);
        }
        if ((2053 & dirtyFlags) != 0) {
            ImageBindingAdapter.bindImageUrl(this.mboundView1, item_imageUrl);
        }
        if ((2057 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(item_badgeVisibility);
        }
        if ((dirtyFlags & 2065) != 0) {
            ImageBindingAdapter.bindImageUrl(this.mboundView2, item_badgeUrl);
        }
        if ((dirtyFlags & 2081) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, item_title);
        }
        if ((dirtyFlags & 2113) != 0) {
            // The title padding and the subtitle visibility come from the same read, so they
            // always change together.
            ViewBindingAdapters.bindPadding(this.mboundView4, titlePadding);
            this.mboundView5.setVisibility(item_subtitleVisibility);
        }
        if ((2177 & dirtyFlags) != 0) {
            // Field 778 changes the title's text view type independently of the title text.
            this.mboundView4.setTextViewType(item_textViewType);
        }
        if ((2305 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, item_subtitle);
        }
        if ((dirtyFlags & 2561) != 0) {
            this.mboundView6.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 3073) != 0) {
            // Field 475 changes only the action text.
            TextViewBindingAdapter.setText(this.mboundView7, item_actionText);
        }
    }
}
