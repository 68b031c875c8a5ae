/*
 * Adapter for the row of combo group tabs. Every view type inflates the same tab layout into a
 * ComboCustomizationTabVH. Tab width is fixed when a holder is created and depends on how many
 * tabs the dataset holds. A click stores the tab's adapter position in selected and forwards it to
 * the listener.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.ViewUtils;

import java.util.List;

public class ComboCustomizationTabAdapter extends TypedAdapter {

    public static final int COMBO_CUSTOMIZATION_TAB = 1;
    NewMenuCustomizationTabClickListener newMenuCustomizationTabClickListener;

    public interface NewMenuCustomizationTabClickListener {
        void onItemClick(int position, boolean isFirstItem, String title);
    }

    /**
     * Starts at 1 and is overwritten with the clicked tab's adapter position.
     */
    int selected = 1;

    public ComboCustomizationTabAdapter(List<TypedItem> dataset, NewMenuCustomizationTabClickListener listener) {
        newMenuCustomizationTabClickListener = listener;
        setData(dataset);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        View view = inflateViewFromLayout(R.layout.menu_customization_tab_view, parent);
        // The width is computed from the dataset size at the moment the holder is created, so
        // holders made earlier keep their old width.
        view.setLayoutParams(new RecyclerView.LayoutParams(getTabWidth(), RecyclerView.LayoutParams.MATCH_PARENT));
        return new ComboCustomizationTabVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ComboCustomizationTabVH)holder).bind((ComboCustomizationTabData) getItemAtPosition(position), new ComboCustomizationTabVH.ComboCustomizationTabClickListener() {
            @Override
            public void onTabClick(boolean isFirstItem, String title) {
                // The position is read at click time, so it reflects any moves since the holder
                // was bound.
                selected = holder.getAdapterPosition();
                newMenuCustomizationTabClickListener.onItemClick(holder.getAdapterPosition(), isFirstItem, title);
            }
        });
    }

    /**
     * One tab takes half the screen. Two tabs share the screen minus one 8 padding and two side
     * paddings. With three or more tabs, or an empty dataset, each is half the screen minus three
     * side paddings. For example, a 1080 px screen with paddings of 24 and 48 px gives (1080 − 24
     * − 96) / 2 = 480 for two tabs.
     */
    private int getTabWidth(){
        int screenWidth = ViewUtils.getScreenWidth();
        if(getCurrentDataset().size() == 1)
            return screenWidth / 2;
        else if(getCurrentDataset().size() == 2)
            return (screenWidth - ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8) - ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)*2) /2;
        return (screenWidth)/2 - (ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)*3);
    }
}
