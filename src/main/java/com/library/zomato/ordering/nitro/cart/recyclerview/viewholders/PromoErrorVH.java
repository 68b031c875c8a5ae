/*
 * Binds the promo error row. The title and subtitle hide themselves when empty, and an optional
 * left icon-font glyph is decoded from its hex code. An optional button forwards taps to the
 * TryAgainClickListener supplied at construction. Unlike the applied-promo row, the button label
 * is used exactly as given, without upper-casing.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoErrorData;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;

public class PromoErrorVH extends RecyclerView.ViewHolder {

    private NitroTextView title;
    private NitroTextView subtitle;
    private ZTextButton button;
    private IconFont leftIconfont;

    private TryAgainClickListener tryAgainClickListener;

    public PromoErrorVH(View itemView, TryAgainClickListener tryAgainClickListener) {
        super(itemView);
        title = (NitroTextView) itemView.findViewById(R.id.title);
        subtitle = (NitroTextView) itemView.findViewById(R.id.subtitle);
        button = (ZTextButton) itemView.findViewById(R.id.button);
        leftIconfont = (IconFont) itemView.findViewById(R.id.iconfont);

        this.tryAgainClickListener = tryAgainClickListener;
    }


    public void bind(PromoErrorData data) {
        title.setTextOrHide(data.getTitle());
        subtitle.setTextOrHide(data.getSubtitle());

        if(!TextUtils.isEmpty(data.getLeftIconfont())) {
            leftIconfont.setVisibility(View.VISIBLE);
            leftIconfont.setText(ViewUtils.hexToChar(data.getLeftIconfont()));
        } else {
            leftIconfont.setVisibility(View.GONE);
        }

        // With no button title the button is hidden. Otherwise a fresh listener replaces any
        // earlier one on each bind.
        if(!TextUtils.isEmpty(data.getButtonTitle())) {
            button.setVisibility(View.VISIBLE);
            button.setText(data.getButtonTitle());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tryAgainClickListener.onTryAgainClicked();
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the row's owner and called when the button is tapped.
     */
    public interface TryAgainClickListener {
        void onTryAgainClicked();
    }
}
