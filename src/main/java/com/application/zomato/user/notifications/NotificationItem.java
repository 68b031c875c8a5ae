/*
 * Wraps one Notification2 as a row model for the notifications list, copying the title, time and
 * flags it needs when constructed and expanding the display text once into the body. The body
 * comes from a pipe-separated template whose marked parts are filled from the notification's
 * restaurant list, so it reflects the source only as it was at construction. The seen, flag and
 * dot fields stay mutable so the adapter can update a row in place, and the source is kept so a
 * click can mark it read.
 */
package com.application.zomato.user.notifications;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.app.AppUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.notifications.Notification2;
import com.zomato.zdatakit.restaurantModals.RestaurantReview;

public class NotificationItem extends TypedItem {
    /**
     * Template keys and the follow action are all matched with equalsIgnoreCase, so case in the
     * incoming data does not matter.
     */
    private final String templateTextKey = "template_text";
    private final String nameKey = "name";
    private final String ratingKey = "rating";
    private final String followKey = "FOLLOW";

    private String title;
    private String body;
    private String timestamp;
    private boolean first;
    private boolean last;
    private boolean seen;
    private boolean flag;
    private boolean follow;
    private Notification2 source;
    private boolean animateDot;
    private boolean dotVisible;

    public NotificationItem(Notification2 item, int position, int size) {
        super();
        this.source = item;
        this.title = item.getSubjectThumb();
        this.body = formatTemplate(item.getDisplayText());
        this.timestamp = item.getTime();
        // Seen starts from the source's following state; the adapter's setFollowState later
        // overwrites it when follow is toggled.
        this.seen = item.isFollowing();
        // getAction must be non-null here, since equalsIgnoreCase is called on it.
        this.follow = item.getAction().equalsIgnoreCase(followKey);
        this.flag = item.isUnread();
        this.first = position == 0;
        this.last = (position != size - 1);
    }

    /* Parts are separated by "|"; a part "<index>#$<key>" is replaced by the value of the restaurant at that index */
    private String formatTemplate(final String template) {

        SpannableString spannableString;
        String result = "";
        // A null or empty template yields an empty body.
        if (!TextUtils.isEmpty(template)) {
            // For example "Loved |0#$name| and rated|0#$rating" splits into four parts, and only
            // the two holding the marker are replaced.
            String[] templateParts = template.split("\\|");
            // Created on the first rating part and reused by any later rating parts.
            ClickableSpan ratingClickableSpan = null;
            final ClickableSpan clickableSpan;

            // Shared by every replaced part that is not a rating; it only turns off underlining
            // and does nothing on click.
            clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                }
            };

            for (int i = 0; i < templateParts.length; i++) {
                int keyHolderTag = templateParts[i].indexOf("#$");
                if (keyHolderTag > -1) {
                    String indexString = templateParts[i].substring(0, templateParts[i].indexOf("#$"));
                    int index = 0;
                    String key = "";
                    // When text comes before the marker it selects a restaurant by number; a part
                    // such as "x#$name" fails to parse, the error is logged and index 0 is used.
                    if (indexString.length() > 0) {
                        try {
                            index = Integer.parseInt(indexString);
                        } catch (NumberFormatException e) {
                            CrashlyticsLogger.logException(e);
                        }
                        // The key is everything after the two marker characters, so "0#$rating"
                        // gives "rating".
                        key = templateParts[i].substring(templateParts[i].indexOf("#$") + 2, templateParts[i].length());

                        if (key.equalsIgnoreCase(ratingKey)) {
                            // Each lookup casts the indexed restaurant to RestaurantReview and
                            // relies on the index being within the list.
                            RestaurantReview reviewItem = (RestaurantReview) source.getRestaurants().get(index);
                            // The rating is doubled and truncated before lookup, so 4.5 gives 9
                            // and 3.7 gives 7, with a space on each side.
                            String text = " " + AppUtils.getBoxDrawingChar((int) (reviewItem.getRating() * 2)) + " ";
                            templateParts[i] = text;
                            if (ratingClickableSpan == null) {
                                ratingClickableSpan = new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                    }
                                };
                            }
                        } else if (key.equalsIgnoreCase(templateTextKey)) {
                            RestaurantReview reviewItem = (RestaurantReview) source.getRestaurants().get(index);
                            templateParts[i] = reviewItem.getTemplateText();
                        } else if (key.equalsIgnoreCase(nameKey)) {
                            RestaurantReview reviewItem = (RestaurantReview) source.getRestaurants().get(index);
                            templateParts[i] = reviewItem.getName();
                        }
                    } else {
                        // With no index the marker is at the start, so dropping two characters
                        // turns "#$Hello" into "Hello".
                        templateParts[i] = templateParts[i].substring(2);
                    }
                    // A part with an index but an unknown key is kept unchanged, index and marker
                    // included; the part is then wrapped so a span can cover its full length.
                    spannableString = new SpannableString(templateParts[i]);

                    // key is still empty for parts with no index, so those get the shared span.
                    if (key.equalsIgnoreCase(ratingKey)) {
                        spannableString.setSpan(ratingClickableSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        result = result + spannableString;
                    } else {
                        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        result = result + spannableString;
                    }
                } else {
                    // Parts without the marker are appended unchanged.
                    result = result + templateParts[i];
                }
            }
        }

        return result;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean getSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public boolean getFollow() {
        return follow;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Notification2 getSource() {
        return source;
    }

    public boolean getAnimateDot() {
        return animateDot;
    }

    public void setAnimateDot(boolean animateDot) {
        this.animateDot = animateDot;
    }

    public boolean getDotVisible() {
        return dotVisible;
    }

    public void setDotVisible(boolean dotVisible) {
        this.dotVisible = dotVisible;
    }
}
