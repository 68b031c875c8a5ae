/*
 * Inflates nitro_user_snippet into a vertical LinearLayout and fills it from a
 * UserSnippetViewModel. setCompleteSnippetData copies the model's padding, photo, name, verified
 * mark, counts line and follow state into the child views, and setUserSnippetData first builds
 * such a model from raw data. The model is kept so that setCounts can later rewrite only the
 * counts line through it. Before any model is set, setCounts does nothing. Listener setters wire
 * the follow button and the row's container, and the separator's start margin can be changed.
 */
package com.zomato.ui.android.nitro.snippets.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetViewModel;
import com.zomato.zdatakit.interfaces.ClickHandler;

/**
 * A user's row (nitro_user_snippet): photo, name with a verified mark, a line of review and
 * follower counts, and a follow button when the viewer may follow the user, over a separator.
 * It shows a UserSnippetViewModel; the counts line follows setCounts.
 */
public class NitroUserSnippet extends LinearLayout {

    /**
     * Last model shown. It is null until setCompleteSnippetData runs, or after that method is
     * called with null.
     */
    private UserSnippetViewModel viewModel;
    private View container;
    private ZImageView imageView;
    private NitroTextView nameView;
    private NitroTextView followersView;
    private IconFont verifiedView;
    private FollowButton followButton;
    private NitroZSeparator separator;

    public NitroUserSnippet(Context context) {
        super(context);
        init();
    }

    public NitroUserSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.nitro_user_snippet, this, true);
        container = findViewById(R.id.user_snippet_container);
        imageView = findViewById(R.id.user_snippet_image);
        nameView = findViewById(R.id.user_snippet_name);
        followersView = findViewById(R.id.user_snippet_followers);
        verifiedView = findViewById(R.id.user_snippet_verified);
        followButton = findViewById(R.id.user_snippet_follow);
        separator = findViewById(R.id.user_snippet_separator);
    }

    /**
     * Shows the model; null leaves the row as it was.
     */
    public void setCompleteSnippetData(UserSnippetViewModel viewModel) {
        // The field is set before the null check, so a null model also makes later setCounts calls
        // do nothing.
        this.viewModel = viewModel;
        if (viewModel == null) {
            return;
        }
        // Only left and right padding come from the model; top and bottom keep the values the
        // layout gave.
        container.setPadding(viewModel.getSidePadding(), container.getPaddingTop(),
                viewModel.getSidePadding(), container.getPaddingBottom());
        ImageBindingAdapter.loadImage(imageView, viewModel.getThumbImageUrl(), viewModel.getAvatarPlaceholderId());
        nameView.setText(viewModel.getUserName());
        verifiedView.setVisibility(viewModel.getVerifiedVisibility());
        verifiedView.setText(viewModel.getVerifiedIcon());
        verifiedView.setTextColor(viewModel.getVerifiedColor());
        // showFollowers reads the field, so it needs the assignment above to have run first.
        showFollowers();
        followButton.setVisibility(viewModel.isCanFollow() ? VISIBLE : GONE);
        followButton.setSelectedState(viewModel.isFollowedByBrowser());
    }

    /**
     * Shows a user's data through a view model made from it; null leaves the row as it was.
     */
    public void setUserSnippetData(UserSnippetData data) {
        if (data == null) {
            return;
        }
        // A fresh model is made on each call and replaces any earlier one, so counts given to an
        // earlier model through setCounts are not carried over.
        UserSnippetViewModel<UserSnippetData> model = new UserSnippetViewModel<>();
        model.bindData(data);
        setCompleteSnippetData(model);
    }

    private void showFollowers() {
        followersView.setText(viewModel.getFollowersText());
        followersView.setVisibility(viewModel.getFollowersVisibility());
    }

    /**
     * Rewrites the counts line from new counts, e.g. after the viewer follows the user.
     */
    public void setCounts(int reviews, int followers, int blogs) {
        if (viewModel == null) {
            return;
        }
        // The model rebuilds its counts text, then showFollowers pushes the text and visibility to
        // the view.
        viewModel.updateFollowersText(reviews, followers, blogs);
        showFollowers();
    }

    public void setFollowButtonClickInterface(FollowButton.FollowButtonClickInterface clickInterface) {
        followButton.setFollowButtonClickInterface(clickInterface);
    }

    public void setFollow(boolean follow) {
        // Changes only the button's look; the model's followed flag stays as it was.
        followButton.setSelectedState(follow);
    }

    public void setOnSnippetClickListener(final ClickHandler clickHandler) {
        // A null handler clears the container's listener rather than leaving an old one in place.
        container.setOnClickListener(clickHandler == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        });
    }

    public void setBottomSeparatorStartMargin(int margin) {
        // The cast needs the separator's parent to give it margin layout params. The params are
        // set back afterwards so the new margin is applied.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) separator.getLayoutParams();
        params.setMarginStart(margin);
        separator.setLayoutParams(params);
    }
}
