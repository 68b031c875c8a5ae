/*
 * Turns the list items' integer view types into view holders for the hygiene screen. Each holder
 * pairs a data-bound layout with a fresh view model created for it. Padding comes from one side
 * padding value read at construction: all sides, horizontal only, doubled on top, or none. Text
 * rows of type 8 carry a click listener that forwards deeplinks to the interactor given in the
 * constructor. Types 1, 2, 7, 8 and 9 match the values HygieneRepository sets on its items.
 */
package com.library.zomato.ordering.hygiene.model;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.databinding.ItemHygieneRatingBinding;
import com.library.zomato.ordering.databinding.LayoutHygieneDescriptionBinding;
import com.library.zomato.ordering.databinding.LayoutHygieneExperienceBinding;
import com.library.zomato.ordering.databinding.LayoutHygieneRatingBinding;
import com.library.zomato.ordering.databinding.LayoutHygieneRatingDetailsBinding;
import com.library.zomato.ordering.hygiene.viewmodel.HygieneDescriptionVM;
import com.library.zomato.ordering.hygiene.viewmodel.HygieneExpVM;
import com.library.zomato.ordering.hygiene.viewmodel.HygieneRatingDetailsVm;
import com.library.zomato.ordering.hygiene.viewmodel.HygieneRatingVM;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.binding.NitroTextBinding;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellViewModel;
import com.zomato.ui.android.nitro.text.NitroTextViewModel;

public class HygieneRvAdapter extends ItemAdapter<ListItem> {

    /**
     * Forwards deeplink clicks from list items
     */
    public interface AdapterToVMInteractor {
        void fireDeeplink(String deeplink);
    }

    /**
     * May be null; the click listener checks it each time a link is clicked, so a null interactor
     * simply drops clicks.
     */
    private AdapterToVMInteractor interactor;
    /**
     * Resolved once here from the side padding resource and reused by the holder factories.
     */
    private int sidePadding;

    public HygieneRvAdapter(AdapterToVMInteractor interactor) {
        super();

        sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);

        this.interactor = interactor;
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int itemViewType) {

        // Any type outside 1 to 9 returns null, so each list item must report one of these values.
        switch (itemViewType) {

            case 1:
                return getPageHeaderVH(parent);

            case 2:
                return getRatingVH(parent);

            case 3:
                return getHygieneRatingVH(parent);

            case 4:
                return getHygieneDescVh(parent);

            case 5:
                return getRatingDetailsVH(parent);

            case 6:
                return getHygieneExperienceVH(parent);

            case 7:
                return getSectionHeaderVH(parent);

            case 8:
                return getNormalTextVH(parent);

            case 9:
                return getDummySpaceVH(parent);


            default:
                return null;

        }

    }

    private ItemViewHolder getPageHeaderVH(ViewGroup parent) {

        NitroPageHeaderViewModel pageHeaderVM = new NitroPageHeaderViewModel();

        PageHeaderBinding pageHeaderLayoutUikitBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.page_header_layout, parent, false);

        pageHeaderLayoutUikitBinding.setViewModel(pageHeaderVM);

        return new ItemViewHolder<>(pageHeaderLayoutUikitBinding.getRoot(), pageHeaderLayoutUikitBinding, pageHeaderVM);
    }

    private ItemViewHolder getRatingVH(ViewGroup parent) {

        NitroTableCellViewModel ratingVM = new NitroTableCellViewModel(null);

        ItemHygieneRatingBinding ratingBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hygiene_rating, parent, false);

        // The table cell rating row is inset by the side padding on all four sides.
        ratingBinding.getRoot().setPadding(sidePadding,sidePadding,sidePadding,sidePadding);

        ratingBinding.setVm(ratingVM);

        return new ItemViewHolder<>(ratingBinding.getRoot(), ratingBinding, ratingVM);
    }

    private ItemViewHolder getHygieneRatingVH(ViewGroup parent) {

        HygieneRatingVM hygieneRatingVM = new HygieneRatingVM();

        LayoutHygieneRatingBinding ratingBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_hygiene_rating, parent, false);

        // Only horizontal padding is added here, so vertical spacing comes from the layout itself.
        ratingBinding.getRoot().setPadding(sidePadding, 0, sidePadding,0);
        ratingBinding.setViewmodel(hygieneRatingVM);

        return new ItemViewHolder<>(ratingBinding.getRoot(), ratingBinding, hygieneRatingVM);
    }

    private ItemViewHolder getHygieneDescVh(ViewGroup parent) {

        HygieneDescriptionVM descriptionVM = new HygieneDescriptionVM();

        LayoutHygieneDescriptionBinding descriptionBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_hygiene_description, parent, false);

        descriptionBinding.setViewmodel(descriptionVM);

        return new ItemViewHolder<>(descriptionBinding.getRoot(), descriptionBinding, descriptionVM);
    }

    private ItemViewHolder getRatingDetailsVH(ViewGroup parent) {

        HygieneRatingDetailsVm detailsVm = new HygieneRatingDetailsVm();

        LayoutHygieneRatingDetailsBinding detailsBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_hygiene_rating_details, parent, false);

        detailsBinding.setData(detailsVm);

        return new ItemViewHolder<>(detailsBinding.getRoot(), detailsBinding, detailsVm);

    }

    private ItemViewHolder getHygieneExperienceVH(ViewGroup parent) {

        HygieneExpVM hygieneExpVM = new HygieneExpVM();

        LayoutHygieneExperienceBinding hygieneExpBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_hygiene_experience, parent, false);

        hygieneExpBinding.setViewmodel(hygieneExpVM);

        return new ItemViewHolder<>(hygieneExpBinding.getRoot(), hygieneExpBinding, hygieneExpVM);
    }

    private ItemViewHolder getSectionHeaderVH(ViewGroup parent) {

        NitroTextViewModel textViewModel = new NitroTextViewModel();

        NitroTextBinding textViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_nitrotextview, parent, false);

        // Section headers and body text share the same text layout. Headers get twice the side
        // padding on top to separate sections: a side padding of 16px gives 32px above and 16px on
        // the other sides.
        textViewBinding.getRoot().setPadding(sidePadding, 2 * sidePadding, sidePadding, sidePadding);
        textViewBinding.setViewModel(textViewModel);

        return new ItemViewHolder<>(textViewBinding.getRoot(), textViewBinding, textViewModel);
    }

    private ItemViewHolder getNormalTextVH(ViewGroup parent) {

        // Body text has no top padding here; HygieneRepository sets a small top padding on each
        // text config instead. Only this holder's view model gets the deeplink listener, so links
        // in section headers do not forward clicks.
        NitroTextViewModel textViewModel = new NitroTextViewModel(getClickableSpanClickListener());

        NitroTextBinding textViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_nitrotextview, parent, false);

        textViewBinding.getRoot().setPadding(sidePadding, 0, sidePadding, sidePadding);
        textViewBinding.setViewModel(textViewModel);

        return new ItemViewHolder<>(textViewBinding.getRoot(), textViewBinding, textViewModel);
    }

    /**
     * A plain View with a fixed height from the bottom space resource and full width. It has no
     * layout to bind, so the holder gets null for both the binding and the view model.
     */
    private ItemViewHolder getDummySpaceVH(ViewGroup parent) {

        View view = new View(parent.getContext());

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space));
        view.setLayoutParams(layoutParams);

        return new ItemViewHolder<>(view, null, null);
    }


    /**
     * Makes a new listener for each body text holder. All of them forward to the same interactor
     * field.
     */
    private NitroTextView.DeeplinkClickListener getClickableSpanClickListener() {
        return new NitroTextView.DeeplinkClickListener() {
            @Override
            public void fireDeeplink(String deeplink) {
                if (interactor != null) {
                    interactor.fireDeeplink(deeplink);
                }
            }
        };
    }
}
