/*
 * Builds the page lists of the account deletion flow: a reasons page, comment pages, pages for
 * privacy, notification and app-issue concerns, and a final confirmation page. Each public getter
 * rebuilds its list from string resources on every call, so callers always receive a new list with
 * the current text. Most builders store the result in a static field, which the getter then
 * returns; the dont-want-to-use builder returns a local list instead. Row priorities tell choices
 * apart across pages, and every continue-with-deletion row shares priority 15.
 */
package com.application.zomato.settings.account.accountDeletion;

import com.application.zomato.R;
import com.application.zomato.settings.generic.items.CheckableItem;
import com.application.zomato.settings.generic.items.SettingsItem;
import com.application.zomato.settings.generic.items.WalletSettingsItem;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;

import java.util.ArrayList;
import java.util.List;

public class AccountDeletionPages {
    /**
     * Text keys, one for each page of the flow, matching the getters below by name.
     */
    public static String ALL_REASON_PAGE = "AllReasonPage";
    public static String DONT_WANT_TO_USE = "DontWantToUseZomato";
    public static String PRIVACY_CONCERNS = "PrivacyConcerns";
    public static String NOTIFICATIONS = "Notifications";
    public static String ISSUES_WITH_APP = "IssuesWithApp";
    public static String ANYTHING_ELSE = "AnythingElse";
    public static String FINAL_DELETE = "FinalDelete";
    /**
     * Each field holds the most recently built list for its page. A later build replaces the field
     * with a new list, so a list returned earlier is left as it was.
     */
    private static List<TypedItem> reasonItems;
    private static List<TypedItem> privacyItems;
    private static List<TypedItem> notificationItems;
    private static List<TypedItem> issuesItems;
    private static List<TypedItem> anythingElseItems;
    private static List<TypedItem> finalDeleteItems;

    /**
     * A header with a question subtext, then six reason rows with priorities 1 to 6 in display
     * order. Every row is set disabled, expanded and required in the same way, so a new reason
     * should copy those three calls and take an unused priority.
     */
    private static void buildReasonItems() {
        reasonItems = new ArrayList<>();
        WalletSettingsItem walletSettingsItem = new WalletSettingsItem(ResourceUtils.getString(R.string.delete_account), ResourceUtils.getString(R.string.why_would_you_like_to_delete_your_account));
        reasonItems.add(walletSettingsItem);

        CheckableItem item1 = new CheckableItem(ResourceUtils.getString(R.string.dont_want_to_use_zomato_anymore), "", 1);
        item1.setEnabled(false);
        item1.setExpanded(true);
        item1.setRequired(true);
        reasonItems.add(item1);

        CheckableItem item2 = new CheckableItem(ResourceUtils.getString(R.string.i_am_using_different_account), "", 2);
        item2.setEnabled(false);
        item2.setExpanded(true);
        item2.setRequired(true);
        reasonItems.add(item2);

        CheckableItem item3 = new CheckableItem(ResourceUtils.getString(R.string.i_am_worried_about_my_privacy), "", 3);
        item3.setEnabled(false);
        item3.setExpanded(true);
        item3.setRequired(true);
        reasonItems.add(item3);

        CheckableItem item4 = new CheckableItem(ResourceUtils.getString(R.string.you_are_sending_me_too_many_email_notifications), "", 4);
        item4.setEnabled(false);
        item4.setExpanded(true);
        item4.setRequired(true);
        reasonItems.add(item4);

        CheckableItem item5 = new CheckableItem(ResourceUtils.getString(R.string.the_app_is_not_working_properly), "", 5);
        item5.setEnabled(false);
        item5.setExpanded(true);
        item5.setRequired(true);
        reasonItems.add(item5);

        CheckableItem item6 = new CheckableItem(ResourceUtils.getString(R.string.other), "", 6);
        item6.setEnabled(false);
        item6.setExpanded(true);
        item6.setRequired(true);
        reasonItems.add(item6);

    }

    private static ArrayList<TypedItem> buildDontWantToUseItems() {
        ArrayList<TypedItem> dontWantToUseItems = new ArrayList<>();
        WalletSettingsItem headerItem = new WalletSettingsItem(ResourceUtils.getString(R.string.dont_want_to_use_zomato_anymore), "");
        dontWantToUseItems.add(headerItem);

        // This comment row uses count 14 and limit 5, the same values as the anything-else page,
        // so the two comment pages stay alike only if both are changed together.
        SettingsItem item = new SettingsItem();
        item.setCount(14);
        item.setLimit(5);
        item.setTitle(ResourceUtils.getString(R.string.app_do_you_have_additional_comments));

        dontWantToUseItems.add(item);

        return dontWantToUseItems;
    }

    /**
     * A header with subtext, two action rows with priorities 7 and 8, a separator asking about
     * deletion, then the continue row with priority 15.
     */
    private static void buildPrivacyItems() {
        privacyItems = new ArrayList<>();
        WalletSettingsItem walletSettingsItem = new WalletSettingsItem(ResourceUtils.getString(R.string.privacy_concerns), ResourceUtils.getString(R.string.app_privacy_concern_subtext));
        privacyItems.add(walletSettingsItem);
        CheckableItem item1 = new CheckableItem(ResourceUtils.getString(R.string.edit_privacy_settings), "", 7);
        item1.setEnabled(false);
        item1.setExpanded(true);
        item1.setRequired(true);
        privacyItems.add(item1);

        CheckableItem item2 = new CheckableItem(ResourceUtils.getString(R.string.contact_zomato_support), "", 8);
        item2.setEnabled(false);
        item2.setExpanded(true);
        item2.setRequired(true);
        privacyItems.add(item2);
        SectionHeaderData walletCreditSeparator = new SectionHeaderData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account),
                "");
        // The separators on the notification and issues pages get this same type, 11.
        walletCreditSeparator.setType(11);
        privacyItems.add(walletCreditSeparator);

        // Priority 15 is shared with the continue rows of the notification and issues pages, so
        // any handler keyed on priority cannot tell these three apart.
        CheckableItem item3 = new CheckableItem(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        item3.setEnabled(false);
        item3.setExpanded(true);
        item3.setRequired(true);
        privacyItems.add(item3);

    }


    /**
     * Same layout as the privacy page, but with a single action row of priority 9.
     */
    private static void buildNotificationItems() {
        notificationItems = new ArrayList<>();
        WalletSettingsItem walletSettingsItem = new WalletSettingsItem(ResourceUtils.getString(R.string.too_many_communications_from_us), ResourceUtils.getString(R.string.app_notifications_sub_text));
        notificationItems.add(walletSettingsItem);

        CheckableItem item1 = new CheckableItem(ResourceUtils.getString(R.string.edit_notification_settings), "", 9);
        item1.setEnabled(false);
        item1.setExpanded(true);
        item1.setRequired(true);
        notificationItems.add(item1);

        SectionHeaderData walletCreditSeparator = new SectionHeaderData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account),
                "");
        walletCreditSeparator.setType(11);
        notificationItems.add(walletCreditSeparator);

        CheckableItem item2 = new CheckableItem(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        item2.setEnabled(false);
        item2.setExpanded(true);
        item2.setRequired(true);
        notificationItems.add(item2);


    }

    /**
     * Same layout again, with one action row of priority 10 for reporting issues.
     */
    private static void buildIssuesItems() {
        issuesItems = new ArrayList<>();
        WalletSettingsItem walletSettingsItem = new WalletSettingsItem(ResourceUtils.getString(R.string.facing_issues_with_the_app), ResourceUtils.getString(R.string.app_issues_with_app_sub_text));
        issuesItems.add(walletSettingsItem);

        CheckableItem item1 = new CheckableItem(ResourceUtils.getString(R.string.app_report_issues), "", 10);
        item1.setEnabled(false);
        item1.setExpanded(true);
        item1.setRequired(true);
        issuesItems.add(item1);

        SectionHeaderData walletCreditSeparator = new SectionHeaderData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account),
                "");
        walletCreditSeparator.setType(11);
        issuesItems.add(walletCreditSeparator);

        CheckableItem item2 = new CheckableItem(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        item2.setEnabled(false);
        item2.setExpanded(true);
        item2.setRequired(true);
        issuesItems.add(item2);


    }

    /**
     * A header with no subtext and one comment row, built exactly like the dont-want-to-use page's
     * row.
     */
    private static void buildAnythingElseItems() {
        anythingElseItems = new ArrayList<>();
        WalletSettingsItem headerItem = new WalletSettingsItem(ResourceUtils.getString(R.string.anything_else_you_would_add), "");
        anythingElseItems.add(headerItem);

        SettingsItem item = new SettingsItem();
        item.setCount(14);
        item.setLimit(5);
        item.setTitle(ResourceUtils.getString(R.string.app_do_you_have_additional_comments));

        anythingElseItems.add(item);


    }


    /**
     * Confirmation page with two rows: delete now with priority 12 and back to settings with
     * priority 13. Unlike rows on the other pages, these are collapsed, never marked required, and
     * each gets an explicit type, 5 and 14.
     */
    private static void buildFinalDeleteItems() {
        finalDeleteItems = new ArrayList<>();
        WalletSettingsItem header = new WalletSettingsItem(ResourceUtils.getString(R.string.you_are_about_to_delete_your_account), ResourceUtils.getString(R.string.app_final_delete_page_subtext));
        finalDeleteItems.add(header);

        CheckableItem item = new CheckableItem(ResourceUtils.getString(R.string.delete_my_account_now), "", 12);
        item.setEnabled(false);
        item.setExpanded(false);
        item.setType(5);
        finalDeleteItems.add(item);

        CheckableItem item1 = new CheckableItem(ResourceUtils.getString(R.string.back_to_Settings), "", 13);
        item1.setEnabled(false);
        item1.setExpanded(false);
        item1.setType(14);
        finalDeleteItems.add(item1);


    }

    /**
     * Rebuilds before returning, so the text comes from current resources; the same holds for
     * every getter below.
     */
    public static List<TypedItem> getAnythingElseItems() {
        buildAnythingElseItems();
        return anythingElseItems;
    }


    public static List<TypedItem> getReasonItems() {
        buildReasonItems();
        return reasonItems;
    }

    public static List<TypedItem> getPrivacyItems() {
        buildPrivacyItems();
        return privacyItems;
    }

    public static List<TypedItem> getNotificationItems() {
        buildNotificationItems();
        return notificationItems;
    }

    public static List<TypedItem> getIssuesItems() {
        buildIssuesItems();
        return issuesItems;
    }

    /**
     * Returns the builder's local list directly, since that builder keeps no static field.
     */
    public static List<TypedItem> getDontWantToUseItems() {
        return buildDontWantToUseItems();
    }

    public static List<TypedItem> getFinalDeleteItems() {
        buildFinalDeleteItems();
        return finalDeleteItems;
    }


}
