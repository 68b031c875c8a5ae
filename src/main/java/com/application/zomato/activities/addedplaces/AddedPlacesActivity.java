/*
 * Shows the signed-in user's suggested places in a list, and uses one line of text when there are
 * none or loading failed. onCreate sets up the toolbar and a RecyclerView whose adapter reads the
 * shared places list, then starts one request through AddPlaceService.getAddedPlaces. The callback
 * refills that list, tells the adapter, and either shows the message line or hides it. PlaceHolder
 * turns each AddedPlace into a row with a title and a subtitle.
 */
package com.application.zomato.activities.addedplaces;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.activities.addplace.AddPlaceService;
import com.application.zomato.activities.addplace.AddedPlace;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The places the signed-in user has suggested (from the drawer), each with its address and the
 * state of its review; a line says so when there are none or they can't be loaded.
 */
public class AddedPlacesActivity extends ZToolBarActivity {

    /**
     * Owned by this activity and read by the adapter on every bind and count, so each change must
     * be followed by a notify call, as load's callback does.
     */
    private final List<AddedPlace> places = new ArrayList<>();
    /**
     * Holds the failure or empty text; it is hidden once places are loaded.
     */
    private TextView messageView;
    private RecyclerView.Adapter<PlaceHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_places);
        setUpNewActionBar(ResourceUtils.getString(R.string.added_places_title), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        messageView = findViewById(R.id.added_places_message);
        RecyclerView list = findViewById(R.id.added_places_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps no copy of its own: it reads places directly, so refilling that list
        // and calling notifyDataSetChanged is enough to redraw.
        adapter = new RecyclerView.Adapter<PlaceHolder>() {
            @Override
            public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settings_row, parent, false));
            }

            @Override
            public void onBindViewHolder(PlaceHolder holder, int position) {
                holder.bind(places.get(position));
            }

            @Override
            public int getItemCount() {
                return places.size();
            }
        };
        list.setAdapter(adapter);
        // Loads once per creation; nothing here retries, so after a failure the message line stays
        // until the activity is created again.
        load();
    }

    private void load() {
        RetrofitProvider.createService(AddPlaceService.class)
                .getAddedPlaces(NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<AddPlaceService.AddedPlacesResponse>() {
                    @Override
                    public void onResponseImpl(Call<AddPlaceService.AddedPlacesResponse> call,
                                               Response<AddPlaceService.AddedPlacesResponse> response) {
                        AddPlaceService.AddedPlacesResponse body = response.body();
                        // A missing body, as Retrofit gives for a non-2xx answer, or a missing
                        // places key counts as a failure, and the rows already shown are left as
                        // they are.
                        if (body == null || body.getPlaces() == null) {
                            showMessage(R.string.added_places_failed);
                            return;
                        }
                        // The list is cleared before the add, so a repeated answer replaces the
                        // rows instead of appending to them.
                        places.clear();
                        places.addAll(body.getPlaces());
                        adapter.notifyDataSetChanged();
                        // An empty but present list is a successful load with nothing to show, so
                        // it gets its own text, not the failure one.
                        if (places.isEmpty()) {
                            showMessage(R.string.added_places_none);
                        } else {
                            messageView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<AddPlaceService.AddedPlacesResponse> call, Throwable throwable) {
                        showMessage(R.string.added_places_failed);
                    }
                });
    }

    private void showMessage(int textRes) {
        messageView.setText(textRes);
        messageView.setVisibility(View.VISIBLE);
    }

    static class PlaceHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView subtitle;

        PlaceHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.settings_row_title);
            subtitle = itemView.findViewById(R.id.settings_row_subtitle);
        }

        void bind(AddedPlace place) {
            title.setText(place.getName());
            String status = place.getStatus();
            // The status is appended only when it is set: address "12 Main St" with status
            // "pending" gives "12 Main St · pending", and with an empty or null status just "12
            // Main St".
            subtitle.setText(TextUtils.isEmpty(status) ? place.getAddress() : place.getAddress() + " · " + status);
        }
    }
}
