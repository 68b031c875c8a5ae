/*
 * Binds SummaryItem entries to ZListItem row views, showing each title with side padding and no
 * right arrow. When a row is tapped, its id goes to a listener that can be set after construction.
 * The adapter keeps its own reference to the item list, so the same list backs both the base
 * ArrayAdapter and the lookups in getView.
 */
package com.zomato.android.book.nitro.summary.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zomato.android.book.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import java.util.List;

public class SummaryListAdapter extends ArrayAdapter<SummaryItem> {

    private List<SummaryItem> items;
    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int id);
    }

    public SummaryListAdapter(@NonNull Context context, int resource, List<SummaryItem> items) {
        super(context, resource, items);
        this.items = items;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new ZListItem is built only when no recycled view is offered, and the cast below
        // assumes every recycled view came from this adapter.
        if (convertView == null) {
            convertView = new ZListItem(parent.getContext());
        }

        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        convertView.setPadding(padding,0,padding,0);

        ZListItem zListItem = (ZListItem) convertView;
        zListItem.setTitleText(items.get(position).getTitle());
        zListItem.setShowRightArrow(false);

        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set later still takes effect; with no listener the tap does nothing.
        zListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(items.get(position).getId());
                }
            }
        });

        return convertView;
    }
}
