/*
 * List adapter that renders each order item as one row with its name and display cost. It inflates
 * a cost snippet layout per new row and reuses rows through a ViewHolder stored as the view's tag.
 */
package com.library.zomato.ordering.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.zomato.commons.resources.ResourceUtils;

import java.util.ArrayList;

public class CancellationInfoDialogListAdapter extends ArrayAdapter<OrderItem> {

    private Context mContext;
    /**
     * Private copy of the items; getView reads rows through getItem, which uses the list given to
     * the base adapter, not this copy.
     */
    private ArrayList<OrderItem> objects;
    /**
     * Reassigned on every getView call, so it only ever points at the holder of the row being
     * bound.
     */
    private ViewHolder holder;

    public CancellationInfoDialogListAdapter(Context context, ArrayList<OrderItem> objects) {
        // The layout named here is not used for rows, because getView is overridden and inflates
        // its own layout.
        super(context, R.layout.zpayments_cost_snippet, objects);
        mContext = context;
        this.objects = new ArrayList<OrderItem>(objects.size());
        this.objects.addAll(objects);
    }

    private class ViewHolder {
        View costContainer;
        TextView tvCostText;
        TextView tvCost;



        public ViewHolder(View view) {
            costContainer = view;
            tvCost = (TextView)costContainer.findViewById(R.id.cost);
            tvCostText = (TextView)costContainer.findViewById(R.id.cost_text);

            // Top padding is set once, when the row is first inflated; recycled rows keep it.
            costContainer.setPadding(0, ResourceUtils.getDimensionSize(R.dimen.padding_small), 0, 0);
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cancellation_cost_snippet, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        else {
            // A recycled row already carries its holder as the tag, so no findViewById lookups are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        OrderItem item = getItem(position);
        // A null item leaves the texts a recycled row already had.
        if (item != null) {
            holder.tvCost.setText(item.getDisplay_cost());
            holder.tvCostText.setText(item.getItem_name());
        }

        return convertView;
    }
}
