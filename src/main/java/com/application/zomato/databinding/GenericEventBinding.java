/*
 * Binds a RestaurantItemViewModel to an event card: a title text, a profile image and three
 * included layouts (header, action snippet and bottom) that each have their own binding. Setting
 * the view model marks bit 0x1, and invalidateAll marks 0x2. executeBindings hands the same view
 * model to each included binding and then runs their passes in the same call. Clicks on the
 * container and on the profile image return through _internalCallbackOnClick, which acts on the
 * view model held at click time.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.RestaurantItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.databinding.TagTitleBinding;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GenericEventBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final RoundedImageView profileImage;
    @Nullable
    private final TagTitleBinding headerBinding;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private final com.zomato.restaurantkit.databinding.EventActionBinding actionSnippetBinding;
    @Nullable
    private final com.zomato.ui.android.binding.NitroZSeparatorBinding bottomBinding;
    @Nullable
    private RestaurantItemViewModel viewModel;
    /**
     * Both listeners are made once in the constructor and forward to _internalCallbackOnClick with
     * source ids 1 and 2.
     */
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;

    /**
     * Bit 0x1 means a new view model or a change to all its properties; bit 0x2 is the full
     * refresh set by invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // The root (index 0) includes three layouts, and their bindings are placed in slots 3, 4
        // and 5 of the mapBindings array.
        sIncludes.setIncludes(0, new String[]{"layout_merchant_post_header", "layout_feed_event_action_snippet", "layout_feed_bottom"},
            new int[]{3, 4, 5}, new int[]{R.layout.layout_merchant_post_header, R.layout.layout_feed_event_action_snippet, R.layout.layout_feed_bottom});
    }
    public GenericEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.profileImage = (RoundedImageView) bindings[1];
        this.profileImage.setTag(null);
        this.headerBinding = (TagTitleBinding) bindings[3];
        // Each included layout's binding is adopted as a child; executeBindings below sets its
        // data and runs its pass.
        setContainedBinding(this.headerBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionSnippetBinding = (com.zomato.restaurantkit.databinding.EventActionBinding) bindings[4];
        setContainedBinding(this.actionSnippetBinding);
        this.bottomBinding = (com.zomato.ui.android.binding.NitroZSeparatorBinding) bindings[5];
        setContainedBinding(this.bottomBinding);

        setRootTag(root);
        // The listeners are built before invalidateAll, so the first pass, which sees bit 0x2, can
        // attach them.
        this.containerClickListener = new OnClickListener(this, 1);
        this.avatarClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh of the card also refreshes the
        // included layouts.
        headerBinding.invalidateAll();
        actionSnippetBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending if any included binding still has work, not only this one.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (actionSnippetBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 819 is accepted; other ids return false and leave the binding untouched.
        if (819 == variableId) {
            setViewModel((RestaurantItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RestaurantItemViewModel viewModel) {
        // Registers for the view model's property changes under local id 0, the case onFieldChange
        // handles.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included bindings use the same lifecycle owner as the card.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        actionSnippetBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelFieldChanged((RestaurantItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean viewModelFieldChanged(RestaurantItemViewModel ViewModel, int fieldId) {
        // Only field id 0 is handled, mapped to the same 0x1 bit as replacing the view model. A
        // change to any single property returns false and does not rebind this card.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and cleared under the lock, so a change made during this pass schedules
            // another one.
            this.dirtyFlags = 0;
        }

        CharSequence viewModelText = null;
        RestaurantItemViewModel viewModel = this.viewModel;
        String viewModelImageUrl = null;

        // Mask 0x3 fires on a new view model or a full refresh. With a null view model, the text
        // and image URL are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getImageUrl();
                    viewModelText = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelText);
            ImageBindingAdapter.loadImage(this.profileImage, viewModelImageUrl);
            // The same view model object goes to each included binding, whose own setters schedule
            // their updates.
            this.headerBinding.setModel(viewModel);
            this.actionSnippetBinding.setViewModel(viewModel);
            this.bottomBinding.setData(viewModel);
        }
        // Listeners are attached only on a full refresh (bit 0x2). Replacing the view model needs
        // no re-attach, because the callback reads this.viewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(this.containerClickListener);
            this.profileImage.setOnClickListener(this.avatarClickListener);
        }
        // Runs the children's pending bindings in this pass, after their variables were set above,
        // so the card and its parts update together.
        executeBindingsOn(headerBinding);
        executeBindingsOn(actionSnippetBinding);
        executeBindingsOn(bottomBinding);
    }

    // sourceId 1: container click, sourceId 2: profile image click
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a click acts on whichever one is set then. If
        // none is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                RestaurantItemViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClicked();
                }
                break;
            }
            case 2: {
                RestaurantItemViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardSelected();
                }
                break;
            }
        }
    }

    @NonNull
    public static GenericEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GenericEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_generic_event and casts the resulting binding to this class.
        return (GenericEventBinding)DataBindingUtil.inflate(inflater, R.layout.layout_generic_event,
            root, attachToRoot, bindingComponent);
    }
}
