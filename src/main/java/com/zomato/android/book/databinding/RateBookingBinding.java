/*
 * Binds a BookingRatingViewModel to a rating screen built from four included layouts (page header,
 * qa binary, rating and response) plus an image, buttons, a separator, a progress view and a
 * no-content view. Changes observed on the view model and its sub-models set bits in the
 * dirtyFlags long. executeBindings takes and clears those bits under a lock, reads only the
 * getters whose bits are set, and writes only to the views whose bits are set. Almost every read
 * and write is also gated by bit 0x4 (new view model) and bit 0x200000 (full invalidation), so
 * either of these refreshes the whole screen. After its own views, executeBindings runs the
 * pending bindings of the four included bindings.
 */
package com.zomato.android.book.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.android.book.nitro.ratebooking.BookingRatingViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.binding.ItemResponseBinding;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.binding.QaBinaryBinding;
import com.zomato.ui.android.binding.RatingBinding;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.checkboxgroup.CheckboxGroupViewModel;
import com.zomato.ui.android.nitro.confirmation.ConfirmationViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitro.reviewinput.ReviewInputViewModel;

public class RateBookingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots are used. The four included layouts are attached under view slot
        // 2 (the content layout) and fill slots 9 to 12 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2,
                new String[]{"page_header_layout", "item_qa_binary", "item_rating", "item_response"},
                new int[]{9, 10, 11, 12},
                new int[]{R.layout.page_header_layout,
                        R.layout.item_qa_binary,
                        R.layout.item_rating,
                        R.layout.item_response});
        sViewsWithIds = null;
    }

    /**
     * Each bit marks a group of views to rebind: 0x4 means a new view model and 0x200000 means a
     * full invalidation. Bits from 0x400000 up are set only inside executeBindings to record which
     * branch a value took.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout container;

    @NonNull
    public final NoContentView noContent;

    @NonNull
    public final ZProgressView progress;

    @NonNull
    private final ZImageView image;

    @Nullable
    public final PageHeaderBinding pageHeader;

    @Nullable
    private final QaBinaryBinding qaBinary;

    @Nullable
    private final ItemResponseBinding response;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final ZTextButton actionButton;

    @NonNull
    private final NitroZSeparator separator;

    @NonNull
    private final ZUKButton submitButton;

    @NonNull
    private final FrameLayout buttonContainer;

    @Nullable
    private final RatingBinding rating;

    @Nullable
    private BookingRatingViewModel viewModel;

    /**
     * This replaces any pending bits with the single full-rebind bit. It also invalidates the four
     * included bindings so they re-run when executeBindingsOn reaches them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200000L;
        }
        pageHeader.invalidateAll();
        qaBinary.invalidateAll();
        rating.invalidateAll();
        response.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or if any included binding reports
     * pending bindings itself.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        if (qaBinary.hasPendingBindings()) {
            return true;
        }
        if (rating.hasPendingBindings()) {
            return true;
        }
        if (response.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 823 is accepted. Any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((BookingRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering the view model under local id 2 sends its property changes to
     * onChangeRatingData. Setting bit 0x4 makes the next pass recompute every value from the new
     * model.
     */
    public void setViewModel(@Nullable BookingRatingViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
        this.qaBinary.setLifecycleOwner(lifecycleOwner);
        this.rating.setLifecycleOwner(lifecycleOwner);
        this.response.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local ids match the updateRegistration slots used in setViewModel and executeBindings.
     * An unknown id returns false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageData((ReviewInputViewModel) object, fieldId);
            case 1 :
                return onChangeConfirmation((ConfirmationViewModel) object, fieldId);
            case 2 :
                return onChangeRatingData((BookingRatingViewModel) object, fieldId);
            case 3 :
                return onChangeNitroPageHeader((NitroPageHeaderViewModel) object, fieldId);
            case 4 :
                return onChangeHeaderBinding((PageHeaderBinding) object, fieldId);
            case 5 :
                return onChangeCheckboxGroup((CheckboxGroupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the rating item as a whole sets 0x1, which only re-sets the rating include's
     * view model.
     */
    private boolean onChangeImageData(ReviewInputViewModel ImageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmation(ConfirmationViewModel Confirmation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property id to the dirty bits of the views it feeds. Example: id 822
     * sets 0x5c80, which is 0x4000 + 0x1000 + 0x800 + 0x400 + 0x80. That one change refreshes the
     * submit button, response, rating, qa binary and page-header/action/separator visibilities
     * together. Some ids reuse a sub-model's bit, such as 496 setting 0x2, which re-sets the qa
     * binary view model.
     */
    private boolean onChangeRatingData(BookingRatingViewModel RatingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 790) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 822) {
            synchronized(this) {
                    dirtyFlags |= 0x5c80L;
            }
            return true;
        }
        else if (fieldId == 785) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 447) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 503) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 407) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 527) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 718) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 655) {
            // 0x10000 feeds the submitted value and 0x4000 the submit button visibility, so both
            // are rebound.
            synchronized(this) {
                    dirtyFlags |= 0x14000L;
            }
            return true;
        }
        else if (fieldId == 720) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 227) {
            // 0x20000 feeds the submitting value, which drives the progress view and the button
            // container.
            synchronized(this) {
                    dirtyFlags |= 0x24000L;
            }
            return true;
        }
        else if (fieldId == 719) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which re-sets the page header's view model.
     */
    private boolean onChangeNitroPageHeader(NitroPageHeaderViewModel NitroPageHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(PageHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which re-sets the response include's view model.
     */
    private boolean onChangeCheckboxGroup(CheckboxGroupViewModel CheckboxGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that arrive during the pass set
        // fresh bits and schedule the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingRatingViewModel bookingRatingViewModel = viewModel;
        String bookingRatingViewModelTitle;
        CheckboxGroupViewModel bookingRatingViewModelFeedbackGroup;
        ConfirmationViewModel bookingRatingViewModelVisitRestaurantItem;
        ReviewInputViewModel bookingRatingViewModelRatingItem;
        NitroPageHeaderViewModel bookingRatingViewModelBookingDetailsItem;
        View.OnClickListener bookingRatingViewModelPrimaryClickListener;
        String bookingRatingViewModelSubtitle;
        View.OnClickListener bookingRatingViewModelHelpClickListener;
        View.OnClickListener bookingRatingViewModelFooterClickListener;
        int bookingRatingViewModelFeedbackStepVisibility;
        int bookingRatingViewModelReasonStepVisibility;
        int bookingRatingViewModelNotStepOneVisibility;
        int bookingRatingViewModelSubmitStepVisibility;
        int bookingRatingViewModelRatingStepVisibility;
        boolean bookingRatingViewModelSubmitting;
        int bookingRatingViewModelButtonVisibility;
        boolean bookingRatingViewModelFeedbackEnabled;
        int bookingRatingViewModelProgress;
        int progressVisibility;
        boolean bookingRatingViewModelSubmitted;

        // Every view write below also needs a bit inside this mask. When the mask misses, the
        // defaults in the else branch are never written to a view.
        if ((dirtyFlags & 0x3fffefL) != 0) {
            // isSubmitting is read when its own bit 0x20000, the view-model bit or the full bit is
            // set. The result then picks a branch bit and the progress visibility, where 0 is
            // View.VISIBLE and 8 is View.GONE.
            long submittingFlags = dirtyFlags & 0x220004L;
            if (submittingFlags != 0) {
                if (bookingRatingViewModel != null) {
                    bookingRatingViewModelSubmitting = bookingRatingViewModel.isSubmitting();
                } else {
                    bookingRatingViewModelSubmitting = false;
                }
                if (submittingFlags != 0) {
                    if (bookingRatingViewModelSubmitting) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                progressVisibility = bookingRatingViewModelSubmitting ? 0 : 8;
            } else {
                progressVisibility = 0;
                bookingRatingViewModelSubmitting = false;
            }
            // Each getter follows the same pattern: it is called only when its own bit, 0x4 or
            // 0x200000 is set, and a null view model gives 0, null or false.
            bookingRatingViewModelSubmitStepVisibility = (dirtyFlags & 0x201004L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getSubmitStepVisibility() : 0;
            if ((dirtyFlags & 0x200005L) != 0) {
                if (bookingRatingViewModel != null) {
                    bookingRatingViewModelRatingItem = bookingRatingViewModel.getRatingItem();
                } else {
                    bookingRatingViewModelRatingItem = null;
                }
                // This re-points observation slot 0 at the current rating item, so later changes
                // to that object arrive through onChangeImageData.
                updateRegistration(0, bookingRatingViewModelRatingItem);
            } else {
                bookingRatingViewModelRatingItem = null;
            }
            bookingRatingViewModelButtonVisibility = (dirtyFlags & 0x204004L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getButtonVisibility() : 0;
            bookingRatingViewModelNotStepOneVisibility = (dirtyFlags & 0x200084L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getNotStepOneVisibility() : 0;
            bookingRatingViewModelSubtitle = (dirtyFlags & 0x200204L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getSubtitle() : null;
            bookingRatingViewModelFeedbackEnabled = (dirtyFlags & 0x208004L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.isFeedbackEnabled() : false;
            if ((dirtyFlags & 0x300004L) != 0 && bookingRatingViewModel != null) {
                bookingRatingViewModel.getStep();
            }
            bookingRatingViewModelHelpClickListener = (dirtyFlags & 0x202004L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getHelpClickListener() : null;
            if ((dirtyFlags & 0x200006L) != 0) {
                if (bookingRatingViewModel != null) {
                    bookingRatingViewModelVisitRestaurantItem = bookingRatingViewModel.getVisitRestaurantItem();
                } else {
                    bookingRatingViewModelVisitRestaurantItem = null;
                }
                // Slot 1 now tracks the current visit-restaurant item, so its changes arrive
                // through onChangeConfirmation.
                updateRegistration(1, bookingRatingViewModelVisitRestaurantItem);
            } else {
                bookingRatingViewModelVisitRestaurantItem = null;
            }
            bookingRatingViewModelPrimaryClickListener = (dirtyFlags & 0x200104L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getPrimaryClickListener() : null;
            bookingRatingViewModelFooterClickListener = (dirtyFlags & 0x280004L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getFooterClickListener() : null;
            bookingRatingViewModelFeedbackStepVisibility = (dirtyFlags & 0x200804L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getFeedbackStepVisibility() : 0;
            bookingRatingViewModelProgress = (dirtyFlags & 0x240004L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getProgress() : 0;
            if ((dirtyFlags & 0x20000cL) != 0) {
                if (bookingRatingViewModel != null) {
                    bookingRatingViewModelBookingDetailsItem = bookingRatingViewModel.getBookingDetailsItem();
                } else {
                    bookingRatingViewModelBookingDetailsItem = null;
                }
                // Slot 3 tracks the booking-details item, and its changes set 0x8 through
                // onChangeNitroPageHeader.
                updateRegistration(3, bookingRatingViewModelBookingDetailsItem);
            } else {
                bookingRatingViewModelBookingDetailsItem = null;
            }
            bookingRatingViewModelRatingStepVisibility = (dirtyFlags & 0x200004L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getRatingStepVisibility() : 0;
            // isSubmitted is read when bit 0x10000 or 0x20000, the view-model bit or the full bit
            // is set. Then 0x2000000 or 0x1000000 is recorded to show which value it took.
            long submittedFlags = dirtyFlags & 0x230004L;
            if (submittedFlags != 0) {
                if (bookingRatingViewModel != null) {
                    bookingRatingViewModelSubmitted = bookingRatingViewModel.isSubmitted();
                } else {
                    bookingRatingViewModelSubmitted = false;
                }
                if (submittedFlags != 0) {
                    if (bookingRatingViewModelSubmitted) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                bookingRatingViewModelSubmitted = false;
            }
            if ((dirtyFlags & 0x200024L) != 0) {
                if (bookingRatingViewModel != null) {
                    bookingRatingViewModelFeedbackGroup = bookingRatingViewModel.getFeedbackGroup();
                } else {
                    bookingRatingViewModelFeedbackGroup = null;
                }
                // Slot 5 tracks the feedback checkbox group, and its changes set 0x20 through
                // onChangeCheckboxGroup.
                updateRegistration(5, bookingRatingViewModelFeedbackGroup);
            } else {
                bookingRatingViewModelFeedbackGroup = null;
            }
            bookingRatingViewModelReasonStepVisibility = (dirtyFlags & 0x200404L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getReasonStepVisibility() : 0;
            bookingRatingViewModelTitle = (dirtyFlags & 0x200044L) != 0 && bookingRatingViewModel != null
                    ? bookingRatingViewModel.getTitle() : null;
        } else {
            bookingRatingViewModelTitle = null;
            bookingRatingViewModelFeedbackGroup = null;
            bookingRatingViewModelVisitRestaurantItem = null;
            bookingRatingViewModelRatingItem = null;
            bookingRatingViewModelBookingDetailsItem = null;
            bookingRatingViewModelPrimaryClickListener = null;
            bookingRatingViewModelSubtitle = null;
            bookingRatingViewModelHelpClickListener = null;
            bookingRatingViewModelFooterClickListener = null;
            bookingRatingViewModelSubmitted = false;
            bookingRatingViewModelFeedbackStepVisibility = 0;
            bookingRatingViewModelReasonStepVisibility = 0;
            bookingRatingViewModelNotStepOneVisibility = 0;
            bookingRatingViewModelSubmitStepVisibility = 0;
            bookingRatingViewModelRatingStepVisibility = 0;
            bookingRatingViewModelSubmitting = false;
            bookingRatingViewModelButtonVisibility = 0;
            bookingRatingViewModelFeedbackEnabled = false;
            bookingRatingViewModelProgress = 0;
            progressVisibility = 0;
        }
        // If submitted came out false, submitting is read again here so the button container uses
        // a current value. Example: only 0x10000 set and submitted false means the first block
        // skipped isSubmitting and left it false, so this branch fetches the real value.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (bookingRatingViewModel != null) {
                bookingRatingViewModelSubmitting = bookingRatingViewModel.isSubmitting();
            }
            if ((dirtyFlags & 0x220004L) != 0) {
                if (bookingRatingViewModelSubmitting) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // Button container is shown while submitting or once submitted.
        long buttonContainerFlags = dirtyFlags & 0x230004L;
        int buttonContainerVisibility;
        if (buttonContainerFlags != 0) {
            if (bookingRatingViewModelSubmitted) {
                // When submitted is true, the local submitting flag is overwritten with true. From
                // here on, that variable drives only the button container.
                bookingRatingViewModelSubmitting = true;
            }
            if (buttonContainerFlags != 0) {
                if (bookingRatingViewModelSubmitting) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            buttonContainerVisibility = bookingRatingViewModelSubmitting ? 0 : 8;
        } else {
            buttonContainerVisibility = 0;
        }
        // Each write uses the same mask as the read of its value, so a view is only touched when
        // its value was computed in this pass.
        if ((dirtyFlags & 0x200084L) != 0) {
            this.pageHeader.getRoot().setVisibility(bookingRatingViewModelNotStepOneVisibility);
            this.actionButton.setVisibility(bookingRatingViewModelNotStepOneVisibility);
            this.separator.setVisibility(bookingRatingViewModelNotStepOneVisibility);
        }
        if ((dirtyFlags & 0x20000cL) != 0) {
            this.pageHeader.setViewModel(bookingRatingViewModelBookingDetailsItem);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            this.image.setVisibility(bookingRatingViewModelRatingStepVisibility);
        }
        if ((dirtyFlags & 0x200044L) != 0) {
            ImageBindingAdapter.setImageUrl(this.image, bookingRatingViewModelTitle);
        }
        if ((dirtyFlags & 0x200404L) != 0) {
            this.qaBinary.getRoot().setVisibility(bookingRatingViewModelReasonStepVisibility);
        }
        if ((dirtyFlags & 0x200006L) != 0) {
            this.qaBinary.setViewModel(bookingRatingViewModelVisitRestaurantItem);
        }
        if ((dirtyFlags & 0x200804L) != 0) {
            this.rating.getRoot().setVisibility(bookingRatingViewModelFeedbackStepVisibility);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            this.rating.setViewModel(bookingRatingViewModelRatingItem);
        }
        if ((dirtyFlags & 0x201004L) != 0) {
            this.response.getRoot().setVisibility(bookingRatingViewModelSubmitStepVisibility);
        }
        if ((dirtyFlags & 0x200024L) != 0) {
            this.response.setViewModel(bookingRatingViewModelFeedbackGroup);
        }
        if ((dirtyFlags & 0x200104L) != 0) {
            this.actionButton.setOnClickListener(bookingRatingViewModelPrimaryClickListener);
        }
        if ((dirtyFlags & 0x200204L) != 0) {
            RestaurantSnippetViewModel.bindButtonText(this.actionButton, bookingRatingViewModelSubtitle);
        }
        if ((dirtyFlags & 0x202004L) != 0) {
            this.submitButton.setOnClickListener(bookingRatingViewModelHelpClickListener);
        }
        if ((dirtyFlags & 0x204004L) != 0) {
            this.submitButton.setVisibility(bookingRatingViewModelButtonVisibility);
        }
        if ((dirtyFlags & 0x208004L) != 0) {
            this.submitButton.setEnabled(bookingRatingViewModelFeedbackEnabled);
        }
        if ((dirtyFlags & 0x230004L) != 0) {
            this.buttonContainer.setVisibility(buttonContainerVisibility);
        }
        // The no-content view's content visibility follows the submitted value.
        if ((dirtyFlags & 0x210004L) != 0) {
            NoContentView.setContentVisible(this.noContent, bookingRatingViewModelSubmitted);
        }
        if ((dirtyFlags & 0x240004L) != 0) {
            this.noContent.setNoContentViewType(bookingRatingViewModelProgress);
        }
        if ((dirtyFlags & 0x280004L) != 0) {
            this.noContent.setOnRefreshListener(bookingRatingViewModelFooterClickListener);
        }
        // This uses the progressVisibility worked out in the first block, before submitting could
        // be forced to true for the button container.
        if ((dirtyFlags & 0x220004L) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
        // The included bindings run after their view models and root visibilities are set above,
        // so they bind the new models in the same pass.
        executeBindingsOn(pageHeader);
        executeBindingsOn(qaBinary);
        executeBindingsOn(rating);
        executeBindingsOn(response);
    }

    /**
     * The bindings array is filled by layout position, and each plain view's tag is cleared after
     * lookup. The included bindings are registered as contained bindings, and invalidateAll runs
     * last so the first pass binds every view.
     */
    public RateBookingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 local observable slots match local field ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actionButton = (com.zomato.ui.android.buttons.ZTextButton) bindings[3];
        this.actionButton.setTag(null);
        this.buttonContainer = (android.widget.FrameLayout) bindings[6];
        this.buttonContainer.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.image = (com.zomato.ui.android.ImageViews.ZImageView) bindings[1];
        this.image.setTag(null);
        this.noContent = (com.zomato.ui.android.EmptyStates.NoContentView) bindings[7];
        this.noContent.setTag(null);
        this.pageHeader = (PageHeaderBinding) bindings[9];
        setContainedBinding(this.pageHeader);
        this.progress = (com.zomato.ui.android.ProgressView.ZProgressView) bindings[8];
        this.progress.setTag(null);
        this.qaBinary = (QaBinaryBinding) bindings[10];
        setContainedBinding(this.qaBinary);
        this.rating = (RatingBinding) bindings[11];
        setContainedBinding(this.rating);
        this.response = (ItemResponseBinding) bindings[12];
        setContainedBinding(this.response);
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[4];
        this.separator.setTag(null);
        this.submitButton = (com.zomato.ui.android.buttons.ZUKButton) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
