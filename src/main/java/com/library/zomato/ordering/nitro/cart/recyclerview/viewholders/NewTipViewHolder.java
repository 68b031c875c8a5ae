/*
 * Binds the tip row: title, optional subtitle, a running total, up to four tip toggles and a reset
 * button. bindCart hides every toggle and then shows one toggle for each tip amount in the data.
 * Clicking a toggle adds its amount to the TipData total, redraws the total and reports the new
 * sum to TipsClickListener. setTotalText decides together whether the total and the reset button
 * are shown, from whether the total is above zero.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.TipToggle;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class NewTipViewHolder extends RecyclerView.ViewHolder {

    private final View iconFont;

    private final NitroTextView title;
    private final NitroTextView subtitle;
    private final NitroTextView total;

    /**
     * Fixed set of four toggles. The i-th tip amount is shown in tips[i].
     */
    private final TipToggle[] tips = new TipToggle[4];
    private final ZTextButton resetButton;
    private final TipViewHolder.TipsClickListener tipsClickListener;
    private final ImageView imageBackground;

    public NewTipViewHolder(View itemView, TipViewHolder.TipsClickListener tipsClickListener) {
        super(itemView);
        title = (NitroTextView) itemView.findViewById(R.id.title);
        subtitle = (NitroTextView) itemView.findViewById(R.id.subtitle);
        total = (NitroTextView) itemView.findViewById(R.id.total);
        this.iconFont = itemView.findViewById(R.id.image_container);

        tips[0] = (TipToggle) itemView.findViewById(R.id.tip1);
        tips[1] = (TipToggle) itemView.findViewById(R.id.tip2);
        tips[2] = (TipToggle) itemView.findViewById(R.id.tip3);
        tips[3] = (TipToggle) itemView.findViewById(R.id.tip4);

        resetButton = (ZTextButton) itemView.findViewById(R.id.reset_button);
        resetButton.setColor(ResourceUtils.getColor(R.color.color_red));
        imageBackground = (ImageView) itemView.findViewById(R.id.image);
        this.tipsClickListener = tipsClickListener;
    }

    public void bindTips(final TipData tipData) {
        // Sets the background image to full width and a fixed height from resources, then binds
        // the same content as bindCart. bindCart can also be called alone, without the resize.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset(R.dimen.runnr_tip_image_size));
        imageBackground.setLayoutParams(params);

        bindCart(tipData);
    }

    public void bindCart(final TipData tipData) {
        title.setText(tipData.getTitle());

        if (!TextUtils.isEmpty(tipData.getSubtitle())) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(tipData.getSubtitle());
        } else {
            subtitle.setVisibility(View.GONE);
        }

        setTotalText(tipData);

        // All toggles are hidden first, so a shorter amount list leaves no stale toggles from a
        // previous bind.
        tips[0].setVisibility(View.GONE);
        tips[1].setVisibility(View.GONE);
        tips[2].setVisibility(View.GONE);
        tips[3].setVisibility(View.GONE);

        // The reset click handler is attached in both branches. setTotalText can show the button
        // later, after a toggle click raises the total, and the button must respond then too.
        if (tipData.getTotal() != null && tipData.getTotal().getAmount() > 0) { //tip added
            resetButton.setVisibility(View.VISIBLE);
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipsClickListener != null) {
                        tipsClickListener.onResetClick();
                    }
                }
            });
        } else { //tip removed
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipsClickListener != null) {
                        tipsClickListener.onResetClick();
                    }
                }
            });
            resetButton.setVisibility(View.GONE);
        }

        final ArrayList<TipData.TipAmount> tipAmounts = tipData.getTipAmounts();
        if (tipAmounts != null) {
            for (int i = 0; i < tipAmounts.size(); i++) {
                final TipData.TipAmount tipAmount = tipAmounts.get(i);
                tips[i].setVisibility(View.VISIBLE);
                tips[i].setTip(ZUtil.getPriceString(tipAmount.getCurrency(), tipAmount.getAmount(), tipAmount.isCurrencySuffix()));
                tips[i].setTipToggleClickListener(new TipToggle.TipToggleClickListener() {
                    @Override
                    public void onTipClicked() {
                        // Clicks add up: with a total of 20 and a toggle of 10, the total becomes
                        // 30, the total text redraws, and 30 is passed on. With no total object,
                        // only the toggle's own amount is reported.
                        if (tipData.getTotal() != null) {
                            tipData.setTotalAmount(tipData.getTotal().getAmount() + tipAmount.getAmount());
                        }
                        setTotalText(tipData);
                        tipsClickListener.onTipsClick(tipData.getTotal() != null ? tipData.getTotal().getAmount() : tipAmount.getAmount());
                    }
                });

            }
        }
    }

    /**
     * Shows the formatted total and the reset button only when a total exists and is above 0.
     * Otherwise both are hidden.
     */
    void setTotalText(TipData tipData) {
        if (tipData.getTotal() != null && tipData.getTotal().getAmount() > 0) {
            total.setText(ZUtil.getPriceString(tipData.getTotal().getCurrency(), tipData.getTotal().getAmount(), tipData.getTotal().isCurrencySuffix()));
            total.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.VISIBLE);
        } else {
            total.setVisibility(View.GONE);
            resetButton.setVisibility(View.GONE);
        }
    }

}
