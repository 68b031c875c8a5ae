/*
 * Builds the rows of the selected-photos screen and funnels their actions into one
 * SelectedMediaListener. Photo rows each get their own CaptionViewModel, and the add-more row gets
 * a plain click handler. The share row binds a single AlbumItemViewModel created on first use and
 * reused by every later share holder, so its on/off state lives in the adapter.
 * notifyShareItemChanged and updatePageSubtitle rebind rows found in the item list by type or by
 * position.
 */
package com.zomato.library.mediakit.photos.photos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.binding.SelectedMediaItemBinding;
import com.zomato.library.mediakit.binding.ShareSocialMediaItemBinding;
import com.zomato.library.mediakit.photos.photos.items.ListRow;
import com.zomato.library.mediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.library.mediakit.photos.photos.viewmodel.CaptionViewModel;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.list.SingleItemViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderHolder2;

/**
 * The selected photos with their captions (DevicePhotoManager.getPickerItems). Row types: 4 the
 * header, 1 a photo (edit it with a filter, remove it, write a caption), 2 the share on/off row of
 * uploads, 3 the "add more photos" row.
 */
public class SelectedMediaAdapter extends ItemAdapter<ListRow> {

    /**
     * Screen-level callbacks. Each is reached through the adapter's field at the moment of the
     * action, so while no listener is set the action is silently dropped.
     */
    public interface SelectedMediaListener {
        void onShareClick();

        void onShareToggled(boolean isChecked);

        void onMediaSelected(String path);

        void onCaptionChanged(int position, String path);
    }

    /** A photo row's own actions: edit (filter) and remove. */
    public interface MediaItemListener {
        void onItemClick(String path);

        void onItemRemove(String path);
    }

    private SelectedMediaListener listener;
    private boolean showShareItem;
    /**
     * Created by the first share holder and then kept, so later share holders bind the same object
     * and keep the toggle state.
     */
    private AlbumItemViewModel shareViewModel;

    public void setListener(SelectedMediaListener listener) {
        this.listener = listener;
    }

    public void setShowShareItem(boolean showShareItem) {
        this.showShareItem = showShareItem;
    }

    /** Rebinds the share row. */
    public void notifyShareItemChanged() {
        // Scans the whole list, so every type-2 row is rebound; a list with none does nothing.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 2) {
                notifyItemChanged(i);
            }
        }
    }

    public void updatePageSubtitle(String subtitle) {
        // Only a NitroPageHeaderItem in the first slot is updated; an empty list or a different
        // first row leaves everything untouched.
        if (!items.isEmpty() && items.get(0) instanceof NitroPageHeaderItem) {
            ((NitroPageHeaderItem) items.get(0)).setPageSubtitle(subtitle);
            notifyItemChanged(0);
        }
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 4:
                return PageHeaderHolder2.Companion.create(parent);
            case 1:
                return createPhotoHolder(inflater.inflate(R.layout.item_selected_media, parent, false));
            case 2:
                return createShareHolder(inflater.inflate(R.layout.item_share_social_media, parent, false));
            // Type 3 and any type not listed above fall through to the add-more row.
            default:
                return createAddMoreHolder(inflater.inflate(R.layout.item_add_more_photos, parent, false));
        }
    }

    private ItemViewHolder createPhotoHolder(View view) {
        SelectedMediaItemBinding binding = SelectedMediaItemBinding.bind(view);
        CaptionViewModel viewModel = new CaptionViewModel(true);
        final ItemViewHolder holder = new ItemViewHolder(binding, viewModel);
        viewModel.setListener(new MediaItemListener() {
            @Override
            public void onItemClick(String path) {
                // An edit tap passes the row's path up as onMediaSelected.
                if (listener != null) {
                    listener.onMediaSelected(path);
                }
            }

            @Override
            public void onItemRemove(String path) {
                if (listener != null) {
                    listener.onCaptionChanged(holder.getAdapterPosition(), path);
                }
            }
        });
        binding.setViewModel(viewModel);
        return holder;
    }

    private ItemViewHolder createShareHolder(View view) {
        ShareSocialMediaItemBinding binding = ShareSocialMediaItemBinding.bind(view);
        // Built only once; if there were several share rows, all of them would show and drive this
        // same view model.
        if (shareViewModel == null) {
            shareViewModel = new AlbumItemViewModel(ResourceUtils.getString(R.string.share_photos_social_media));
            shareViewModel.setListener(new AlbumItemViewModel.AlbumItemListener() {
                @Override
                public void onSelectionChanged(boolean isSelected) {
                    if (listener != null) {
                        listener.onShareToggled(isSelected);
                    }
                }

                // Toggle requests and access denials are ignored; only a completed selection
                // change is passed on.
                @Override
                public void onToggleRequested(boolean requested) {
                }

                @Override
                public void onAccessDenied() {
                }
            });
        }
        binding.setViewModel(shareViewModel);
        // The holder gets a NoItem view model because the share row is driven by shareViewModel
        // rather than by its row item.
        return new ItemViewHolder(binding, new NoItem());
    }

    private ItemViewHolder createAddMoreHolder(View view) {
        // Tapping the add-more row reports onShareClick, the only callback this row makes.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick();
                }
            }
        });
        // This row's look never depends on its item, so it binds a NoItem.
        return new ItemViewHolder(view, new NoItem());
    }

    /** The rows whose view does not change with the row's item. */
    private static class NoItem extends SingleItemViewModel<Object> {
    }
}
