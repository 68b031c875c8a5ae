/*
 * Stand-in for Paging 1.0's PagedListAdapter (android.arch.paging, not served in any 1.x version): a
 * RecyclerView adapter over the current PagedList. Reading an item asks the list to load around it; a new
 * list is compared with the old one through the ItemCallback, and the adapter is told what changed.
 */
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> mDiffCallback;
    private PagedList<T> mPagedList;
    private final PagedList.Callback mPagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        mDiffCallback = diffCallback;
    }

    public void submitList(PagedList<T> pagedList) {
        if (pagedList == mPagedList) {
            return;
        }
        final PagedList<T> previous = mPagedList;
        if (previous != null) {
            previous.removeWeakCallback(mPagedListCallback);
        }
        mPagedList = pagedList;
        if (pagedList != null) {
            pagedList.addWeakCallback(null, mPagedListCallback);
        }
        if (previous == null || pagedList == null) {
            if (previous != null && previous.size() > 0) {
                notifyItemRangeRemoved(0, previous.size());
            }
            if (pagedList != null && pagedList.size() > 0) {
                notifyItemRangeInserted(0, pagedList.size());
            }
        } else {
            final Object[] oldItems = previous.toArray();
            final Object[] newItems = pagedList.toArray();
            // The diff is computed and dispatched synchronously on the calling thread in this
            // stub, unlike Paging's PagedListAdapter, which computes it on a background executor
            // and applies it on the main thread.
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.length;
                }

                @Override
                public int getNewListSize() {
                    return newItems.length;
                }

                @SuppressWarnings("unchecked")
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Object oldItem = oldItems[oldItemPosition];
                    Object newItem = newItems[newItemPosition];
                    if (oldItem == null || newItem == null) {
                        return oldItem == newItem;
                    }
                    return mDiffCallback.areItemsTheSame((T) oldItem, (T) newItem);
                }

                @SuppressWarnings("unchecked")
                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Object oldItem = oldItems[oldItemPosition];
                    Object newItem = newItems[newItemPosition];
                    if (oldItem == null || newItem == null) {
                        return oldItem == newItem;
                    }
                    return mDiffCallback.areContentsTheSame((T) oldItem, (T) newItem);
                }
            }).dispatchUpdatesTo(this);
        }
        onCurrentListChanged(pagedList);
    }

    /** The item at position (null for a placeholder); loads the items around it. */
    protected T getItem(int position) {
        if (mPagedList == null) {
            throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
        }
        mPagedList.loadAround(position);
        return mPagedList.get(position);
    }

    @Override
    public int getItemCount() {
        return mPagedList == null ? 0 : mPagedList.size();
    }

    public PagedList<T> getCurrentList() {
        return mPagedList;
    }

    public void onCurrentListChanged(PagedList<T> currentList) {
    }
}
