/*
 * Shows a user's stats in two steps. First it shows the name and review count passed in the
 * intent, with no waiting. Then a UserDetailsService call of type "stats" returns the full
 * profile, which replaces the text with reviews, photos, blogs and level and shows the two follow
 * counts. Each follow count is made clickable only once that answer is in, and it launches
 * UserFollowActivity on the matching tab. A failed call keeps the first text and adds a failure
 * line below it.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.model.UserProfile;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.user.network.UserDetailsService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A user's numbers: reviews, photos, blogs, level, and the followers and following, which open
 * their lists. It shows what the profile handed
 * over (stats_user_name, stats_num_reviews) at once, then the user's details from the server
 * (USERID; a deep link passes only that).
 */
public class UserStatsPage extends ZToolBarActivity {

    private TextView nameView;
    private TextView statsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_stats);
        setUpNewActionBar(ResourceUtils.getString(R.string.user_stats_title), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        nameView = findViewById(R.id.user_stats_name);
        statsView = findViewById(R.id.user_stats_numbers);
        nameView.setText(getIntent().getStringExtra("stats_user_name"));
        statsView.setText(ResourceUtils.getString(R.string.user_stats_reviews,
                getIntent().getIntExtra("stats_num_reviews", 0)));
        // Without USERID, the signed-in user's own id is used. The second argument is always the
        // signed-in user's id, whoever is being shown.
        int userId = getIntent().getIntExtra("USERID", AppPreferences.getUid());
        RetrofitProvider.createService(UserDetailsService.class)
                .getUserDetails(userId, AppPreferences.getUid(), "stats", 0, 0, NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<UserProfile>() {
                    @Override
                    public void onResponseImpl(Call<UserProfile> call, Response<UserProfile> response) {
                        UserProfile user = response.body();
                        // With no body, which Retrofit gives for an error status, the text from
                        // the intent stays as it was.
                        if (user != null) {
                            show(user);
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<UserProfile> call, Throwable throwable) {
                        // The message is appended rather than set, so the name and review count
                        // from the intent stay visible above it.
                        statsView.append("\n" + ResourceUtils.getString(R.string.user_stats_failed));
                    }
                });
    }

    private void show(UserProfile user) {
        // An empty name from the server keeps the name that came with the intent.
        if (!TextUtils.isEmpty(user.get_name())) {
            nameView.setText(user.get_name());
        }
        // A missing level is passed as "", so the format never receives null for that slot.
        statsView.setText(ResourceUtils.getString(R.string.user_stats_all, user.getReviewsCount(),
                user.getPhotosCount(), user.getBlogsCount(), TextUtils.isEmpty(user.getLevel()) ? "" : user.getLevel()));
        showFollowCount(R.id.user_stats_followers, ResourceUtils.getString(R.string.user_stats_followers,
                user.getFollowersCount()), user, 1);
        showFollowCount(R.id.user_stats_following, ResourceUtils.getString(R.string.user_stats_following,
                user.getNoOfFollows()), user, 0);
    }

    /** A count that opens the user's follow lists (UserFollowActivity) on its tab: mType 1 followers, 0 following. */
    private void showFollowCount(int viewId, String text, final UserProfile user, final int type) {
        TextView view = findViewById(viewId);
        view.setText(text);
        // Follow counts are made visible only here, after the server has answered, because their
        // click handlers need the loaded profile.
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserStatsPage.this, UserFollowActivity.class);
                // These keys are the extras UserFollowActivity reads. This profile's two counts
                // become its tab titles, and type picks the opening tab.
                intent.putExtra("USERID", user.getId());
                intent.putExtra("user_name", user.get_name());
                intent.putExtra("mType", type);
                intent.putExtra("followers_count", user.getFollowersCount());
                intent.putExtra("following_count", user.getNoOfFollows());
                startActivity(intent);
            }
        });
    }
}
