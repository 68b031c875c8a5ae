/*
 * Binds a RestaurantSnippetViewModel to a header row made of a title, a subtitle, an icon-font
 * view, a link button and a footer, and adds two click callbacks that forward to the model.
 * setItem and observed property changes OR bits into dirtyFlags: bit 1 marks a new item, bits 2 to
 * 32 map property IDs 17, 674, 436, 154 and 763, and bit 64 marks a full invalidation.
 * executeBindings turns the snapshot into text, colours and visibilities. Clicks pass through
 * generated OnClickListener instances, which call _internalCallbackOnClick with their source ID
 * and read the current item at click time.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemRestaurantHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to binding slots 6 and 7 for the two views that carry no binding tag;
     * mapBindings fills those slots by ID, and the code gives those two views no bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filled_circle, 6);
        sViewsWithIds.put(R.id.separator, 7);
    }

    @NonNull
    public final NitroTextView titleView;
    @NonNull
    public final NitroIconFontTextView iconView;
    @NonNull
    public final IconFont filledCircle;
    @NonNull
    public final ZLinkButton linkButton;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NitroTextView subtitleView;
    @Nullable
    private final View.OnClickListener iconClickListener;
    @Nullable
    private final View.OnClickListener linkClickListener;
    @Nullable
    private RestaurantSnippetViewModel item;
    private long dirtyFlags = -1;

    public ItemRestaurantHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots: slots 0 to 5 come from binding tags and slots 6 and 7 from sViewsWithIds;
        // only the tagged views have their tags cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleView = (NitroTextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (NitroIconFontTextView) bindings[4];
        this.iconView.setTag(null);
        this.filledCircle = (IconFont) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (NitroTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.linkButton = (ZLinkButton) bindings[5];
        this.linkButton.setTag(null);
        this.separator = (NitroZSeparator) bindings[7];
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        // Source IDs 1 and 2 select the branch in _internalCallbackOnClick; both listeners are
        // created once here and attached on the first full bind.
        this.iconClickListener = new OnClickListener(this, 1);
        this.linkClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask, so this recomputes all views, and it is the only bit that
            // attaches the click listeners.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 522:
                this.setItem((RestaurantSnippetViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable RestaurantSnippetViewModel Item) {
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onItemChanged((RestaurantSnippetViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property 17 sets bit 2 (subtitle), 674 sets bit 4 (notes) and 436 sets bit 8 (button
     * colour). Properties 154 and 763 set bits 16 and 32, and either one rereads both the price
     * text and the arrow icons, because they share mask 113.
     */
    private boolean onItemChanged(RestaurantSnippetViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 674) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 436) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 763) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        int itemJavaLangObjectNullButtonColor = 0;
        String[] arrowIcons = null;
        String priceText = null;
        String itemGetPrefixJavaLangObjectNull = null;
        String itemGetSubtitleJavaLangObjectNull = null;
        int descriptionVisibility = 0;
        int subtitleVisibility = 0;
        int footerVisibility = 0;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RestaurantSnippetViewModel item = this.item;
        if ((dirtyFlags & 127L) != 0L) {
            // Mask 73 is bits 1, 8 and 64: the button colour is reread on a new item, on property
            // 436 or on a full invalidation, and it stays 0 for a null item.
            if ((dirtyFlags & 73L) != 0L && item != null) {
                itemJavaLangObjectNullButtonColor = item.getButtonColor();
            }

            if ((dirtyFlags & 113L) != 0L && item != null) {
                arrowIcons = item.getArrowIcons();
                priceText = item.getPriceText();
            }

            // The bits above 0x7f only record which branch was taken; nothing below reads them.
            if ((dirtyFlags & 65L) != 0L) {
                // The prefix and hasDescription depend only on a new item or a full invalidation
                // (mask 65), so no single property change updates them. Without a description the
                // icon view becomes GONE (8); with one it becomes VISIBLE (0).
                boolean itemJavaLangObjectNullHasDescriptionBoolean = false;
                if (item != null) {
                    itemGetPrefixJavaLangObjectNull = item.getPrefix();
                    itemJavaLangObjectNullHasDescriptionBoolean = item.hasDescription();
                }

                if ((dirtyFlags & 65L) != 0L) {
                    if (itemJavaLangObjectNullHasDescriptionBoolean) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                descriptionVisibility = itemJavaLangObjectNullHasDescriptionBoolean ? 0 : 8;
            }

            if ((dirtyFlags & 67L) != 0L) {
                if (item != null) {
                    itemGetSubtitleJavaLangObjectNull = item.getSubtitle();
                }

                // TextUtils.isEmpty treats null and zero-length text alike, so a null item or a
                // missing subtitle hides the title view (8), while any non-empty subtitle shows it
                // (0).
                boolean itemJavaLangObjectNullIsEmptyItemGetSubtitleJavaLangObjectNull = TextUtils.isEmpty(itemGetSubtitleJavaLangObjectNull);
                if ((dirtyFlags & 67L) != 0L) {
                    if (itemJavaLangObjectNullIsEmptyItemGetSubtitleJavaLangObjectNull) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                subtitleVisibility = itemJavaLangObjectNullIsEmptyItemGetSubtitleJavaLangObjectNull ? 8 : 0;
            }

            if ((dirtyFlags & 69L) != 0L) {
                boolean itemHasNotesBooleanItemJavaLangObjectNull = false;
                if (item != null) {
                    itemHasNotesBooleanItemJavaLangObjectNull = item.hasNotes();
                }

                if ((dirtyFlags & 69L) != 0L) {
                    if (itemHasNotesBooleanItemJavaLangObjectNull) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // The footer is GONE (8) when hasNotes returns true and VISIBLE (0) otherwise, so
                // a null item leaves the footer shown.
                footerVisibility = itemHasNotesBooleanItemJavaLangObjectNull ? 8 : 0;
            }
        }

        if ((dirtyFlags & 67L) != 0L) {
            // The subtitle string and its visibility are applied to titleView, while the prefix
            // goes to subtitleView below.
            this.titleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleView, itemGetSubtitleJavaLangObjectNull);
        }

        if ((dirtyFlags & 65L) != 0L) {
            this.iconView.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, itemGetPrefixJavaLangObjectNull);
        }

        if ((dirtyFlags & 64L) != 0L) {
            // The listeners are attached only on a full invalidation; swapping the item later
            // needs no reattachment, because the callback reads this.item when the click happens.
            this.iconView.setOnClickListener(this.iconClickListener);
            this.linkButton.setOnClickListener(this.linkClickListener);
        }

        if ((dirtyFlags & 113L) != 0L) {
            // Runs on mask 113, so a change of either property 154 or 763 passes both priceText
            // and arrowIcons again; the remaining arguments are fixed.
            ViewBindingAdapters.bindIconFontText(this.iconView, priceText, arrowIcons, null, null, false);
        }

        if ((dirtyFlags & 73L) != 0L) {
            // The button colour becomes the subtitle view's text colour; a null item gives 0,
            // which as an Android colour int is fully transparent.
            this.subtitleView.setTextColor(itemJavaLangObjectNullButtonColor);
        }

        if ((dirtyFlags & 69L) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
        }

    }

    /**
     * Source 1 (the icon view) calls the item's onClick with the clicked view, and source 2 (the
     * link button) calls openMoreInfo; when no item is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                RestaurantSnippetViewModel itemJavaLangObjectNull = this.item;
                boolean itemJavaLangObjectNullBoolean = itemJavaLangObjectNull != null;
                if (itemJavaLangObjectNullBoolean) {
                    itemJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            case 2:
                RestaurantSnippetViewModel itemJavaLangObjectNull1 = this.item;
                boolean itemJavaLangObjectNull1Boolean = itemJavaLangObjectNull1 != null;
                if (itemJavaLangObjectNull1Boolean) {
                    itemJavaLangObjectNull1.openMoreInfo();
                }
        }

    }

    @NonNull
    public static ItemRestaurantHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRestaurantHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, and the exception names the
        // tag that was found.
        if (!"layout/item_restaurant_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemRestaurantHeaderBinding(bindingComponent, view);
        }
    }
}
