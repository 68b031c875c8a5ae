package com.zomato.ui.android.snippets;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetViewModel;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.restaurant.User2;

/**
 * A user's row shown straight from a User2: the NitroUserSnippet row, whose follow button can be
 * hidden and whose follow changes go to a ClickHandler.
 */
public class UserSnippet extends NitroUserSnippet {

    private boolean followButtonShown = true;

    public UserSnippet(Context context) {
        super(context);
    }

    public UserSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUser(User2 user) {
        UserSnippetViewModel viewModel = new UserSnippetViewModel();
        viewModel.bindData(UserSnippetData.fromUser(user));
        viewModel.setCanFollow(viewModel.isCanFollow() && followButtonShown);
        setCompleteSnippetData(viewModel);
    }

    /**
     * Hides or shows the follow button from the next setUser on; it never shows for the viewer's
     * own row.
     */
    public void showFollowButton(boolean show) {
        followButtonShown = show;
        if (!show) {
            findViewById(com.zomato.ui.android.R.id.user_snippet_follow).setVisibility(GONE);
        }
    }

    public void setOnFollowButtonClickListener(final ClickHandler clickHandler) {
        setFollowButtonClickInterface(new FollowButton.FollowButtonClickInterface() {
            @Override
            public void onFollowChanged(boolean isFollowed) {
                if (clickHandler != null) {
                    clickHandler.onClick(findViewById(com.zomato.ui.android.R.id.user_snippet_follow));
                }
            }
        });
    }
}
