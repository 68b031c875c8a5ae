/*
 * Extends the profile feed adapter with two extra row types, chosen in getViewHolderByType. Type
 * 600 gets the expert's card holder and 505 gets a photo card holder. Every other type is built by
 * the profile feed adapter.
 */
package com.application.zomato.user.expertDetail.view;

import android.view.ViewGroup;

import com.application.zomato.user.expertDetail.viewholder.ExpertItemHolder;
import com.application.zomato.user.expertDetail.viewholder.ExpertSnippetHolder;
import com.application.zomato.user.profile.adapter.ProfileItemAdapter;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

/**
 * The expert story list: the expert's card (ExpertDetailSnippet, 600) and photo cards
 * (ExpertDetailListItem, 505) on top of the profile feed's rows.
 */
public class ExpertDetailAdapter extends ProfileItemAdapter {

    public ExpertDetailAdapter(AdapterInteractionListener actionListener) {
        super(actionListener);
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 600:
                return ExpertSnippetHolder.create(parent);
            case 505:
                // The photo card holder gets the screen's action listener, so its taps reach the
                // screen; the expert's card holder gets none.
                return ExpertItemHolder.create(parent, actionListener);
            default:
                // Any other type, the profile feed's own rows among them, falls back to the
                // parent.
                return super.getViewHolderByType(parent, viewType);
        }
    }
}
