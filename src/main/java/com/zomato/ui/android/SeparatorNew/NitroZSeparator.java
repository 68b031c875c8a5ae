package com.zomato.ui.android.SeparatorNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * A horizontal separator. Type 0 is a thin line, type 1 a thick grey band, type 2 a thin line
 * indented on the left; setBothSideIntented indents the line on both sides.
 */
public class NitroZSeparator extends View {

    private final Paint paint = new Paint();
    private int separatorType;
    private boolean bothSideIndented;

    public NitroZSeparator(Context context) {
        super(context);
        init(context, null);
    }

    public NitroZSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NitroZSeparator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NitroZSeparator);
            separatorType = a.getInt(R.styleable.NitroZSeparator_zseparator_type, 0);
            bothSideIndented = a.getBoolean(R.styleable.NitroZSeparator_both_side_indented, false);
            a.recycle();
        }
        applyType();
    }

    public void setZSeparatorType(int type) {
        separatorType = type;
        applyType();
    }

    public void setBothSideIntented(boolean bothSideIndented) {
        this.bothSideIndented = bothSideIndented;
        invalidate();
    }

    public void setSeparatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void applyType() {
        paint.setColor(ResourceUtils.getColor(separatorType == 1 ? R.color.color_background_new : R.color.z_color_separator));
        requestLayout();
        invalidate();
    }

    private int getLineHeight() {
        return separatorType == 1 ? ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8)
                : Math.max(1, ResourceUtils.getDimensionOffset(R.dimen.half_dp));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : getLineHeight();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        int left = bothSideIndented || separatorType == 2 ? side : 0;
        int right = bothSideIndented ? getWidth() - side : getWidth();
        canvas.drawRect(left, 0, right, getHeight(), paint);
    }
}
