package com.application.zomato.user.notifications;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;

/**
 * Binds one NotificationItem into a notification cell. Holders are recycled, so every view state,
 * touch area and listener is set again on each bind.
 */
public class NotificationViewHolder2 extends RecyclerView.ViewHolder {

    RoundedImageView avatarImage;
    IconFont unreadDot;
    NitroTextView notificationText;
    NitroTextView timestamp;
    ZUKToggleButton followButton;
    NitroZSeparator topSeparator;
    NotificationsAdapter.NotificationCallback callback;
    int uniqueId;

    public NotificationViewHolder2(View view, NotificationsAdapter.NotificationCallback callback) {
        super(view);
        avatarImage = (RoundedImageView) view.findViewById(R.id.image);
        topSeparator = (NitroZSeparator) view.findViewById(R.id.top_separator);
        notificationText = (NitroTextView) view.findViewById(R.id.notifications_text);
        timestamp = (NitroTextView) view.findViewById(R.id.timestamp);
        timestamp.setTextColorType(0);
        this.callback = callback;
        uniqueId = ViewUtils.getScreenWidth();
        unreadDot = (IconFont) view.findViewById(R.id.notification_dot);
        followButton = (ZUKToggleButton) view.findViewById(R.id.follow_button);
    }

    /**
     * Position is the index among notifications only, since the adapter passes it with the header
     * rows subtracted. A null item returns early and leaves the views as last bound.
     */
    public void bind(final NotificationItem item, final int position) {

        if (item == null) {
            return;
        }

        // Reset the touch area and disable the button first, so a recycled holder keeps nothing
        // from a follow item. Only the follow branch below enables and enlarges it again.
        ViewUtils.expandTouchArea(followButton, itemView, 0);
        followButton.setEnabled(false);

        // Title holds the subject thumbnail URL. System notifications and items without one show
        // the launcher icon.
        if (!item.getSource().isSystemNotification()) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                avatarImage.setBorderWidth(R.dimen.half_dp);
                avatarImage.setBorderColor(ResourceUtils.getColor(R.color.z_color_grey));
                ImageLoader.load(avatarImage, item.getTitle());
            } else {
                avatarImage.setImageResource(R.drawable.ic_launcher);
            }
        } else {
            avatarImage.setImageResource(R.drawable.ic_launcher);
        }

        unreadDot.setVisibility(item.getAnimateDot() ? View.VISIBLE : View.GONE);
        // Start fully transparent so the fade-in below begins from zero.
        unreadDot.setAlpha(0f);

        // The dot plays once per item: fade in over 1000 ms, then out over 200 ms. When the
        // fade-in ends, dotVisible is set, so later binds of the same item take the hidden branch.
        if (item.getAnimateDot() && !item.getDotVisible()) {

            unreadDot.setVisibility(View.VISIBLE);
            unreadDot.animate().alphaBy(1f).setDuration(1000)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view's animator keeps its listener: clear it, or the fade-out's end starts it again.
                            unreadDot.animate().setListener(null).alpha(0).setInterpolator(new DecelerateInterpolator())
                                    .setDuration(200).start();
                            item.setDotVisible(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();

        } else {
            unreadDot.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getBody())) {
            notificationText.setText(item.getBody());
            notificationText.setVisibility(View.VISIBLE);
        } else {
            notificationText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getTimestamp())) {
            timestamp.setVisibility(View.VISIBLE);
            timestamp.setText(item.getTimestamp());
        } else {
            timestamp.setVisibility(View.GONE);
        }

        // The top separator shows only above the first notification, not above the header rows.
        if (position == 0) {
            topSeparator.setVisibility(View.VISIBLE);
        } else {
            topSeparator.setVisibility(View.GONE);
        }

        // Seen holds the following state, so the toggle shows selected when the subject is already
        // followed.
        if (item.getFollow()) {
            followButton.setVisibility(View.VISIBLE);
            followButton.setEnabled(true);
            ViewUtils.expandTouchArea(followButton, itemView, 100);
            followButton.setSelectedState(item.getSeen());

        } else {
            followButton.setVisibility(View.GONE);
            followButton.setEnabled(false);
        }

        // Flag is the unread state. Unread rows get a half-transparent yellow background.
        if (item.getFlag()) {
            itemView.setBackgroundColor(ResourceUtils.getColorWithAlpha(R.color.color_light_yellow_dull, 0.5f));
        } else {
            itemView.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
        }

        // The listeners capture the item and position of this bind and are replaced on every bind.
        // With no callback, a click does nothing, not even the background change.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onNotificationClicked(item.getSource().getTarget(), item.getSource().getGroupId(), position);
                    // Only the background changes here. The item's flag stays set until the
                    // adapter's clearFlag runs, so a rebind before that shows the row as unread
                    // again.
                    itemView.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
                }
            }
        });

        // Only the position is reported. The new follow state is applied later through the
        // adapter's setFollowState.
        followButton.setToggleButtonClickListener(new ZUKToggleButton.ToggleClickListener() {
            @Override
            public void afterButtonToggle(ZUKToggleButton buttonView) {
                if (callback != null) {
                    callback.onFollowToggled(position);
                }
            }
        });
    }
}
