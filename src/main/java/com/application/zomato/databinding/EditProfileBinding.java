/*
 * Binds the edit-profile layout to an EditProfileViewModel and to a nested page-header model.
 * Model values go into the text inputs, helper texts, buttons and photo view. Setting a model or
 * receiving a property change only sets bits in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose mask overlaps
 * them. The included page_header_layout has its own binding, which this one feeds with the view
 * model's nameInput and then runs through executeBindingsOn. Clicks go through three listener
 * holders that are reused across rebinds and re-pointed at the current view model.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.user.EditProfileViewModel;
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.toolbar.ZToolBar;

public class EditProfileBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the total number of binding slots. View 1, the header LinearLayout, holds the
        // included page_header_layout, whose binding lands at slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"page_header_layout"},
            new int[] {14},
            new int[] {com.application.zomato.R.layout.page_header_layout});
        // These views have an id but no binding tag, so mapBindings finds them by id at slots 15
        // to 18. That is why the constructor clears no tag on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.user_snippet_image_container, 16);
        sViewsWithIds.put(R.id.user_photo_mask, 17);
        sViewsWithIds.put(R.id.edit_profile_input_container, 18);
    }
    // views
    @NonNull
    public final ZEditTextFinal nameInput;
    @NonNull
    public final ZEditTextFinal emailInput;
    @NonNull
    public final ZEditTextFinal phoneInput;
    @NonNull
    public final ZEditTextFinal dobInput;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final ZEditTextFinal bioInput;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final NitroTextView helperText;
    @NonNull
    private final RelativeLayout snippetLayout;
    @NonNull
    private final ZTextButton saveButton;
    @NonNull
    private final NitroTextView labelText;
    @Nullable
    public final PageHeaderBinding pageHeader;
    @NonNull
    public final ZBottomSheetHouse bottomSheet;
    @NonNull
    public final ZUKButton submitButton;
    @NonNull
    public final ZToolBar toolbar;
    @NonNull
    public final ImageView photoMask;
    @NonNull
    public final ZImageView userPhoto;
    @NonNull
    public final FrameLayout photoContainer;
    // variables
    @Nullable
    private EditProfileViewModel viewModel;
    /**
     * Listener holders are created lazily in executeBindings and then kept. Each is re-pointed at
     * the current view model on every pass that sees bit 0x8 or 0x8000.
     */
    private EditClickListener mViewModelEditClickAndroidViewViewOnClickListener;
    private ProceedClickListener mViewModelProceedClickAndroidViewViewOnClickListener;
    private SaveClickListener mViewModelSaveClickAndroidViewViewOnClickListener;
    @Nullable
    private NitroPageHeaderViewModel textViewModel;

    /**
     * Bit map of pending work: 0x1 page header, 0x2 textViewModel, 0x4 the nested nameInput model,
     * 0x8 the whole view model, 0x10 to 0x4000 single view-model properties, and 0x8000 full
     * invalidation. It starts with every bit set until the constructor's invalidateAll replaces it
     * with 0x8000.
     */
    private long dirtyFlags = -1L;

    public EditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots this binding watches, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree once and returns the views and the included binding by slot index.
        // The casts below rely on the layout putting each view type at these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.nameInput = (ZEditTextFinal) bindings[11];
        this.nameInput.setTag(null);
        this.emailInput = (ZEditTextFinal) bindings[9];
        this.emailInput.setTag(null);
        this.phoneInput = (ZEditTextFinal) bindings[6];
        this.phoneInput.setTag(null);
        this.dobInput = (ZEditTextFinal) bindings[8];
        this.dobInput.setTag(null);
        this.inputContainer = (LinearLayout) bindings[18];
        this.bioInput = (ZEditTextFinal) bindings[5];
        this.bioInput.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.helperText = (NitroTextView) bindings[12];
        this.helperText.setTag(null);
        this.snippetLayout = (RelativeLayout) bindings[2];
        this.snippetLayout.setTag(null);
        this.saveButton = (ZTextButton) bindings[4];
        this.saveButton.setTag(null);
        this.labelText = (NitroTextView) bindings[7];
        this.labelText.setTag(null);
        this.pageHeader = (PageHeaderBinding) bindings[14];
        // Makes the included binding a child of this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.pageHeader);
        this.bottomSheet = (ZBottomSheetHouse) bindings[0];
        this.bottomSheet.setTag(null);
        this.submitButton = (ZUKButton) bindings[13];
        this.submitButton.setTag(null);
        this.toolbar = (ZToolBar) bindings[15];
        this.photoMask = (ImageView) bindings[17];
        this.userPhoto = (ZImageView) bindings[3];
        this.userPhoto.setTag(null);
        this.photoContainer = (FrameLayout) bindings[16];
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped. That is harmless
                // because 0x8000 is part of every view mask in executeBindings and already forces
                // a full refresh.
                dirtyFlags = 0x8000L;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
        pageHeader.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 274 selects the header text model and 819 the edit-profile view model. Any other id
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (274 == variableId) {
            setTextViewModel((NitroPageHeaderViewModel) variable);
        }
        else if (819 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without marking anything dirty or requesting a rebind.
     */
    public void setTextViewModel(@Nullable NitroPageHeaderViewModel textViewModel) {
        this.textViewModel = textViewModel;
    }

    public void setViewModel(@Nullable EditProfileViewModel viewModel) {
        // Observing the model in slot 3 routes its property changes to onChangeViewModel. Passing
        // a different model drops the previous one from that slot.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view-model mask, so a new model refreshes every view that
            // depends on it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it follows the same lifecycle.
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangePageHeader((PageHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTextViewModel((NitroPageHeaderViewModel) object, fieldId);
            case 2 :
                return onChangeLabelModel((NitroPageHeaderViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object change, fieldId 0, of the included binding marks bit 0x1.
     */
    private boolean onChangePageHeader(PageHeaderBinding pageHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextViewModel(NitroPageHeaderViewModel textViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelModel(NitroPageHeaderViewModel labelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed and sets 0x8, and every other known property id sets
     * its own bit. For example, id 487 sets 0x20, which overlaps mask 0x8028 in executeBindings,
     * so only the photo label is re-read and pushed to saveButton. Unknown ids return false and
     * cause no rebind.
     */
    private boolean onChangeViewModel(EditProfileViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 757) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 807) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 456) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelVanityEditProfileViewVISIBLEViewModelVanityEditProfileViewGONE = 0;
        String viewModelHandle = null;
        TextWatcher viewModelVerifyWatcher = null;
        boolean viewModelHandleEditable = false;
        String viewModelAbout = null;
        NitroPageHeaderViewModel viewModelNameInput = null;
        String viewModelHandleLengthCounterText = null;
        String viewModelHandleHint = null;
        ProceedClickListener viewModelProceedClickAndroidViewViewOnClickListener = null;
        EditClickListener viewModelEditClickAndroidViewViewOnClickListener = null;
        String viewModelPhoneValue = null;
        String viewModelPhotoLabel = null;
        String viewModelThumbUrl = null;
        SaveClickListener viewModelSaveClickAndroidViewViewOnClickListener = null;
        String viewModelVanityText = null;
        String viewModelLookFamousHintText = null;

        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // views are being updated sets fresh bits and schedules another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on the same model even if setViewModel
        // runs meanwhile.
        EditProfileViewModel viewModel = this.viewModel;

        // 0xfffc leaves out the lone 0x1 and 0x2 bits, which need no view-model reads.
        if ((dirtyFlags & 0xfffcL) != 0) {

            // Each read uses a mask of its own property bit plus 0x8 (new model) and 0x8000 (full
            // invalidation). With a null model the local keeps its default, so the bound view is
            // cleared.
            if ((dirtyFlags & 0x8808L) != 0 && viewModel != null) {
                // read viewModel.about
                viewModelAbout = viewModel.getAbout();
            }
            // The watcher and listeners depend only on which model is bound, not on any property,
            // so they refresh only on 0x8 or 0x8000. Each holder's bind returns null for a null
            // model, which removes the click handler.
            if ((dirtyFlags & 0x8008L) != 0 && viewModel != null) {
                // read viewModel::createWatcher
                viewModelVerifyWatcher = viewModel.createWatcher();
                // read viewModel::onEditClick
                viewModelEditClickAndroidViewViewOnClickListener = ((mViewModelEditClickAndroidViewViewOnClickListener == null) ? (mViewModelEditClickAndroidViewViewOnClickListener = new EditClickListener()) : mViewModelEditClickAndroidViewViewOnClickListener).bind(viewModel);
                // read viewModel::proceed
                viewModelProceedClickAndroidViewViewOnClickListener = ((mViewModelProceedClickAndroidViewViewOnClickListener == null) ? (mViewModelProceedClickAndroidViewViewOnClickListener = new ProceedClickListener()) : mViewModelProceedClickAndroidViewViewOnClickListener).bind(viewModel);
                // read viewModel::onSaveClick
                viewModelSaveClickAndroidViewViewOnClickListener = ((mViewModelSaveClickAndroidViewViewOnClickListener == null) ? (mViewModelSaveClickAndroidViewViewOnClickListener = new SaveClickListener()) : mViewModelSaveClickAndroidViewViewOnClickListener).bind(viewModel);
            }
            // A null model counts as not checked, so helperText is then hidden with GONE.
            if ((dirtyFlags & 0xc008L) != 0) {
                boolean viewModelVanityEditProfile = false;

                if (viewModel != null) {
                    // read viewModel.vanityEditProfile
                    viewModelVanityEditProfile = viewModel.isVanityChecked();
                }
                // Records in the local flags which branch was taken, 0x20000 when checked and
                // 0x10000 otherwise; these bits are never written back to the field.
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelVanityEditProfile) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.vanityEditProfile ? View.VISIBLE : View.GONE
                viewModelVanityEditProfileViewVISIBLEViewModelVanityEditProfileViewGONE = ((viewModelVanityEditProfile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8108L) != 0 && viewModel != null) {
                // read viewModel.handleEditable
                viewModelHandleEditable = viewModel.isHandleEditable();
            }
            // The counter text is built even with a null model, showing "0/150". A handleLength of
            // 42 gives "42/150". Property bit 0x2000 (id 171) refreshes it.
            if ((dirtyFlags & 0xa008L) != 0) {
                    // read viewModel.handleLength + ""
                    String viewModelHandleLengthString = "" + ((viewModel != null) ? viewModel.getHandleLength() : 0);
                    // read viewModel.handleLength + "" + "/150"
                    viewModelHandleLengthCounterText = viewModelHandleLengthString + "/150";
            }
            if ((dirtyFlags & 0x8088L) != 0 && viewModel != null) {
                // read viewModel.vanityText
                viewModelVanityText = viewModel.getVanityText();
            }
            if ((dirtyFlags & 0x8028L) != 0 && viewModel != null) {
                // read viewModel.photoLabel
                viewModelPhotoLabel = viewModel.getPhotoLabel();
            }
            if ((dirtyFlags & 0x8208L) != 0 && viewModel != null) {
                // read viewModel.handleHint
                viewModelHandleHint = viewModel.getHandleHint();
            }
            if ((dirtyFlags & 0x9008L) != 0 && viewModel != null) {
                // read viewModel.phoneValue
                viewModelPhoneValue = viewModel.getPhoneValue();
            }
            // The nested model is also read when only bit 0x4 is set, so the header can be
            // re-pushed after that model changes.
            if ((dirtyFlags & 0x800cL) != 0) {

                    // read viewModel.nameInput
                    viewModelNameInput = ((viewModel != null) ? viewModel.getNameInput() : null);
                // Observes the nested model in slot 2, so its changes set 0x4 through
                // onChangeLabelModel. A null value clears the slot.
                updateRegistration(2, viewModelNameInput);
            }
            if ((dirtyFlags & 0x8408L) != 0 && viewModel != null) {
                // read viewModel.lookFamousHintText
                viewModelLookFamousHintText = viewModel.getPhoneValue();
            }
            if ((dirtyFlags & 0x8048L) != 0 && viewModel != null) {
                // read viewModel.handle
                viewModelHandle = viewModel.getHandle();
            }
            if ((dirtyFlags & 0x8018L) != 0 && viewModel != null) {
                // read viewModel.thumbUrl
                viewModelThumbUrl = viewModel.getThumbUrl();
            }
        }
        // Views are written after all reads, each under the same mask used for its value, so a
        // view is touched only when its source may have changed.
        if ((dirtyFlags & 0x9008L) != 0) {

            this.nameInput.setText(viewModelPhoneValue);
        }
        // The text watcher and the click listeners are set together because they share the 0x8008
        // mask.
        if ((dirtyFlags & 0x8008L) != 0) {

            com.application.zomato.user.EditProfileViewModel.bindTextWatcher(this.nameInput, viewModelVerifyWatcher);
            this.divider.setOnClickListener(viewModelSaveClickAndroidViewViewOnClickListener);
            this.snippetLayout.setOnClickListener(viewModelEditClickAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(viewModelEditClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelProceedClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8808L) != 0) {

            this.emailInput.setText(viewModelAbout);
        }
        if ((dirtyFlags & 0x8088L) != 0) {

            this.phoneInput.setText(viewModelVanityText);
        }
        if ((dirtyFlags & 0x8108L) != 0) {

            this.phoneInput.setEditable(viewModelHandleEditable);
        }
        if ((dirtyFlags & 0x8408L) != 0) {

            this.dobInput.setText(viewModelLookFamousHintText);
        }
        if ((dirtyFlags & 0x8048L) != 0) {

            this.bioInput.setText(viewModelHandle);
        }
        if ((dirtyFlags & 0xa008L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, viewModelHandleLengthCounterText);
        }
        // Counter text and visibility of helperText use separate masks, so a handle-length change
        // leaves visibility untouched.
        if ((dirtyFlags & 0xc008L) != 0) {

            this.helperText.setVisibility(viewModelVanityEditProfileViewVISIBLEViewModelVanityEditProfileViewGONE);
        }
        if ((dirtyFlags & 0x8028L) != 0) {

            com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel.bindButtonText(this.saveButton, viewModelPhotoLabel);
        }
        if ((dirtyFlags & 0x8208L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelHandleHint);
        }
        // Hands the nested model, or null, to the included header binding.
        if ((dirtyFlags & 0x800cL) != 0) {

            this.pageHeader.setViewModel(viewModelNameInput);
        }
        if ((dirtyFlags & 0x8018L) != 0) {

            // Image loading is left to ImageBindingAdapter.bindImage with the thumb URL, which is
            // null when no model is bound.
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.bindImage(this.userPhoto, viewModelThumbUrl);
        }
        // Runs the header's pending bindings after its model was set above, keeping both bindings
        // in step within one pass.
        executeBindingsOn(pageHeader);
    }
    // Listener Stub Implementations
    public static class EditClickListener implements android.view.View.OnClickListener{
        /**
         * The model a click is forwarded to, set by bind and read when the view is clicked.
         */
        private EditProfileViewModel value;
        /**
         * Returns null for a null model, so the view then gets no click handler rather than one
         * that calls through a null value.
         */
        public EditClickListener bind(EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditClick(arg0);
        }
    }
    /**
     * Same holder pattern as EditClickListener, forwarding clicks to proceed.
     */
    public static class ProceedClickListener implements android.view.View.OnClickListener{
        private EditProfileViewModel value;
        public ProceedClickListener bind(EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.proceed(arg0);
        }
    }
    /**
     * Same holder pattern as EditClickListener, forwarding clicks to onSaveClick.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private EditProfileViewModel value;
        public SaveClickListener bind(EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }

}
