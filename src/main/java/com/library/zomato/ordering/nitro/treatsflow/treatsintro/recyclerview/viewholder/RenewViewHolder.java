/*
 * Binds the renewal row. The listener passed to the constructor is the one the switch reports to
 * after every bind.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.RenewViewModel;

/**
 * The auto-renewal switch with its title and description. Only a change made by the user reaches
 * the listener: the listener is detached while the row is bound.
 */
public class RenewViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final TextView description;
    private final CompoundButton renewSwitch;
    private final CompoundButton.OnCheckedChangeListener listener;

    public RenewViewHolder(View itemView, CompoundButton.OnCheckedChangeListener listener) {
        super(itemView);
        this.listener = listener;
        title = (TextView) itemView.findViewById(R.id.renew_title);
        description = (TextView) itemView.findViewById(R.id.renew_description);
        renewSwitch = (CompoundButton) itemView.findViewById(R.id.renew_switch);
        // Attached once here; bind removes it and puts it back around each setChecked.
        renewSwitch.setOnCheckedChangeListener(listener);
    }

    public void bind(RenewViewModel data) {
        title.setText(data.getTitle());
        description.setText(data.getDescription());
        // Without this, setting the checked state of a recycled row would call the listener as
        // though the user had toggled it.
        renewSwitch.setOnCheckedChangeListener(null);
        renewSwitch.setChecked(data.isSwitchedOn());
        // Reattached so that the user's next toggle reaches the listener.
        renewSwitch.setOnCheckedChangeListener(listener);
    }
}
