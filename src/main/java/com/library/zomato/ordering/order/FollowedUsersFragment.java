/*
 * Shows a list of users passed in the arguments under "recommendingUsers" and lets the user open
 * one of them. onCreateView inflates the layout, and onActivityCreated then reads the list from
 * that view, binds it through the inner UsersAdapter and sets the action bar title. UsersAdapter
 * uses the fragment's layoutInflater, which is only set in onActivityCreated. Tapping a row opens
 * that user in the consumer app when the user is logged in, and otherwise starts the SDK login.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.snippets.UserSnippet;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;

public class FollowedUsersFragment extends ZomatoFragment {

    View mView;
    /**
     * Starts empty, so a bundle without the key leaves a list that the size check below treats as
     * nothing to show.
     */
    ArrayList<User> users   = new ArrayList<>();
    ListView mListView;
    Bundle mBundle;
    Context mContext;
    UsersAdapter mUsersAdapter;
    LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.ordering_recommending_users, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mBundle = getArguments();

        if (mBundle.containsKey("recommendingUsers")) {
            // The stored value may be null, and the check below then skips creating the adapter.
            users = (ArrayList<User>) mBundle.get("recommendingUsers");
        }

        layoutInflater = LayoutInflater.from(getActivity().getApplicationContext());

        mListView = (ListView) mView.findViewById(R.id.users_listview);

        // With no users, no adapter is set and the list stays empty.
        if (users != null && users.size() > 0) {
            mUsersAdapter = new UsersAdapter(mContext, R.layout.user_snippet, users);
            mListView.setAdapter(mUsersAdapter);
        }

        setupActionBar(getResources().getString(R.string.recommending_users));
    }

    private void setupActionBar(String title) {
        ViewUtils.setActionBarTitle(title, getActivity());
    }

    private void navigateToUser(User user, Context mContext) {
    }

    /**
     * Returning false leaves the back press for the host activity to handle.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    /**
     * Binds each User to a UserSnippet row with the follow button hidden, and hides rows that
     * cannot be shown.
     */
    public class UsersAdapter extends ArrayAdapter<User> {
        public UsersAdapter(Context context, int usersListLayout, ArrayList<User> usersList) {
            super(context, usersListLayout, usersList);
            this.items = usersList;
        }

        private ArrayList<User> items;
        private UserSnippet mUserSnippet;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final User user = items.get(position);
            View mView;

            // A new row is inflated only when no recycled view is given; otherwise the recycled
            // view's root child is used.
            if (convertView == null) {
                mView = layoutInflater.inflate(R.layout.user_snippet, parent, false);
            } else {
                mView = convertView.findViewById(R.id.root);
            }
            mUserSnippet = (UserSnippet) mView.findViewById(R.id.user_item);
            // Rows are hidden with GONE, not removed, when the user is null, the id is zero or
            // less, or the snippet is missing, so adapter positions still match the list.
            if (user == null || user.getId() <= 0 || mUserSnippet == null) {
                if (mView.getVisibility() != View.GONE) {
                    mView.setVisibility(View.GONE);
                }
            } else {
                mUserSnippet.setUser(user);

                mUserSnippet.showFollowButton(false);

                if (mView.getVisibility() != View.VISIBLE) {
                    mView.setVisibility(View.VISIBLE);
                }
            }

            // Logged-in users open the user in the consumer app; others are asked to log in.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ZUtil.isUserLoggedIn()){
                        // The numeric id is passed as text: for example, id 42 becomes "42".
                        ZUtil.navigateToConsumerApp(getActivity(), "u", user.getId() + "");
                    }
                    else {
                        Bundle bundle = new Bundle();
                        // Tags the login request with this screen as its source.
                        bundle.putString("source", "FollowedUsers");
                        OrderSDK.getInstance().initiateLogin(getActivity(), bundle);
                    }
                }
            });

            return mView;
        }
    }
}
