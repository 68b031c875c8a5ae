/*
 * Holds the views of one notification row and fills them from a NotificationRvData. The
 * constructor looks up the text, time, unread icon and both separators once. bind can then run
 * again each time the holder is reused, and it sets every view's state on each call, so nothing
 * from a previously bound row remains.
 */
package com.library.zomato.ordering.notifications.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    private NitroTextView notificationTextView;
    private IconFont readStatusIconFont;

    private NitroTextView notificationTime;

    private NitroZSeparator topSeparator;
    private NitroZSeparator bottomSeparator;

    /**
     * The ids must exist in the inflated row layout; the casts assume each view has the matching
     * widget type.
     */
    public NotificationViewHolder(View itemView) {
        super(itemView);
        notificationTextView = (NitroTextView) itemView.findViewById(R.id.text_view_notification);
        notificationTime = (NitroTextView) itemView.findViewById(R.id.notification_time);
        readStatusIconFont = (IconFont) itemView.findViewById(R.id.icon_font_notification_unread);
        topSeparator = (NitroZSeparator) itemView.findViewById(R.id.notification_item_top_separator);
        bottomSeparator = (NitroZSeparator) itemView.findViewById(R.id.notification_item_bottom_separator);
    }

    public void bind(NotificationRvData notificationRvData){
        notificationTextView.setText(notificationRvData.getText());
        notificationTextView.setTextColorType(0);
        notificationTime.setText(notificationRvData.getTime());

        // GONE rather than INVISIBLE also removes the icon's space from the layout for read rows.
        if (notificationRvData.isUnread()){
            readStatusIconFont.setVisibility(View.VISIBLE);
        }else{
            readStatusIconFont.setVisibility(View.GONE);
        }

        // Separators are set explicitly either way, because a recycled holder may still show them
        // from an earlier row.
        topSeparator.setVisibility((notificationRvData.isShowTopSeparator()) ? View.VISIBLE : View.GONE);
        bottomSeparator.setVisibility((notificationRvData.isShowBottomSeparator()) ? View.VISIBLE : View.GONE);
    }
}
