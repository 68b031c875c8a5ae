/*
 * A five-block delivery rating bar with a loading/status overlay that an integer state drives.
 * Tapping block i sets the rating to i + 1, recolors the blocks, plays a click animation and
 * notifies DeliveryRatingListener, except while loading. Callers move the overlay through hidden,
 * none, loading, success and failure with setState, and StateListener hears each change that
 * actually changes the display. Block glyphs and colors depend only on currentRating, and
 * setCurrentRating is the single place that updates both together.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.animations.ClickAnimator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class RunnrDeliveryRating extends LinearLayout {
    private RelativeLayout loadingLayout;
    private IconFont statusIcon;
    private NitroTextView loaderText;
    private ZProgressView progressView;

    private IconFont[] blocks;
    private StateListener stateListener;
    private DeliveryRatingListener deliveryRatingListener;

    private float currentRating = 0;
    /**
     * The constants are private, so outside callers pass the raw values 0 to 4 to setState.
     */
    private int state = STATE_NONE;

    private static final int STATE_HIDDEN = 0;
    private static final int STATE_NONE = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_SUCCESS = 3;
    private static final int STATE_FAILURE = 4;

    private static int[] ratingColors = {
            R.color.z_color_rating_one,
            R.color.z_color_rating_two,
            R.color.z_color_rating_three,
            R.color.z_color_rating_four,
            R.color.z_color_rating_five,
    };

    /**
     * These icon strings are resolved once for each instance, when the field initializers run
     * before the constructor body.
     */
    private final String[] unfilledIcons = new String[]{
            ResourceUtils.getString(R.string.iconfont_rating_1),
            ResourceUtils.getString(R.string.iconfont_rating_2),
            ResourceUtils.getString(R.string.iconfont_rating_3),
            ResourceUtils.getString(R.string.iconfont_rating_4),
            ResourceUtils.getString(R.string.iconfont_rating_5),
    };

    private final String[] filledIcons = new String[]{
            ResourceUtils.getString(R.string.iconfont_rating_1_filled),
            ResourceUtils.getString(R.string.iconfont_rating_2_filled),
            ResourceUtils.getString(R.string.iconfont_rating_3_filled),
            ResourceUtils.getString(R.string.iconfont_rating_4_filled),
            ResourceUtils.getString(R.string.iconfont_rating_5_filled),
    };
    /**
     * While true, a success with no rating moves straight on to STATE_NONE, and STATE_NONE keeps
     * the overlay on screen once a rating exists.
     */
    private boolean autoResetEnabled = true;

    public RunnrDeliveryRating(Context context) {
        super(context);
        initViews();
    }

    public RunnrDeliveryRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.runnr_rating, this);

        setOrientation(HORIZONTAL);

        blocks = new IconFont[5];
        blocks[0] = findBlock(rootView, R.id.block1);
        blocks[1] = findBlock(rootView, R.id.block2);
        blocks[2] = findBlock(rootView, R.id.block3);
        blocks[3] = findBlock(rootView, R.id.block4);
        blocks[4] = findBlock(rootView, R.id.block5);

        // index and block are copied into final locals so each listener keeps its own block; block
        // i reports rating i + 1.
        for (int i = 0; i < blocks.length; i++) {
            final IconFont block = blocks[i];
            final int index = i;
            block.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBlockClicked(index, block);
                }
            });
        }
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loading_layout);
        statusIcon = (IconFont) loadingLayout.findViewById(R.id.iconfont_status);
        progressView = (ZProgressView) loadingLayout.findViewById(R.id.progress_view);
        loaderText = (NitroTextView) loadingLayout.findViewById(R.id.loader_text);

        // Lets child views draw into the padding area instead of being cut off at it.
        setClipToPadding(false);
    }

    private IconFont findBlock(View rootView, int id) {
        return (IconFont) rootView.findViewById(id);
    }

    private void onBlockClicked(int blockIndex, IconFont iconFontText) {
        // Taps are ignored while loading, so the rating cannot change while it is being posted.
        if (state != STATE_LOADING) {
            int rating = blockIndex + 1;
            setCurrentRating(rating);
            animateView(iconFontText);
            if (deliveryRatingListener != null) {
                deliveryRatingListener.onRatingClicked(rating);
            }
        }
    }

    public void animateView(final View view) {
        ClickAnimator.animateViewTimed(view, 100L, 100L);
    }

    /**
     * Only the colors are reset; the glyphs from the last setColorOfRating stay as they were.
     */
    private void resetRating() {
        currentRating = 0;
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].setTextColor(ResourceUtils.getColor(R.color.z_color_button_grey));
        }
    }

    /**
     * Example, rating 3: index 2. Blocks 0 and 1 show a dot in the "three" color, block 2 shows
     * filled icon 3, and blocks 3 and 4 show their unfilled icons in grey. A rating of 0 or less
     * gives a negative index and calls resetRating. The five blocks limit rating to at most 5.
     */
    private void setColorOfRating(int rating) {
        int index = rating - 1;
        if (index >= 0) {
            for (int i = 0; i < Math.floor(index); i++) {
                blocks[i].setText(ResourceUtils.getString(R.string.iconfont_dot));
                blocks[i].setTextColor(resolveColor(ratingColors[index]));
            }
            blocks[index].setText(filledIcons[index]);
            blocks[index].setTextColor(resolveColor(ratingColors[index]));

            for (int i = index + 1; i < blocks.length; i++) {
                blocks[i].setText(unfilledIcons[i]);
                blocks[i].setTextColor(ResourceUtils.getColor(R.color.z_color_button_grey));
            }
        } else {
            resetRating();
        }
    }

    private int resolveColor(int color) {
        return ResourceUtils.getColor(color);
    }

    public void setOnStateChangeListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setDeliveryRatingListener(DeliveryRatingListener deliveryRatingListener) {
        this.deliveryRatingListener = deliveryRatingListener;
    }

    /**
     * This is stored as a float but is only ever set from an int.
     */
    public float getCurrentRating() {
        return currentRating;
    }

    public void setCurrentRating(int currentRating) {
        this.currentRating = currentRating;
        setColorOfRating(currentRating);
    }

    public void setState(int state) {
        // Setting the current state again does nothing, so listeners are not told twice.
        if (this.state == state) {
            return;
        }
        this.state = state;
        switch (state) {
            case STATE_HIDDEN:
                loadingLayout.setVisibility(GONE);
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
                break;
            case STATE_NONE:
                // The state field becomes NONE in every case, but the overlay is hidden and the
                // listener told only when there is no rating or auto-reset is off. INVISIBLE keeps
                // the overlay's space, while HIDDEN uses GONE and frees it.
                if (currentRating <= 0 || !autoResetEnabled) {
                    loadingLayout.setVisibility(INVISIBLE);
                    if (stateListener != null) {
                        stateListener.onStateChanged(state);
                    }
                }
                break;
            case STATE_LOADING:
                loadingLayout.setVisibility(VISIBLE);
                progressView.setVisibility(VISIBLE);
                statusIcon.setVisibility(INVISIBLE);

                loaderText.setVisibility(VISIBLE);
                loaderText.setText(ResourceUtils.getString(R.string.ui_kit_posting_rating));
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
                break;
            case STATE_SUCCESS:
                loadingLayout.setVisibility(VISIBLE);
                progressView.setVisibility(INVISIBLE);
                statusIcon.setVisibility(VISIBLE);
                statusIcon.setText(ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick));
                statusIcon.setTextColor(ResourceUtils.getColor(R.color.z_color_green));

                loaderText.setVisibility(VISIBLE);
                loaderText.setText(ResourceUtils.getString(R.string.ui_kit_rating_success));
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
                // This recursive call goes through the NONE branch, which hides the overlay
                // because currentRating is 0, so the listener hears SUCCESS and then NONE.
                if (autoResetEnabled && currentRating == 0) {
                    setState(STATE_NONE);
                }
                break;
            case STATE_FAILURE:
                loadingLayout.setVisibility(VISIBLE);
                progressView.setVisibility(INVISIBLE);
                statusIcon.setVisibility(VISIBLE);
                statusIcon.setText(ResourceUtils.getString(R.string.iconfont_cross_in_circle_fill_thick));
                statusIcon.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));

                loaderText.setVisibility(VISIBLE);
                loaderText.setText(ResourceUtils.getString(R.string.ui_kit_rating_failure));
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
                break;
        }
    }

    public interface StateListener {
        void onStateChanged(int state);
    }

    public interface DeliveryRatingListener {
        void onRatingClicked(int rating);
    }
}
