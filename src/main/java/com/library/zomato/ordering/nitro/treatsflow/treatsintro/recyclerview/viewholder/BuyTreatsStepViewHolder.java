/*
 * Binds a step row: text always, and an icon loaded with ImageLoader only when the step has an
 * icon value.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.BuyTreatsStepViewModel;
import com.zomato.commons.image.ImageLoader;

/**
 * One "how it works" step: icon and text. A step without an icon hides the icon.
 */
public class BuyTreatsStepViewHolder extends RecyclerView.ViewHolder {
    private final ImageView icon;
    private final TextView text;

    public BuyTreatsStepViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.step_icon);
        text = (TextView) itemView.findViewById(R.id.step_text);
    }

    public void bind(BuyTreatsStepViewModel data) {
        text.setText(data.getText());
        // A null or empty icon hides the view. The else branch sets VISIBLE again, because a
        // recycled holder may still be hidden from an earlier step.
        if (TextUtils.isEmpty(data.getIcon())) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            ImageLoader.load(icon, null, data.getIcon());
        }
    }
}
