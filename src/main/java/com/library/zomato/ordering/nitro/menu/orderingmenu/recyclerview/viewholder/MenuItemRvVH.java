/*
 * Fills a list row for one menu item from its row model. The row shows a rating and vote count,
 * title, sub text, a description cut with read-more, prices with a struck-through original, a
 * customization note, a veg tag icon, an offer tag, small tag icons, an out-of-stock state and a
 * quantity stepper. The typed bind forwards to the model bind, which resets every part on each
 * call because holders are reused for different items. Stepper taps and description expansion go
 * back through the listener, which also receives one impression per model object.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuDishRating;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.buttons.ZStepper;
import com.zomato.ui.android.layout.FlowLayout;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.ui.android.rating.MenuRating;

public class MenuItemRvVH extends BindableViewHolder {

    private NitroTextView title, desc, price, subText, oldItemPrice, subDesciption, treatsItemBottomText, votes;
    private TextView customization;
    private ImageView vegNonVegIcon;
    private ZStepper stepper;
    private FlowLayout itemTags;
    private MenuPageMenuItemListener menuPageMenuItemListener;
    private Context context;
    private MenuRating menuRating;

    private NitroTextView bogotv;
    private Tag outOfStock;
    private View ratingView;

    /**
     * Every child view is looked up once here. bind calls methods on them without null checks, so
     * each must exist in the inflated layout.
     */
    public MenuItemRvVH(View view, MenuPageMenuItemListener menuPageMenuItemListener) {
        super(view);
        title = (NitroTextView) view.findViewById(R.id.tv_menu_item_title);
        desc = (NitroTextView) view.findViewById(R.id.tv_menu_item_desc);
        price = (NitroTextView) view.findViewById(R.id.tv_menu_item_price);
        subText = (NitroTextView) view.findViewById(R.id.tv_menu_item_sub_text);
        customization = (TextView) view.findViewById(R.id.tv_customization);
        vegNonVegIcon = (ImageView) view.findViewById(R.id.veg_non_veg_icon);
        stepper = (ZStepper) view.findViewById(R.id.stepper_menu_item);
        subDesciption = (NitroTextView) view.findViewById(R.id.tv_menu_item_sub_desc);
        oldItemPrice = (NitroTextView) view.findViewById(R.id.tv_old_item_price);
        this.menuPageMenuItemListener = menuPageMenuItemListener;
        context = view.getContext();
        treatsItemBottomText = (NitroTextView) view.findViewById(R.id.treats_item_bottom_text);
        itemTags = (FlowLayout) view.findViewById(R.id.tag_images_container);
        // Both price views get their colour once here, and bind never changes it.
        oldItemPrice.setTextColor(ResourceUtils.getColor(R.color.z_price_color));
        price.setTextColor(ResourceUtils.getColor(R.color.z_price_color));
        bogotv = (NitroTextView) view.findViewById(R.id.bogo_tag);
        outOfStock = (Tag) view.findViewById(R.id.out_of_stock_tag);
        menuRating = (MenuRating) view.findViewById(R.id.menu_rating);
        votes = (NitroTextView) view.findViewById(R.id.votes);
        ratingView = view.findViewById(R.id.rating_layout);
    }

    @Override
    public void bind(TypedItem item) {
        // Items of any other type are ignored.
        if (item instanceof MenuPageMenuItemRvData) {
            bind((MenuPageMenuItemRvData) item);
        }
    }

    public void bind(final MenuPageMenuItemRvData data) {

        if(data == null) {
            return;
        }

        // getData() is dereferenced without a check, so the model must carry its underlying item.
        ZMenuDishRating zMenuDishRating = data.getData().getzMenuDishRating();

        // With no rating, the stars, the vote count and their container are all hidden. A rating
        // with an empty total hides only the vote count.
        if(zMenuDishRating == null) {
            menuRating.setVisibility(View.GONE);
            votes.setVisibility(View.GONE);
            ratingView.setVisibility(View.GONE);
        } else {

            menuRating.setVisibility(View.VISIBLE);
            votes.setVisibility(View.VISIBLE);
            menuRating.setRating(zMenuDishRating.getValue());
            ratingView.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(zMenuDishRating.getTotalRatings())) {
                votes.setText(zMenuDishRating.getTotalRatings());
            } else {
                votes.setVisibility(View.GONE);
            }

        }

        // Only the first item of a category gets top padding, from the 8 padding dimension. Every
        // item gets the 24 dimension below and the side padding on both sides.
        if(!data.isFirstItemInCategory()) {
            itemView.setPadding(getSidePadding(), 0, getSidePadding(), ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_24));
        } else {
            itemView.setPadding(getSidePadding(), ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8), getSidePadding(), ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_24));
        }

        title.setText(data.getTitle());

        if (TextUtils.isEmpty(data.getSubText())) {
            subText.setVisibility(View.GONE);
        } else {
            subText.setVisibility(View.VISIBLE);
            subText.setText(data.getSubText());
        }

        if (TextUtils.isEmpty(data.getDescription())) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);

            // The collapsed description is cut at 80 with a read-more link. Tapping the link shows
            // the full text and stores shouldBeExpanded on the model so a rebind keeps it full. It
            // then notifies the listener with this adapter position.
            if(!data.shouldBeExpanded()) {
                desc.setTextWithReadMore(data.getDescription(), ResourceUtils.getString(R.string.small_read_more), 80,
                        ResourceUtils.getString(R.string.triple_dotted), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                desc.setText(data.getDescription());
                                data.setShouldBeExpanded(true);
                                menuPageMenuItemListener.onDescriptionTextChanged(getAdapterPosition(), data);
                            }
                        }, NitroTextView.getReadMoreOptions(0));
            } else {
                desc.setText(data.getDescription());
            }
        }

        // With a discount, the unit price moves to the old price view with a strike-through and
        // the discount price becomes the shown price.
        if(TextUtils.isEmpty(data.getDiscountPrice())) {
            price.setText(data.getUnitPrice());
            oldItemPrice.setVisibility(View.GONE);
        } else {
            oldItemPrice.setVisibility(View.VISIBLE);
            oldItemPrice.setText(data.getUnitPrice());
            oldItemPrice.setPaintFlags(oldItemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText(data.getDiscountPrice());
        }

        if (data.isCustomizationAvailable()) {
            customization.setVisibility(View.VISIBLE);
            customization.setAllCaps(false);
            customization.setTextColor(ResourceUtils.getColor(R.color.customization_available));
        } else {
            customization.setVisibility(View.GONE);
        }

        // Tag icons are one twenty-fifth of the screen width, using integer division: a 1080 px
        // screen gives 43 px.
        int iconSize = ViewUtils.getScreenWidth() / 25;

        if (!TextUtils.isEmpty(data.getTagImageUrl())) {
            ImageLoader.load(vegNonVegIcon, null, data.getTagImageUrl());
            vegNonVegIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so neighbouring views stay in
            // place.
            vegNonVegIcon.setVisibility(View.INVISIBLE);
        }

        if (data.getIsBogoActive()) {
            bogotv.setVisibility(View.VISIBLE);
            ViewUtils.setSimpleBackground(bogotv, ResourceUtils.getColor(R.color.z_color_blue), 0.0f);
        } else {
            bogotv.setVisibility(View.GONE);
        }

        // Cleared first because a reused holder still holds the previous item's icons.
        itemTags.removeAllViews();

        // A single LayoutParams object is shared by every icon added below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        if(!ListUtils.isNullOrEmpty(data.getItemTagImagesList())) {
            for (String imageUrl : data.getItemTagImagesList()) {
                ImageView imageView = getImageView(iconSize, layoutParams, imageUrl);
                itemTags.addView(imageView);
            }
        }

        if(TextUtils.isEmpty(data.getSubDescription())) {
            subDesciption.setVisibility(View.GONE);
        } else {
            subDesciption.setVisibility(View.VISIBLE);
            subDesciption.setText(data.getSubDescription());
        }

        // When out of stock, the tag replaces the stepper. Otherwise the stepper is configured
        // only while ordering is allowed and the item's stepper is not disabled; in every other
        // case it is reset.
        if(data.isOutOfStock()) {
            stepper.setVisibility(View.GONE);
            outOfStock.setVisibility(View.VISIBLE);
        } else {
            stepper.setVisibility(View.VISIBLE);
            outOfStock.setVisibility(View.GONE);
            if(MenuSingleton.getInstance().canOrder() && !data.isDisableStepper()) {
                // Plans get type 2 with 1, and treats free dishes get type 2 with 2. Other items
                // get type 1 with 1 for a binary stepper or 2 otherwise.
                int type = 2;
                int ht;

                if(data.isPlan()) {
                    ht = 1;
                } else if(data.isTreatsFreeDish()) {
                    ht = 2;
                } else {
                    ht = data.isBinaryStepper() ? 1 : 2;
                    type = 1;
                }

                stepper.configure(data.getQuantity(), type, ht);
            } else {
                stepper.reset();
            }
            // The listener is replaced on each bind so it acts on this model. canOrder is checked
            // again at tap time rather than relying on the bind-time check, and a toast is shown
            // for a refused tap.
            stepper.setStepperInterface(new ZStepper.StepperListener() {
                @Override
                public void onIncrement() {
                    if(MenuSingleton.getInstance().canOrder()) {
                        data.updateDishCategoryData();
                        menuPageMenuItemListener.onItemQuantityAdded(data.getData());
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDecrement() {
                    if(MenuSingleton.getInstance().canOrder()) {
                        data.updateDishCategoryData();
                        menuPageMenuItemListener.onItemQuantityReduced(data.getData());
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onIncrementFail() {

                }
            });
        }

        if(TextUtils.isEmpty(data.getItemBottomText())) {
            treatsItemBottomText.setVisibility(View.GONE);
        } else {
            treatsItemBottomText.setVisibility(View.VISIBLE);
            treatsItemBottomText.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Regular));
            treatsItemBottomText.setText(data.getItemBottomText());
            // The colour string must be one that Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException. With no colour given, the view keeps whatever
            // colour it already had.
            if(!TextUtils.isEmpty(data.getItemBottomTextColor())) {
                treatsItemBottomText.setTextColor(Color.parseColor(data.getItemBottomTextColor()));
            }
        }
        
        // The flag lives on the model, so each model object reports one impression however often
        // it is rebound. The id falls back to empty when there is no item.
        if(menuPageMenuItemListener != null && !data.isImpressionTracked()) {
            data.setImpressionTracked(true);
            menuPageMenuItemListener.onMenuItemImpression(data.getData() != null ? data.getData().getId() : "");
        }
    }

    @NonNull
    private ImageView getImageView(int iconSize, LinearLayout.LayoutParams layoutParams, String imageUrl) {
        ImageView imageView = new ImageView(itemView.getContext());
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoader.load(imageView, imageUrl);
        return imageView;
    }

    private int getSidePadding (){
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }
}
