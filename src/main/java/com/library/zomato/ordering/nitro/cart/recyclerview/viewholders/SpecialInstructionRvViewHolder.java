/*
 * Shows the special cooking instruction row of the cart list and forwards taps to the
 * SpecialCookingInstructionsClickListener given at construction. A tap anywhere on the row reports
 * add, and a tap on the cross icon reports remove. bind decides which text appears and whether the
 * cross is shown.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SpecialInstructionRvData;

public class SpecialInstructionRvViewHolder extends RecyclerView.ViewHolder {

    private TextView title;
    private View cross;

    public SpecialInstructionRvViewHolder(View view, final SpecialCookingInstructionsClickListener onClickListener) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.specialCookingInstructionsAddClicked();
            }
        });
        title = (TextView) view.findViewById(R.id.tv_header_special_instruction);
        cross = view.findViewById(R.id.cross_icon);
        // The cross has its own listener, so its taps report remove instead of the row's add.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.specialCookingInstructionsRemoveClicked();
            }
        });
    }

    public void bind(SpecialInstructionRvData data) {
        // TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder title
        // with no cross; any other text replaces the title and shows the cross for removing it.
        if (TextUtils.isEmpty(data.getSpecialIntruction())) {
            title.setText(data.getTitle());
            cross.setVisibility(View.GONE);

        } else {
            title.setText(data.getSpecialIntruction());
            cross.setVisibility(View.VISIBLE);
        }
    }

    public interface SpecialCookingInstructionsClickListener {
        void specialCookingInstructionsAddClicked();
        void specialCookingInstructionsRemoveClicked();
    }
}
