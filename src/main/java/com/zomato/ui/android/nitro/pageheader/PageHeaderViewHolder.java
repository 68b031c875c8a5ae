/*
 * RecyclerView holder for a page header, filled in one of two ways. The PageHeaderBinding
 * constructor pairs with bind, which hands a view model to data binding. The plain View
 * constructor finds the title, subtitle and image views and pairs with bindData. Each path leaves
 * the other path's fields null, so calling bindData on a binding-built holder, or bind on a
 * view-built holder, throws NullPointerException.
 */
package com.zomato.ui.android.nitro.pageheader;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class PageHeaderViewHolder extends RecyclerView.ViewHolder {
    protected NitroTextView titleView, subtitleView;
    protected ImageView imageView;
    protected PageHeaderBinding binding;

    public PageHeaderViewHolder(PageHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(NitroPageHeaderViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Bindings are applied now rather than on the next frame, so the recycled row shows the
        // new header before it is measured.
        binding.executePendingBindings();
    }

    public PageHeaderViewHolder(View view) {
        super(view);
        titleView = (NitroTextView) view.findViewById(R.id.page_header_title);
        subtitleView = (NitroTextView) view.findViewById(R.id.page_header_subtitle);
        imageView = (ImageView) view.findViewById(R.id.image);
    }

    public void bindData(NitroPageHeaderItem pageHeaderItem) {
        // A null item leaves the views as they were, so a recycled holder may still show its
        // previous header.
        if(pageHeaderItem != null) {
            // An empty or null title hides the view instead of showing blank text; the subtitle
            // below follows the same rule.
            if(TextUtils.isEmpty(pageHeaderItem.getPageTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(pageHeaderItem.getPageTitle());
                titleView.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(pageHeaderItem.getPageSubtitle())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setText(pageHeaderItem.getPageSubtitle());
                subtitleView.setVisibility(View.VISIBLE);
            }

            // The image view is optional in the inflated layout. When present, it is always
            // hidden, because this path has no image data.
            if(imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
