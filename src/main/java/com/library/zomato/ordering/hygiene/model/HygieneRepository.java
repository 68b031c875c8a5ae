/*
 * Loads one restaurant's hygiene rating from the network and turns it into a flat list of display
 * items for a recycler view. provideData starts the fetch, and the response body is kept in
 * hygieneRatingData. The listener is then told that loading started, then that it succeeded or
 * failed. getCuratedRvList and getRestaurantCompact read that stored data, so they should only be
 * called after the listener hears onDataFetchedFromNetwork. Each curate step appends its items in
 * a fixed order and skips itself when its part of the response is missing, and the integer view
 * types it sets pick the matching holder in HygieneRvAdapter.
 */
package com.library.zomato.ordering.hygiene.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.hygiene.data.Category;
import com.library.zomato.ordering.hygiene.data.Details;
import com.library.zomato.ordering.hygiene.data.Experience;
import com.library.zomato.ordering.hygiene.data.HygieneDescription;
import com.library.zomato.ordering.hygiene.data.HygieneRating;
import com.library.zomato.ordering.hygiene.data.HygieneRatingData;
import com.library.zomato.ordering.hygiene.data.HygieneRatingResponse;
import com.library.zomato.ordering.hygiene.data.Section;
import com.library.zomato.ordering.hygiene.model.rvdata.HygieneDescRvData;
import com.library.zomato.ordering.hygiene.model.rvdata.HygieneRatingDetailsRvData;
import com.library.zomato.ordering.hygiene.model.rvdata.HygieneRatingRvData;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellItem;
import com.zomato.ui.android.nitro.text.NitroTextConfig;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HygieneRepository extends BaseListViewModel<BaseListViewModel.ListListener> {

    /**
     * Null until a successful response with non-null hygiene data arrives. It is overwritten on
     * each fetch, including with null before that case is reported as a failure.
     */
    private HygieneRatingData hygieneRatingData;
    /**
     * Restaurant id captured once at construction and used as the path parameter of every fetch.
     */
    private int resId;
    /**
     * Chosen at construction; when false, the list starts directly with the rating cell.
     */
    private boolean showPageHeader;

    /**
     * The listener field is inherited from BaseListViewModel and is set here so fetch callbacks
     * can report progress.
     */
    public HygieneRepository(@NonNull InitModel initModel, @NonNull BaseListViewModel.ListListener listener) {
        this.listener = listener;
        this.resId = initModel.getResId();
        this.showPageHeader = initModel.isShowPageHeader();
    }

    @Override
    public void provideData() {
        // There is no cache key, so the first argument is null. The locale map becomes the query
        // parameters of the request.
        fetchFromNetwork(null, NetworkUtils.getLocaleParamsMap());
    }

    /**
     * Left empty, so no cached data is ever served and provideData always goes straight to the
     * network.
     */
    @Override
    protected void fetchFromCache(String s, Map<String, String> map) {
    }

    @Override
    protected void fetchFromNetwork(String s, Map<String, String> map) {

        // The listener may already be null after onDestroy, so every notification is guarded.
        if(listener != null) {
            listener.onDataFetchStarted();
        }

        RetrofitProvider.createService(HygieneService.class).getHygieneRating(resId, map).enqueue(new LoggingCallback<HygieneRatingResponse>() {

            @Override
            public void onResponseImpl(@NonNull Call<HygieneRatingResponse> call, @NonNull Response<HygieneRatingResponse> response) {

                // A success status with an empty body counts as a failure, just like an HTTP
                // error.
                if(response.isSuccessful() && response.body() != null) {

                    HygieneRatingResponse ratingResponse = response.body();

                    hygieneRatingData = ratingResponse.getHygieneData();

                    // A body whose hygiene data is null is also treated as invalid. This keeps the
                    // curate methods from running on missing data after a success callback.
                    if(hygieneRatingData != null) {

                        if(listener != null) {
                            listener.onDataFetchedFromNetwork();
                        }

                    } else {
                        // Reports the invalid response through the callback's own onFailure with a
                        // generic Throwable, instead of calling the listener directly.
                        this.onFailure(call, new Throwable("Invalid API response"));
                    }

                } else {
                    this.onFailure(call, new Throwable("Invalid API response"));
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<HygieneRatingResponse> call, @NonNull Throwable throwable) {

                // Every failure, whether a network error or an invalid body, ends in
                // onDataFetchFailed. The failure details are not passed on.
                if(listener != null) {
                    listener.onDataFetchFailed();
                }

            }
        });

    }

    /**
     * Builds the list in this order: optional page header, rating cell, validity row, description,
     * details section, experience section, then a bottom spacer. Any step whose data is absent
     * adds nothing, so a response with only a name and location and showPageHeader true yields
     * just the header and the spacer. The stored data must already be loaded.
     */
    public List<? extends ListItem> getCuratedRvList() {

        ArrayList<ListItem> curatedList = new ArrayList<>();

        if(showPageHeader) {
            curatePageHeader(curatedList);
        }

        curateRatingItem(curatedList);

        curateRatingValidityItem(curatedList);

        curateDescriptionItem(curatedList);

        curateDetailsItemsSection(curatedList);

        curateExperienceItem(curatedList);

        addDummySpace(curatedList);

        return curatedList;
    }

    @Override
    public void onDestroy() {
        // Dropping the listener means a request that finishes after destruction notifies nobody.
        listener = null;
        super.onDestroy();
    }

    @Nullable
    public Restaurant2 getRestaurantCompact() {

        // It dereferences hygieneRatingData directly, so calling it before a successful fetch
        // throws a NullPointerException.
        return hygieneRatingData.getRestaurantCompact();

    }

    /**
     * Type 1 makes the adapter build the page header holder. The title is the restaurant name and
     * the subtitle is the verbose location.
     */
    private void curatePageHeader(ArrayList<ListItem> curatedList) {

        NitroPageHeaderItem headerItem = new NitroPageHeaderItem();
        headerItem.setPageTitle(hygieneRatingData.getName());
        headerItem.setPageSubtitle(hygieneRatingData.getLocationVerbose());
        headerItem.setType(1);

        curatedList.add(headerItem);

    }

    /**
     * Adds the headline rating cell with view type 2, which is the adapter's table cell holder:
     * rating title, rating text as subtitle, and the rating image. It is skipped when the response
     * carries no rating block.
     */
    private void curateRatingItem(ArrayList<ListItem> curatedList) {

        final HygieneRating hygieneRating = hygieneRatingData.getHygieneRating();

        if(hygieneRating == null) {
            return;
        }

        NitroTableCellItem item = new NitroTableCellItem();
        item.setViewType(2);
        item.setTitle(hygieneRating.getTitle());
        item.setSubtitle(hygieneRating.getRatingText());
        item.setImageUrl(hygieneRating.getRatingImage());
        item.setTitleTextType(9);
        item.setTitleColorType(1);
        item.setSubtitleTextType(14);
        item.setTextAlignment(0);
        // The 32 vertical padding resource is resolved to a pixel size and applied above and below
        // the cell.
        int padding = ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_32);
        item.setVerticalPadding(padding);

        curatedList.add(item);
    }

    /**
     * Packs three label and value pairs (valid till, last audit, audited by) into one
     * HygieneRatingRvData row. Each pair is a TableCellViewModel with the label as title and the
     * value as subtitle, with no divider and no icon. It uses the same rating block as
     * curateRatingItem, so both are skipped together.
     */
    private void curateRatingValidityItem(ArrayList<ListItem> curatedList) {

        final HygieneRating hygieneRating = hygieneRatingData.getHygieneRating();

        if(hygieneRating == null) {
            return;
        }

        // Valid till text
        HygieneRatingRvData validityData = new HygieneRatingRvData();

        TableCellViewModel validTillCell = new TableCellViewModel();
        validTillCell.setTitleTextType(24);
        validTillCell.setTitleColorType(1);
        validTillCell.setTitle(hygieneRating.getValidTillText());// Valid till
        validTillCell.setSubtitleTextType(7);
        validTillCell.setTextAlignment(0);
        validTillCell.setSubtitle(hygieneRating.getValidTill());
        validTillCell.setShowDivider(false);
        validTillCell.setShowIcon(false);

        validityData.setListItemData1(validTillCell);

        // Last audit
        TableCellViewModel lastAuditCell = new TableCellViewModel();
        lastAuditCell.setTitleTextType(24);
        lastAuditCell.setTitleColorType(1);
        lastAuditCell.setTitle(hygieneRating.getLastAuditText());
        lastAuditCell.setSubtitleTextType(7);
        lastAuditCell.setTextAlignment(0);
        lastAuditCell.setSubtitle(hygieneRating.getLastAudit());
        lastAuditCell.setShowDivider(false);
        lastAuditCell.setShowIcon(false);

        validityData.setListItemData2(lastAuditCell);

        // Audited by
        TableCellViewModel auditedByCell = new TableCellViewModel();
        auditedByCell.setTitleTextType(24);
        auditedByCell.setTitleColorType(1);
        auditedByCell.setTitle(hygieneRating.getAuditedByText());
        auditedByCell.setSubtitleTextType(7);
        auditedByCell.setTextAlignment(0);
        auditedByCell.setSubtitle(hygieneRating.getAuditedBy());
        auditedByCell.setShowDivider(false);
        auditedByCell.setShowIcon(false);

        validityData.setListItemData3(auditedByCell);

        curatedList.add(validityData);

    }

    /**
     * Wraps the description in one row. The rating index list is attached only when it is
     * non-empty and is otherwise left at the row's default.
     */
    private void curateDescriptionItem(ArrayList<ListItem> curatedList) {

        HygieneDescription hygieneDescription = hygieneRatingData.getHygieneDescription();

        if(hygieneDescription == null) {
            return;
        }

        // Ratings index
        HygieneDescRvData hygieneDescRvData = new HygieneDescRvData();
        hygieneDescRvData.setHygieneDescription(hygieneDescription);

        if(!ListUtils.isNullOrEmpty(hygieneRatingData.getRatingIndex())) {
            hygieneDescRvData.setRatingIndexList(hygieneRatingData.getRatingIndex());
        }

        curatedList.add(hygieneDescRvData);
    }


    /**
     * The section title is added only when a category list exists and is non-empty. Null
     * categories are skipped one by one: for categories [A, null, B] the output is the title plus
     * two detail rows. A list holding only nulls still produces a lone title.
     */
    private void curateDetailsItemsSection(ArrayList<ListItem> curatedList) {

        Details details = hygieneRatingData.getDetails();

        if(details == null) {
            return;
        }

        List<Category> categories = details.getCategories();

        if(ListUtils.isNullOrEmpty(categories)) {
            return;
        }

        // Add section title
        NitroTextConfig sectionTitle = new NitroTextConfig();
        // Section titles use view type 7, which the adapter gives extra top padding.
        sectionTitle.setMaxLines(41);
        sectionTitle.setText(details.getTitle());
        sectionTitle.setViewType(7);
        curatedList.add(sectionTitle);

        // Curate section items
        int size = categories.size();

        for (int i = 0; i < size; i++) {

            Category category = categories.get(i);

            if(category != null) {
                HygieneRatingDetailsRvData detailsRvData = new HygieneRatingDetailsRvData();
                detailsRvData.setCategory(category);
                curatedList.add(detailsRvData);
            }

        }

    }


    /**
     * The title is added before the sections are checked. An experience with a title but no
     * sections therefore still shows its header with no body under it.
     */
    private void curateExperienceItem(ArrayList<ListItem> curatedList) {

        // Experience section
        Experience experience = hygieneRatingData.getExperience();

        if(experience == null) {
            return;
        }

        // Add section title
        NitroTextConfig sectionTitle = new NitroTextConfig();
        sectionTitle.setMaxLines(41);
        sectionTitle.setText(experience.getTitle());
        sectionTitle.setViewType(7);
        curatedList.add(sectionTitle);

        // Curate section items
        List<List<Section>> sectionItems = null;
        if(experience.getDesc() != null) {
            sectionItems = experience.getDesc().getSections();
        }

        if(ListUtils.isNullOrEmpty(sectionItems)) {
            return;
        }

        // Sections --> {Section 1 - { item 1, item 2 }, Section 2 - { item 1, item 2 }, . . .}

        int sectionCount = sectionItems.size();

        // Each inner list becomes one view type 8 text item, and empty or null inner lists are
        // skipped without any output.
        for (int i = 0; i < sectionCount ; i++) {

            List<Section> items = sectionItems.get(i);

            if(ListUtils.isNullOrEmpty(items)) {
                continue;
            }

            NitroTextConfig bodyText = new NitroTextConfig();
            bodyText.setViewType(8);
            bodyText.setMaxLines(17);
            bodyText.setTextSizeType(1);
            int paddingTop = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2);
            bodyText.setPaddingTop(paddingTop);

            StringBuilder sb = new StringBuilder("");

            HashMap<String, String> deepLink = new HashMap<>();

            // Joins the item texts with no separator. Items whose link type is exactly "deeplink"
            // also map their text to their link. For example, items "Read " (no link) and
            // "guidelines" (deeplink L) give the text "Read guidelines" with extras {"guidelines":
            // L}. If two deeplink items share the same text, the later link replaces the earlier
            // one.
            for (Section item : items) {

                sb.append(item.getText());

                if("deeplink".equals(item.getLinkType())) {
                    deepLink.put(item.getText(), item.getLink());
                }

            }

            bodyText.setText(sb.toString());
            bodyText.setExtras(deepLink);
            curatedList.add(bodyText);

        }

    }

    /**
     * An anonymous item of type 9, which the adapter renders as a fixed-height blank view. It is
     * always the last row, even when every other section was skipped.
     */
    private void addDummySpace(ArrayList<ListItem> curatedList) {

        ListItem space = new ListItem() {
            @Override
            public int getType() {
                return 9;
            }
        };

        curatedList.add(space);
    }


}
