/*
 * Displays a list of TypedItem entries in a RecyclerView for settings screens, and serves as the
 * base that subclasses extend to choose the layout, view ids and item listener. onCreateView
 * inflates the layout and reads the item list and background color from the arguments. onAttach
 * stores the Context. onActivityCreated then builds the LinearLayoutManager and a SettingsAdapter
 * that receives the subclass's createDataProvider listener. Android calls onCreateView before
 * onActivityCreated, so rootView and items are already set when setupRecyclerView runs.
 */
package com.application.zomato.settings.generic.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.activities.baseActivites.BaseTracedFragment;
import com.application.zomato.settings.generic.adapter.SettingsAdapter;
import com.application.zomato.settings.generic.callbacks.ItemListener;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public abstract class BaseListFragment extends BaseTracedFragment {
    protected View rootView;
    protected Context context;
    protected SettingsAdapter adapter;
    protected RecyclerView recyclerView;
    protected List<TypedItem> items;
    /**
     * Integer.MIN_VALUE means no color was passed, and setupRecyclerView then uses white, so that
     * exact int can never be applied as a real color.
     */
    protected int backgroundColor = Integer.MIN_VALUE;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Arguments are read right after inflation, so items and backgroundColor are in place
        // before onActivityCreated calls setupRecyclerView.
        readArguments();
        return rootView;
    }

    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("UI_DATA")) {
                // items is assigned only when the key exists; without it, items stays null and
                // setupRecyclerView stops after painting the background.
                this.items = args.getParcelableArrayList("UI_DATA");
            }
            if (args.containsKey("BACKGROUND_COLOR")) {
                this.backgroundColor = args.getInt("BACKGROUND_COLOR");
            }
        }
    }

    protected void setupRecyclerView() {
        if (rootView == null) {
            return;
        }

        // The root gets its background color, white by default, even when there are no items to show.
        rootView.setBackgroundColor(backgroundColor != Integer.MIN_VALUE ? backgroundColor : ResourceUtils.getColor(R.color.color_white));

        if (items == null){
            return;
        }

        recyclerView = (RecyclerView) rootView.findViewById(getRecyclerViewId());

        if (recyclerView == null) {
            throw new RuntimeException("Recycler view not found.");
        }

        recyclerView.setBackgroundColor(backgroundColor != Integer.MIN_VALUE ? backgroundColor : ResourceUtils.getColor(R.color.color_white));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on each call with the subclass's listener, so calling
        // setupRecyclerView again replaces the earlier adapter.
        adapter = new SettingsAdapter(context, createDataProvider());
        recyclerView.setAdapter(adapter);
        adapter.setData(items);
    }

    protected abstract ItemListener createDataProvider();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        // Cleared so the fragment stops holding the Context once destroyed; any later read of
        // context gets null.
        context = null;
        super.onDestroy();
    }

    protected int getLayoutId(){
        return R.layout.fragment_list;
    }

    protected int getRecyclerViewId(){
        return R.id.rv_items;
    }
}
