/*
 * Binds one menu item card: name, subtext, price with an optional struck-out original,
 * customisation note, tag icon, item image, dish rating, out-of-stock tag, BOGO tag and a quantity
 * stepper. Stepper taps reach the MenuPageMenuItemListener only while MenuSingleton reports that
 * ordering is possible; otherwise a toast is shown. bind(TypedItem) first runs
 * bind(MenuPageMenuItemRvData) and then overrides the stepper size and state, the alpha, the
 * description, the padding and the stepper listener, sending quantity changes through
 * RestPageMenuItemListener together with the item's ZMenuInfo. An impression is reported once per
 * data object, tracked by a flag on that object.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuDishRating;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.AbstractOrderMenuRvAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.RestPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZStepper;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.rating.MenuRating;

public class MenuGridItemRvVH extends BindableViewHolder {

//    Common elements
    protected NitroTextView itemName;
    /**
     * findViewById returns null when the layout has no R.id.bogo_tag, which is why every use of
     * this view is null-checked.
     */
    protected NitroTextView bogotv;
    protected NitroTextView oldItemPrice;
    /**
     * This view is null-checked only in bind(TypedItem), so layouts without R.id.description_text
     * work on that path.
     */
    protected NitroTextView description;
    protected ImageView vegNonVegIcon;
    protected ImageView itemImage;
    protected NitroTextView discountedPrice;
    protected ZStepper stepper;
    protected View outOfStock;
    protected View ratingView;
    protected View price;

    //rating
    private NitroTextView votes;
    private MenuRating menuRating;

    private Context context;

    /**
     * The impression and image-tap paths check this for null, but the stepper callbacks call it
     * directly, so it must be non-null whenever the stepper can be tapped.
     */
    protected MenuPageMenuItemListener menuPageMenuItemListener;

    protected NitroTextView subText;
    private final View imageContainer;
    protected NitroTextView customizationsText;

    public MenuGridItemRvVH(View itemView, MenuPageMenuItemListener  menuPageMenuItemListener) {
        super(itemView);
        itemName = (NitroTextView) itemView.findViewById(R.id.item_name);
        discountedPrice = (NitroTextView) itemView.findViewById(R.id.item_price_text);
        customizationsText = (NitroTextView)itemView.findViewById(R.id.customizations_available_text);
        vegNonVegIcon = (ImageView) itemView.findViewById(R.id.veg_non_veg_icon);
        itemImage = (ImageView) itemView.findViewById(R.id.item_image);
        imageContainer = itemView.findViewById(R.id.item_image_container);
        stepper = (ZStepper)itemView.findViewById(R.id.stepper_grid_item);
        oldItemPrice = (NitroTextView)itemView.findViewById(R.id.old_item_price_text);
        this.menuPageMenuItemListener = menuPageMenuItemListener;
        context = itemView.getContext();
        description = (NitroTextView) itemView.findViewById(R.id.description_text);
        subText = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_sub_text);
        outOfStock = itemView.findViewById(R.id.out_of_stock_tag);
        bogotv = (NitroTextView) itemView.findViewById(R.id.bogo_tag);
        menuRating = (MenuRating) itemView.findViewById(R.id.menu_rating);
        votes = (NitroTextView) itemView.findViewById(R.id.votes);
        ratingView = itemView.findViewById(R.id.rating);
        price = itemView.findViewById(R.id.price);
    }

    /**
     * Null data is ignored and leaves the previous binding on screen. The tag icon, the image and
     * the stepper each depend on their own flags, and those flags are evaluated independently.
     */
    public void bind(final MenuPageMenuItemRvData data) {

        if (data == null) {
            return;
        }
        setBounds();

        // The rating comes from the wrapped ZMenuItem. A missing item is handled like a missing
        // rating, which hides every rating view.
        getMenuRatingView(data.getData() != null ? data.getData().getzMenuDishRating() : null);

        // Sides and bottom get the nitro_vertical_padding_8 dimension and the top gets zero;
        // bind(TypedItem) replaces this with zero padding on all sides after calling here.
        itemView.setPadding(getSidePadding(), 0, getSidePadding(), getSidePadding());
        itemName.setText(data.getTitle());
        itemName.setTextColorType(0);

        if(TextUtils.isEmpty(data.getSubText())) {
            subText.setVisibility(View.GONE);
        }
        else {
            subText.setVisibility(View.VISIBLE);
            subText.setText(data.getSubText());
        }

        setPrice(data);

        if(data.isCustomizationAvailable()) {
            customizationsText.setVisibility(View.VISIBLE);
            customizationsText.setAllCaps(false);
            customizationsText.setTextColor(ResourceUtils.getColor(R.color.customization_available));
        }
        else{
            customizationsText.setVisibility(View.GONE);
        }
        // With no tag URL the icon becomes INVISIBLE rather than GONE, so it keeps its layout
        // space.
        if(!TextUtils.isEmpty(data.getTagImageUrl())) {
            ImageLoader.load(vegNonVegIcon, null, data.getTagImageUrl());
            vegNonVegIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            vegNonVegIcon.setVisibility(View.INVISIBLE);
        }

        int imageContentWidth = ViewUtils.getScreenWidth() / 2;
        // For ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM the image view's visibility and click listener
        // are not touched here.
        if(data.getType() != AbstractOrderMenuRvAdapter.ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM)
        {
            if(!TextUtils.isEmpty(data.getItemImageUrl())) {
                ImageLoader.load(itemImage, data.getItemImageUrl());
                itemImage.setVisibility(View.VISIBLE);
                // The click listener is attached only when an image URL exists.
                enableImageClick(data);
            }
            else
            {
                itemImage.setVisibility(View.GONE);
            }
        }

        // The out-of-stock path hides the stepper and the BOGO tag and installs no stepper
        // listener.
        if(data.isOutOfStock())
        {
            stepper.setVisibility(View.GONE);
            outOfStock.setVisibility(View.VISIBLE);
            if (bogotv != null) {
                bogotv.setVisibility(View.GONE);
            }
        }
        else
        {
            stepper.setVisibility(View.VISIBLE);
            outOfStock.setVisibility(View.GONE);
            // Order of precedence: when ordering is closed the stepper is reset whatever the flags
            // say; otherwise isDisableStepper beats isBinaryStepper. For example, binary=true with
            // disabled=true resets the stepper, while binary=false with disabled=false gets the
            // last configure argument 2.
            if(MenuSingleton.getInstance().canOrder()) {
                if(data.isBinaryStepper() && !data.isDisableStepper())
                    stepper.configure(data.getQuantity(), 1, 1);
                else if(data.isDisableStepper())
                    stepper.reset();
                else
                    stepper.configure(data.getQuantity(), 1, 2);
            }
            else {
                stepper.reset();
            }
            // The listener is replaced on each bind. zMenuItem is captured when the listener is
            // created, so callbacks report the item bound at that moment. canOrder is read again
            // at tap time, so a menu that closes after binding shows the toast instead of changing
            // the quantity.
            stepper.setStepperInterface(new ZStepper.StepperListener() {
                private final ZMenuItem zMenuItem = data.getData();
                @Override
                public void onIncrement() {
                    if(MenuSingleton.getInstance().canOrder()) {
                        // The data object's category data is updated before the host is told about
                        // the change.
                        data.updateDishCategoryData();
                        menuPageMenuItemListener.onItemQuantityAdded(zMenuItem);
                    }else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onIncrementFail() {

                }

                @Override
                public void onDecrement() {
                    if(MenuSingleton.getInstance().canOrder()) {
                        data.updateDishCategoryData();
                        menuPageMenuItemListener.onItemQuantityReduced(zMenuItem);
                    }else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
            if (bogotv != null) {
                if (data.getIsBogoActive()) {
                    bogotv.setVisibility(View.VISIBLE);
                    ViewUtils.animateTextColor(bogotv, ResourceUtils.getColor(R.color.z_color_blue), 0f);
                } else {
                    bogotv.setVisibility(View.GONE);
                }
            }
        }
        // The tracked flag lives on the data object, so binding the same object again after
        // scrolling reports nothing, while a new data object for the same dish reports again. A
        // missing ZMenuItem reports an empty id.
        if(menuPageMenuItemListener != null && !data.isImpressionTracked()) {
            data.setImpressionTracked(true);
            menuPageMenuItemListener.onMenuItemImpression(data.getData() != null ? data.getData().getId() : "");
        }
    }

    /**
     * The position is read when the tap happens, so it reflects moves made since binding. It can
     * be RecyclerView.NO_POSITION (-1) while the holder is being removed.
     */
    protected void enableImageClick(final MenuPageMenuItemRvData data) {
        itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuPageMenuItemListener != null)
                    menuPageMenuItemListener.onItemImageClicked(data.getData() != null ? data.getData().getId() : "",getAdapterPosition());
            }
        });
    }

    /**
     * A null rating hides the rating, the votes and the container. Otherwise the rating and
     * container show, and votes stays visible only when getTotalRatings is non-empty; for example,
     * a rating with an empty total shows the rating without a vote count.
     */
    protected void getMenuRatingView(ZMenuDishRating menuDishRating) {
        if (menuDishRating == null) {
            menuRating.setVisibility(View.GONE);
            votes.setVisibility(View.GONE);
            ratingView.setVisibility(View.GONE);
            return;
        } else {
            menuRating.setVisibility(View.VISIBLE);
            votes.setVisibility(View.VISIBLE);
        }

        menuRating.setRating(menuDishRating.getValue());
        ratingView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(menuDishRating.getTotalRatings())) {
            votes.setText(menuDishRating.getTotalRatings());
        } else {
            votes.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the image a rounded-rectangle outline with radius nitro_between_padding, computed from
     * the view's current width and height each time the outline is queried, so it follows
     * resizing.
     */
    protected void setBounds() {
        itemImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding));
            }
        });
    }

    /**
     * With no discount, the unit price shows and the old-price view is hidden. With a discount,
     * the unit price is struck through in oldItemPrice and the discount goes in discountedPrice;
     * for example, unit "200" and discount "150" show a struck 200 beside 150.
     */
    protected void setPrice(MenuPageMenuItemRvData data) {
        if (TextUtils.isEmpty(data.getDiscountPrice())) {
            discountedPrice.setText(data.getUnitPrice());
            discountedPrice.setVisibility(View.VISIBLE);
            oldItemPrice.setVisibility(View.GONE);
        } else {
            oldItemPrice.setVisibility(View.VISIBLE);
            oldItemPrice.setText(data.getUnitPrice());
            // OR-ing keeps the view's other paint flags. The strike flag is never cleared, but the
            // no-discount branch hides this view.
            oldItemPrice.setPaintFlags(oldItemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountedPrice.setText(data.getDiscountPrice());
        }
    }

    /**
     * Keeps the current top and bottom padding and sets only the left and right padding.
     */
    public void setSidePaddingOnly()
    {
        itemView.setPadding(getSidePadding(),itemView.getPaddingTop(),getSidePadding(),itemView.getPaddingBottom());
    }

    public void setPadding()
    {
        itemView.setPadding(getSidePadding(),getSidePadding(),getSidePadding(),getSidePadding());
    }

    /**
     * The parameters arrive as top, left, right, bottom, and setMargins takes left, top, right,
     * bottom, so the call reorders them. The cast requires a GridLayoutManager-managed
     * RecyclerView; other layout params throw ClassCastException.
     */
    public void setGridMargin(int top,int left,int right,int bottom)
    {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.setMargins(left,top,right,bottom);
        itemView.setLayoutParams(layoutParams);
    }

    public void setBackGround(Drawable backGround)
    {
        itemView.setBackground(backGround);
    }

    @NonNull
    private ImageView getImageView(int height, LinearLayout.LayoutParams imgLayoutparams, String imagePath) {
        ImageView img = new ImageView(itemView.getContext());
        img.setLayoutParams(imgLayoutparams);
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoader.load(img, imagePath);
        return img;
    }

    /**
     * Read from resources on every call instead of being cached.
     */
    private int getSidePadding()
    {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
    }

    private int getZeroSidePadding()
    {
        return 0;
    }


    /**
     * Entry point for the generic TypedItem adapter path; other TypedItem subtypes are ignored.
     * After the full bind, the stepper is reconfigured from isDeliveringNow alone, which replaces
     * the canOrder and binary-stepper choice made in bind. The new listener needs
     * menuPageMenuItemListener to be a RestPageMenuItemListener; any other type throws
     * ClassCastException on the first tap.
     */
    @Override
    public void bind(TypedItem item) {
        if (item instanceof MenuPageMenuItemRvData) {
            final MenuPageMenuItemRvData menuPageMenuItemRvData = (MenuPageMenuItemRvData) item;

            bind(menuPageMenuItemRvData);
            stepper.setZStepperSizeType(2);
            if (menuPageMenuItemRvData.isDeliveringNow()) {
                stepper.configure(menuPageMenuItemRvData.getQuantity(), 1, 2);
                itemView.setAlpha(1f);

            } else {
                stepper.reset();
                // A card that is not delivering is dimmed to 0.51 alpha. The 1f branch restores
                // full opacity on recycled holders.
                itemView.setAlpha(0.51f);
            }

            if (description != null) {
                // Both branches set visibility, so an item without a description does not keep the
                // previous item's text.
                if(TextUtils.isEmpty(menuPageMenuItemRvData.getDescription()))
                {
                    description.setVisibility(View.GONE);
                }
                else {
                    description.setVisibility(View.VISIBLE);
                    description.setText(menuPageMenuItemRvData.getDescription());
                }
            }

            // Zero padding on all four sides replaces the padding that bind set.
            itemView.setPadding(getZeroSidePadding(),0,getZeroSidePadding(),getZeroSidePadding());
            // Unlike the listener in bind, this one does not call updateDishCategoryData. It sends
            // the ZMenuInfo captured at bind time with every quantity change.
            stepper.setStepperInterface(new ZStepper.StepperListener() {
                private final ZMenuItem zMenuItem = menuPageMenuItemRvData.getData();
                private final ZMenuInfo menuInfo = menuPageMenuItemRvData.getMenuInfo();


                @Override
                public void onIncrement() {
                    if(MenuSingleton.getInstance().canOrder()) {

                        ((RestPageMenuItemListener) menuPageMenuItemListener).onItemQuantityAdded(zMenuItem, menuInfo);
                    }else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onIncrementFail() {

                }

                @Override
                public void onDecrement() {
                    if(MenuSingleton.getInstance().canOrder()) {
                        ((RestPageMenuItemListener) menuPageMenuItemListener).onItemQuantityReduced(zMenuItem, menuInfo);
                    }else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
