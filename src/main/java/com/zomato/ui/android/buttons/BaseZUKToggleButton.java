package com.zomato.ui.android.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.util.ViewUtils;

/**
 * A pill-shaped toggle (one of a row of amounts, say): green text on an outlined pill when off,
 * white text on a green pill when on. A tap flips it and tells the ToggleListener; with the toggle
 * disabled a tap can turn it on but not off.
 */
public class BaseZUKToggleButton extends ZTextView {

    private ToggleListener toggleListener;
    private boolean disableToggle;

    public BaseZUKToggleButton(Context context) {
        super(context);
        init();
    }

    public BaseZUKToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseZUKToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        int padding = ResourceUtils.getDimensionOffset(R.dimen.padding_small);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setSelectedState(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelected() && disableToggle) {
                    return;
                }
                setSelectedState(!isSelected());
                if (toggleListener != null) {
                    toggleListener.onToggle(BaseZUKToggleButton.this);
                }
            }
        });
    }

    public void setSelectedState(boolean selected) {
        setSelected(selected);
        int green = ResourceUtils.getColor(R.color.z_color_green);
        setTextColor(selected ? ResourceUtils.getColor(R.color.color_white) : green);
        ViewUtils.setBorderBackground(this, selected ? green : ResourceUtils.getColor(R.color.color_white),
                ResourceUtils.getDimension(R.dimen.corner_radius_huge), green);
    }

    /** True keeps a selected button on when it is tapped again. */
    public void setDisableToggle(boolean disableToggle) {
        this.disableToggle = disableToggle;
    }

    public void setToggleButtonClickListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public interface ToggleListener {
        /** Called after a tap has changed the button's state. */
        void onToggle(BaseZUKToggleButton baseZUKToggleButton);
    }
}
