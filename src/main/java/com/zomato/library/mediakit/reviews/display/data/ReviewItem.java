/*
 * Holds one comment row's display fields. Once setLabels has given it a map from user id to name,
 * it also builds the comment text with tagged users shown by name in bold. The constructor fills
 * the shown fields and uses selected to mark whether the row is the viewer's own. The loading,
 * highlighted, checked, expanded and userId fields start false or zero and change only through
 * their setters. format reads text and labels when it is called, so a setText or setLabels before
 * it changes its output.
 */
package com.zomato.library.mediakit.reviews.display.data;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.zomato.ui.android.mvvm.view.ListItem;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One comment or management reply row of a review (list type 4). The fields follow what the list
 * shows: subtitle is the writer's name, caption the writer's thumb url, title the friendly time and
 * timestamp the comment id. userId is the writer's user id.
 */
public class ReviewItem implements ListItem {

    /**
     * Matches a tag such as {uid:42} or {uid:-3}; group 1 is the signed number, which format looks
     * up in labels.
     */
    private static final Pattern UID = Pattern.compile("\\{uid:(-?\\d+)\\}");

    private String subtitle;
    private String caption;
    private String text;
    private String title;
    private long timestamp;
    private boolean selected;
    private boolean loading;
    private boolean highlighted;
    private boolean checked;
    private boolean expanded;
    private int userId;
    private Map<Integer, String> labels;

    public ReviewItem(String name, String thumbUrl, String text, String friendlyTime, long id, boolean ownItem) {
        this.subtitle = name;
        this.caption = thumbUrl;
        this.text = text;
        this.title = friendlyTime;
        this.timestamp = id;
        this.selected = ownItem;
    }

    @Override
    public int getType() {
        return 4;
    }

    /**
     * The text with each "{uid:N}" tag replaced by the tagged user's name in bold, or null when the
     * item has no tagged users.
     */
    public CharSequence format(boolean keepUnknown, Object unused) {
        // Returns null, not the plain text, when there is no text or no map to resolve tags with,
        // so a caller wanting the text then has to use getText itself.
        if (labels == null || labels.isEmpty() || text == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = UID.matcher(text);
        int last = 0;
        // Text between tags is copied unchanged. Worked: text "hi {uid:5} and {uid:9}" with labels
        // {5: "Chef"} gives "hi " + bold "Chef" + " and ", followed by "{uid:9}" only when
        // keepUnknown is true; with it false that tag is dropped.
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            // A number too large for an int makes Integer.valueOf throw NumberFormatException,
            // which format does not catch.
            String name = labels.get(Integer.valueOf(matcher.group(1)));
            if (name != null) {
                int start = builder.length();
                builder.append(name);
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, builder.length(), 0);
            } else if (keepUnknown) {
                builder.append(matcher.group());
            }
            last = matcher.end();
        }
        // Appends whatever follows the last tag; with no tags at all the whole text is copied into
        // a builder that has no bold spans.
        builder.append(text, last, text.length());
        return builder;
    }

    public void setLabels(Map<Integer, String> labels) {
        this.labels = labels;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCaption() {
        return caption;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
