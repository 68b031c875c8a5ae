/*
 * Binds the personal details row: a fixed heading, the delivery name and phone formatted into one
 * line, and a button labelled by verification state. The click listener given to the constructor
 * covers the whole row.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class PersonalDetailsRvViewHolder extends RecyclerView.ViewHolder {
    NitroTextView title;
    NitroTextView details;
    ZTextButton change;
    View root;

    public PersonalDetailsRvViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        root = itemView;
        title = (NitroTextView) itemView.findViewById(R.id.title);
        details = (NitroTextView) itemView.findViewById(R.id.subtitle);
        change = (ZTextButton) itemView.findViewById(R.id.change);

        if (onClickListener != null)
            root.setOnClickListener(onClickListener);
    }

    public void bindData(PersonalDetailsRvData data) {
        title.setText(ResourceUtils.getString(R.string.personal_details));
        // When either value is missing, the format string without a separator is used, so no stray
        // separator appears. Null values are replaced with "" so String.format never prints
        // "null".
        if (TextUtils.isEmpty(data.getDeliveryAlias()) || TextUtils.isEmpty(data.getPhone())) {
            details.setText(String.format(ResourceUtils.getString(R.string.order_personal_details_no_separator),
                    data.getDeliveryAlias() == null ? "" : data.getDeliveryAlias(),
                    data.getPhone() == null ? "" : data.getPhone()));
        } else {
            details.setText(String.format(ResourceUtils.getString(R.string.order_personal_details),
                    data.getDeliveryAlias() == null ? "" : data.getDeliveryAlias(),
                    data.getPhone() == null ? "" : data.getPhone()));
        }
        // Only when both the name and the phone are verified does the button read "change";
        // otherwise it reads "add". Background and button color are the same in both cases.
        if (data.isDeliveryAliasVerified() && data.isPhoneVerfied()) {
            itemView.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
            change.setColor(ResourceUtils.getColor(R.color.z_color_green));
            change.setText(ResourceUtils.getString(R.string.change_caps));
        } else {
            itemView.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
            change.setText(ResourceUtils.getString(R.string.add));
            change.setColor(ResourceUtils.getColor(R.color.z_color_green));
        }
    }
}
