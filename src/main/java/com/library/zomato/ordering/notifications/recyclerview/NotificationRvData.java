/*
 * Mutable list item for one notification. It carries the message text, time, unread flag, group id
 * and deep-link uri, plus flags for separators above and below the row.
 * NotificationViewHolder.bind reads the text, time, unread flag and separator flags.
 */
package com.library.zomato.ordering.notifications.recyclerview;

import com.zomato.ui.android.model.TypedItem;

public class NotificationRvData extends TypedItem {
    private String text;
    private String time;
    private boolean isUnread;
    private String groupId;
    private String deepLinkUri;

    /**
     * Each flag sets its separator to VISIBLE when true and GONE when false in
     * NotificationViewHolder.bind.
     */
    private boolean showTopSeparator;
    private boolean showBottomSeparator;

    /**
     * setType tags every instance as a TYPE_NOTIFICATION row, so the list can tell it apart from
     * header and progress items.
     */
    public NotificationRvData(String text, String time, boolean isUnread, String groupId, String deepLinkUri, boolean showTopSeparator, boolean showBottomSeparator) {
        this.text = text;
        this.time = time;
        this.isUnread = isUnread;
        this.groupId = groupId;
        this.deepLinkUri = deepLinkUri;
        this.showTopSeparator = showTopSeparator;
        this.showBottomSeparator = showBottomSeparator;
        setType(NotificationDataType.TYPE_NOTIFICATION);
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDeepLinkUri() {
        return deepLinkUri;
    }

    public void setDeepLinkUri(String deepLinkUri) {
        this.deepLinkUri = deepLinkUri;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isUnread() {
        return isUnread;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
