/*
 * A timeline milestone row built through a data-binding class. configure stores an integer order
 * state and, once the view holder exists, configureMilestones maps that state to the dot
 * background, icon visibility, icon text and color, title color and the ripple animation.
 * orderStatus and orderSummaryHelper push values into the binding and apply them at once.
 */
package com.library.zomato.ordering.crystal.v4.view;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper;
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails;
import com.library.zomato.ordering.crystal.view.TimeLineItem;
import com.library.zomato.ordering.databinding.CrystalV4TimelineItemBinding;
import com.zomato.commons.resources.ResourceUtils;

public class DataboundTimeLine extends TimeLineItem {

    private CrystalV4TimelineItemBinding binding;

    public DataboundTimeLine(@NonNull Context context) {
        super(context);
    }

    public DataboundTimeLine(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataboundTimeLine(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataboundTimeLine(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Before initialise has created the holder, only the state is stored, and the views are not
     * restyled by this call.
     */
    public void configure(int orderState) {
        this.orderState = orderState;
        if (holder != null) configureMilestones();
    }

    @Override
    protected void initialise() {
        // Inflates and attaches the bound layout; wrapping its root in a ViewHolder is what gives
        // configureMilestones access to the dot, icon, title and ripple views.
        binding = CrystalV4TimelineItemBinding.inflate(LayoutInflater.from(context), this, true);
        holder = new ViewHolder(binding.getRoot());
    }

    /**
     * Reads only the LiveData's current value, which may be null if none has been posted; later
     * changes are not observed through this call.
     */
    public void orderStatus(LiveData<OrderStatusDetails> orderStatus) {
        binding.setOrderStatus(orderStatus.getValue());
        // Applies the binding now instead of on the next frame, so the row shows the new status at
        // once.
        binding.executePendingBindings();
    }

    public void orderSummaryHelper(OrderSummaryHelper helper) {
        binding.setOrderSummaryHelper(helper);
        binding.executePendingBindings();
    }

    @Override
    protected void configureMilestones() {
        // States 0 to 4 are handled; any other value leaves the row as it was.
        switch (orderState) {
            case 0:
                holder.dot.setBackground(getCircleShape(0));
                holder.dotIcon.setVisibility(GONE);
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
                break;
            case 1:
                holder.dot.setBackground(getFilledCircle(1));
                holder.dotIcon.setVisibility(VISIBLE);
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                holder.rippleBackground.stopRippleAnimation();
                break;
            case 2:
                holder.dot.setBackground(getCircleShape(1));
                holder.dotIcon.setVisibility(GONE);
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                holder.rippleBackground.startRippleAnimation();
                break;
            // This state sets the icon text and color but not its visibility or the ripple, so
            // those keep whatever the previous state left.
            case 3:
                holder.dot.setBackground(getCircleShape(1));
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                holder.dotIcon.setText(ResourceUtils.getString(R.string.iconfont_crystal_error));
                holder.dotIcon.setTextColor(ResourceUtils.getColor(R.color.z_color_blue));
                break;
            // This state has no break and falls into the empty default, which changes nothing
            // more.
            case 4:
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
                holder.dot.setBackground(getFilledCircle(2));
                holder.dotIcon.setVisibility(VISIBLE);
                holder.dotIcon.setText(ResourceUtils.getString(R.string.iconfont_cross));
                holder.rippleBackground.stopRippleAnimation();
                holder.dotIcon.setTextColor(ResourceUtils.getColor(R.color.color_white));
            default:
        }
    }
}
