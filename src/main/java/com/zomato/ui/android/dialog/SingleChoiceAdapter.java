/*
 * An ArrayAdapter over strings that keeps the checked position itself and rebinds every row when
 * it changes, so separate radio buttons act as one group.
 */
package com.zomato.ui.android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import java.util.List;

/**
 * The rows of a single-choice dialog list: a radio button per item, the checked item's filled.
 * A tap checks the row and reports it.
 */
public class SingleChoiceAdapter extends ArrayAdapter<String> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final int layoutRes;
    /**
     * A value matching no row, such as -1, leaves every row unchecked.
     */
    private int checkedItem;
    private OnItemClickListener listener;

    public SingleChoiceAdapter(Context context, int layoutRes, List<String> items, int checkedItem) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.checkedItem = checkedItem;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when offered; the layout must hold a RadioButton with id
        // single_choice_radio.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        RadioButton radio = view.findViewById(com.zomato.ui.android.R.id.single_choice_radio);
        radio.setText(getItem(position));
        radio.setChecked(position == checkedItem);
        // Reset on each bind, so a recycled row reports its current position.
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: checkedItem 2, tap row 0: checkedItem becomes 0 and the rebind draws
                // row 2 unchecked.
                checkedItem = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}
