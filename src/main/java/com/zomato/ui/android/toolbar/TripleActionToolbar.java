/*
 * Adds a third icon action to ZToolBar's right container. third() creates it lazily on first use
 * and adds it after the other two, so it sits rightmost. Its colour follows the first action's, or
 * turns white in its own transparent mode, and it joins actionViews so shared press feedback
 * reaches it.
 */
package com.zomato.ui.android.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.R;

/**
 * A single-title toolbar with a third icon action after the other two.
 */
public class TripleActionToolbar extends ZToolBar {

    /**
     * Null until third() runs. applyColors also runs from ZToolBar's init, before this field
     * exists, which is why it checks for null.
     */
    private IconFont thirdAction;
    private boolean thirdTransparent;

    public TripleActionToolbar(Context context) {
        super(context, ToolBarType.SINGLE_TITLE_TRIPLE_ICON_ACTION);
    }

    public TripleActionToolbar(Context context, AttributeSet attrs) {
        // This constructor sets the type afterwards. That resets the visibility of the base
        // actions but never touches the third icon.
        super(context, attrs);
        setToolBarType(ToolBarType.SINGLE_TITLE_TRIPLE_ICON_ACTION);
    }

    private IconFont third() {
        if (thirdAction == null) {
            thirdAction = newIcon(getContext());
            thirdAction.setVisibility(GONE);
            int iconWidth = ResourceUtils.getDimensionOffset(R.dimen.actionbar_primary_height);
            rightContainer.addView(thirdAction, new LayoutParams(iconWidth, LayoutParams.MATCH_PARENT));
            applyColors();
        }
        return thirdAction;
    }

    public void setThirdActionIconFontSource(String icon) {
        third().setText(icon);
        // This is the only setter that shows the third icon; applyType leaves it alone.
        third().setVisibility(TextUtils.isEmpty(icon) ? GONE : VISIBLE);
    }

    public void setOnThirdActionClickListener(OnClickListener listener) {
        third().setOnClickListener(listener);
    }

    public void setThirdActionTransparentMode(boolean transparent) {
        thirdTransparent = transparent;
        applyColors();
    }

    @Override
    protected void applyColors() {
        super.applyColors();
        if (thirdAction != null) {
            // Reads firstAction's colour after super.applyColors has set it, so this order
            // matters.
            thirdAction.setTextColor(thirdTransparent ? ResourceUtils.getColor(R.color.color_white) : firstAction.getCurrentTextColor());
        }
    }

    @Override
    protected View[] actionViews() {
        View[] base = super.actionViews();
        View[] all = new View[base.length + 1];
        System.arraycopy(base, 0, all, 0, base.length);
        // Calling third() here creates the icon, hidden, if it does not exist yet.
        all[base.length] = third();
        return all;
    }
}
