/*
 * Builds and binds the rows of a filter list, mapping each integer view type to a view holder and
 * sending every tap, check or radio choice to one OnFilterItemInteraction listener.
 * getViewHolderByType creates each view and attaches its callbacks once per holder.
 * onBindViewHolder then fills the holder from the TypedItem at its position and records where each
 * keyed text row sits. That key-to-position map lets setListSelectorItemText restyle a row by key
 * without scanning the data. updateTimeFilterItem edits one entry inside a selection row in place.
 * The callbacks read filterItemListener when they fire, so the listener can be set after holders
 * exist but before the first interaction.
 */
package com.library.zomato.ordering.nitro.home.filter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.CheckLabelRvViewHolder;
import com.library.zomato.ordering.nitro.home.filter.data.CheckModel;
import com.library.zomato.ordering.nitro.home.filter.data.CheckRvData;
import com.library.zomato.ordering.nitro.home.filter.data.FilterRvData;
import com.library.zomato.ordering.nitro.home.filter.data.RvCheckModel;
import com.library.zomato.ordering.nitro.home.filter.data.StickyHeaderData;
import com.library.zomato.ordering.nitro.home.filter.viewholders.CostForOneViewHolder;
import com.library.zomato.ordering.nitro.home.filter.viewholders.FilterTextViewHolder;
import com.library.zomato.ordering.nitro.home.filter.viewholders.QuickFiltersViewHolder;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.ButtonSet.ZCheckboxGroup;
import com.zomato.ui.android.ButtonSet.ZRadioGroup;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class FilterRvAdapter extends TypedAdapter {

    /**
     * Several view types share a holder class: TEXT and LIST_SELECTION use FilterTextViewHolder,
     * the two single-selection types use CostForOneViewHolder, and the two multi-selection types
     * use QuickFiltersViewHolder, so onBindViewHolder merges their cases.
     */
    private static final int TEXT_FILTER_VIEW_TYPE = 0;
    private static final int LIST_SELECTION_FILTER_VIEW_TYPE = 1;
    private static final int LIST_SELECTION_HEADER_VIEW_TYPE = 2;
    private static final int C4O_SINGLE_SELECTION_VIEW_TYPE = 3;
    private static final int QUICK_FILTER_MULTI_SELECTION_VIEW_TYPE = 4;
    private static final int BOTTOM_MARGIN_VIEW_TYPE = 5;
    private static final int LIST_SINGLE_SELECTION_VIEW_TYPE = 6;
    private static final int SEPARATOR_VIEW_TYPE = 7;
    private static final int LIST_MULTI_SELECTION_VIEW_TYPE = 8;
    private static final int CHECKLABEL_VIEW_TYPE = 9;
    private static final int STICKY_HEADER_VIEW_TYPE = 10;
    /**
     * Receives every filter interaction. It is read inside each callback rather than captured, so
     * replacing it also affects holders that were already created.
     */
    OnFilterItemInteraction filterItemListener;
    /**
     * Maps a FilterRvData key to the adapter position where that row was last bound. It is created
     * on first use and filled only during binding, so a key whose row has not been bound yet is
     * absent.
     */
    private ArrayMap<String, Integer> listSelectorItemPositions;

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {

        // Shared by the radio and checkbox group rows: full width, with height taken from the
        // content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        switch (viewType) {
            case LIST_SELECTION_FILTER_VIEW_TYPE:
                ZListItem listItem = new ZListItem(parent.getContext());
                addSidePadding(listItem);
                final FilterTextViewHolder selectCuisineViewHolder = new FilterTextViewHolder(listItem);
                selectCuisineViewHolder.setOnInteractionListener(new FilterTextViewHolder.OnInteractionListener() {
                    @Override
                    public void onClick() {
                        // The position is read at click time because the holder is recycled across
                        // rows; NO_POSITION means the row is not currently placed, and the click
                        // is dropped.
                        int position = selectCuisineViewHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        FilterRvData item = (FilterRvData) recyclerViewData.get(position);
                        // Only the key is passed, so this row opens a list for that filter type
                        // rather than applying a value.
                        filterItemListener.onListFilterSelected(item.getKey());
                    }
                });
                return selectCuisineViewHolder;

            case LIST_SELECTION_HEADER_VIEW_TYPE: {
                View view = inflateViewFromLayout(R.layout.item_header_layout, parent);
                addSidePadding(view);
                return new SectionHeaderViewHolder(view);
            }

            case TEXT_FILTER_VIEW_TYPE:
                ZListItem listItem1 = new ZListItem(parent.getContext());
                final FilterTextViewHolder filterTextViewHolder = new FilterTextViewHolder(listItem1);
                filterTextViewHolder.setOnInteractionListener(new FilterTextViewHolder.OnInteractionListener() {
                    @Override
                    public void onClick() {
                        int position = filterTextViewHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        FilterRvData item = (FilterRvData) recyclerViewData.get(position);
                        // A text filter tap is always reported as selected; this row type has no
                        // path that unselects.
                        filterItemListener.onFilterApplied(item.getKey(), item.getValue(), true);
                    }
                });
                return filterTextViewHolder;

            case C4O_SINGLE_SELECTION_VIEW_TYPE: {
                ZRadioGroup<CheckModel> zRadioGroup = new ZRadioGroup<>(parent.getContext());
                zRadioGroup.setLayoutParams(layoutParams);
                zRadioGroup.setItemSelectionListener(new ItemSelectionListener<CheckModel>() {
                    @Override
                    public void onItemSelected(CheckModel item) {
                        // Only the newly chosen radio is reported; the unselected callback below
                        // does nothing.
                        filterItemListener.onFilterApplied(item.getKey(), item.getValue(), true);
                    }

                    @Override
                    public void onItemUnSelected(CheckModel item) {

                    }
                });
                return new CostForOneViewHolder(zRadioGroup);
            }

            case QUICK_FILTER_MULTI_SELECTION_VIEW_TYPE: {
                ZCheckboxGroup<CheckModel> zCheckboxGroup = new ZCheckboxGroup<>(parent.getContext());
                zCheckboxGroup.setLayoutParams(layoutParams);
                zCheckboxGroup.setCheckboxListener(new ZCheckboxGroup.CheckListener<CheckModel>() {
                    @Override
                    public void onUnchecked(CheckModel data) {
                        // Quick filters report both directions through the boolean flag, with key
                        // and value taken from the CheckModel.
                        filterItemListener.onFilterApplied(data.getKey(), data.getValue(), false);
                    }

                    @Override
                    public void onChecked(CheckModel data) {
                        filterItemListener.onFilterApplied(data.getKey(), data.getValue(), true);
                    }
                });
                return new QuickFiltersViewHolder(zCheckboxGroup);
            }

            case BOTTOM_MARGIN_VIEW_TYPE: {
                // The spacer is as tall as the three dimensions combined; for example, 16 + 48 + 4
                // gives a 68 px row at the end of the list.
                int bottomPadding = ResourceUtils.getDimensionSize(R.dimen.nitro_options_button_bottom_padding)
                        + ResourceUtils.getDimensionSize(R.dimen.new_zbutton_height_confirm)
                        + ResourceUtils.getDimensionSize(R.dimen.padding_tiny);
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, bottomPadding));
                // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract;
                // nothing is bound to this row.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            case LIST_SINGLE_SELECTION_VIEW_TYPE: {
                ZRadioGroup<CheckModel> zRadioGroup = new ZRadioGroup<>(parent.getContext());
                zRadioGroup.setLayoutParams(layoutParams);
                // This uses the same holder class as the cost-for-one row, but a choice is
                // forwarded as the whole CheckModel instead of as a key and value.
                final CostForOneViewHolder viewHolder = new CostForOneViewHolder(zRadioGroup);
                zRadioGroup.setItemSelectionListener(new ItemSelectionListener<CheckModel>() {
                    @Override
                    public void onItemSelected(CheckModel item) {
                        filterItemListener.onSingleSelectionListFilterItemSelected(item);
                    }

                    @Override
                    public void onItemUnSelected(CheckModel item) {

                    }
                });
                return viewHolder;
            }

            case LIST_MULTI_SELECTION_VIEW_TYPE: {
                ZCheckboxGroup<CheckModel> zCheckboxGroup = new ZCheckboxGroup<>(parent.getContext());
                zCheckboxGroup.setLayoutParams(layoutParams);
                final QuickFiltersViewHolder viewHolder = new QuickFiltersViewHolder(zCheckboxGroup);
                zCheckboxGroup.setCheckboxListener(new ZCheckboxGroup.CheckListener<CheckModel>() {
                    @Override
                    public void onChecked(CheckModel data) {
                        // A multi-selection list row forwards the whole CheckModel together with
                        // its new check state.
                        filterItemListener.onMultiSelectionListFilterItemSelected(true, data);
                    }

                    @Override
                    public void onUnchecked(CheckModel data) {
                        filterItemListener.onMultiSelectionListFilterItemSelected(false, data);
                    }
                });
                return viewHolder;
            }

            case SEPARATOR_VIEW_TYPE: {
                NitroZSeparator separator = new NitroZSeparator(parent.getContext());
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                // Margins are used here instead of padding so that the separator line itself is
                // inset on both sides.
                params.setMargins(getSidePadding(), 0, getSidePadding(), 0);
                separator.setLayoutParams(params);
                return new RecyclerView.ViewHolder(separator) {
                };
            }

            case CHECKLABEL_VIEW_TYPE: {
                // Each callback gets the CheckModel from the label through getT when it fires, so
                // it matches whatever model the last bind attached.
                return new CheckLabelRvViewHolder(inflateViewFromLayout(R.layout.item_check_label, parent), new ZCheckLabel.CheckChangeListener() {
                    @Override
                    public void onChecked(ZCheckLabel zCheckLabel) {
                        CheckModel data = (CheckModel) zCheckLabel.getT();
                        filterItemListener.onMultiSelectionListFilterItemSelected(true, data);
                    }

                    @Override
                    public void onUnchecked(ZCheckLabel zCheckLabel) {
                        CheckModel data = (CheckModel) zCheckLabel.getT();
                        filterItemListener.onMultiSelectionListFilterItemSelected(false, data);
                    }

                    @Override
                    public boolean shouldChangeCheck(ZCheckLabel zCheckLabel) {
                        return true;
                    }
                });
            }

            // Only the layout is inflated here; the title text is set in onBindViewHolder.
            case STICKY_HEADER_VIEW_TYPE: {
                View itemView = inflateViewFromLayout(R.layout.cuisine_sticky_header_layout, parent);
                return new RecyclerView.ViewHolder(itemView){};

            }

            default:
                // An unrecognised view type produces a null holder.
                return null;
        }
    }

    /**
     * Read from resources on each call and used for both sides of padding and margins.
     */
    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final TypedItem item = getItemAtPosition(position);

        switch (getItemViewType(position)) {

            case TEXT_FILTER_VIEW_TYPE:
            case LIST_SELECTION_FILTER_VIEW_TYPE: {
                final FilterRvData data = (FilterRvData) item;
                // Recording the position on every bind keeps the map current as rows are rebound;
                // a later bind of the same key overwrites the earlier position.
                addListSelectorItemPosition(data.getKey(), position);
                ((FilterTextViewHolder) holder).bind(data);
                break;
            }
            case LIST_SELECTION_HEADER_VIEW_TYPE: {
                ((SectionHeaderViewHolder) holder).bind((SectionHeaderData) item);
                break;
            }

            case LIST_SINGLE_SELECTION_VIEW_TYPE:
            case C4O_SINGLE_SELECTION_VIEW_TYPE: {
                ((CostForOneViewHolder) holder).bind((CheckRvData) item);
                break;
            }

            case LIST_MULTI_SELECTION_VIEW_TYPE:
            case QUICK_FILTER_MULTI_SELECTION_VIEW_TYPE: {
                ((QuickFiltersViewHolder) holder).bind((CheckRvData) item);
                break;
            }

            // The spacer row has no data to bind.
            case BOTTOM_MARGIN_VIEW_TYPE: {
                break;
            }

            case CHECKLABEL_VIEW_TYPE: {
                // These rows wrap a CheckModel in RvCheckModel; the holder is bound with the inner
                // model so the label callbacks can return it.
                final CheckModel checkModel = ((RvCheckModel) item).getCheckModel();
                CheckLabelRvViewHolder viewHolder = (CheckLabelRvViewHolder) holder;
                viewHolder.bind(checkModel);
                break;
            }

            case STICKY_HEADER_VIEW_TYPE:
                NitroTextView textView = (NitroTextView)holder.itemView.findViewById(R.id.title);
                // Visibility is set on every bind because the recycled view may have been hidden
                // elsewhere.
                textView.setVisibility(View.VISIBLE);
                // Shows only the section's first character; for example, a header whose first char
                // is 'B' displays "B".
                textView.setText(String.valueOf(((StickyHeaderData)item).getFirstChar()));
        }
    }

    public void setOnFilterItemInteractionListener(OnFilterItemInteraction onFilterItemInteractionListener) {
        this.filterItemListener = onFilterItemInteractionListener;
    }

    /**
     * Listener for user interaction with filters.
     */
    public interface OnFilterItemInteraction {
        void onFilterApplied(String type, String value, boolean selected);

        void onListFilterSelected(String type);

        void onSingleSelectionListFilterItemSelected(CheckModel checkModel);

        void onMultiSelectionListFilterItemSelected(boolean isSelected, CheckModel checkModel);
    }

    /**
     * Updates the text and bold state of the row recorded under key, storing bold as the item's
     * selected flag, and redraws only that row. It does nothing when that key's row has not been
     * bound yet, because no position is known.
     */
    void setListSelectorItemText(String filterText, boolean bold, String key) {
        int position = getListSelectorItemPosition(key);
        if (position != -1) {
            FilterRvData item = (FilterRvData) recyclerViewData.get(position);
            item.setText(filterText);
            item.setSelected(bold);
            notifyItemChanged(position);
        }
    }

    private void addSidePadding(View view) {
        view.setPadding(getSidePadding(),
                view.getPaddingTop(),
                getSidePadding(),
                view.getPaddingBottom()
        );
    }

    private void addListSelectorItemPosition(String key, int position) {
        // Empty keys and -1 positions are not stored, so lookups for them return -1.
        if (TextUtils.isEmpty(key) || position == -1) {
            return;
        }

        if (listSelectorItemPositions == null) {
            listSelectorItemPositions = new ArrayMap<>();
        }
        listSelectorItemPositions.put(key, position);
    }

    /**
     * Returns -1 when nothing has been recorded yet or the key is unknown; setListSelectorItemText
     * treats -1 as "skip".
     */
    private int getListSelectorItemPosition(String key) {
        if (listSelectorItemPositions == null) {
            return -1;
        }

        if (listSelectorItemPositions.containsKey(key)) {
            return listSelectorItemPositions.get(key);
        } else {
            return -1;
        }
    }

    /**
     * Replaces the title and value of entry i inside the selection row at listFilterItemPosition
     * and redraws that row. It proceeds only when the position is below getItemCount() and the
     * item is a CheckRvData; for example, with 5 items, position 5 is ignored. The index i must
     * fall inside that row's check list.
     */
    public void updateTimeFilterItem(int listFilterItemPosition, int i, SpannableString s, String tagId) {
        if (getItemCount() > listFilterItemPosition) {
            TypedItem item = getItemAtPosition(listFilterItemPosition);
            if (item == null || !(item instanceof CheckRvData)) {
                return;
            }
            CheckModel checkModel = ((CheckRvData) item).getCheckList().get(i);
            // Only an entry whose current title is a non-empty SpannableString is replaced, so
            // entries with plain-text titles keep them.
            if (checkModel != null
                    && !TextUtils.isEmpty(checkModel.getTitle())
                    && checkModel.getTitle() instanceof SpannableString) {
                checkModel.setTitle(s);
                checkModel.setValue(tagId);
                notifyItemChanged(listFilterItemPosition);
            }
        }
    }
}
