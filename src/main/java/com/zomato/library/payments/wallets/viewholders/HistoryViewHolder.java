/*
 * Fills one credit-history row with a date line, a colored amount, a description and a separator.
 * bind turns the item's date into text through formatDate and shows each value through
 * setTextOrHide, which hides any view whose text is null or empty. The amount color depends on
 * whether the reference is a purchase and on the item's status value.
 */
package com.zomato.library.payments.wallets.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.model.CreditsHistoryItem;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    private TextView dateView;
    private TextView descriptionView;
    private TextView amountView;
    private NitroZSeparator separatorView;

    public HistoryViewHolder(View itemView) {
        super (itemView);

        dateView = (NitroTextView) itemView.findViewById (
                R.id.date_textview);
        descriptionView = (NitroTextView) itemView.findViewById (
                R.id.description);
        amountView = (ZBaseTextView) itemView.findViewById (
                R.id.amount);
        separatorView = (NitroZSeparator) itemView.findViewById (
                R.id.wallet_history_separator);
    }

    /**
     * The date is parsed as a timestamp for the date line, and the item's title fills the
     * description.
     */
    public void bind(CreditsHistoryItem item) {
        setTextOrHide (dateView, formatDate (item.getDate ()));
        // The reference must not be null, since equalsIgnoreCase is called on it; "Purchase" in
        // any letter case takes this branch.
        if (item.getReference ().equalsIgnoreCase ("Purchase")) {
            // A status equal to the constant selects the red theme color; any other status is used
            // directly as the text color.
            amountView.setTextColor (
                    item.getStatus () == 0x80000001 ? ResourceUtils.getColor (
                    R.color.z_color_primary_red) : item.getStatus ());
            setTextOrHide (amountView, (item.getAmount ()));
        } else {
            // Same test as the purchase branch, but the theme color used here is green.
            amountView.setTextColor (item.getStatus () == 0x80000001 ?
                    ResourceUtils.getColor (R.color.z_color_green)
                    : item.getStatus ());
            setTextOrHide (amountView, item.getAmount ());
        }
        setTextOrHide (descriptionView, item.getTitle ());

        // Only debit items show the separator.
        separatorView.setVisibility (item.isDebit () ? View.VISIBLE : View.GONE);
    }

    private String formatDate(String timestamp) {
        Calendar cal = Calendar.getInstance (Locale.getDefault ());
        // The timestamp is in seconds and must parse as a long, so null or non-numeric text
        // throws; for example, "86400" becomes 86,400,000 ms.
        cal.setTimeInMillis (Long.parseLong (timestamp) * 1000);
        SimpleDateFormat date = new SimpleDateFormat ("MMM dd, yyyy", Locale.getDefault ());

        boolean isToday = DateUtils.isToday (cal.getTimeInMillis ());
        // A timestamp that falls on the current day shows a localized "today" string instead of
        // the formatted date.
        if (isToday)
            return ResourceUtils.getString (R.string.payment_today);
        return date.format (cal.getTime ());
    }

    private void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty (text)) {
            view.setVisibility (View.GONE);
        } else {
            view.setText (text);
            view.setVisibility (View.VISIBLE);
        }
    }

}
