/*
 * Binds a section header row: an optional image, title, description, action button text and a
 * separator. Clicking the action button reports the section's tag to the HeaderActionListener
 * passed to the constructor, which may be null.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionHeaderRvData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;

public class SectionHeaderRvVH extends RecyclerView.ViewHolder {
    private ZImageView zImageView;
    private NitroZSeparator nitroZSeparator;
    private SectionHeaderViews headerViewHolder;
    private HeaderActionListener listener;

    /**
     * Looks up the image, header layout and separator once per holder. SectionHeaderViews wraps
     * the header layout and exposes its action button and text setter.
     */
    public SectionHeaderRvVH(View itemView, HeaderActionListener actionListener) {
        super(itemView);
        zImageView = itemView.findViewById(R.id.account_page_rv_header_image);
        headerViewHolder = new SectionHeaderViews(itemView.findViewById(R.id.account_page_rv_header_layout));
        nitroZSeparator = itemView.findViewById(R.id.separator);
        listener = actionListener;
    }

    public void bind(final SectionHeaderRvData sectionHeaderRvData) {
        // A null item leaves every view as it was last bound, including any earlier click
        // listener.
        if (sectionHeaderRvData == null) {
            return;
        }

        // The image is loaded only for a non-empty URL. Otherwise the view is hidden so a recycled
        // holder doesn't show the previous header's image.
        if (!TextUtils.isEmpty(sectionHeaderRvData.getImageUrl())) {
            zImageView.setVisibility(View.VISIBLE);
            ImageLoader.load(zImageView, null, sectionHeaderRvData.getImageUrl(), 2);
        } else {
            zImageView.setVisibility(View.GONE);
        }

        // Rebound on each call so a click reports the tag of the header now shown.
        headerViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHeaderActionClick(sectionHeaderRvData.getSectionTag());
                }
            }
        });
        headerViewHolder.setTexts(sectionHeaderRvData.getTitle(), sectionHeaderRvData.getDescription(), sectionHeaderRvData.getActionButtonText());
        nitroZSeparator.setVisibility(sectionHeaderRvData.isShowSeparator() ? View.VISIBLE : View.GONE);

    }

    public interface HeaderActionListener {
        void onHeaderActionClick(AccountConstants.RvSectionTag sectionTag);
    }
}
