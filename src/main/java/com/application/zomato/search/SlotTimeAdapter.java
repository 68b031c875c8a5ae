/*
 * Shows booking time slots as toggle buttons in a RecyclerView and marks the slot whose time
 * matches the selected time. setData takes the slot list and a TableFinderData. It picks the
 * selected time, which is the explicit selection or the default when that is empty, stores the
 * list and refreshes every row. Each bind resets the toggle, sets the left margin and re-selects
 * the matching slot. It also wires a click that reports the slot at its current adapter position
 * to the registered listener. Until setData runs, the list is null and the adapter shows no items.
 */
package com.application.zomato.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import com.zomato.zdatakit.restaurantModals.DealSlot.DealSlotWrapper;

import java.util.ArrayList;

public class SlotTimeAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from setData and null until then, which getItemCount treats as zero items.
     */
    private ArrayList<DealSlotWrapper> slots;
    /**
     * Compared with each slot's getTime() while binding; updateSelectedTime sets it from the
     * selected or default time.
     */
    private String selectedTime = "";
    /**
     * Starts false and is read only in bindSlot, where it decides whether the selected slot's
     * button stays clickable.
     */
    private boolean allowReselect;
    /**
     * Dimension resource id for the first item's left margin; 0 means the first item gets the same
     * side padding as the others.
     */
    private int firstItemMargin = 0;
    private OnSlotClickListener onSlotClickListener;

    public interface OnSlotClickListener {
        void onSlotClick(DealSlot dealSlot);
    }

    static class SlotViewHolder extends RecyclerView.ViewHolder {
        View root;
        ZUKToggleButton slotButton;

        SlotViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.slotButton = (ZUKToggleButton) itemView.findViewById(R.id.table_finder_slot_time_text_view);
        }
    }

    /**
     * Leaves slots null, so the list stays empty until setData is called.
     */
    public SlotTimeAdapter(int firstItemMargin) {
        this.firstItemMargin = firstItemMargin;
    }

    /**
     * Runs setData, so the selected time is resolved and a refresh is requested during
     * construction.
     */
    public SlotTimeAdapter(ArrayList<DealSlotWrapper> slots, TableFinderData selectedTableFinderData, int firstItemMargin) {
        this.firstItemMargin = firstItemMargin;
        setData(slots, selectedTableFinderData);
    }

    private void setSlots(ArrayList<DealSlotWrapper> slots) {
        this.slots = slots;
    }

    @NonNull
    public SlotViewHolder createSlotViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.table_finder_slots_recycler_view_item, parent, false));
    }

    public void setOnSlotClickListener(OnSlotClickListener onSlotClickListener) {
        this.onSlotClickListener = onSlotClickListener;
    }

    public void bindSlot(@NonNull final SlotViewHolder holder, int position) {
        DealSlot slot = this.slots.get(position).getDealSlot();
        holder.slotButton.setText(slot.getDisplayTime());
        holder.slotButton.setSelectedText(slot.getDisplayTime());
        // Clears the selection first because holders are recycled; otherwise a button selected for
        // an earlier slot could stay selected on a different one.
        holder.slotButton.setSelectedAnimated(false, false);
        // Example: with firstItemMargin 0 every item gets nitro_side_padding; with a nonzero
        // resource id, only position 0 uses that resource as its left margin.
        if (position != 0 || this.firstItemMargin == 0) {
            ((RecyclerView.LayoutParams) holder.slotButton.getLayoutParams()).setMargins(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding), 0, 0, 0);
        } else {
            ((RecyclerView.LayoutParams) holder.slotButton.getLayoutParams()).setMargins(ResourceUtils.getDimensionOffset(this.firstItemMargin), 0, 0, 0);
        }
        // The already selected slot is only clickable when reselection is allowed
        if (slot.getTime() != null) {
            if (slot.getTime().equals(this.selectedTime)) {
                holder.slotButton.setSelectedAnimated(true, false);
                holder.slotButton.setClickable(this.allowReselect);
            } else {
                // Non-matching slots become clickable again, undoing a non-clickable state that a
                // recycled holder may still carry.
                holder.slotButton.setClickable(true);
            }
        }
        holder.slotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured at bind, because items can
                // shift after binding; NO_POSITION means the holder no longer maps to an item, so
                // the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (SlotTimeAdapter.this.onSlotClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    SlotTimeAdapter.this.onSlotClickListener.onSlotClick(SlotTimeAdapter.this.slots.get(adapterPosition).getDealSlot());
                }
            }
        });
    }

    /**
     * The selected time is updated before the full refresh so that every rebind sees the new
     * selection.
     */
    public void setData(@NonNull ArrayList<DealSlotWrapper> slots, @NonNull TableFinderData selectedTableFinderData) {
        updateSelectedTime(slots, selectedTableFinderData);
        notifyDataSetChanged();
    }

    private void updateSelectedTime(@NonNull ArrayList<DealSlotWrapper> data, @NonNull TableFinderData selectedTableFinderData) {
        // Example: with an empty selected time and a default present, the default slot is
        // highlighted; any non-empty selection takes precedence.
        if (TextUtils.isEmpty(selectedTableFinderData.getSelectedTime())) {
            this.selectedTime = selectedTableFinderData.getDefaultTime();
        } else {
            this.selectedTime = selectedTableFinderData.getSelectedTime();
        }
        setSlots(data);
    }

    @Override
    public int getItemCount() {
        return this.slots != null ? this.slots.size() : 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSlotViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSlot((SlotViewHolder) holder, position);
    }
}
