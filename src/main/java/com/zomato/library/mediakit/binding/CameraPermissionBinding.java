/*
 * Binds a SelectMediaViewModel to a media selection layout made of title and subtitle texts, an
 * action button, a camera preview, a photo list, left, right, top and bottom containers, and a
 * NoContentView. setViewModel and field changes from the observed view model set bits in
 * dirtyFlags and request a rebind. executeBindings reads each value from the view model only when
 * a bit in that value's mask is set, then pushes it into the matching views. Clicks on the action
 * button reach onDoneClicked through _internalCallbackOnClick. Clicks on the right container reach
 * openAlbumPicker through a ClickListenerImpl that is reused across rebinds.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.library.mediakit.photos.photos.viewmodel.SelectMediaViewModel;
import com.zomato.library.mediakit.photos.photos.view.CameraPreview;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class CameraPermissionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    public final NitroTextView titleText;
    public final ZUKButton actionButton;
    public final CameraPreview cameraPreview;
    @NonNull
    public final NoContentView noContentView;
    public final RecyclerView photoList;
    @Nullable
    private SelectMediaViewModel viewModel;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final LinearLayout leftContainer;
    @NonNull
    private final LinearLayout rightContainer;
    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    private final FrameLayout topContainer;
    @NonNull
    private final FrameLayout bottomContainer;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private CameraPermissionBinding.ClickListenerImpl listener;
    /**
     * The bits are: 0x1 for a new view model or all fields, 0x2 for field 454, 0x4 for field 20,
     * 0x8 for field 605, 0x10 for field 94, 0x20 for field 93, 0x40 for field 482 and 0x80 for a
     * full invalidation. The start value of -1 sets them all for the first pass.
     */
    private long dirtyFlags = -1;

    public CameraPermissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eleven tagged views are expected at indices 0 to 10, each cast to the type of its field:
        // for example, 9 is the action button, 10 the NoContentView and 0 the root FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, sparseIncludes);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.actionButton = (ZUKButton) bindings[9];
        this.actionButton.setTag(null);
        this.cameraPreview = (CameraPreview) bindings[6];
        this.cameraPreview.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.leftContainer = (LinearLayout) bindings[1];
        this.leftContainer.setTag(null);
        this.rightContainer = (LinearLayout) bindings[2];
        this.rightContainer.setTag(null);
        this.subtitleText = (NitroTextView) bindings[4];
        this.subtitleText.setTag(null);
        this.topContainer = (FrameLayout) bindings[5];
        this.topContainer.setTag(null);
        this.bottomContainer = (FrameLayout) bindings[7];
        this.bottomContainer.setTag(null);
        this.noContentView = (NoContentView) bindings[10];
        this.noContentView.setTag(null);
        this.photoList = (RecyclerView) bindings[8];
        this.photoList.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, but every mask in executeBindings includes 0x80, so a full
                // invalidation rebinds every view.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is accepted; any other id returns false and leaves the binding as
        // it is.
        if (823 == variableId) {
            setViewModel((SelectMediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SelectMediaViewModel viewModel) {
        // Observes the new view model in slot 0, replacing the previous one, so its field changes
        // arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((SelectMediaViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(SelectMediaViewModel viewModel, int fieldId) {
        // Each field id maps to one bit, and each bit maps to one mask in executeBindings. 454
        // (0x2) drives visibility from isUploading, 20 (0x4) the title, 605 (0x8) the subtitle, 94
        // (0x10) the top offset, 93 (0x20) the item width and 482 (0x40) the action button.
        // Unknown ids return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 454: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 605: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 93: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 482: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so changes that arrive while binding
            // runs are kept for the next pass.
            this.dirtyFlags = 0;
        }
        String subtitleTextSelectionLabel = null;
        int noContentViewVisibility = 0;
        String titleTextTitle = null;
        SelectMediaViewModel viewModel = this.viewModel;
        android.view.View.OnTouchListener touchListener = null;
        int cameraPreviewItemWidth = 0;
        int topContainerHeaderOffset = 0;
        ClickHandler viewModelSelectClickListener = null;
        android.view.View.OnClickListener albumPickerClickListener = null;
        boolean actionButtonSelectionActive = false;
        int leftContainerVisibility = 0;
        // 0xff covers every bit, so when nothing is dirty no view model getter is called.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    cameraPreviewItemWidth = viewModel.getItemWidth();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    topContainerHeaderOffset = viewModel.getHeaderOffset();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    titleTextTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    actionButtonSelectionActive = viewModel.isSelectionActive();
                }
            }
            // The touch and click listeners and the list depend only on bit 0x1 or 0x80, so a
            // single field change never rebuilds them.
            if ((dirtyFlags & 0x81L) != 0) {
                if (viewModel != null) {
                    touchListener = viewModel.getTouchListener();
                    viewModelSelectClickListener = viewModel.getSelectClickListener();
                    // The ClickListenerImpl is created once and rebound to each new view model.
                    // bind returns null for a null view model, which clears the right container's
                    // click listener.
                    if (this.listener == null) {
                        this.listener = new CameraPermissionBinding.ClickListenerImpl();
                    }
                    albumPickerClickListener = this.listener.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    subtitleTextSelectionLabel = viewModel.getSelectionLabel();
                }
            }
            // Example: while the view model reports uploading, the NoContentView is GONE and the
            // left container is VISIBLE. When it reports not uploading, or when there is no view
            // model (the value stays false), the reverse holds.
            if ((dirtyFlags & 0x83L) != 0) {
                boolean isUploadingViewIsEmpty = false;
                if (viewModel != null) {
                    isUploadingViewIsEmpty = viewModel.isUploading();
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (isUploadingViewIsEmpty) {
                        dirtyFlags |= 0x200;
                        dirtyFlags |= 0x800;
                    }
                    else {
                        dirtyFlags |= 0x100;
                        dirtyFlags |= 0x400;
                    }
                }
                noContentViewVisibility = (isUploadingViewIsEmpty ? View.GONE : View.VISIBLE);
                leftContainerVisibility = (isUploadingViewIsEmpty ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextTitle);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // With no view model, false is passed.
            ViewBindingAdapters.animateVisibility(actionButton, actionButtonSelectionActive);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The camera preview and the bottom container both get the same value from
            // getItemWidth, which is 0 when there is no view model.
            ViewBindingAdapters.bindViewSize(cameraPreview, cameraPreviewItemWidth);
            ViewBindingAdapters.bindViewSize(bottomContainer, cameraPreviewItemWidth);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.leftContainer.setVisibility(leftContainerVisibility);
            this.noContentView.setVisibility(noContentViewVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.rightContainer.setOnClickListener(albumPickerClickListener);
            ViewBindingAdapters.bindOnTouchListener(this.rightContainer, touchListener);
            // The NoContentView button gets the grant_permission string and the view model's
            // select click handler. With no view model, that handler is null.
            NoContentView.setCustomButtonOn(this.noContentView, this.noContentView.getResources().getString(R.string.grant_permission), viewModelSelectClickListener);
            ViewBindingAdapters.bindRecyclerView(this.photoList, viewModel);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextSelectionLabel);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // setTranslationY needs API 11, so on older builds the header offset is not applied.
            if (getBuildSdkInt() >= 11) {
                this.topContainer.setTranslationY((float) topContainerHeaderOffset);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once, so the null check and the call use the same view model. A click
        // with no view model set does nothing, and sourceId is not checked.
        SelectMediaViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelGetDoneClickedJavaLangObjectLandroidViewViewVoidM = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelGetDoneClickedJavaLangObjectLandroidViewViewVoidM = true;
        }
        if(viewModelGetDoneClickedJavaLangObjectLandroidViewViewVoidM) {
            viewModel.onDoneClicked();
        }
    }

    /**
     * Holds the current view model, so one listener object can be reused across rebinds. onClick
     * passes the clicked view on to openAlbumPicker.
     */
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private SelectMediaViewModel value;

        public CameraPermissionBinding.ClickListenerImpl bind(SelectMediaViewModel value) {
            this.value = value;
            // Returning null for a null value lets executeBindings unset the container's listener
            // rather than attach one with nothing to call.
            return ((value) == (null)) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAlbumPicker(arg0);
        }
    }
}
