/*
 * Draws one bill line, a title and a value, inside a RecyclerView and styles it according to the
 * string type carried by BillItemData. bind writes the texts and resets the visibility of the
 * title, value and title button. setDataInViewsAccordingToType then switches on the type to pick a
 * text style number, colours, padding and whether a struck-through original value appears. The
 * taxes-and-charges and cancellation types swap the title for a link button whose clicks go to the
 * optional PopupDialogListener. Because holders are reused for different types, each branch sets
 * every view state that its row depends on.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

public class BillItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * These constants are the type strings matched in the switch. TYPE_SUB_TOTAL and TYPE_SUBTOTAL
     * share one branch, as do the three total types. The loyalty and cart-info types are matched
     * by literal strings instead.
     */
    public static final String TYPE_VOUCHER = "voucher_discount";
    public static final String TYPE_SALT_DISCOUNT = "salt_discount";
    public static final String TYPE_SAVINGS = "savings";
    public static final String TYPE_TAXES = "tax";
    public static final String TYPE_SUB_TOTAL = "subtotal2";
    public static final String TYPE_SUBTOTAL = "subtotal";
    public static final String TYPE_RES_TOTAL = "restaurant_total";
    public static final String TYPE_GRAND_TOTAL = "grand_total";
    public static final String TYPE_TOTAL_COST = "total_cost";
    public static final String TYPE_USER_TOTAL = "total_user";
    public static final String TYPE_TOTAL = "total";
    public static final String TYPE_TAXES_AND_CHARGES = "taxes_and_charges";
    public static final String TYPE_CANCELLATION_CHARGES = "cancellation_penalty";

    private View root;
    private NitroTextView title;
    private NitroTextView value;
    private NitroTextView valueWithoutDiscount;
    private ZLinkButton titleButton;
    /**
     * May be null; both click handlers check for null before calling it.
     */
    private PopupDialogListener dialogListener;

    public interface PopupDialogListener {
        void onTaxesAndChargesClicked();
        void onCancellationChargesClicked();
    }

    /**
     * Sets style 6 and blue as a starting look, with between-padding on top and none below. On
     * every bind path, each view that stays visible gets a new style and padding.
     */
    public BillItemViewHolder(View itemView, @Nullable PopupDialogListener listener){
        super(itemView);
        // Must run before the lines below, because they use the title and value views it looks up.
        initialise(itemView);
        title.setTextViewType(6);
        value.setTextViewType(6);

        title.setTextColor(ResourceUtils.getColor(R.color.z_color_blue));
        value.setTextColor(ResourceUtils.getColor(R.color.z_color_blue));
        itemView.setPadding(getSidePadding(), getBetweenPadding(), getSidePadding(), 0);
        this.dialogListener = listener;
    }

    /**
     * Without a listener, clicks on the link button still record tracking but open no dialog.
     */
    public BillItemViewHolder(View itemView){
        this(itemView, null);
    }

    private void initialise(View convertView) {
        root = convertView;
        title = (NitroTextView) convertView.findViewById(R.id.tv_title);
        value = (NitroTextView) convertView.findViewById(R.id.tv_value);
        valueWithoutDiscount = (NitroTextView) convertView.findViewById(R.id.tv_old_value);
        titleButton = (ZLinkButton) convertView.findViewById(R.id.bt_title);
    }

    /**
     * Visibility is reset before the switch because a reused holder may still show the link button
     * or have the title or value hidden from an earlier type. The subtotal branch can later
     * replace the value text set here.
     */
    public void bind(BillItemData data){
        title.setText(data.getBillItemName());
        value.setText(data.getBillItemValue());
        titleButton.setLinkText(data.getBillItemName());

        titleButton.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        value.setVisibility(View.VISIBLE);

        setDataInViewsAccordingToType(data);
    }

    private void setDataInViewsAccordingToType(final BillItemData data) {

        // Switching on a String means a null item type throws a NullPointerException, so every
        // BillItemData bound here needs a non-null type.
        switch (data.getBillItemType()) {
            case TYPE_VOUCHER:

                title.setTextViewType(4);
                value.setTextViewType(4);

                valueWithoutDiscount.setVisibility(View.GONE);

                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_color_blue)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_color_blue)));
                // When a separator is shown, the row gets between-padding on top and zero at the
                // bottom, whatever its first or last position.
                if (data.isSeparatorShown()) {
                    itemView.setPadding(getSidePadding(), getBetweenPadding(), getSidePadding(), 0);
                } else {
                    setPadding(data, itemView);
                }
                break;

            case TYPE_SALT_DISCOUNT:
                title.setTextViewType(14);
                value.setTextViewType(14);
                valueWithoutDiscount.setVisibility(View.GONE);

                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_color_blue)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_color_blue)));
                setPadding(data, itemView);
                break;

            case TYPE_SAVINGS:
                title.setTextViewType(5);
                value.setTextViewType(5);

                valueWithoutDiscount.setVisibility(View.GONE);
                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_color_blue)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_color_blue)));
                if (data.isSeparatorShown()) {
                    itemView.setPadding(getSidePadding(), getBetweenPadding(), getSidePadding(), 0);
                } else {
                    setPadding(data, itemView);
                }
                break;

            case TYPE_TAXES_AND_CHARGES:
                title.setVisibility(View.GONE);
                titleButton.setVisibility(View.VISIBLE);
                value.setTextViewType(23);

                valueWithoutDiscount.setVisibility(View.GONE);
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_color_grey)));
                setPadding(data, itemView);

                // The impression is recorded at most once for each data object. The flag is kept
                // on the data rather than the holder, so binding the same item again after
                // scrolling does not log it twice.
                if(data.isCart() && !data.isImpressionTracked()) {
                    ZTracker.trackO2TaxesAndChargesViewed(MenuSingleton.getInstance().getResId(), MenuSingleton.getInstance().getCurrentGrandTotalString());
                    data.setImpressionTracked(true);
                }

                // A new listener is attached on each bind and replaces the old one, so a click
                // always refers to the data currently bound.
                titleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(data.isCart()) {
                            ZTracker.trackCartTaxesAndChargesClicked(MenuSingleton.getInstance().getResId(), MenuSingleton.getInstance().getCurrentGrandTotalString());
                        }
                        if(dialogListener != null) {
                            dialogListener.onTaxesAndChargesClicked();
                        }
                    }
                });
                break;

            case TYPE_RES_TOTAL:
                title.setTextViewType(32);
                value.setTextViewType(32);
                valueWithoutDiscount.setVisibility(View.GONE);
                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_text_color)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_text_color)));
                if (data.isSeparatorShown()) {
                    itemView.setPadding(getSidePadding(), getBetweenPadding(), getSidePadding(), 0);
                } else {
                    setPadding(data, itemView);
                }
                break;

            case TYPE_SUB_TOTAL:
            case TYPE_SUBTOTAL:
                title.setTextViewType(5);
                value.setTextViewType(5);

                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_text_color)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_text_color)));
                setPadding(data, itemView);
                // Example: a value of "₹200" with a discount value of "₹180" shows ₹200 struck
                // through in the old-value view and ₹180 in the value view. With no discount
                // value, only ₹200 is shown.
                if(!TextUtils.isEmpty(data.getBillDiscountItemValue())) {
                    //show the original value with a strikethrough
                    // and the actual discount value in the value text view
                    valueWithoutDiscount.setVisibility(View.VISIBLE);
                    valueWithoutDiscount.setText(data.getBillItemValue());

                    valueWithoutDiscount.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_text_color)));
                    // OR-ing in the strike flag keeps any paint flags the view already had.
                    valueWithoutDiscount.setPaintFlags(valueWithoutDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    value.setText(data.getBillDiscountItemValue());
                } else {
                    //show the regular value only in the value text view
                    valueWithoutDiscount.setVisibility(View.GONE);
                    value.setText(data.getBillItemValue());
                }
                break;

            case TYPE_GRAND_TOTAL:
                title.setTextViewType(2);
                value.setTextViewType(2);
                valueWithoutDiscount.setVisibility(View.GONE);

                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_text_color)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_text_color)));

                setPadding(data, itemView);
                break;

            case TYPE_TOTAL_COST:
            case TYPE_USER_TOTAL:
            case TYPE_TOTAL:
                title.setTextViewType(33);
                value.setTextViewType(33);
                valueWithoutDiscount.setVisibility(View.GONE);

                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_text_color)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_text_color)));

                setPadding(data, itemView);
                break;

            // Behaves like the taxes branch but records no tracking events and calls the
            // cancellation callback instead.
            case TYPE_CANCELLATION_CHARGES:
                title.setVisibility(View.GONE);
                titleButton.setVisibility(View.VISIBLE);
                value.setTextViewType(23);

                valueWithoutDiscount.setVisibility(View.GONE);
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_color_grey)));
                setPadding(data, itemView);

                titleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(dialogListener != null) {
                            dialogListener.onCancellationChargesClicked();
                        }
                    }
                });

                break;

            // Loyalty earn and burn rows share a colour fallback but differ in text style, 32
            // against 17.
            case "loyalty_earn":
                title.setTextViewType(32);
                valueWithoutDiscount.setVisibility(View.GONE);
                value.setTextViewType(32);
                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.loyalty_points_color)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.loyalty_points_color)));

                if (data.isSeparatorShown()) {
                    itemView.setPadding(getSidePadding(), getBetweenPadding(), getSidePadding(), 0);
                } else {
                    setPadding(data, itemView);
                }
                break;

            case "loyalty_burn":
                title.setTextViewType(17);
                valueWithoutDiscount.setVisibility(View.GONE);
                value.setTextViewType(17);

                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.loyalty_points_color)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.loyalty_points_color)));

                if (data.isSeparatorShown()) {
                    itemView.setPadding(getSidePadding(), getBetweenPadding(), getSidePadding(), 0);
                } else {
                    setPadding(data, itemView);
                }
                break;

            // Only the title is shown; the value view is hidden. bind makes it visible again for
            // the next type.
            case "cart_info_text":
                title.setTextViewType(24);
                valueWithoutDiscount.setVisibility(View.GONE);
                value.setVisibility(View.GONE);
                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_color_grey)));

                if (data.isSeparatorShown()) {
                    // With a separator, this row uses the smaller nitro_vertical_padding_4 on top
                    // instead of between-padding.
                    itemView.setPadding(getSidePadding(), ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4), getSidePadding(), 0);
                } else {
                    setPadding(data, itemView);
                }
                break;

            // Any type not listed above falls back to style 17 in grey with positional padding.
            default:
                title.setTextViewType(17);
                value.setTextViewType(17);
                valueWithoutDiscount.setVisibility(View.GONE);

                title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_color_grey)));
                value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_color_grey)));
                setPadding(data, itemView);
        }
    }

    /**
     * A null or empty colour string gives defaultValue. Otherwise the string goes to
     * UiUtils.parseColorSafe, which decides the result for text it cannot read.
     */
    private int resolveColor(String colorStr, int defaultValue) {
        return TextUtils.isEmpty(colorStr) ? defaultValue : UiUtils.parseColorSafe(colorStr);
    }

    /**
     * Sides always get side padding. The first row gets side padding on top and between-padding
     * below; the last row gets between-padding on top and side padding below; every other row gets
     * between-padding on both. A row marked both first and last takes the first-row case.
     */
    void setPadding(BillItemData data, View convertView){
        if(data.isFirst()){
            itemView.setPadding(getSidePadding(), getSidePadding(), getSidePadding(), getBetweenPadding());
        }else if (data.isLast()){
            itemView.setPadding(getSidePadding(), getBetweenPadding(), getSidePadding(), getSidePadding());
        }else {
            itemView.setPadding(getSidePadding(), getBetweenPadding(), getSidePadding(), getBetweenPadding());
        }
    }

    /**
     * Both padding helpers read their dimension as a pixel offset on every call instead of caching
     * it.
     */
    private int getBetweenPadding(){
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding);
    }

    private int getSidePadding(){
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }
}
