/*
 * Binds the delivery-time row and its track-order button. The button's click handler is fixed at
 * construction, and bind changes only the time text and its visibility.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.TimerData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;

public class TimerViewHolder extends RecyclerView.ViewHolder{

    private TextView timeTextView;
    private ZTextButton trackOrder;

    public TimerViewHolder(View itemView,
                           View.OnClickListener trackOrderListener) {
        super(itemView);
        timeTextView = (ZBaseTextView) itemView.findViewById(R.id.delivery_time);
        trackOrder = (ZTextButton) itemView.findViewById(R.id.track_order);
        // Set once here, so every later bind keeps the same handler.
        trackOrder.setOnClickListener(trackOrderListener);
    }

    public void bind(TimerData timerData) {
        validateAndSetText(timeTextView, timerData.getTitleText());
        // This runs after validateAndSetText and overrides the visibility it set. When tracking is
        // enabled the time is hidden even if text was set; otherwise it is shown.
        timeTextView.setVisibility(timerData.isTrackingEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * Null or empty text hides the view; any other text is set and the view is shown.
     */
    private void validateAndSetText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
