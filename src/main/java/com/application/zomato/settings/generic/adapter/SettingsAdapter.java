/*
 * Displays a settings list from its own copy of the rows, using one layout (title plus subtitle)
 * for every row type. Binding picks the texts by the item's class, bolds headers and wires taps
 * only for CheckableItem rows. Each bind first resets the click listener, clickable state and
 * movement method, because a recycled holder may carry them from a different kind of row.
 */
package com.application.zomato.settings.generic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.settings.generic.callbacks.ClickListener;
import com.application.zomato.settings.generic.callbacks.ItemListener;
import com.application.zomato.settings.generic.items.BaseSettingsItem;
import com.application.zomato.settings.generic.items.CheckableItem;
import com.application.zomato.settings.generic.items.SettingsItem;
import com.application.zomato.settings.generic.items.SpannableItem;
import com.application.zomato.settings.generic.items.SubtitleCheckItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a settings list's rows: headers (a page title, a section title) in bold, tappable rows
 * (CheckableItem: its label and hint) that go to the list's ClickListener, lines of text (with their
 * links working) and check rows.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.RowHolder> {

    /**
     * The context is used only to inflate row views.
     */
    private final Context context;
    @Nullable
    private final ItemListener listener;
    /**
     * setData copies the rows into this list, so later changes to the caller's list do not show
     * until setData is called again.
     */
    private final List<TypedItem> items = new ArrayList<>();

    public SettingsAdapter(Context context, @Nullable ItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list clears every row.
     */
    public void setData(List<TypedItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each type still inflates the same layout, so the type only keeps recycled holders
        // grouped by kind.
        return items.get(position).getType();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final TypedItem item = items.get(position);
        CharSequence title = null;
        CharSequence subtitle = null;
        boolean header = false;
        // Cleared first so a holder recycled from a tappable row does not stay clickable.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setClickable(false);
        // Reset so link handling from a SpannableItem row does not carry over to other rows.
        holder.title.setMovementMethod(null);
        // The checks run in order and the first match wins, so an item matching several classes is
        // shown as the earliest one.
        if (item instanceof CheckableItem) {
            final CheckableItem row = (CheckableItem) item;
            title = row.getLabel();
            subtitle = row.getHint();
            // Taps are wired only when the listener is a ClickListener; a null listener or a bare
            // ItemListener leaves the row inert. setOnClickListener also makes the view clickable
            // again.
            if (listener instanceof ClickListener) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ClickListener) listener).onItemClick(row);
                    }
                });
            }
        } else if (item instanceof NitroPageHeaderItem) {
            title = ((NitroPageHeaderItem) item).getPageTitle();
            subtitle = ((NitroPageHeaderItem) item).getPageSubtitle();
            header = true;
        } else if (item instanceof SectionHeaderData) {
            title = ((SectionHeaderData) item).getTitle();
            header = true;
        } else if (item instanceof SpannableItem) {
            title = ((SpannableItem) item).getText();
            // LinkMovementMethod makes the link spans in the text respond to taps.
            holder.title.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (item instanceof SubtitleCheckItem) {
            title = ((SubtitleCheckItem) item).getTitle();
        } else if (item instanceof SettingsItem) {
            title = ((SettingsItem) item).getTitle();
            subtitle = ((SettingsItem) item).getText();
        } else if (item instanceof BaseSettingsItem) {
            title = ((BaseSettingsItem) item).getText();
        }
        holder.title.setText(title);
        // Set on every bind, so a recycled header holder returns to normal weight.
        holder.title.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        holder.subtitle.setText(subtitle);
        // A null or empty subtitle hides that view, leaving a single-line row.
        holder.subtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.settings_row_title);
            subtitle = itemView.findViewById(R.id.settings_row_subtitle);
        }
    }
}
