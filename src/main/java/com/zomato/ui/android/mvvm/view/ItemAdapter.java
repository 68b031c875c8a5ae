package com.zomato.ui.android.mvvm.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over ListItems: the item's type picks the holder (getViewHolderByType) and an
 * ItemViewHolder is given its item. A "load more" row is a plain item of the type given to showLoadMore,
 * put at the end.
 */
public abstract class ItemAdapter<T extends ListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected ArrayList<T> items = new ArrayList<>();

    /**
     * The holder for a view type; a subclass knows its types, the base none.
     */
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        throw new IllegalStateException("No view holder for view type " + viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByType(parent, viewType);
    }

    /**
     * An ItemViewHolder is given its item; other holders are bound by the subclass.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setItem(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= items.size()) {
            return;
        }
        T item = items.get(position);
        if (item instanceof ImpressionTrackable && ((ImpressionTrackable) item).shouldTrack()) {
            ((ImpressionTrackable) item).trackImpression(position);
        }
        if (holder instanceof WindowAttachListener) {
            ((WindowAttachListener) holder).onAttachToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof WindowAttachListener) {
            ((WindowAttachListener) holder).onDetachFromWindow();
        }
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces all items; null leaves the list empty.
     */
    public void setData(List<? extends T> data) {
        items = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        notifyDataSetChanged();
    }

    public void setItems(List<? extends T> data) {
        setData(data);
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addDataList(List<? extends T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void addData(T item) {
        addData(items.size(), item);
    }

    public void addData(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void updateData(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Adds a loader row of the given type at the end; nothing when the list is empty.
     */
    @SuppressWarnings("unchecked")
    public void showLoadMore(final int type) {
        if (items.isEmpty()) {
            return;
        }
        items.add((T) new ListItem() {
            @Override
            public int getType() {
                return type;
            }
        });
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Removes the loader row of that type from the end, if it is there.
     */
    public void hideLoadeMore(int type) {
        int last = items.size() - 1;
        if (last >= 0 && items.get(last).getType() == type) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }
}
