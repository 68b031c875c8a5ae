/*
 * Shows the delivery address row and styles it by state: an address the restaurant delivers to, an
 * address it does not, or no address yet. The constructor finds the child views and wires the row
 * click to the change-address listener and the button to the add-address listener. bindData styles
 * the cart row; bindDataFromMenu fills the text and then hands styling to bindCommonDataFromMenu.
 * The highlight flag, fixed at construction, decides whether failure states paint an error
 * background. setBrowseRestaurantsClickListener must run before bindData for the browse listener
 * to reach the button.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class DeliveryDetailsRvViewHolder extends RecyclerView.ViewHolder {

    public View root;
    public NitroTextView errorText;
    public View divider;
    public NitroTextView deliveryTitle, deliveryArea;
    public IconFont iconfontLeft;
    public ZTextButton rightAction, addAddressButton;
    View separator;
    View.OnClickListener changeAddressListener, addAddressListener;
    View.OnClickListener browseListener;
    public View containerAddress;
    /**
     * Icon-font glyphs for the delivers and does-not-deliver states, resolved once per holder from
     * string resources.
     */
    protected String correctLocationIcon = ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick);
    protected String inCorrectLocationIcon = ResourceUtils.getString(R.string.iconfont_cross_in_circle_fill_thick);
    /**
     * When true, failure states color the row background. When false, bindData keeps the
     * background white in those states.
     */
    public boolean highlight;

    public DeliveryDetailsRvViewHolder(View root, View.OnClickListener changeAddressListener, View.OnClickListener addAddressListener, boolean highlight) {
        super(root);
        this.root = root;
        deliveryTitle = root.findViewById(R.id.text_view_delivery_title);
        iconfontLeft = root.findViewById(R.id.icon_font_left);
        deliveryArea = root.findViewById(R.id.text_view_delivery_area);
        rightAction = root.findViewById(R.id.text_button_right_action);
        divider = root.findViewById(R.id.divider);
        errorText = root.findViewById(R.id.error_text);
        addAddressButton = root.findViewById(R.id.add_address_button);
        this.highlight = highlight;
        containerAddress = root.findViewById(R.id.container_address);
        separator = root.findViewById(R.id.separator);
        this.changeAddressListener = changeAddressListener;
        this.addAddressListener = addAddressListener;

        // Both listeners are optional. A null one leaves that view without a click handler from
        // this constructor.
        if (changeAddressListener != null) {
            this.root.setOnClickListener(changeAddressListener);
        }

        if (addAddressListener != null) {
            addAddressButton.setOnClickListener(addAddressListener);
        }
    }

    /**
     * Each branch sets the title, icon, background, error text and button visibility, so a
     * recycled row is fully restyled. The branch depends first on whether an address exists and
     * then on doesRestaurantDeliver.
     */
    public void bindData(DeliveryDetailsRvData deliveryData) {
        // there is an address
        if (!TextUtils.isEmpty(deliveryData.getAddress())) {
            deliveryTitle.setText(ResourceUtils.getString(R.string.order_delivery_address_title));
            deliveryArea.setText(deliveryData.getAddress());

            // Deliverable address: green tick, white background and a hidden button. The subtext
            // is shown in subtext color only when it is non-empty.
            if (deliveryData.doesRestaurantDeliver()) {
                iconfontLeft.setVisibility(View.VISIBLE);
                iconfontLeft.setText(correctLocationIcon);
                iconfontLeft.setTextColor(ResourceUtils.getColor(R.color.z_color_green));
                root.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));

                rightAction.setColor(ResourceUtils.getColor(R.color.z_color_green));
                addAddressButton.setVisibility(View.GONE);

                if (TextUtils.isEmpty(deliveryData.getSubtext())) {
                    errorText.setVisibility(View.GONE);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setTextColor(NitroTextView.getColorForType(ZTextView.SUBTEXT_TYPE));
                    errorText.setText(deliveryData.getSubtext());
                }

            } else {
                // Address the restaurant does not deliver to: red cross and the no-delivery
                // message in red. The button shows the data's button text or, if that is empty,
                // the browse string formatted with the address, so address "Sector 5" is inserted
                // into that string.
                iconfontLeft.setVisibility(View.VISIBLE);
                iconfontLeft.setText(inCorrectLocationIcon);
                iconfontLeft.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
                if (highlight) {
                    root.setBackgroundColor(ResourceUtils.getColor(R.color.z_error_background));
                } else root.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));

                errorText.setVisibility(View.VISIBLE);
                errorText.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
                errorText.setText(ResourceUtils.getString(R.string.order_no_delivery));

                addAddressButton.setVisibility(View.GONE);
                addAddressButton.setVisibility(View.VISIBLE);
                if (deliveryData.getButtonText() == null || deliveryData.getButtonText().isEmpty()) {
                    addAddressButton.setText(String.format(ResourceUtils.getString(R.string.order_delivery_time_browse_valid_places), deliveryData.getAddress()));
                } else {
                    addAddressButton.setText(deliveryData.getButtonText());
                }
                // The browse listener replaces the add-address listener on the button. It is only
                // in place if setBrowseRestaurantsClickListener ran before this bind.
                if(browseListener !=null){
                    addAddressButton.setOnClickListener(browseListener);
                }
            }


        } else {
            // no address
            deliveryTitle.setText(ResourceUtils.getString(R.string.order_delivery_address_title));
            // The area text changes only when a subzone is present.
            if (!TextUtils.isEmpty(deliveryData.getSubzone()))
                deliveryArea.setText(deliveryData.getSubzone());

            // No address: yellow info icon, a yellow error background when highlighted, and an
            // add-address button labelled with the data's text or the default add-new-address
            // string.
            iconfontLeft.setVisibility(View.VISIBLE);
            iconfontLeft.setText(ResourceUtils.getString(R.string.iconfont_fill_info));
            iconfontLeft.setTextColor(ResourceUtils.getColor(R.color.z_color_yellow));

            if (highlight) {
                root.setBackgroundColor(ResourceUtils.getColor(R.color.z_yellow_error_background));
            } else root.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));

            if (TextUtils.isEmpty(deliveryData.getSubtext())) {
                errorText.setVisibility(View.GONE);
            } else {
                errorText.setVisibility(View.VISIBLE);
                errorText.setTextColor(NitroTextView.getColorForType(ZTextView.SUBTEXT_TYPE));
                errorText.setText(deliveryData.getSubtext());
            }
            addAddressButton.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(deliveryData.getButtonText())) {
                addAddressButton.setText(ResourceUtils.getString(R.string.add_new_address));
            } else {
                addAddressButton.setText(deliveryData.getButtonText());
            }

            // Attaching the add-address listener again here replaces a browse listener left on the
            // button by an earlier not-delivering bind of this recycled holder.
            if (addAddressListener != null) {
                addAddressButton.setOnClickListener(addAddressListener);
            }
        }
    }

    /**
     * Menu variant: shows the separator and uses the address, or else the subzone, as the area
     * text. The text stays unchanged if both are empty. The shared styling is applied afterwards.
     */
    public void bindDataFromMenu(DeliveryDetailsRvData detailsRvData) {
        deliveryTitle.setText(ResourceUtils.getString(R.string.order_delivery_address_title));
        separator.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(detailsRvData.getAddress())) {
            deliveryArea.setText(detailsRvData.getAddress());
        } else if (!TextUtils.isEmpty(detailsRvData.getSubzone())) {
            deliveryArea.setText(detailsRvData.getSubzone());
        }

        bindCommonDataFromMenu(detailsRvData);
    }

    /**
     * Picks its state from isAddressCorrect rather than doesRestaurantDeliver. A correct address
     * gets a green tick on a transparent background, with the subtext in fully opaque orange, or
     * no subtext line if it is empty.
     */
    public void bindCommonDataFromMenu(DeliveryDetailsRvData deliveryData) {
        if (deliveryData.isAddressCorrect()) {
            iconfontLeft.setVisibility(View.VISIBLE);
            iconfontLeft.setText(ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick));
            iconfontLeft.setTextColor(ResourceUtils.getColor(R.color.z_color_green));
            root.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));

            errorText.setVisibility(View.VISIBLE);
            errorText.setTextColor(ResourceUtils.getColorWithAlpha(R.color.runnr_orange, 1.0f));

            if (!TextUtils.isEmpty(deliveryData.getSubtext())) {
                errorText.setText(deliveryData.getSubtext());
            } else {
                errorText.setVisibility(View.GONE);
            }
            rightAction.setColor(ResourceUtils.getColor(R.color.z_color_green));
            addAddressButton.setVisibility(View.GONE);
        } else {
            // Incorrect address: red cross, the no-delivery message and a visible button. The
            // button shows the data's button text, or the browse string formatted with the address
            // when that text is null.
            iconfontLeft.setVisibility(View.VISIBLE);
            iconfontLeft.setText(ResourceUtils.getString(R.string.iconfont_cross_in_circle_fill_thick));
            iconfontLeft.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
            if (highlight) {
                root.setBackgroundColor(ResourceUtils.getColor(R.color.z_error_background));
            }

            errorText.setVisibility(View.VISIBLE);
            errorText.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
            errorText.setText(ResourceUtils.getString(R.string.order_no_delivery));
            addAddressButton.setVisibility(View.VISIBLE);
            if (deliveryData.getButtonText() == null) {
                addAddressButton.setText(String.format(ResourceUtils.getString(R.string.order_delivery_time_browse_valid_places), deliveryData.getAddress()));
            } else {
                addAddressButton.setText(deliveryData.getButtonText());
            }
        }
    }

    /**
     * Only stores the listener; it takes effect at the next bindData of an address the restaurant
     * does not deliver to.
     */
    public void setBrowseRestaurantsClickListener(View.OnClickListener listener) {
        browseListener = listener;
    }
}
