/*
 * Binds the tappable apply-promo row. A tap anywhere on the item view is forwarded to
 * ApplyClickListener. The title is set or hidden, and an optional left icon-font glyph is decoded
 * from its hex code.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ApplyPromoRVData;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;

public class PromoApplyVH extends RecyclerView.ViewHolder {
    private NitroTextView title;
    private IconFont leftIconfont;
    private ApplyClickListener applyClickListener;
    View root;

    public PromoApplyVH(View itemView, ApplyClickListener applyClickListener) {
        super(itemView);
        this.root = itemView;
        title = (NitroTextView) itemView.findViewById(R.id.title);
        leftIconfont = (IconFont) itemView.findViewById(R.id.left_iconfont);

        this.applyClickListener = applyClickListener;
    }

    public void bind(ApplyPromoRVData data) {
        // The click handler is set on the root on every bind rather than once in the constructor.
        // Because it reads the listener field, rebinding does not change where taps go.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyClickListener.onPromoApplyClicked();
            }
        });

        title.setTextOrHide(data.getTitle());

        if(!TextUtils.isEmpty(data.getLeftIconfont())) {
            leftIconfont.setVisibility(View.VISIBLE);
            leftIconfont.setText(ViewUtils.hexToChar(data.getLeftIconfont()));
        } else {
            leftIconfont.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the row's owner and called on any tap on the row.
     */
    public interface ApplyClickListener {
        void onPromoApplyClicked();
    }
}
