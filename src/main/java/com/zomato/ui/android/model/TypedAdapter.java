/*
 * Base RecyclerView adapter over a public list of TypedItem whose type field serves as the
 * RecyclerView view type. Subclasses supply holders through getViewHolderByType. The mutators edit
 * the list and issue the matching notify call so the RecyclerView stays in step with it. Several
 * mutators recreate a null list, while getItemViewType, removeItem(TypedItem), getItemAtPosition
 * and updateItemWithType expect it to exist. On attach, items implementing ImpressionTrackable
 * report an impression, and holders implementing WindowAttachListener are told of attach and
 * detach.
 */
package com.zomato.ui.android.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.mvvm.view.ImpressionTrackable;
import com.zomato.ui.android.mvvm.view.WindowAttachListener;

import java.util.ArrayList;
import java.util.List;

public abstract class TypedAdapter extends RecyclerView.Adapter {
    public List<TypedItem> recyclerViewData;

    /**
     * Set only by the deprecated constructor; otherwise it stays null and getCurrentContext
     * returns null.
     */
    Context context;

    @Deprecated
    public TypedAdapter(Context context) {
        this.context = context;
        recyclerViewData = new ArrayList<TypedItem>() {
        };
    }

    public TypedAdapter() {
        recyclerViewData = new ArrayList<>(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByType(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType);

    public <T extends TypedItem> void setData(List<T> response) {

        //protect from crash if data is null
        if (response == null) {
            // The current items stay unchanged and no notify is sent.
            return;
        }

        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }

        recyclerViewData.clear();
        recyclerViewData.addAll(response);

        notifyDataSetChanged();
    }

    public <T extends TypedItem> void addDataList(List<T> response) {

        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }

        // The old size is where insertion starts: with 3 items and 2 added, the range 3..4 is
        // notified; response must be non-null.
        int positionInserted = recyclerViewData.size();

        recyclerViewData.addAll(response);
        notifyItemRangeInserted(positionInserted, response.size());

    }

    public void addSingleData(TypedItem item) {

        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }

        recyclerViewData.add(item);
        notifyItemInserted(recyclerViewData.size() - 1);
    }

    public void addSingleData(int position, TypedItem item) {

        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        }

        recyclerViewData.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(TypedItem currentItem)
    {
        // Removes the first equal item and refreshes the whole list, even when no item matched.
        recyclerViewData.remove(currentItem);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (recyclerViewData == null)
            return;
        // Out-of-range positions are logged and ignored instead of throwing.
        if (position < 0 || position >= recyclerViewData.size()) {
            CrashlyticsLogger.log("Attempt to remove item from invalid position : size = " + recyclerViewData.size() + " index = " + position);
            return;
        }
        recyclerViewData.remove(position);
        notifyItemRemoved(position);
    }

    public TypedItem getItemAtPosition(int position) {
        return recyclerViewData.get(position);
    }

    public void clearData() {
        // A null list is recreated without notifying, since getItemCount already reported zero
        // items.
        if (recyclerViewData == null) {
            recyclerViewData = new ArrayList<>();
        } else {
            recyclerViewData.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (recyclerViewData != null) {
            return recyclerViewData.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is the viewType later handed to getViewHolderByType.
        return recyclerViewData.get(position).getType();
    }

    public Context getCurrentContext() {
        return context;
    }

    /**
     * Returns the live list, not a copy; edits made through it bypass the notify calls.
     */
    public List<TypedItem> getCurrentDataset (){
        if (recyclerViewData != null){
            return recyclerViewData;
        } else {
            recyclerViewData = new ArrayList<>();
            return recyclerViewData;
        }
    }

    public void resetData(){
        if (recyclerViewData != null){
            recyclerViewData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces only the first item with a matching type. With types [1,5,5] and type 5, index 1
     * alone is replaced. If nothing matches, the loop ends at size and nothing is notified.
     */
    public void updateItemWithType(TypedItem item, int type) {
        int indexToReplace;
        for (indexToReplace = 0; indexToReplace < recyclerViewData.size(); indexToReplace++) {
            if (recyclerViewData.get(indexToReplace).type == type) {
                recyclerViewData.set(indexToReplace, item);
                break;
            }
        }
        if (indexToReplace < recyclerViewData.size()) {
            this.notifyItemChanged(indexToReplace);
        }
    }

    protected View inflateViewFromLayout(@LayoutRes int layout, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public <T extends TypedItem> void setByAddingDataList(List<T> response) {
        if(recyclerViewData == null){
            recyclerViewData = new ArrayList<>();
        }
        recyclerViewData.clear();
        notifyDataSetChanged();
        recyclerViewData.addAll(response);
        notifyItemRangeInserted(0, response.size());
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Skips holders at NO_POSITION or past the end of the list, where the get below would
        // throw.
        if(holder.getAdapterPosition() >= recyclerViewData.size() || holder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;
        TypedItem data = recyclerViewData.get(holder.getAdapterPosition());

        if (data instanceof  ImpressionTrackable) {

            ImpressionTrackable impressionTrackUpdatable = ((ImpressionTrackable)data);
            // The impression carries the adapter position and is sent only when the item asks to
            // be tracked.
            if (impressionTrackUpdatable.shouldTrack()) {
                impressionTrackUpdatable.trackImpression(holder.getAdapterPosition());
            }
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
}
