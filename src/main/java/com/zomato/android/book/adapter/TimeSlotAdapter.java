/*
 * Shows slot sessions by name as single-select cells and passes the tapped session to an
 * ObjectResultListener. The selected index is kept in the adapter, and each tap rebinds every row
 * so only the tapped cell keeps the highlighted style.
 */
package com.zomato.android.book.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.android.book.R;
import com.zomato.android.book.models.SlotSession;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.ObjectResultListener;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.SlotViewHolder> {

    private int selectedPosition = -1;
    private final ArrayList<SlotSession> slotSessions;
    private final ObjectResultListener listener;

    /**
     * The cast needs an ArrayList or null; a null list gives zero items.
     */
    public TimeSlotAdapter(List<SlotSession> slotSessions, ObjectResultListener listener) {
        this.slotSessions = (ArrayList<SlotSession>) slotSessions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timeslot_grid_item_deals, parent, false);
        return new SlotViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull SlotViewHolder holder, final int position) {
        // Both branches set the background and text colour because holders are reused across
        // positions.
        if(selectedPosition!=-1 && position == selectedPosition){
            holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            holder.timeSlotText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_white));
        }else{
            holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            holder.timeSlotText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_black));
        }

        holder.timeSlotText.setText(slotSessions.get(position).getSlotSessionName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected cell again still rebinds and reports it. The position used
                // is the one captured at bind time, and listener must be non-null.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onResult(slotSessions.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return slotSessions == null ? 0 : slotSessions.size();
    }

    class SlotViewHolder extends RecyclerView.ViewHolder {

        private final NitroTextView timeSlotText;

        SlotViewHolder(View itemView) {
            super(itemView);
            timeSlotText = (NitroTextView)itemView.findViewById(R.id.tv_timeslot);
        }
    }
}
