/*
 * Lists party sizes as selectable cells, plus one trailing cell for larger parties, and reports
 * choices through two listeners. Each bind styles a size cell from the selected position, the
 * slot's status and whether its deal keys include the active deal key. When the selection changes
 * or updateSlots supplies new data, notifyDataSetChanged rebinds every row. A tap on a usable cell
 * stores its position and passes the PartySlot to slotListener. The trailing cell instead opens a
 * dialog whose positive button hands the restaurant to the OnCallRequestListener.
 */
package com.zomato.android.book.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.android.book.R;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.dialog.DialogBuilder;
import com.zomato.ui.android.dialog.DialogHelper;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.ObjectResultListener;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;

public class GuestNumberAdapter extends RecyclerView.Adapter<GuestNumberAdapter.GuestViewHolder> {

    /**
     * Adapter index of the highlighted size; -1 means none. A tap never sets it to the trailing
     * cell, because that cell has its own click handler.
     */
    private int selectedPosition = -1;
    private ArrayList<PartySlot> partySlots;
    private String dealKey;
    private OnCallRequestListener callListener;
    /**
     * Read by the large-party dialog for its phone number and passed to the call listener, so it
     * must be non-null by the time the trailing cell is tapped.
     */
    private Restaurant2 restaurant;

    public interface OnCallRequestListener {
        void onCallRequested(Restaurant2 restaurant);
    }

    private ObjectResultListener slotListener;

    public GuestNumberAdapter(ArrayList<PartySlot> partySlots, String dealKey, Restaurant2 restaurant, ObjectResultListener slotListener, OnCallRequestListener callListener) {
        this.partySlots = partySlots;
        this.dealKey = dealKey;
        this.restaurant = restaurant;
        this.slotListener = slotListener;
        this.callListener = callListener;
    }


    @Override
    public GuestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guest_no_item, parent, false);
        return new GuestViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final GuestViewHolder holder, final int position) {

        // The extra last item offers a call for parties larger than the listed slots
        if (position == partySlots.size()) {
            // The label is the last listed size plus one, so a last slot of 6 shows "7+". This
            // needs at least one slot, so getItemCount shows no rows for an empty or null list.
            int lastSize = partySlots.get(position-1).getSize() + 1;
            holder.guestText.setText(lastSize + "+");
            holder.dealDotIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLargePartyDialog(holder.itemView.getContext());
                }
            });
            // Reset because this holder may have been recycled from a highlighted size cell.
            holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            holder.guestText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_black));
            return;
        }

        boolean isUnavailable = false;
        boolean isMismatch = false;

        // Selection styling comes first here, so a selected cell that is full or mismatched is
        // greyed again by the steps below.
        if(selectedPosition != -1 && position == selectedPosition){
            holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            holder.guestText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_white));
        }else{
            holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            holder.guestText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_black));
        }

        final PartySlot slot = partySlots.get(position);
        String guests = String.valueOf(slot.getSize());
        holder.guestText.setText(guests);

        if (slot.getDealKeys() != null && !slot.getDealKeys().isEmpty()) {
            holder.dealDotIcon.setVisibility(View.VISIBLE);
        }else{
            holder.dealDotIcon.setVisibility(View.GONE);
        }

        // Status 0 shows the full label, greys the cell and marks it unavailable; any other status
        // leaves the cell usable.
        if(slot.getStatus() == 0) {
            holder.fullText.setVisibility(View.VISIBLE);
            isUnavailable = applyUnselectedStyle(holder);
        } else {
            holder.fullText.setVisibility(View.GONE);
        }

        // With a deal key set, sizes whose keys include it hide the dot and stay usable, while the
        // rest, including sizes with null keys, are greyed and marked as a mismatch. For key "A",
        // keys [A] pass and [B] fail.
        if(dealKey != null && !dealKey.isEmpty()){
            if(slot.getDealKeys() != null && slot.getDealKeys().contains(dealKey)) {
                holder.dealDotIcon.setVisibility(View.GONE);
            } else{
                isMismatch = true;
                applyUnselectedStyle(holder);
            }
        }

        final boolean finalIsUnavailable = isUnavailable;
        final boolean finalIsMismatch = isMismatch;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full slots ignore taps. This check runs before the mismatch check, so a full
                // slot that also lacks the key shows no dialog.
                if (finalIsUnavailable)
                    return;

                if(finalIsMismatch) {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.setTitle("");
                    dialogBuilder.setMessage(ResourceUtils.getString(R.string.deal_not_applicable));
                    dialogBuilder.setButtonText(ResourceUtils.getString(R.string.ok));
                    dialogBuilder.setButtonColor(ResourceUtils.getColor(R.color.color_red));
                    DialogHelper.createDialog(holder.itemView.getContext(), null, dialogBuilder).show();
                    return;
                }



                // Tapping the current size again does nothing. A new size moves the highlight by
                // rebinding all rows and sends the slot to slotListener, which must be non-null.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    slotListener.onResult(slot);
                }
            }
        });
    }

    /**
     * The positive label reads as a call action only when the restaurant has a non-empty phone
     * number, and OK otherwise. With either label, the positive button dismisses the dialog and
     * notifies callListener if it is set.
     */
    private void showLargePartyDialog(Context context) {

        String positive_text = ResourceUtils.getString(R.string.ok);
        if(!TextUtils.isEmpty(restaurant.getPhone())) {
            positive_text = ResourceUtils.getString(R.string.dialog_call);
        }

        new CustomDialog.Builder(context)
                .setMessage(ResourceUtils.getString(R.string.reserve_large_party))
                .setPositiveButtonText(positive_text)
                .setNegativeButtonText(ResourceUtils.getString(R.string.cancel_caps))
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog customDialog) {
                        customDialog.dismiss();
                        if(callListener != null){
                            callListener.onCallRequested(restaurant);
                        }
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog customDialog) {
                        customDialog.dismiss();
                    }
                })
        .show();

    }

    /**
     * Greys the cell and hides the dot, and returns true so the caller can store the result as its
     * unavailable flag.
     */
    private boolean applyUnselectedStyle(GuestViewHolder holder) {
        holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
        holder.guestText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey));
        holder.dealDotIcon.setVisibility(View.GONE);
        return true;
    }

    /**
     * Replaces the selection, deal key and list together and rebinds all rows; a null or empty
     * list gives zero items, with no trailing cell.
     */
    public void updateSlots(int selectedGuestPosition, @Nullable String convenienceFeesDealKeys, @Nullable ArrayList<PartySlot> partySlots) {
        this.selectedPosition = selectedGuestPosition;
        this.dealKey = convenienceFeesDealKeys;
        this.partySlots = partySlots;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one item for the trailing larger-party cell: 6 sizes give 7 rows, and the seventh,
        // at index 6, is the trailing cell.
        return (partySlots == null || partySlots.isEmpty()) ? 0 : partySlots.size() + 1;
    }

    public ArrayList<PartySlot> getPartySlots() {
        return partySlots;
    }

    /**
     * Sets the index without notifying, so the highlight shows on the next rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class GuestViewHolder extends RecyclerView.ViewHolder {

        private NitroTextView guestText;
        private IconFont dealDotIcon;
        private NitroTextView fullText;

        public GuestViewHolder(View itemView) {
            super(itemView);
            guestText = (NitroTextView)itemView.findViewById(R.id.tv_guest_number);
            dealDotIcon = (IconFont)itemView.findViewById(R.id.icon_deal_dot);
            fullText = (NitroTextView)itemView.findViewById(R.id.tv_res_full);
        }
    }
}
