/*
 * Renders a loyalty ledger row: a title and a subtitle, each followed by a row of text cells built
 * from the data's lists. bind fills the two fixed text views through setVisibilityTextAndColor. It
 * then empties both containers and adds one NitroTextView per entry through addView. The first
 * cell of each row is wider and start-aligned.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.restaurantModals.TitleText;

/**
 * Holds the inflated row and builds extra cells from its context, so each bind rebuilds the
 * dynamic rows from scratch.
 */
public class LoyaltyLedgerViewHolder extends RecyclerView.ViewHolder {

    private final View view;
    NitroTextView   title;
    NitroTextView   subTitle;
    LinearLayout    titleLayout;
    LinearLayout    subTitleLayout;

    public LoyaltyLedgerViewHolder(View view) {
        super(view);
        this.view = view;
        title = (NitroTextView) view.findViewById(R.id.title);
        subTitle = (NitroTextView) view.findViewById(R.id.sub_title);
        titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
        subTitleLayout = (LinearLayout) view.findViewById(R.id.sub_title_layout);

    }

    public void bind(LoyaltyLedgerData data) {
        setVisibilityTextAndColor(title, data.getTitleText(), data.getTitleColor());
        setVisibilityTextAndColor(subTitle, data.getSubTitleText(), data.getTitleColor());
        // Both containers are cleared before refilling, because a recycled holder still has the
        // cells from its last bind and would otherwise stack old and new cells.
        titleLayout.removeAllViews();
        subTitleLayout.removeAllViews();
        // index only marks the first entry of each list, so it is reset to 0 before the subtitle
        // loop.
        int index = 0;
        for (TitleText titleText : data.getTitleTextList()) {
            addView(titleText, titleLayout, index == 0);
            index++;
        }
        index = 0;
        for (TitleText titleText : data.getSubTitleTextList()) {
            addView(titleText, subTitleLayout, index == 0);
            index++;
        }
    }

    private void addView(TitleText titleText, LinearLayout titleLayout, boolean first) {
        NitroTextView view = new NitroTextView(this.view.getContext());
        // Width 0 with a weight lets the weights alone share the width: for three entries the
        // weights are 3, 1 and 1, so the first cell gets 3/5 of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, first ? 3f : 1f);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
        view.setTextViewType(3);
        view.setGravity(first ? Gravity.START : Gravity.CENTER);
        setVisibilityTextAndColor(view, titleText.getText(), titleText.getColor());
        titleLayout.addView(view);
    }

    /**
     * Always makes the view visible. Text and a parsed color are applied only to a NitroTextView
     * or a ZTextButton; any other view type is just shown.
     */
    private void setVisibilityTextAndColor(View view, String text, String color) {

        view.setVisibility(View.VISIBLE);
        if (view instanceof NitroTextView) {
            ((NitroTextView) view).setText(text);
            ((NitroTextView) view).setTextColor(UiUtils.parseColorSafe(color));
        } else if (view instanceof ZTextButton) {
            ((ZTextButton) view).setText(text);
            ((ZTextButton) view).setColor(UiUtils.parseColorSafe(color));
        }
    }
}
