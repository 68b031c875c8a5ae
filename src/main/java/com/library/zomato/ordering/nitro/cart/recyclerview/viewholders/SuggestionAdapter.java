/*
 * Turns a list of suggested menu items into rows of the suggested_item_view layout, each with
 * name, description, cost and an add-to-cart button. The adapter holds one add-to-cart listener
 * shared by all rows. Each row's button forwards to it, so the listener can be set or replaced
 * after rows exist. Rows are filled by bindData from the item at their position.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {

    List<ZMenuItem> suggestedItems;
    /**
     * Read at click time rather than copied into holders; while null, add-to-cart taps do nothing.
     */
    View.OnClickListener addToCartClickListener;

    public SuggestionAdapter(List<ZMenuItem> suggestedItems) {
        this.suggestedItems = suggestedItems;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggested_item_view, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        // A null entry is skipped, so bindData never receives a null item.
        if (suggestedItems.get(position) != null) {
            holder.bindData(suggestedItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null list passed to the constructor shows no rows.
        return suggestedItems == null ? 0 : suggestedItems.size();
    }

    public void setAddToCartClickListener(View.OnClickListener addToCartClickListener) {
        this.addToCartClickListener = addToCartClickListener;
    }

    class SuggestionViewHolder extends RecyclerView.ViewHolder {

        View root;
        NitroTextView title;
        NitroTextView description;
        ZTextButton addToCart;
        NitroTextView cost;

        public SuggestionViewHolder(View root) {
            super(root);
            this.root = root;
            title = (NitroTextView) root.findViewById(R.id.title);
            description = (NitroTextView) root.findViewById(R.id.description);
            addToCart = (ZTextButton) root.findViewById(R.id.add_to_cart);
            cost = (NitroTextView) root.findViewById(R.id.cost);

            addToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the button view, not the item or its position.
                    if (addToCartClickListener != null) {
                        addToCartClickListener.onClick(v);
                    }
                }
            });
        }

        public void bindData(ZMenuItem suggestionItem) {
            title.setText(suggestionItem.getName());
            description.setText(suggestionItem.getDesc());
            // Without a currency the cost is the raw price through Double.toString, e.g. 150.0
            // shows as "150.0". With a currency it is rebuilt from getTotalPrice, not getPrice, by
            // ZUtil.getPriceString with false as its last argument.
            String costText = Double.toString(suggestionItem.getPrice());
            if (suggestionItem.getCurrency() != null) {
                costText = ZUtil.getPriceString(suggestionItem.getCurrency(), suggestionItem.getTotalPrice(), false);
            }
            cost.setText(costText);
        }
    }
}
