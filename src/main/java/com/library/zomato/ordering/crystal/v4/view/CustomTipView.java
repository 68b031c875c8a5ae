/*
 * A cart tip selector with a title, an optional subtitle, up to four amount toggle buttons, a
 * running total and a reset button. bind fills these from a TipData and wires each button so that
 * a tap updates the data's total, clears the other buttons, refreshes the total text and reports
 * either a tip amount or a reset to the TipsClickListener. bindFromCrystal restyles the header and
 * turns off reset and total before calling bind. Visibility of the total and reset views is
 * decided first by setTotalText, and the closing block of bind has the final word on reset.
 */
package com.library.zomato.ordering.crystal.v4.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TipViewHolder;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.BaseZUKToggleButton;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class CustomTipView extends FrameLayout {

    private NitroTextView title;
    private NitroTextView subtitle;
    private NitroTextView total;
    /**
     * Fixed at four buttons, filled in init in layout order; every later loop over tips relies on
     * all four being present.
     */
    private final BaseZUKToggleButton[] tips = new BaseZUKToggleButton[4];
    private ZTextButton resetButton;
    private View iconFont;
    private TipViewHolder.TipsClickListener tipsClickListener;

    public CustomTipView(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor, so all view fields are set before any bind call.
     */
    public void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_cart_tip, this, true);
        title = v.findViewById(R.id.title);
        subtitle = v.findViewById(R.id.subtitle);
        total = v.findViewById(R.id.total);
        iconFont = v.findViewById(R.id.image_container);
        tips[0] = v.findViewById(R.id.tip1);
        tips[1] = v.findViewById(R.id.tip2);
        tips[2] = v.findViewById(R.id.tip3);
        tips[3] = v.findViewById(R.id.tip4);
        resetButton = v.findViewById(R.id.reset_button);
        resetButton.setColor(ResourceUtils.getColor(R.color.color_red));
    }

    public void setTipsClickListener(TipViewHolder.TipsClickListener tipsClickListener) {
        this.tipsClickListener = tipsClickListener;
    }

    /**
     * A null TipData is ignored and leaves the view as it was.
     */
    public void bindFromCrystal(TipData data) {
        if (data != null) {
            title.setTextViewType(31);
            subtitle.setTextViewType(23);
            subtitle.setTextColor(NitroTextView.getColorForType(1));
            // These calls change the caller's TipData itself. With reset off and the total null,
            // bind hides the total and reset views and makes every tap report a tip amount.
            data.setResetAllowed(false);
            data.setTotal(null);
            // Assumes the subtitle sits in a parent whose layout params are MarginLayoutParams;
            // requestLayout applies the new top margin.
            MarginLayoutParams layoutParams = (MarginLayoutParams) subtitle.getLayoutParams();
            layoutParams.topMargin = ResourceUtils.getDimensionOffset(R.dimen.padding_tiny);
            subtitle.requestLayout();
            iconFont.setVisibility(GONE);
            bind(data);
        }
    }

    /**
     * Hides all four buttons, then shows and wires one button per tip amount by index, so the
     * amounts list must hold at most four entries.
     */
    private void bind(final TipData tipData) {
        title.setText(tipData.getTitle());
        // An empty subtitle leaves the view's visibility as the layout or an earlier bind set it.
        if (!TextUtils.isEmpty(tipData.getSubtitle())) {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(tipData.getSubtitle());
        }
        setTotalText(tipData);
        tips[0].setVisibility(GONE);
        tips[1].setVisibility(GONE);
        tips[2].setVisibility(GONE);
        tips[3].setVisibility(GONE);
        ArrayList<TipData.TipAmount> tipAmounts = tipData.getTipAmounts();
        if(tipAmounts != null) {
            for (int i = 0; i < tipAmounts.size(); i++) {
                final TipData.TipAmount tipAmount = tipAmounts.get(i);
                tips[i].setVisibility(VISIBLE);
                tips[i].setText(ZUtil.getPriceString(tipAmount.getCurrency(), tipAmount.getAmount(), tipAmount.isCurrencySuffix()));
                tips[i].setToggleButtonClickListener(new BaseZUKToggleButton.ToggleListener() {
                    @Override
                    public void onToggle(BaseZUKToggleButton baseZUKToggleButton) {
                        // The total amount is written only when a total object exists; with a null
                        // total the tap still notifies the listener but shows no total.
                        if (tipData.getTotal() != null) {
                            tipData.setTotalAmount(tipAmount.getAmount());
                        }
                        setTotalText(tipData);
                        // Deselecting every other button makes the four toggles act as a single
                        // choice.
                        for (BaseZUKToggleButton btn : tips) {
                            if (btn != baseZUKToggleButton) {
                                btn.setSelectedState(false);
                            }
                        }
                        if (tipsClickListener != null) {
                            // With reset allowed a second tap can unselect a button; the amount
                            // branch then reports the tip, and the other branch sets the total to
                            // 0 and reports a reset.
                            if (tipData.isResetAllowed()) {
                                if (baseZUKToggleButton.isSelected()) {
                                    if (tipData.getTotal() != null) {
                                        tipData.setTotalAmount(tipAmount.getAmount());
                                    }
                                    setTotalText(tipData);
                                    tipsClickListener.onTipsClick(tipAmount.getAmount());
                                } else {
                                    // Here the tapped button is no longer selected, so the total
                                    // drops to 0 and setTotalText hides both the total and the
                                    // reset button.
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
                // When reset is not allowed the buttons are told to disable toggling, which goes
                // with the else branch above that always reports a tip amount.
                tips[i].setDisableToggle(!tipData.isResetAllowed());
                if (tipData.getTotal() != null) {
                    // Preselects the button whose amount equals the current total, so a total of
                    // 50 selects the button showing 50 and clears the rest.
                    if (tipData.getTotal().getAmount() == tipAmount.getAmount()) {
                        tips[i].setSelectedState(true);
                    } else {
                        tips[i].setSelectedState(false);
                    }
                }
                if (tipData.getTotal() == null) {
                    total.setVisibility(GONE);
                }
            }
        }
        // Runs after setTotalText, so it overrides that method's choice. Reset shows only when
        // reset is allowed and some button is selected; the return skips the hide below.
        if (tipData.isResetAllowed()) {
            for (BaseZUKToggleButton btn : tips) {
                if (btn.isSelected()) {
                    resetButton.setVisibility(VISIBLE);
                    resetButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (tipsClickListener != null) {
                                tipsClickListener.onResetClick();
                            }
                        }
                    });
                    return;
                }
            }
            resetButton.setVisibility(GONE);
        } else resetButton.setVisibility(GONE);
    }

    /**
     * A null total or an amount of 0 or less hides both the total and the reset button; for
     * example, a total set to 0 by a reset hides both.
     */
    void setTotalText(TipData data) {
        if (data.getTotal() != null && data.getTotal().getAmount() > 0) {
            total.setText(ZUtil.getPriceString(data.getTotal().getCurrency(), data.getTotal().getAmount(), data.getTotal().isCurrencySuffix()));
            total.setVisibility(VISIBLE);
            resetButton.setVisibility(VISIBLE);
        } else {
            total.setVisibility(GONE);
            resetButton.setVisibility(GONE);
        }
    }
}
