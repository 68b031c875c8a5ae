/*
 * Adds a header row (view type 100) to the profile list and supports partial rebinding of that
 * header. When a header holder is rebound with payloads, the first payload is applied directly to
 * the header's existing view model: an Indicator updates the follow state and count, and a
 * TabHolder updates the tab title. All other cases fall through to the normal full bind.
 */
package com.application.zomato.user.profile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.application.zomato.user.profile.viewModel.ProfileViewModel2;
import com.application.zomato.user.profile.viewholder.HeaderViewHolder2;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.zdatakit.restaurant.Indicator;

import java.util.List;

public class ProfilePayloadAdapter extends ProfileItemAdapter {

    /**
     * Listener contract for this adapter: the profile callbacks plus the header view model's
     * listener, because HeaderViewHolder2 receives the same actionListener.
     */
    public interface ProfilePayloadListener extends ProfileListener,
            ProfileViewModel2.ProfileListener{
    }

    public ProfilePayloadAdapter(AdapterInteractionListener actionListener) {
        super(actionListener);
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Type 100 is checked first, and every other type is delegated so that the parent's
        // mapping still applies.
        switch (viewType){
            case 100:
                return HeaderViewHolder2.create(parent, actionListener);
            default:
                return super.getViewHolderByType(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Every holder this adapter creates is an ItemViewHolder, which makes the cast hold for
        // payload-aware binds.
        bindPayload((ItemViewHolder) holder, position, payloads);
    }

    public void bindPayload(ItemViewHolder holder, int position, List<Object> payloads) {
        DebugLogger.info("test_this", "onBeforeBind position = " + position);
        if (holder instanceof HeaderViewHolder2 && !ListUtils.isNullOrEmpty(payloads)) {
            DebugLogger.info("test_this", "non empty payload");
            // Only the first payload is inspected, and returning after the update skips the full
            // rebind, so the header is not redrawn from scratch.
            if (payloads.get(0) instanceof Indicator) {
                ProfileViewModel2 profileModel = ((HeaderViewHolder2) holder).getHeaderModel();
                Indicator indicator = (Indicator) payloads.get(0);
                profileModel.updateFollowState(indicator.active, indicator.count);
                return;
            } else if (payloads.get(0) instanceof ProfileViewModel2.TabHolder){
                ((HeaderViewHolder2) holder).getHeaderModel().updateTabTitle(((ProfileViewModel2.TabHolder) payloads.get(0)).tab);
                return;
            }
        }

        // Non-header holders, empty payloads and payload types that are not recognised all get the
        // standard bind.
        super.onBindViewHolder(holder, position, payloads);
    }
}
