/*
 * Binds a tip picker row: a title, an optional subtitle, up to four amount toggle buttons, a total
 * and a reset button, and reports choices to a TipsClickListener. bind lays out the buttons from
 * the TipData amounts and wires each toggle. Each toggle writes the chosen amount back into the
 * same TipData as its total and redraws it through setTotalText. The TipData object is shared
 * state: toggles change it after bind returns, and setTotalText reads it on every call.
 * bindFromCrystal restyles the views and clears reset and total on the data before handing it to
 * bind.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.BaseZUKToggleButton;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class TipViewHolder extends RecyclerView.ViewHolder {

    private final NitroTextView title, subtitle, total;
    private final View iconFont;
    /**
     * Fixed at four slots, with tip amount i going to button i, so bind can show at most four
     * amounts.
     */
    private final BaseZUKToggleButton tips[] = new BaseZUKToggleButton[4];
    private final ZTextButton resetButton;
    private final TipsClickListener tipsClickListener;
    private final ImageView imageBackground;

    public TipViewHolder(View view, TipsClickListener tipsClickListener) {
        super(view);
        title = (NitroTextView) view.findViewById(R.id.title);
        subtitle = (NitroTextView) view.findViewById(R.id.subtitle);
        total = (NitroTextView) view.findViewById(R.id.total);
        iconFont = view.findViewById(R.id.image_container);
        tips[0] = (BaseZUKToggleButton) view.findViewById(R.id.tip1);
        tips[1] = (BaseZUKToggleButton) view.findViewById(R.id.tip2);
        tips[2] = (BaseZUKToggleButton) view.findViewById(R.id.tip3);
        tips[3] = (BaseZUKToggleButton) view.findViewById(R.id.tip4);
        resetButton = (ZTextButton) view.findViewById(R.id.reset_button);
        resetButton.setColor(ResourceUtils.getColor(R.color.color_red));
        imageBackground = (ImageView) view.findViewById(R.id.image);
        this.tipsClickListener = tipsClickListener;
    }

    public void bind(final TipData tipData) {
        title.setText(tipData.getTitle());
        if (!TextUtils.isEmpty(tipData.getSubtitle())) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(tipData.getSubtitle());
        } else {
            subtitle.setVisibility(View.GONE);
        }

        setTotalText(tipData);
        // Hide all tips
        tips[0].setVisibility(View.GONE);
        tips[1].setVisibility(View.GONE);
        tips[2].setVisibility(View.GONE);
        tips[3].setVisibility(View.GONE);

        final ArrayList<TipData.TipAmount> tipAmounts = tipData.getTipAmounts();
        if (tipAmounts != null) {
            // Buttons are reused across binds, so each visible one gets its text, listener, toggle
            // mode and selection set again here; buttons past the list size stay hidden.
            for (int i = 0; i < tipAmounts.size(); i++) {
                final TipData.TipAmount tipAmount = tipAmounts.get(i);
                tips[i].setVisibility(View.VISIBLE);
                tips[i].setText(ZUtil.getPriceString(tipAmount.getCurrency(), tipAmount.getAmount(), tipAmount.isCurrencySuffix()));
                tips[i].setToggleButtonClickListener(new BaseZUKToggleButton.ToggleListener() {
                    @Override
                    public void onToggle(BaseZUKToggleButton baseZUKToggleButton) {
                        // Only a non-null total is updated. With no total, as after
                        // bindFromCrystal, setTotalText keeps the total hidden.
                        if (tipData.getTotal() != null) {
                            tipData.setTotalAmount(tipAmount.getAmount());
                        }
                        setTotalText(tipData);
                        // deSelect other tips
                        for(BaseZUKToggleButton tip : tips) {
                            if (tip != baseZUKToggleButton) {
                                tip.setSelectedState(false);
                            }
                        }

                        // With reset allowed, a button that reports itself unselected after the
                        // toggle means the tip was withdrawn. The total becomes 0, which hides
                        // total and reset in setTotalText, and onResetClick fires; otherwise the
                        // amount is stored and passed to onTipsClick. For example, if the 20
                        // button ends unselected, the total goes to 0 and onResetClick is called.
                        if (tipsClickListener != null) {
                            if(tipData.isResetAllowed()) {
                                if(baseZUKToggleButton.isSelected()) {
                                    if (tipData.getTotal() != null) {
                                        tipData.setTotalAmount(tipAmount.getAmount());
                                    }
                                    setTotalText(tipData);
                                    tipsClickListener.onTipsClick(tipAmount.getAmount());
                                } else {
                                    if (tipData.getTotal() != null) {
                                        tipData.setTotalAmount(0);
                                    }
                                    setTotalText(tipData);
                                    tipsClickListener.onResetClick();
                                }
                            } else {
                                if (tipData.getTotal() != null) {
                                    tipData.setTotalAmount(tipAmount.getAmount());
                                }
                                setTotalText(tipData);
                                tipsClickListener.onTipsClick(tipAmount.getAmount());
                            }
                        }
                    }
                });
                // Passes the inverse of isResetAllowed, so the buttons' toggle is disabled exactly
                // when reset is not allowed.
                tips[i].setDisableToggle(!tipData.isResetAllowed());

                if (tipData.getTotal() != null) {
                    // Selection is restored from the data by exact double equality: a total of
                    // 20.0 selects the button whose amount is 20.0 and clears every other shown
                    // button.
                    if (tipData.getTotal().getAmount() == tipAmount.getAmount()) {
                        tips[i].setSelectedState(true);
                    } else {
                        tips[i].setSelectedState(false);
                    }
                }

                if (tipData.getTotal() == null) {
                    total.setVisibility(View.GONE);
                }
            }
        }

        // The reset button stays visible only if reset is allowed and some button is selected
        // after the loop above. With none selected, or with reset not allowed, it is hidden even
        // if setTotalText showed it.
        if (tipData.isResetAllowed()) {
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipsClickListener != null) {
                        tipsClickListener.onResetClick();
                    }
                }
            });
            boolean selected = false;
            for (BaseZUKToggleButton tip : tips) {
                if(tip.isSelected()) {
                    selected = true;
                    resetButton.setVisibility(View.VISIBLE);
                    resetButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tipsClickListener != null) {
                                tipsClickListener.onResetClick();
                            }
                        }
                    });
                    break;
                }
            }
            if(!selected) resetButton.setVisibility(View.GONE);
        } else {
            resetButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called from bind and from every toggle, so the total text follows the latest amount in the
     * shared TipData.
     */
    void setTotalText(TipData tipData) {
        // The total and reset button show only for a positive total, the reset button only when
        // reset is allowed. A null total, or 0 as after a reset, hides both.
        if (tipData.getTotal() != null && tipData.getTotal().getAmount() > 0) {
            // Formats with the total's own currency and suffix flag, not those of the tapped
            // amount.
            total.setText(ZUtil.getPriceString(tipData.getTotal().getCurrency(), tipData.getTotal().getAmount(), tipData.getTotal().isCurrencySuffix()));
            total.setVisibility(View.VISIBLE);
            resetButton.setVisibility(tipData.isResetAllowed() ? View.VISIBLE : View.GONE);
        } else {
            total.setVisibility(View.GONE);
            resetButton.setVisibility(View.GONE);
        }
    }

    /**
     * onTipsClick carries the chosen amount. onResetClick is sent both from the reset button and
     * when a selected tip is withdrawn.
     */
    public interface TipsClickListener {
        public void onTipsClick(double amount);
        public void onResetClick();
    }

    /**
     * Sets resetAllowed to false and total to null on the passed data itself, so that object stays
     * changed after this call. bind then hides the total and the reset button, and every toggle
     * reports onTipsClick.
     */
    public void bindFromCrystal(TipData data) {
        title.setTextViewType(31);
        subtitle.setTextViewType(23);
        subtitle.setTextColor(NitroTextView.getTextColorForType(1));
        data.setResetAllowed(false);
        data.setTotal(null);
        ((ViewGroup.MarginLayoutParams)subtitle.getLayoutParams()).topMargin= ResourceUtils.getDimensionOffset(R.dimen.padding_tiny);
        // requestLayout makes the changed top margin take effect.
        subtitle.requestLayout();
        iconFont.setVisibility(View.GONE);
        bind(data);
    }
}
