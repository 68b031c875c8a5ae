/*
 * Routes RecyclerView holder creation and binding to delegates keyed by view type. The constructor
 * registers each delegate under its getViewType value. Creation looks up the delegate for the
 * requested type. Binding looks it up again from the type at that position, then hands it the item
 * and holder. Registration happens only at construction, and each view type may have one delegate.
 */
package com.zomato.ui.android.l.horizontal;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.l.factory.AdapterDelegate;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ListItem;

import java.util.List;

/**
 * An Adapter implementation delegating the work to the list of available {@link AdapterDelegate}s
 * @param <ITEM> the type of the list items
 */
public class RendererAdapter<ITEM extends ListItem> extends ItemAdapter<ITEM> {

    /**
     * Filled only during construction; later lookups never add to it.
     */
    private SparseArray<AdapterDelegate> renderers = new SparseArray<>();

    public RendererAdapter(List<AdapterDelegate> rendererList) {
        super();
        registerRenderers(rendererList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterDelegate rendererForViewType = renderers.get(viewType);
        if (rendererForViewType == null) {
            // An unregistered type fails fast rather than returning a null holder.
            throw new RuntimeException("ViewRenderer not registered for this type: " + viewType);
        } else {
            return rendererForViewType.createViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterDelegate renderer = renderers.get(getItemViewType(position));
        ListItem viewState = getItems().get(position);

        renderer.bindItem(viewState, holder);
    }

    private void registerRenderers(List<AdapterDelegate> rendererList) {
        // A null or empty list leaves no delegates, so every later onCreateViewHolder throws.
        if (ListUtils.isNullOrEmpty(rendererList)) {
            return;
        }

        for (AdapterDelegate renderer : rendererList) {
            registerRenderer(renderer);
        }
    }

    private void registerRenderer(@NonNull AdapterDelegate renderer) {
        int viewType = renderer.getViewType();

        // A duplicate view type throws instead of silently replacing the earlier delegate.
        if (renderers.get(viewType) != null) {
            throw new RuntimeException("ViewRenderer already registered for this type: " + viewType);
        } else {
            renderers.put(viewType, renderer);
        }
    }
}
