/*
 * Binds the row shown after a promo has been applied. The title, subtitle and right-hand title
 * each hide themselves when empty through setTextOrHide. An optional icon-font glyph is shown on
 * the left, and an optional button forwards taps to the RemoveClickListener supplied at
 * construction.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoAppliedRvData;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;

public class PromoAppliedVH extends RecyclerView.ViewHolder {

    private NitroTextView title;
    private NitroTextView subtitle;
    private NitroTextView rightTitle;
    private ZTextButton button;
    private IconFont leftIconfont;

    private RemoveClickListener removeClickListener;

    public PromoAppliedVH(View itemView, RemoveClickListener removeClickListener) {
        super(itemView);
        title = (NitroTextView) itemView.findViewById(R.id.title);
        subtitle = (NitroTextView) itemView.findViewById(R.id.subtitle);
        rightTitle = (NitroTextView) itemView.findViewById(R.id.right_title);
        button = (ZTextButton) itemView.findViewById(R.id.button);
        leftIconfont = (IconFont) itemView.findViewById(R.id.iconfont);

        this.removeClickListener = removeClickListener;
    }

    public void bind(PromoAppliedRvData data) {
        title.setTextOrHide(data.getTitle());
        subtitle.setTextOrHide(data.getSubtitle());
        rightTitle.setTextOrHide(data.getRightTitle());

        // The icon value is converted with ViewUtils.hexToChar before it is set as text; a null or
        // empty value hides the icon instead.
        if(!TextUtils.isEmpty(data.getLeftIconfont())) {
            leftIconfont.setVisibility(View.VISIBLE);
            leftIconfont.setText(ViewUtils.hexToChar(data.getLeftIconfont()));
        } else {
            leftIconfont.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.getButtonTitle())) {
            button.setVisibility(View.VISIBLE);
            // The button label is upper-cased, and a new click listener is attached on each bind,
            // replacing the previous one. A null or empty button title hides the button.
            button.setText(data.getButtonTitle().toUpperCase());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeClickListener.onRemoveClicked();
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }


    /**
     * Callback supplied by the owner of this row; it is invoked with no arguments when the button
     * is tapped.
     */
    public interface RemoveClickListener {
        void onRemoveClicked();
    }
}
