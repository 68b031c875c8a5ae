/*
 * Binds a card made of a section header and five key/value rows from OrderSummaryOrderDetailsData.
 * The constructor finds each row by id and wraps it in its own KeyValueViewHolder, so binding just
 * hands each pair to its holder. The header text always comes from R.string.order_details, not
 * from the data. The delivery address row is hidden here by its parent, not inside
 * KeyValueViewHolder.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

public class OrderSummaryOrderDetailsViewHolder extends RecyclerView.ViewHolder {

    public KeyValueViewHolder keyValueVHOrderNumber;
    private SectionHeaderViewHolder header;
    private KeyValueViewHolder keyValueVHPayment;
    private KeyValueViewHolder keyValueVHTime;
    private KeyValueViewHolder keyValueVHPhone;
    private KeyValueViewHolder keyValueVHDeliveryAddress;
    /**
     * Kept so the delivery address row can be found again by id when it has to be hidden.
     */
    View root;

    public OrderSummaryOrderDetailsViewHolder(View itemView) {
        super(itemView);
        root = itemView;
        header = new SectionHeaderViewHolder(itemView.findViewById(R.id.order_details_header));
        keyValueVHOrderNumber = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_order_number));
        keyValueVHPayment = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_payment));
        keyValueVHTime = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_date));
        keyValueVHPhone = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_phone_number));
        keyValueVHDeliveryAddress = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_delivery_address));
    }

    public void bindDataToItem(OrderSummaryOrderDetailsData data) {
        // A new SectionHeaderData is built from the resource string on every bind.
        header.bind(new SectionHeaderData(ResourceUtils.getString(R.string.order_details)));
        keyValueVHOrderNumber.bind(data.getOrderNumberKeyValue());
        keyValueVHPayment.bind(data.getPaymentKeyValue());
        keyValueVHTime.bind(data.getTimeKeyValue());
        keyValueVHPhone.bind(data.getPhoneKeyValue());
        // Only the value text decides here. An address pair with a key but an empty value hides
        // the whole row view, not just its value text.
        if (!TextUtils.isEmpty(data.getDeliveryAddressKeyValue().getValueText())) {
            keyValueVHDeliveryAddress.bind(data.getDeliveryAddressKeyValue());
        } else {
            root.findViewById(R.id.key_value_view_delivery_address).setVisibility(View.GONE);
        }
    }
}
