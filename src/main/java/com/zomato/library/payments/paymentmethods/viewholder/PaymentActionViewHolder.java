/*
 * Routes taps on a row's action_view to an ActionListener, together with the row's adapter
 * position.
 */
package com.zomato.library.payments.paymentmethods.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.library.payments.R;

public class PaymentActionViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    ActionListener listener;

    public PaymentActionViewHolder(View rootView, ActionListener listener) {
        super(rootView);
        this.rootView = rootView;
        this.listener = listener;
    }

    /**
     * Nothing is listened for until this is called. action_view must exist in rootView, or
     * findViewById returns null and this throws.
     */
    public void setupClickListener() {
        rootView.findViewById(R.id.action_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it can be RecyclerView.NO_POSITION (-1)
                // while the item is being removed or laid out.
                listener.onActionClick(getAdapterPosition());
            }
        });
    }

    public interface ActionListener {
        /**
         * Called when the action view is clicked
         *
         * @param index adapter position of the clicked item
         */
        boolean onActionClick(int index);
    }
}
