/*
 * Binds a pickup-details card in the cart list. The constructor looks up every child view once and
 * connects the directions button to the listener passed in. bindData copies a PickupDetailsRVData
 * into those views each time the row is bound. The pickup time, distance and directions lines are
 * each shown only when their text is non-empty; otherwise the whole container is set to GONE, so
 * an absent value leaves no blank space. The background and colours are applied only when their
 * strings are present, so when they are absent those views keep whatever they already showed.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class PickupDetailsViewHolder extends RecyclerView.ViewHolder {
    public ZTextButton getDirection;
    public NitroTextView title;
    public NitroTextView body;
    public NitroTextView pickupTime;
    public NitroTextView pickupDistance;
    public NitroTextView errorText;
    public View pickupDistanceView;
    public View pickupTimeView;
    public View getDirectionView;
    public View root;
    View frame;
    View.OnClickListener getDirectionsClickListener;
    NitroZSeparator nitroZSeparator;
    IconFont distanceIcon;
    IconFont timeIcon;

    public PickupDetailsViewHolder(View itemView, View.OnClickListener getDirectionsClickListener) {
        super(itemView);
        root = itemView;
        title = (NitroTextView) root.findViewById(R.id.title);
        body = (NitroTextView) root.findViewById(R.id.body);
        pickupTime = (NitroTextView) root.findViewById(R.id.pickup_time);
        pickupDistance = (NitroTextView) root.findViewById(R.id.pickup_distance);
        getDirection = (ZTextButton) root.findViewById(R.id.text_button_right_action);
        errorText = (NitroTextView) root.findViewById(R.id.error_text);
        pickupDistanceView = root.findViewById(R.id.pickup_distance_container);
        pickupTimeView = root.findViewById(R.id.pickup_time_container);
        getDirectionView = root.findViewById(R.id.get_direction_container);
        frame = root.findViewById(R.id.background_frame);
        distanceIcon = (IconFont) root.findViewById(R.id.pickup_distance_icon_font);
        timeIcon = (IconFont) root.findViewById(R.id.pickup_time_icon_font);
        nitroZSeparator = (NitroZSeparator) root.findViewById(R.id.separator);

        // The listener is attached once here rather than in bindData, so every later bind of this
        // holder reuses the same click target.
        this.getDirectionsClickListener = getDirectionsClickListener;
        getDirection.setOnClickListener(getDirectionsClickListener);
    }

    public void bindData(PickupDetailsRVData pickupDetailsRVData) {

        title.setText(pickupDetailsRVData.getTitle());
        body.setText(pickupDetailsRVData.getBodyText());

        // TextUtils.isEmpty treats null and "" alike, so a missing time hides its container. The
        // else branch sets VISIBLE again because a recycled holder may have been hidden by an
        // earlier bind.
        if(TextUtils.isEmpty(pickupDetailsRVData.getPickupTime())){
            pickupTimeView.setVisibility(View.GONE);
        } else {
            pickupTimeView.setVisibility(View.VISIBLE);
            pickupTime.setText(pickupDetailsRVData.getPickupTime());
        }

        if(TextUtils.isEmpty(pickupDetailsRVData.getDistanceText())){
            pickupDistanceView.setVisibility(View.GONE);
        } else {
            pickupDistanceView.setVisibility(View.VISIBLE);
            pickupDistance.setText(pickupDetailsRVData.getDistanceText());
        }

        if(TextUtils.isEmpty(pickupDetailsRVData.getPickupDirectionText())){
            getDirectionView.setVisibility(View.GONE);
        } else {
            getDirectionView.setVisibility(View.VISIBLE);
            // Both the container and the button itself are made visible.
            getDirection.setVisibility(View.VISIBLE);
            getDirection.setText(pickupDetailsRVData.getPickupDirectionText());
        }

        // Draws a rounded background whose corner radius comes from the nitro_vertical_padding_6
        // dimension. This parseColorSafe call passes no fallback colour.
        if(!TextUtils.isEmpty(pickupDetailsRVData.getBackgroundColor()))
            frame.setBackground(ViewUtils.createRoundedDrawable(
                    UiUtils.parseColorSafe(pickupDetailsRVData.getBackgroundColor()),
                    ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6)));


        // The title colour also tints both icon fonts. Each parse falls back to z_text_color when
        // the string cannot be parsed. The separator colour is read from its own field but is
        // applied only inside this title-colour check, so it is set only when a title colour is
        // present.
        if(!TextUtils.isEmpty(pickupDetailsRVData.getTitleColor())) {
            title.setTextColor(UiUtils.parseColorSafe(pickupDetailsRVData.getTitleColor(),
                    ResourceUtils.getColor(R.color.z_text_color)));
            distanceIcon.setTextColor(UiUtils.parseColorSafe(pickupDetailsRVData.getTitleColor(),
                    ResourceUtils.getColor(R.color.z_text_color)));
            timeIcon.setTextColor(UiUtils.parseColorSafe(pickupDetailsRVData.getTitleColor(),
                    ResourceUtils.getColor(R.color.z_text_color)));
            nitroZSeparator.setSeparatorColor(UiUtils.parseColorSafe(pickupDetailsRVData.getSeparatorColor(),
                    ResourceUtils.getColor(R.color.z_text_color)));
        }

    }
}
