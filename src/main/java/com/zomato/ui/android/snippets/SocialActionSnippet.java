package com.zomato.ui.android.snippets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.CustomViews.LikeAndCommentView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.animations.ClickAnimator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

/**
 * Snippet that contains the social actions like, comment and share
 * <p/>
 * The weight sum of this snippet is 3
 */
public class SocialActionSnippet extends RelativeLayout {

  private IconFont likeIcon;
  private TextView likeText;
  private RelativeLayout likeContainer;
  private RelativeLayout likeLayout;
  private RelativeLayout commentLayout;
  private RelativeLayout shareLayout;

  private LikeAndCommentView likeAndCommentView;

  private NitroTextView impressionCount;
  private View impressionsContainer;

  private LinearLayout actionLayout;

  private boolean actionNetworkDependent = true;

  /**
   * Starts false. Because of the early return in updateLikeState, setLiked(false) on a new snippet
   * leaves the icon as inflated from the layout.
   */
  private boolean liked = false;

  /**
   * Constructor to use when creating a view from code.
   *
   * @param context the current context
   */
  public SocialActionSnippet(Context context) {
    super(context);
    initViews();
  }

  /**
   * Constructor that is called when inflating a view from XML.
   *
   * @param context the current context
   * @param attrs   the attributes of the XML tag that is inflating the view
   */
  public SocialActionSnippet(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * Perform inflation from XML and apply a class-specific base style.
   *
   * @param context  the current context
   * @param attrs    the attributes of the XML tag that is inflating the view
   * @param defStyle an attribute in the current theme that contains a reference to a style resource that supplies
   *                 default values for the view. Can be 0 to not look for defaults
   */
  public SocialActionSnippet(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Perform inflation from XML and apply a class-specific base style.
   *
   * @param context      the current context
   * @param attrs        the attributes of the XML tag that is inflating the view
   * @param defStyleAttr an attribute in the current theme that contains a reference to a style resource that supplies
   *                     default values for the view. Can be 0 to not look for defaults
   * @param defStyleRes  a resource identifier of a style resource that supplies default values for the view, used only
   *                     if defStyleAttr is 0 or can not be found in the theme. Can be 0 to not look for defaults
   */
  @TargetApi(21)
  public SocialActionSnippet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  /**
   * Sets the liked state of this snippet without animation.
   *
   * @param liked the liked state of the snippet
   */
  public void setLiked(boolean liked) {
    updateLikeState(liked, false);
  }

  private void updateLikeState(boolean liked, boolean animate) {
    // Repeated calls with the current state never touch the views.
    if (this.liked == liked) {
      return;
    }
    if (animate) {
      // Animates the text and color changes below. It is used only on the click path; setLiked
      // passes false.
      TransitionManager.beginDelayedTransition(this);
    }
    this.liked = liked;
    if (liked) {
      String icon = getResources().getString(R.string.thumb_up_filled);
      // Text and colors change only when the icon differs from the target, so they always change
      // together with the icon.
      if (!likeIcon.getText().toString().equals(icon)) {
        likeIcon.setText(icon);
        likeText.setText(getResources().getString(R.string.social_snippet_liked));
        likeText.setTextColor(getResources().getColor(R.color.color_red));
        likeIcon.setTextColor(getResources().getColor(R.color.color_red));
      }

    } else {
      String icon = getResources().getString(R.string.thumb_up_empty);
      if (!likeIcon.getText().toString().equals(icon)) {
        likeIcon.setText(icon);
        likeText.setText(getResources().getString(R.string.social_snippet_like));
        likeText.setTextColor(getResources().getColor(R.color.z_text_color));
        likeIcon.setTextColor(getResources().getColor(R.color.z_text_color));
      }
    }
  }

  /**
   * Sets a listener for the Like button of this snippet.
   * <p>A click toggles the liked state with an animation before the listener is called. Nothing happens without a
   * network connection if the action is network dependent, and the login is opened if the user is not logged in.</p>
   *
   * @param listener clicklistener for this button
   */
  public void setOnLikeButtonClickListener(final ClickHandler listener) {
    likeLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Checked before login, so with no network a click does nothing even for a logged-out
        // user.
        if (actionNetworkDependent) {
          if (!NetworkUtils.isNetworkConnected(getContext())) {
            return;
          }
        }
        if (!UiUtils.isLoggedIn()) {
          // The context must be an Activity, or this cast throws.
          ZomatoCommons.getInstance().launchZomatoActivity((Activity) getContext(), false);
          return;
        }
        // State flips before the listener runs, so isLiked() already returns the new value inside
        // it.
        updateLikeState(!isLiked(), true);
        ClickAnimator.getInstance(null).animateBounce(likeContainer);
        // The listener must be non-null. It is called only after both checks above pass.
        listener.onClick(v);
      }
    });
  }

  /**
   * Sets a listener for the Comment button of this snippet.
   *
   * @param listener clicklistener for this button
   */
  public void setOnCommentButtonClickListener(final ClickHandler listener) {
    commentLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Comments are not gated on the network, only on login.
        if (!UiUtils.isLoggedIn()) {
          ZomatoCommons.getInstance().launchZomatoActivity((Activity) getContext(), false);
          return;
        }
        listener.onClick(v);
      }
    });
  }

  /**
   * Sets a listener for the Share button of this snippet.
   *
   * @param listener clicklistener for this button
   */
  public void setOnShareButtonClickListener(final ClickHandler listener) {
    shareLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener must be non-null, and no login or network check applies here.
        listener.onClick(v);
      }
    });
  }

  /**
   * Does nothing.
   *
   * @param listener ignored
   */
  public void setOnLikeAndCommentViewClickListener(ClickHandler listener) {

  }

  /**
   * Sets the # of likes and comments for this snippet.
   *
   * @param likesCount       # of likes for this snippet
   * @param commentsCount    # of comments for this snippet
   * @param impressionsCount # of impressions for this snippet
   */
  public void setCounts(int likesCount, int commentsCount, String impressionsCount) {
    likeAndCommentView.setNumLikes(likesCount);
    likeAndCommentView.setNumComments(commentsCount);
    setImpressionText(impressionsCount);
  }

  /**
   * Sets the shareable feature of this snippet. <p>The sharing option is hidden if this is set to false.<br>The sharing option is made visible if this is set to true.</p>
   *
   * @param shareable is this snippet sharable
   */
  public void setShareable(boolean shareable) {
    if (shareable) {
      shareLayout.setVisibility(VISIBLE);
    } else {
      shareLayout.setVisibility(GONE);
    }
  }

  /**
   * An empty value hides the impressions container. A non-empty value sets the text and makes the
   * container visible again.
   */
  private void setImpressionText(String impression) {
    if (!TextUtils.isEmpty(impression)) {
      impressionCount.setText(impression);
      impressionsContainer.setVisibility(VISIBLE);
    } else {
      impressionsContainer.setVisibility(GONE);
    }
  }


  private void initViews() {
    setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    setBackgroundResource(R.color.color_white);
    LayoutInflater.from(getContext()).inflate(R.layout.snippet_social_action, this, true);

    likeIcon = (IconFont) findViewById(R.id.social_snippet_like_icon);
    likeText = (TextView) findViewById(R.id.social_snippet_like_text);
    likeContainer = (RelativeLayout) findViewById(R.id.social_snippet_like_container);
    likeLayout = (RelativeLayout) findViewById(R.id.social_like_layout);
    commentLayout = (RelativeLayout) findViewById(R.id.social_comment_layout);
    shareLayout = (RelativeLayout) findViewById(R.id.social_share_layout);

    likeAndCommentView = (LikeAndCommentView) findViewById(R.id.like_and_comment_view);

    impressionCount = (NitroTextView) findViewById(R.id.review_impression_count);
    impressionsContainer = findViewById(R.id.review_impressions_container);

    actionLayout = (LinearLayout) findViewById(R.id.social_action_layout);
  }

  /**
   * Falls back to 3, the weight sum named in the class comment, only when reading the weight sum
   * throws.
   */
  public float getWeightSum() {
    float weightSum = -1;
    try {
      weightSum = actionLayout.getWeightSum();
    } catch (Exception e) {
      CrashlyticsLogger.logException(e);
      weightSum = 3f;
    }
    return weightSum;
  }

  /**
   * The snippet must be non-null. This forwards to setCounts.
   */
  public static void updateCounts(SocialActionSnippet socialActionSnippet, int likes, int comments, String viewCount) {
    socialActionSnippet.setCounts(likes, comments, viewCount);
  }


  /**
   * Affects only the like button; comment and share ignore connectivity.
   */
  public void setActionNetworkDependent(boolean isLikeNetworkDependent) {
    this.actionNetworkDependent = isLikeNetworkDependent;
  }

  public boolean isLiked() {
    return liked;
  }
}
