/*
 * Binds one account-page row, such as a payment method, order, treat or loyalty entry, into a
 * ZListItem and routes its clicks to a SectionItemClickListener. bind builds a fresh
 * TableCellViewModel from a SectionItemRvData. The option type picks the trailing icon and the
 * click target, and the item sub type picks the image and row size. The data also supplies the
 * text, description colour and separators. The model is handed to the view last, after the click
 * listener is attached.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionItemRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;

public class SectionItemRvVH extends RecyclerView.ViewHolder {

    /**
     * Refers to the same object as the holder's own itemView, kept with its ZListItem type so
     * list-item data can be set on it.
     */
    private ZListItem itemView;
    private SectionItemClickListener listener;

    public SectionItemRvVH(View itemView, SectionItemClickListener clickListener) {
        super(itemView);
        this.itemView = (ZListItem) itemView;
        listener = clickListener;
    }

    public void bind(AccountPageRvData rvData, int position) {
        final SectionItemRvData itemRvData = (SectionItemRvData) rvData;
        TableCellViewModel viewModel = new TableCellViewModel();
        // These separator defaults are overwritten further down by the item's own separator flags.
        viewModel.setShowTopSeparator(true);
        viewModel.setShowBottomSeparator(false);
        viewModel.setTitleColor(0);
        viewModel.setShowRightArrow(true);
        // Only DOT rows get the three-dots icon font. ARROW rows and any other option type get no
        // icon.
        if (itemRvData.getOptionType() == SectionItemRvData.OPTION_TYPE.ARROW) {
            viewModel.setIconFont(null);
        } else if (itemRvData.getOptionType() == SectionItemRvData.OPTION_TYPE.DOT) {
            viewModel.setIconFont(ResourceUtils.getString(R.string.iconfont_three_dots_vertical));
        } else {
            viewModel.setIconFont(null);
        }
        switch (itemRvData.getItemSubType()) {
            case ITEM_PAYMENT_METHOD:
                if (!TextUtils.isEmpty(itemRvData.getImageUrl())) {
                    viewModel.setImageUrl(itemRvData.getImageUrl());
                } else {
                    // With no image URL, the payment type picks a bundled drawable: "bank" and
                    // "card" each get their own image, and anything else gets an empty URL. The
                    // payment type must be non-null here, because a switch on a null String throws
                    // NullPointerException.
                    switch (itemRvData.getPaymentType()) {
                        case "bank":
                            viewModel.setImageUrl("drawable://" + R.drawable.netbanking);
                            break;
                        case "card":
                            viewModel.setImageUrl("drawable://" + R.drawable.z_card_sample);
                            break;
                        case "wallet":
                            viewModel.setImageUrl("");
                            break;
                        default:
                            viewModel.setImageUrl("");
                            break;
                    }
                }
                viewModel.setListItemSize(ZListItem.ListItemSize.PAYMENT);
                break;
            case ITEM_FAV_ORDER:
            case ITEM_ORDER:
                if (!TextUtils.isEmpty(itemRvData.getImageUrl())) {
                    viewModel.setImageUrl(itemRvData.getImageUrl());
                } else {
                    viewModel.setImageUrl("drawable://" + R.drawable.icon_ads_place_holder);
                }
                viewModel.setListItemSize(ZListItem.ListItemSize.MEDIUM);
                break;
            // Treat and loyalty rows pass the URL through unchanged, even when it is empty, with
            // no fallback image.
            case ITEM_TREATS:
                viewModel.setImageUrl(itemRvData.getImageUrl());
                viewModel.setListItemSize(ZListItem.ListItemSize.TREAT_SIZE);
                break;
            case ITEM_LOYALTY:
                viewModel.setImageUrl(itemRvData.getImageUrl());
                viewModel.setListItemSize(ZListItem.ListItemSize.TREAT_SIZE);
                break;
            // Other sub types get an empty image and keep the model's default row size.
            default:
                viewModel.setImageUrl("");
                break;
        }

        viewModel.setEnabled(itemRvData.isEnabled());
        viewModel.setTitle((CharSequence) itemRvData.getTitle());
        viewModel.setDescription((CharSequence) itemRvData.getDescription());
        viewModel.setShowBottomSeparator(itemRvData.isShowBottomSeparator());
        viewModel.setShowTopSeparator(itemRvData.isShowTopSeparator());
        viewModel.setDescriptionColor(itemRvData.getDescriptionColor());

        // Arrow rows are clickable as a whole; other rows only through their option icon
        if (itemRvData.getOptionType() == SectionItemRvData.OPTION_TYPE.ARROW) {
            itemView.setOnClickListener(getOnClickListener(itemRvData, position));
            viewModel.setOptionClickListener((View.OnClickListener) null);
            itemView.setClickable(true);
        } else {
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // switched off afterwards. Clearing the row listener also stops a recycled holder from
            // keeping an earlier ARROW row's click.
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
            viewModel.setOptionClickListener(getOnClickListener(itemRvData, position));
        }

        itemView.setzListItemData(viewModel);
    }

    /**
     * Each call builds a new listener tied to the given item and to the position passed to bind.
     * Clicks are ignored when no listener was registered.
     */
    public View.OnClickListener getOnClickListener(final SectionItemRvData itemRvData, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(itemRvData.getId(), itemRvData.getItemSubType(), position, view, itemRvData.getSubscriptionId());
                }
            }
        };
    }

    public interface SectionItemClickListener {
        void onItemClick(int id, AccountPageRvAdapterDataType.ITEM_SUB_TYPE itemSubType, int position, View view, String subscriptionId);
    }
}
