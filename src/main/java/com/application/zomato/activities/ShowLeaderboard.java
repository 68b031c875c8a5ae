/*
 * Lists the users returned by the leaderboard request in a RecyclerView, one settings-row item per
 * user. Each row shows a 1-based rank and the name as its title, with the user's level as the
 * subtitle. The list starts empty. The adapter reads the shared foodies list, which the response
 * callback replaces and then announces with notifyDataSetChanged. A failed request leaves the list
 * as it was and shows nothing else.
 */
package com.application.zomato.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.zdatakit.restaurant.User2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The city's top foodies (from the drawer): its users ranked by foodie level, each with their level.
 */
public class ShowLeaderboard extends ZToolBarActivity {

    /** The leaderboard of the user's city. */
    public interface LeaderboardService {
        @GET("leaderboard.json")
        Call<Leaderboard> getLeaderboard(@QueryMap Map<String, String> localeParams);
    }

    /** The ranked users, highest level first. */
    public static class Leaderboard {
        @SerializedName("users")
        @Expose
        private ArrayList<User2> users;
    }

    /**
     * Backing list for the adapter. In this code it changes only in the response callback, which
     * then calls notifyDataSetChanged so the adapter's item count stays in step.
     */
    private final List<User2> foodies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        setUpNewActionBar(ResourceUtils.getString(R.string.drawer_top_foodies), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView list = findViewById(R.id.leaderboard_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Declared final so that the anonymous response callback below can call
        // notifyDataSetChanged on it.
        final RecyclerView.Adapter<FoodieHolder> adapter = new RecyclerView.Adapter<FoodieHolder>() {
            @Override
            public FoodieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FoodieHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settings_row, parent, false));
            }

            @Override
            public void onBindViewHolder(FoodieHolder holder, int position) {
                User2 foodie = foodies.get(position);
                // The rank is the row position plus one, so the first user reads "1. name"; the
                // ranking is simply the order in which the server sends the users.
                holder.title.setText((position + 1) + ". " + foodie.get_name());
                holder.subtitle.setText(foodie.getLevel());
            }

            @Override
            public int getItemCount() {
                return foodies.size();
            }
        };
        list.setAdapter(adapter);
        RetrofitProvider.createService(LeaderboardService.class).getLeaderboard(NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<Leaderboard>() {
                    @Override
                    public void onResponseImpl(Call<Leaderboard> call, Response<Leaderboard> response) {
                        Leaderboard body = response.body();
                        // The list is cleared before adding, so a repeated response replaces the
                        // rows instead of appending to them; a null body or a missing users field
                        // leaves the list empty.
                        foodies.clear();
                        if (body != null && body.users != null) {
                            foodies.addAll(body.users);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Failures are left silent: the screen keeps whatever list it had, which is
                    // empty on the first load.
                    @Override
                    public void onFailureImpl(Call<Leaderboard> call, Throwable throwable) {
                    }
                });
    }

    /**
     * Holds the title and subtitle views of an item_settings_row, so that onBindViewHolder does
     * not have to search the row on every bind.
     */
    static class FoodieHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        FoodieHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.settings_row_title);
            subtitle = itemView.findViewById(R.id.settings_row_subtitle);
        }
    }
}
