/*
 * Keeps a like count and a comment count, and rebuilds the displayed text and visibility after
 * every change to either.
 */
package com.zomato.ui.android.CustomViews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * The counts line of a post: "3 likes · 1 comment". A zero count is left out, and the line hides
 * when both are zero.
 */
public class LikeAndCommentView extends NitroTextView {

    private int numLikes;
    private int numComments;

    public LikeAndCommentView(Context context) {
        super(context);
        // Runs with both counts at 0, so a new view starts hidden.
        refresh();
    }

    public LikeAndCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void setNumLikes(int numLikes) {
        this.numLikes = numLikes;
        refresh();
    }

    public void setNumComments(int numComments) {
        this.numComments = numComments;
        refresh();
    }

    private void refresh() {
        StringBuilder text = new StringBuilder();
        // Tested with > 0, so a negative count is left out just like zero.
        if (numLikes > 0) {
            // getQuantityString picks the plural form for numLikes and also formats the number
            // into it.
            text.append(getResources().getQuantityString(R.plurals.ui_kit_likes, numLikes, numLikes));
        }
        if (numComments > 0) {
            // The separator goes in only when the likes part is present, so a comments-only line
            // has no leading dot.
            if (text.length() > 0) {
                text.append(" · ");
            }
            text.append(getResources().getQuantityString(R.plurals.ui_kit_comments, numComments, numComments));
        }
        setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
