/*
 * An ArrayAdapter that shows each OrderItem as a cost row with the item name, its display cost,
 * and an "actual" cost drawn struck through. getView reuses recycled rows through a ViewHolder
 * kept in the row's tag. Rows are read with getItem, which draws on the list handed to the
 * superclass.
 */
package com.library.zomato.ordering.views;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.TextViews.ZTextView;

import java.util.ArrayList;

public class TaxInfoDialogListAdapter extends ArrayAdapter<OrderItem>{

	private static final int RESOURCE_ID = R.layout.zpayments_cost_snippet;

	private ArrayList<OrderItem> objects;
	private ViewHolder holder ;
	private Context mContext;
	
	public TaxInfoDialogListAdapter(Context context,
			ArrayList<OrderItem> objects) {
		super(context, RESOURCE_ID, objects);
		this.mContext = context;
		// Keeps its own copy of the incoming list, with capacity sized up front to its count; a
		// null list throws here on size().
		this.objects = new ArrayList<OrderItem>(objects.size() );
		this.objects.addAll(objects);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	     
		// Only a fresh row is inflated and given a holder; a recycled row already carries its
		// holder in its tag, so the findViewById lookups are skipped.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(RESOURCE_ID, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OrderItem tax = getItem(position);

		// A null item leaves the row showing whatever text the recycled view last held.
		if(tax!=null){
			holder.tvCost.setText(tax.getDisplay_cost());
			holder.tvCostText.setText(tax.getItem_name());
			holder.actualTVCostText.setText(tax.getActualDisplayCost());
			// OR-ing in the flag adds the strikethrough while keeping the text's other paint
			// flags.
			holder.actualTVCostText.setPaintFlags(holder.actualTVCostText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		
		return convertView;
	}
	
	/**
	 * Caches one row's three text views and sets its small top padding once, when the holder is
	 * built.
	 */
	private class ViewHolder{
		
		ZTextView tvCostText;
		ZTextView tvCost;
		ZTextView actualTVCostText;
		View costContainer;
		
		public ViewHolder(View view) {
			costContainer = view;
			tvCost = (ZTextView) view.findViewById(R.id.cost);
			tvCostText = (ZTextView) view.findViewById(R.id.cost_text);
			actualTVCostText = (ZTextView)view.findViewById(R.id.actual_cost);
			costContainer.setPadding(0,ResourceUtils.getDimensionSize(R.dimen.padding_small),0,0);

		}
	}
}
