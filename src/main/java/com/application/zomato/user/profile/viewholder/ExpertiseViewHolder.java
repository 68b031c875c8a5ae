/*
 * Shows a feed row saying a user became an expert in a subzone, with the subzone name inside that
 * sentence made tappable. create builds an ActionItemViewModel and hooks it to the adapter
 * listener only when that listener implements ActionItemListener, inflates the binding, and hands
 * both to the constructor. The constructor wires the model's click listener to the text container.
 * bindExpertise passes the item to the base holder first, then reads the subzone name from the
 * view model's item data to build the spannable text.
 */
package com.application.zomato.user.profile.viewholder;

import android.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.databinding.SubzoneExpertBinding;
import com.application.zomato.user.profile.feed.TypedFeedItem;
import com.application.zomato.user.profile.viewModel.ActionItemViewModel;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ExpertiseViewHolder extends ItemViewHolder {

    /**
     * Routes every bind through bindExpertise; an item that is not a TypedFeedItem throws
     * ClassCastException here.
     */
    @Override
    public void setItem(Object item) { bindExpertise((TypedFeedItem)item); }

    public ExpertiseViewHolder(ViewDataBinding binding, ActionItemViewModel model) {
        super(binding, model);
        // A null model leaves the container without a click listener, because
        // model.viewClickListener cannot be read from null.
        if (model == null) {
            return;
        }
        View v = binding.getRoot().findViewById(R.id.journey_expertise_text_container);
        v.setOnClickListener(model.viewClickListener);
    }

    @SuppressWarnings({"unchecked"})
    public void bindExpertise(TypedFeedItem item) {
        super.setItem(item);
        View expertiseView = itemView;

        // When there is no view model or no item data, the text view is left as it was.
        if (viewModel != null && ((ActionItemViewModel)viewModel).getItemData() != null) {
            TextView textView = (TextView) expertiseView.findViewById(R.id.journey_expertise_desc);
            // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without
            // it the subzone is coloured but not clickable.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(buildExpertiseText((((ActionItemViewModel) viewModel).getItemData().getSubzoneName())), TextView.BufferType.SPANNABLE);
        }
    }

    /*
    Builds the expertise text with the subzone part made clickable
     */
    private SpannableString buildExpertiseText(final String subzone) {
        String text = ResourceUtils.getFormattedString(R.string.became_an_expert_in, subzone);
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan subzoneClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A tap forwards the model's item to its listener; it does nothing when the item
                // or listener is null, as when create got a listener that is not an
                // ActionItemListener.
                if (viewModel != null && ((ActionItemViewModel)viewModel).getItem() != null && ((ActionItemViewModel)viewModel).listener != null) {
                    ((ActionItemViewModel)viewModel).listener.onItemSelected(((ActionItemViewModel)viewModel).getItem());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline and uses the blue colour resource, so the
                // subzone reads as tinted text.
                ds.setUnderlineText(false);
                ds.setColor(ResourceUtils.getColor(R.color.color_zomato_verified_blue));
            }
        };

        // The span covers only the first match of subzone in the formatted text. For example, a
        // 24-character text with a 6-character subzone starting at index 18 gets a span from 18 to
        // 24. If the subzone does not appear, the text is returned without a span.
        if (text.indexOf(subzone) > -1) {
            spannableString.setSpan(subzoneClick, text.indexOf(subzone), text.indexOf(subzone) + subzone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static ExpertiseViewHolder create(ViewGroup parent, AdapterInteractionListener listener) {
        ActionItemViewModel itemViewModel;

        if (listener instanceof ActionItemViewModel.ActionItemListener) {
            itemViewModel = new ActionItemViewModel((ActionItemViewModel.ActionItemListener) listener);
        } else {
            itemViewModel = new ActionItemViewModel(null);
        }

        SubzoneExpertBinding binding = SubzoneExpertBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(itemViewModel);
        return new ExpertiseViewHolder(binding, itemViewModel);
    }

}
