/*
 * Shows a row of five stars, each a FrameLayout holding a full-star TextView at child 0 and a
 * half-star TextView at child 1. Construction inflates the row and collects the stars in order.
 * updateStars then colors the whole stars and shows at most one half star for a given rating.
 */
package com.zomato.ui.android.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;

import java.util.ArrayList;
import java.util.List;

public class ZRatingBar extends LinearLayout {

    FrameLayout firstStar, secondStar, thirdStar, fourthStar, fifthStar;
    /**
     * Holds star1 to star5 in that order; updateStars uses list position as the star index.
     */
    List<FrameLayout> starViews;

    private final int starCount = 5;

    public ZRatingBar(Context context) {
        super(context);
        initStars();
    }

    public ZRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    public ZRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStars();
    }

    private void initStars() {
        setOrientation(HORIZONTAL);
        // Inflates into this layout, so findViewById below finds star1 to star5 among its
        // children.
        inflate(getContext(),R.layout.layout_rating_bar_new, this);
        firstStar = (FrameLayout) findViewById(R.id.star1);
        secondStar = (FrameLayout) findViewById(R.id.star2);
        thirdStar = (FrameLayout) findViewById(R.id.star3);
        fourthStar = (FrameLayout) findViewById(R.id.star4);
        fifthStar = (FrameLayout) findViewById(R.id.star5);
        starViews = new ArrayList<>();
        starViews.add(firstStar);
        starViews.add(secondStar);
        starViews.add(thirdStar);
        starViews.add(fourthStar);
        starViews.add(fifthStar);
    }

    public void updateStars(float rating, final boolean incomplete){
        // Ratings below 0.5 or above 5 return early and leave the stars as they were.
        if (rating < 0.5 || rating > 5) return;
        int wholeAmount = (int) Math.floor(rating);
        // For 3.7, wholeAmount is 3 and the 0.7 fraction sets mid: stars 0 to 2 fill, star 3 shows
        // its half and star 4 stays grey. For 3.4, mid is false, so star 3 is plain grey.
        boolean mid = ((rating - wholeAmount) >= 0.5) && ((wholeAmount+1) <= 5);
        for (int i=0; i < starCount; i++){
            // Guards against a list shorter than starCount.
            if (i < starViews.size()){
                FrameLayout star = starViews.get(i);
                if (star != null){
                    // Relies on the star layout's child order: fill first, then half.
                    TextView fill   = (TextView) star.getChildAt(0);
                    TextView half   = (TextView) star.getChildAt(1);
                    int colorGrey   = getResources().getColor(R.color.color_text_grey);
                    int mainColor   = getResources().getColor(R.color.color_primary);
                    int colorYellow = getResources().getColor(R.color.color_yellow_dark);

                    // Whole stars hide any half left over from an earlier call; incomplete picks
                    // yellow over the primary color, and visibility is only set when it changes.
                    if (wholeAmount > i){
                        if (half.getVisibility() != GONE) {
                            half.setVisibility(GONE);
                        }
                        fill.setTextColor(incomplete ? colorYellow : mainColor);
                    } else {
                        // The fill turns grey under a visible half, which the FrameLayout draws
                        // above it as the later child.
                        fill.setTextColor(colorGrey);
                        if (mid && wholeAmount == i){
                            if (half.getVisibility() != VISIBLE) {
                                half.setVisibility(VISIBLE);
                            }
                            half.setTextColor(incomplete ? colorYellow : mainColor);
                        } else {
                            if (half.getVisibility() != GONE) {
                                half.setVisibility(GONE);
                            }
                        }
                    }
                }
            }
        }
    }
}
