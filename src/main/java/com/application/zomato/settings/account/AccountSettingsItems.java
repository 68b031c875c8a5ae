/*
 * Builds row lists for the account settings screens. The first overload gives a header and three
 * checkable rows with priorities 1 to 3, which AccountSettingsFragment.onItemClick maps to change
 * email, change password and delete account. The second overload gives a header and one text row
 * whose trailing help address is a tappable span that reports taps to the given
 * EmailActionListener.
 */
package com.application.zomato.settings.account;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.settings.generic.items.CheckableItem;
import com.application.zomato.settings.generic.items.SpannableItem;
import com.application.zomato.settings.generic.items.WalletSettingsItem;
import com.application.zomato.settings.listeners.EmailActionListener;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

/**
 * Building the lists for various windows of the Account Settings Flow.
 */

public class AccountSettingsItems {

    public static ArrayList<TypedItem> getAccountItems(String loginType) {
        ArrayList<TypedItem> items = new ArrayList<>();

        items.add(new WalletSettingsItem(ResourceUtils.getString(R.string.account_settings_title), ""));

        CheckableItem changeEmail = new CheckableItem(ResourceUtils.getString(R.string.change_email), "", 1);
        changeEmail.setEnabled(true);
        changeEmail.setRequired(true);
        items.add(changeEmail);

        // The label reads set password for social login providers, but the priority stays 2 either
        // way, so a tap still reaches the same handler.
        CheckableItem changePassword = new CheckableItem(AppUtils.isSocialLoginProvider(loginType) ? ResourceUtils.getString(R.string.set_password) : ResourceUtils.getString(R.string.change_password), "", 2);
        changePassword.setRequired(true);
        items.add(changePassword);

        CheckableItem deleteAccount = new CheckableItem(ResourceUtils.getString(R.string.delete_account), "", 3);
        deleteAccount.setRequired(true);
        items.add(deleteAccount);

        return items;
    }

    public static ArrayList<TypedItem> getAccountItems(String user, EmailActionListener listener) {
        return buildEmailHelpItems(listener);
    }

    private static ArrayList<TypedItem> buildEmailHelpItems(final EmailActionListener listener) {
        ArrayList<TypedItem> items = new ArrayList<>();
        items.add(new WalletSettingsItem(ResourceUtils.getString(R.string.change_email_subject), ""));

        String start = ResourceUtils.getString(R.string.to_change_email_get_in_touch_at);
        String emailId = ResourceUtils.getString(R.string.help_email);
        String fullText = start + " " + emailId;
        SpannableString ss = new SpannableString(fullText);

        // The span covers only the address at the end of the joined text. With a 20-character
        // prefix, a space and a 15-character address, fullText is 36 long, so linkStart is 21 and
        // linkEnd is 36.
        int linkStart = fullText.length() - emailId.length();
        int linkEnd = fullText.length();

        ClickableSpan clickSpannable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null listener makes the tap do nothing rather than fail.
                if (listener != null) {
                    listener.onEmailClicked();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Super runs first so the base span applies its link styling, and the next two
                // lines then override it with no underline and the primary red colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ResourceUtils.getColor(R.color.z_color_primary_red));
            }
        };

        ss.setSpan(clickSpannable, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        items.add(new SpannableItem(ss));

        return items;
    }
}
