/*
 * Binds a question row with question text and up to two answer buttons, each shown only when its
 * button text is non-empty. A tap forwards that button's deeplink to the
 * OnCrystalQuestionInteracted owner, which decides what to do with it. The question parent and
 * button container layouts are looked up, but bind does not change them.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CrystalQuestionData;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalQuestionViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout questionViewParent;
    private LinearLayout buttonsContainer;
    private ZUKButton positiveButton;
    private ZUKButton negativeButton;
    private OnCrystalQuestionInteracted listener;
    private NitroTextView questionText;

    public CrystalQuestionViewHolder(View itemView, OnCrystalQuestionInteracted listener) {
        super(itemView);
        questionViewParent = (LinearLayout) itemView.findViewById(R.id.question_view_parent);
        questionText = (NitroTextView) itemView.findViewById(R.id.question_text);
        buttonsContainer = (LinearLayout) itemView.findViewById(R.id.buttons_container);
        negativeButton = (ZUKButton) itemView.findViewById(R.id.negative_button);
        positiveButton = (ZUKButton) itemView.findViewById(R.id.positive_button);
        this.listener = listener;
    }

    public void bind(final CrystalQuestionData data) {
        if (TextUtils.isEmpty(data.getPositiveButtonText())) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setButtonPrimaryText(data.getPositiveButtonText());
            // The deeplink is read when the button is tapped, not at bind time, and is passed on
            // as it is, even when it is empty.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPositiveButtonClicked(data.getPositiveButtonDeeplink());
                }
            });
        }

        if (TextUtils.isEmpty(data.getNegativeButtonText())) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setButtonPrimaryText(data.getNegativeButtonText());
            // Mirrors the positive branch but reports through onNegativeButtonClicked with the
            // negative deeplink.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNegativeButtonClicked(data.getNegativeButtonDeeplink());
                }
            });
        }

        // The question text is set without an empty check, so the view stays visible even when the
        // text is empty.
        questionText.setText(data.getQuestionText());
    }

    /**
     * Callbacks for the two answers. Each one receives the deeplink of the button that was tapped.
     */
    public interface OnCrystalQuestionInteracted {
        void onPositiveButtonClicked(String deeplink);

        void onNegativeButtonClicked(String deeplink);
    }
}
