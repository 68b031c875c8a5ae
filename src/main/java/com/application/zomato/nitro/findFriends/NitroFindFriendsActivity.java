/*
 * Runs a people search as the user types, and offers an invite button that shares a fixed text
 * through the system chooser. Each edit to the query box calls search, which cancels any request
 * still pending. An empty query clears the list at once. Otherwise the screen asks UserTagService
 * for suggestions, and only the newest request may replace the list. The adapter reads the shared
 * people list by position, so every change to that list is followed by notifyDataSetChanged.
 */
package com.application.zomato.nitro.findFriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.model.UserList;
import com.zomato.library.mediakit.model.UserProfile;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagService;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Find people (from the drawer and a deep link): search users by name, or invite friends by
 * sharing the app.
 */
public class NitroFindFriendsActivity extends ZToolBarActivity {

    /**
     * Backing list of the adapter; it is cleared before each refill, so it never mixes results
     * from two queries.
     */
    private final List<UserProfile> people = new ArrayList<>();
    private RecyclerView.Adapter<PersonHolder> adapter;
    /**
     * The newest pending request, or null when there is none; search compares each response
     * against it.
     */
    private Call<UserList> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friends);
        setUpNewActionBar(ResourceUtils.getString(R.string.drawer_invite_friends), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView list = findViewById(R.id.find_friends_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each row inflates item_settings_row and fills only its title view with the person's
        // name.
        adapter = new RecyclerView.Adapter<PersonHolder>() {
            @Override
            public PersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settings_row, parent, false));
            }

            @Override
            public void onBindViewHolder(PersonHolder holder, int position) {
                holder.title.setText(people.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return people.size();
            }
        };
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.find_friends_query)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the trimmed text, so a query of only spaces counts as
                // empty and clears the list.
                search(s.toString().trim());
            }
        });
        findViewById(R.id.find_friends_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, ResourceUtils.getString(R.string.find_friends_invite_text));
                startActivity(Intent.createChooser(share, ResourceUtils.getString(R.string.drawer_invite_friends)));
            }
        });
    }

    /**
     * Cancelling first keeps an older request from being the one that fills the list.
     */
    private void search(final String query) {
        if (searchCall != null) {
            searchCall.cancel();
            searchCall = null;
        }
        // With no query, no request is made and the list empties immediately.
        if (query.isEmpty()) {
            people.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        final Call<UserList> request = RetrofitProvider.createService(UserTagService.class).getUserTagSuggestions(query);
        searchCall = request;
        request.enqueue(new LoggingCallback<UserList>() {
                    @Override
                    public void onResponseImpl(Call<UserList> call, Response<UserList> response) {
                        // Drops answers from superseded requests: typing "ab" then "abc" cancels
                        // the "ab" call and points searchCall at the "abc" call, so a late "ab"
                        // answer fails this identity check and is ignored.
                        if (request != searchCall) {
                            return;
                        }
                        UserList body = response.body();
                        // The list is cleared even when the body or its profiles are null, so a
                        // blank answer shows no rows rather than stale ones.
                        people.clear();
                        if (body != null && body.getProfiles() != null) {
                            people.addAll(body.getProfiles());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // A failure leaves both the list and searchCall unchanged, so the earlier
                    // results stay on screen.
                    @Override
                    public void onFailureImpl(Call<UserList> call, Throwable throwable) {
                    }
                });
    }

    static class PersonHolder extends RecyclerView.ViewHolder {
        final TextView title;

        PersonHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.settings_row_title);
        }
    }
}
