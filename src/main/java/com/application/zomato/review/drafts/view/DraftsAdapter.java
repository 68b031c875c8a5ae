/*
 * Turns the drafts list into RecyclerView rows: type 2 rows get a draft view holder wired to the
 * listener given at construction, and type 0 rows get a page header view. The presenter changes
 * the list one draft at a time through remove, update and add. Each of these edits the backing
 * list and then sends the matching notify call, so only that row is redrawn.
 */
package com.application.zomato.review.drafts.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.review.drafts.viewholder.DraftViewHolder;
import com.application.zomato.review.drafts.viewmodel.DraftViewModel;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class DraftsAdapter extends ItemAdapter<ListItem> {

    /**
     * Handed to every draft view holder, which only uses it if it is also a
     * DraftViewModel.DraftActionListener.
     */
    AdapterInteractionListener callback;

    public DraftsAdapter(AdapterInteractionListener callback) {
        this.callback = callback;
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int type) {
        switch (type) {
            case 2:
                return DraftViewHolder.create(parent, callback);
            case 0:
                return createHeaderViewHolder(parent);
            // Any other row type gets no view holder.
            default:
                return null;
        }
    }

    private ItemViewHolder createHeaderViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_header_layout, parent, false);
        // Only bottom padding is set, sized like the side padding.
        view.setPadding(0, 0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding));
        final NitroPageHeaderViewModel viewModel = new NitroPageHeaderViewModel();
        PageHeaderBinding binding = PageHeaderBinding.bind(view);
        binding.setViewModel(viewModel);
        return new ItemViewHolder(view, binding, viewModel);
    }

    /**
     * Removes only the first row equal to the item. Matching uses the item's equals, so a new
     * ReviewDraftItem wrapping an equal MediaItem finds its row, and the header row never matches.
     */
    public void removeItem(ListItem item) {
        if (item == null || getItems() == null) {
            return;
        }

        for (int i = 0; i < getItems().size(); i ++) {
            if (item.equals(getItems().get(i))) {
                getItems().remove(i);
                notifyItemRemoved(i);
                // Stopping right after the removal keeps index i pointing at the removed position
                // when notifying.
                break;
            }
        }
    }

    /**
     * Looks up the row the same way removeItem does; if no row matches, nothing changes.
     */
    public void updateItem(ListItem item) {
        if (item == null || getItems() == null) {
            return;
        }

        for (int i = 0; i < getItems().size(); i ++) {
            if (item.equals(getItems().get(i))) {
                // Stores the new wrapper in place of the old one, so the row rebinds to the
                // updated draft.
                getItems().set(i, item);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void addItem(ListItem item) {
        if (item == null || getItems() == null) {
            return;
        }

        getItems().add(item);
        // The new row is last, so its position is the count minus one; for example, 5 items notify
        // position 4.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Marker type that ties the adapter's listener to the draft action callbacks; DraftsPresenter
     * implements it.
     */
    public interface DraftsAdapterListener extends DraftViewModel.DraftActionListener {

    }
}
