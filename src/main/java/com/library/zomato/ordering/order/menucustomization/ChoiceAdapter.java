/*
 * Drives a list of option rows built from five row kinds: a header, a section header, a choose-one
 * section, a choose-many section and a blank footer spacer. getViewHolderByType creates a holder
 * for each view type. onBindViewHolder reads each model's getType() from the inherited
 * recyclerViewData, casts the model and holder to match, and binds them. The currency code and
 * suffix flag are fixed at construction and given to both section holders, so both show prices the
 * same way. The two selection listeners are stored and handed over at bind time.
 */
package com.library.zomato.ordering.order.menucustomization;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.menucustomization.models.BaseModel;
import com.library.zomato.ordering.order.menucustomization.models.ChooseManySection;
import com.library.zomato.ordering.order.menucustomization.models.ChooseOneSection;
import com.library.zomato.ordering.order.menucustomization.models.Header;
import com.library.zomato.ordering.order.menucustomization.models.MenuSectionHeader;
import com.library.zomato.ordering.order.menucustomization.viewholders.ChooseManySectionViewHolder;
import com.library.zomato.ordering.order.menucustomization.viewholders.ChooseOneSectionViewHolder;
import com.library.zomato.ordering.order.menucustomization.viewholders.FooterViewHolder;
import com.library.zomato.ordering.order.menucustomization.viewholders.HeaderViewHolder;
import com.library.zomato.ordering.order.menucustomization.viewholders.MenuSectionHeaderViewHolder;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.ButtonSet.ZCheckboxCostGroup;
import com.zomato.ui.android.model.TypedAdapter;

public class ChoiceAdapter extends TypedAdapter {

    /**
     * Each row model's getType() must return one of these. The same value selects the holder class
     * in getViewHolderByType and the casts in onBindViewHolder, so a mismatch throws
     * ClassCastException.
     */
    public static final int HEADER = 1;
    public static final int SECTION_HEADER = 2;
    public static final int CHOOSE_ONE = 3;
    public static final int CHOOSE_MANY = 4;
    public static final int FOOTER = 5;

    Context context;
    /**
     * The empty default is always replaced by the constructor argument.
     */
    String currency = "";
    boolean isCurrencySuffix;
    ItemSelectionListener<BaseModel> chooseOneListener;
    ZCheckboxCostGroup.CostCheckListener<BaseModel> chooseManyListener;

    public ChoiceAdapter(Context context, String currencyCode, boolean currencySuffix) {
        super(context);
        this.context = context;
        currency = currencyCode;
        isCurrencySuffix = currencySuffix;
    }
    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // An unknown viewType leaves this null, and null is what gets returned.
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType){
            case HEADER:
                v = LayoutInflater.from(context).inflate(R.layout.menu_custom_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;
            case SECTION_HEADER:
                v = LayoutInflater.from(context).inflate(R.layout.item_header_layout, parent, false);
                holder = new MenuSectionHeaderViewHolder(v);
                break;
            case CHOOSE_ONE:
                v = LayoutInflater.from(context).inflate(R.layout.menu_custom_choose_one, parent, false);
                holder = new ChooseOneSectionViewHolder(v, currency, isCurrencySuffix);
                break;
            case CHOOSE_MANY:
                v = LayoutInflater.from(context).inflate(R.layout.menu_custom_choose_many, parent, false);
                holder = new ChooseManySectionViewHolder(v, currency, isCurrencySuffix);
                break;
            case FOOTER:
                // The footer needs no inflation: a plain View as wide as its parent and as tall as
                // the footer dimension gives the list blank space at the end.
                v = new View(context);
                v.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.rv_footer_height)
                ));
                holder = new FooterViewHolder(v);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch comes from the model at this position, so that model's type must match the
        // viewType that created this holder. FOOTER and unknown types are not bound.
        switch (recyclerViewData.get(position).getType()){
            case HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bindData((Header) recyclerViewData.get(position));
                break;
            case SECTION_HEADER:
                MenuSectionHeaderViewHolder sectionHeaderViewHolder = (MenuSectionHeaderViewHolder) holder;
                sectionHeaderViewHolder.bindData((MenuSectionHeader) recyclerViewData.get(position));
                break;
            case CHOOSE_ONE:
                ChooseOneSectionViewHolder sectionViewHolder = (ChooseOneSectionViewHolder) holder;
                // Listeners are read at bind time, so a listener set or changed later only reaches
                // rows bound after that.
                sectionViewHolder.bindData((ChooseOneSection) recyclerViewData.get(position), chooseOneListener);
                break;
            case CHOOSE_MANY:
                ChooseManySectionViewHolder chooseManySectionViewHolder = (ChooseManySectionViewHolder) holder;
                chooseManySectionViewHolder.bindData((ChooseManySection) recyclerViewData.get(position), chooseManyListener);
                break;
            default:
                break;
        }
    }

    /**
     * Passed to choose-one sections on their next bind; null is stored as given.
     */
    public void setChooseOneListener(ItemSelectionListener<BaseModel> listener){
        chooseOneListener = listener;
    }

    /**
     * Passed to choose-many sections on their next bind; null is stored as given.
     */
    public void setChooseManyListener(ZCheckboxCostGroup.CostCheckListener<BaseModel> listener){
        chooseManyListener = listener;
    }
}
