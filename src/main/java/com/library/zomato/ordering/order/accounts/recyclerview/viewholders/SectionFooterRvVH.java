/*
 * Renders a section footer row as a ZActionView and reports clicks on it by footer sub type. bind
 * turns the footer data into a new TableCellViewModel and hands it to the view. It then attaches a
 * click listener that forwards the item's sub type to the SectionFooterClickListener given at
 * construction.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionFooterRvData;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;

public class SectionFooterRvVH extends RecyclerView.ViewHolder {

    private ZActionView footerView;
    private SectionFooterClickListener listener;

    /**
     * The item view itself must be a ZActionView because it is cast directly. The listener may be
     * null.
     */
    public SectionFooterRvVH(View itemView, SectionFooterClickListener clickListener) {
        super(itemView);
        footerView = (ZActionView) itemView;
        listener = clickListener;
    }

    /**
     * Expects a SectionFooterRvData, and any other AccountPageRvData subtype fails the cast. A
     * fresh view model on each call carries no values over from a previously bound item.
     */
    public void bind(AccountPageRvData pageRvData) {
        final SectionFooterRvData footerRvData = (SectionFooterRvData) pageRvData;
        TableCellViewModel tableCellViewModel = new TableCellViewModel();
        tableCellViewModel.setIconFont(footerRvData.getIconFontSource());
        tableCellViewModel.setShowTopSeparator(footerRvData.isShowTopSeparator());
        tableCellViewModel.setShowBottomSeparator(footerRvData.isShowBottomSeparator());
        tableCellViewModel.setShowRightArrow(footerRvData.isShowRightArrow());
        tableCellViewModel.setTitle((CharSequence) footerRvData.getTitle());
        tableCellViewModel.setTitleColor(footerRvData.getTitleColor());
        footerView.setzListItemData(tableCellViewModel);

        // Replaced on every bind so the captured footer data always matches the item now shown.
        // With no listener, clicks do nothing.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFooterClick(footerRvData.getFooterSubType());
                }
            }
        });
    }

    public interface SectionFooterClickListener {
        void onFooterClick(AccountPageRvAdapterDataType.FOOTER_SUB_TYPE subType);
    }
}
