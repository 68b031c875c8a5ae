/*
 * Shows a party slot's deal time slots as selectable cells and reports taps through two listeners.
 * Each bind sets a cell's look from the slot's availability flags, the active deal key and the
 * selected position. A new selection or new data from updateDeals reaches the screen because
 * notifyDataSetChanged rebinds every row. A tap on a usable cell stores its position and passes
 * the slot to the ObjectResultListener. A tap on an unavailable cell goes to the
 * DealSelectListener, and a tap on a cell whose deal keys lack the active key opens a notice
 * dialog.
 */
package com.zomato.android.book.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.android.book.R;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.dialog.DialogBuilder;
import com.zomato.ui.android.dialog.DialogHelper;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.ObjectResultListener;
import com.zomato.zdatakit.restaurantModals.DealSlot;

public class DealSlotAdapter extends RecyclerView.Adapter<DealSlotAdapter.DealViewHolder> {

    /**
     * Adapter index of the highlighted cell; -1 means nothing is selected. Only a tap,
     * setSelectedPosition or updateDeals changes it.
     */
    private int selectedPosition = -1;
    /**
     * Active deal key; when it is null or empty, no cell is checked against it, so none is marked
     * as a mismatch.
     */
    private String dealKey;
    /**
     * Source of the rows; getItemCount and onBindViewHolder read its getDealSlots list, so the
     * slot and that list must be non-null while the adapter is attached.
     */
    private PartySlot partySlot;
    private ObjectResultListener listener;

    public interface DealSelectListener {
        void onDealSelected(DealSlot dealSlot);
    }

    private DealSelectListener dealSelectListener;

    public DealSlotAdapter(PartySlot partySlot, String dealKey, ObjectResultListener listener, DealSelectListener dealSelectListener) {
        this.partySlot = partySlot;
        this.dealKey = dealKey;
        this.listener = listener;
        this.dealSelectListener = dealSelectListener;
    }

    @Override
    public DealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timeslot_grid_item_deals, parent, false);
        return new DealViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final DealViewHolder holder, final int position) {
        // Holders are recycled, so background, text colour, visibility and the click listener are
        // reset on every bind instead of carrying over from the previous row.
        holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
        holder.timeSlotText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_black));
        final DealSlot dealSlot = partySlot.getDealSlots().get(position);
        
        String timeString = dealSlot.getDisplayTime();
        holder.timeSlotText.setText(timeString);
        boolean isUnavailable = false;
        boolean isMismatch = false;

        // The deal dot shows for any slot that has at least one deal key; the steps below may hide
        // it again.
        if(dealSlot.getDealKeyStrings()!=null && !dealSlot.getDealKeyStrings().isEmpty()){
            holder.dealDotIcon.setVisibility(View.VISIBLE);
        }else{
            holder.dealDotIcon.setVisibility(View.GONE);
        }

        // The branches are checked in order, so isAvailable wins over the other flags. Only the
        // closing/opening and full/not-available branches grey the cell and mark it unavailable;
        // the last branch leaves a normal cell.
        if(dealSlot.isAvailable()) {
            holder.fullText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        } else if(dealSlot.isClosingTime() || dealSlot.isOpeningTime()) {
            holder.fullText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(dealSlot.getDisplaySubText());
            isUnavailable = applyUnselectedDealStyle(holder);
        } else if(dealSlot.isFull() || dealSlot.isNotAvailable()){
            holder.fullText.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.fullText.setText(dealSlot.getDisplaySubText());
            isUnavailable = applyUnselectedDealStyle(holder);
        } else {
            holder.fullText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        }

        // With a deal key set, a slot whose keys include it hides its dot and stays usable: key
        // "A" against keys [A, B] passes. Keys [B], or no keys, flag a mismatch and grey the cell,
        // but this greying does not set isUnavailable.
        if(dealKey != null && !dealKey.isEmpty()){
            if(dealSlot.getDealKeyStrings()!=null && dealSlot.getDealKeyStrings().contains(dealKey)) {
                holder.dealDotIcon.setVisibility(View.GONE);
            } else{
                isMismatch = true;
                applyUnselectedDealStyle(holder);
            }
        }

        // Copied into finals so the anonymous listener can read them; they hold the slot's state
        // as bound.
        final boolean finalIsUnavailable = isUnavailable;
        final boolean finalIsMismatch = isMismatch;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unavailable is checked before mismatch, so a slot that is both goes to the
                // DealSelectListener and never shows the dialog.
                if (finalIsUnavailable){
                    if(dealSelectListener!=null)
                        dealSelectListener.onDealSelected(dealSlot);
                } else if(finalIsMismatch) {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.setTitle("");
                    dialogBuilder.setMessage(ResourceUtils.getString(R.string.deal_not_applicable));
                    dialogBuilder.setButtonText(ResourceUtils.getString(R.string.ok));
                    dialogBuilder.setButtonColor(ResourceUtils.getColor(R.color.color_red));
                    DialogHelper.createDialog(holder.itemView.getContext(), null, dialogBuilder).show();
                } else {
                    // Tapping the selected cell again does nothing. Otherwise the new index is
                    // stored, every row rebinds to move the highlight, and the slot goes to
                    // listener, which must be non-null.
                    if (selectedPosition != position) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        listener.onResult(dealSlot);
                    }
                }
            }
        });

        // Runs last, so the selected look overrides any grey styling applied above and also hides
        // the full label.
        if(selectedPosition!=-1 && position == selectedPosition){
            holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            holder.timeSlotText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_white));
            holder.fullText.setVisibility(View.GONE);
        }

    }

    /**
     * Greys the cell and hides the deal dot. It always returns true, so callers can assign the
     * result as their unavailable flag.
     */
    private boolean applyUnselectedDealStyle(DealViewHolder holder) {
        holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
        holder.timeSlotText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey));
        holder.dealDotIcon.setVisibility(View.GONE);
        return true;
    }

    /**
     * All rows are rebound, so highlight, styling and item count follow the new values.
     */
    public void updateDeals(int selectedPosition, String convenienceFeesDealKeys, PartySlot partySlot) {
        this.selectedPosition = selectedPosition;
        this.dealKey = convenienceFeesDealKeys;
        this.partySlot = partySlot;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return partySlot.getDealSlots().size();
    }

    public PartySlot getPartySlot() {
        return partySlot;
    }

    /**
     * Stores the index without notifying, so the highlight appears only when rows are next
     * rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Caches the four views of an inflated cell once, so each bind reads them without looking them
     * up again.
     */
    public class DealViewHolder extends RecyclerView.ViewHolder {

        private NitroTextView timeSlotText;
        private NitroTextView fullText;
        private IconFont dealDotIcon;
        private NitroTextView statusText;

        public DealViewHolder(View itemView) {
            super(itemView);
            timeSlotText = (NitroTextView)itemView.findViewById(R.id.tv_timeslot);
            fullText = (NitroTextView)itemView.findViewById(R.id.tv_res_full);
            dealDotIcon = (IconFont)itemView.findViewById(R.id.icon_deal_dot);
            statusText = (NitroTextView)itemView.findViewById(R.id.tv_res_status_1);
        }

    }

}
