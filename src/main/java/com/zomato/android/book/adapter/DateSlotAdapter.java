/*
 * Shows bookable dates as a row of selectable cells and reports the chosen date with its guest
 * limits. The slots come from the TableFinderSlotManager singleton, read at construction and again
 * in selectDate. bindDateSlot labels each cell as today, tomorrow or the weekday, and greys out
 * dates that are full or that lack the selected deal. It also wires a click that ignores the tap,
 * warns, or selects. The selection lives in selectedPosition, where -1 means none, and each
 * selection change redraws every row.
 */
package com.zomato.android.book.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.android.book.R;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.MedioDataModel;
import com.zomato.android.book.tablefinder.TableFinderSlotManager;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.dialog.DialogBuilder;
import com.zomato.ui.android.dialog.DialogHelper;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.ObjectResultListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateSlotAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the shared slot manager when the adapter is created and replaced by selectDate.
     * getItemCount treats null as no rows.
     */
    private ArrayList<DateSlot> dateSlots = TableFinderSlotManager.getInstance().getDateSlots();

    /**
     * When set, only dates whose deal keys contain this key can be selected.
     */
    private String dealKey;

    @NonNull
    public DateSlotAdapter.DateViewHolder createDateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createDateViewHolder(viewGroup, i);
    }

    /**
     * -1 means no date is highlighted. setSelectedPosition changes this without redrawing, so its
     * caller must notify the adapter.
     */
    private int selectedPosition = -1;
    private final ObjectResultListener listener;

    public DateSlotAdapter(String dealKey, ObjectResultListener listener) {
        this.dealKey = dealKey;
        this.listener = listener;
    }

    public void bindDateSlot(@NonNull final DateViewHolder holder, final int position) {

        // Colours are set for both states on every bind because holders are reused;
        // markUnavailable below can override them with grey.
        if (selectedPosition != -1 && position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            holder.dayText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_white));
            holder.dateText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            holder.dayText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_dark_grey));
            holder.dateText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_black));
        }

        // Slot dates are strings in the "yyyy-MM-dd" pattern.
        final Date date = DateFormatter.parseDate("yyyy-MM-dd", dateSlots.get(position).getDateString());
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow is today plus one day of the year; Calendar rolls it into the next year when
        // needed.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);

        if (isSameDay(calendar, today)) {
            holder.dayText.setText(ResourceUtils.getString(R.string.date_today));
        } else if (isSameDay(calendar, tomorrow)) {
            holder.dayText.setText(ResourceUtils.getString(R.string.date_tomorrow));
        } else {

            String dayName = DateFormatter.formatDate("EEEE", date);
            holder.dayText.setText(dayName);
        }

        // The "d MMM" pattern gives the day number without padding, followed by the short month
        // name.
        final String dateText = DateFormatter.formatDate("d MMM", date);
        holder.dateText.setText(dateText);

        // The deal dot is shown for any date that has deal keys; the checks below may hide it
        // again.
        if (dateSlots.get(position).getDealKeys() != null && !dateSlots.get(position).getDealKeys().isEmpty()) {
            holder.dealIcon.setVisibility(View.VISIBLE);
        } else {
            holder.dealIcon.setVisibility(View.GONE);
        }

        boolean unavailable = false;
        boolean notApplicable = false;

        // Status 0 marks a full date. The day label and date text are joined with a space into one
        // label, and the separate date line gives way to the full notice.
        if (dateSlots.get(position).getStatus() == 0) {

            String text = holder.dayText.getText().toString() + " " + dateText;
            holder.dayText.setText(text);
            holder.dateText.setVisibility(View.GONE);
            holder.reservationFullText.setVisibility(View.VISIBLE);

            unavailable = true;
            markUnavailable(holder);

        } else {
            holder.reservationFullText.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
        }

        // a selected deal that this date does not offer makes the date not applicable
        if (dealKey != null && !dealKey.isEmpty()) {

            // The dot is hidden for a date that offers the selected deal; any other date is greyed
            // as not applicable.
            if (dateSlots.get(position).getDealKeys() != null && dateSlots.get(position).getDealKeys().contains(dealKey)) {
                holder.dealIcon.setVisibility(View.GONE);
            } else {
                notApplicable = true;
                markUnavailable(holder);
            }
        }

        // Copied into final locals so the anonymous click listener can capture the flags computed
        // for this bind.
        final boolean unavailable2 = unavailable;
        final boolean notAplicable2 = notApplicable;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Full dates ignore taps. Dates lacking the deal show a dialog and keep the
                // current selection.
                if (!unavailable2) {

                    if (notAplicable2) {

                        DialogBuilder dialogBuilder = new DialogBuilder();
                        dialogBuilder.setTitle("");
                        dialogBuilder.setMessage(ResourceUtils.getString(R.string.deal_not_applicable));
                        dialogBuilder.setButtonText(ResourceUtils.getString(R.string.ok));
                        dialogBuilder.setButtonColor(ResourceUtils.getColor(R.color.color_red));
                        DialogHelper.createDialog(holder.itemView.getContext(), null, dialogBuilder).show();

                    } else {

                        // Tapping the already selected date does nothing, so the listener is not
                        // called twice for the same date.
                        if (selectedPosition == position) return;

                        DateSlot dateSlot = dateSlots.get(position);
                        selectedPosition = position;
                        // Redraws every row, so both the previously selected cell and the new one
                        // change colour.
                        notifyDataSetChanged();

                        if (dateSlot != null) {
                            MedioDataModel model = new MedioDataModel();
                            model.setDate(date);
                            model.setMinGuestSize(dateSlot.getMinPartySize());
                            model.setMaxGuestSize(dateSlot.getMaxPartySize());
                            // The listener receives the parsed date along with the slot's minimum
                            // and maximum party size.
                            listener.onResult(model);
                        }
                    }
                }
            }
        });

    }

    /**
     * Compares year and day of year, so two calendars on the same day match whatever their time of
     * day.
     */
    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Greys both texts and hides the deal dot, overriding whatever colours the selection step set.
     */
    private boolean markUnavailable(@NonNull DateViewHolder holder) {

        holder.dayText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey));
        holder.dateText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey));
        holder.dealIcon.setVisibility(View.GONE);
        return true;
    }

    /**
     * Also reloads the slots and deal key. All rows are redrawn.
     */
    public void selectDate(int position, String pDealKey) {

        // The position and deal key are set before the slots are reloaded, so the redraw applies
        // the new filter to the fresh slots.
        selectedPosition = position;
        dealKey = pDealKey;
        dateSlots = TableFinderSlotManager.getInstance().getDateSlots();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        if (dateSlots == null) return 0;

        return dateSlots.size();
    }

    public ArrayList<DateSlot> getDateSlots() {
        return dateSlots;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only builds DateViewHolder, so this cast holds for every row.
        bindDateSlot((DateViewHolder) holder, position);
    }

    /**
     * Caches the day label, date label, deal dot and full notice of one date cell.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {

        private final NitroTextView dayText;
        private final NitroTextView dateText;
        private final IconFont dealIcon;
        private final NitroTextView reservationFullText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dayText = (NitroTextView) itemView.findViewById(R.id.tv_day);
            dateText = (NitroTextView) itemView.findViewById(R.id.tv_date);
            dealIcon = (IconFont) itemView.findViewById(R.id.icon_deal_dot);
            reservationFullText = (NitroTextView) itemView.findViewById(R.id.tv_res_full);
        }
    }
}
