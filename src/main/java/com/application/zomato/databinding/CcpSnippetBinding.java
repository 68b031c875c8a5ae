/*
 * Binds a card view model to a rounded image, a title, a subtitle and an icon-font view-all label,
 * and forwards taps on the whole card to the view model. A new or changed view model sets bit 1
 * and invalidateAll sets bit 2. executeBindings copies and clears these bits, refreshes text and
 * image for either bit, and attaches the click listener and corner clipping only under bit 2. The
 * inflate overloads create the binding from its layout, with the default or a caller-supplied
 * binding component.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.collections.nitro.card.CardViewModel2;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CcpSnippetBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // The separator has no binding expression, so it is found by its id and placed in slot 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.separator, 5);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final NitroIconFontTextView iconText;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView titleText;
    /**
     * Bit 1 means the view model was set or changed; bit 2 means a full invalidation. The value
     * stays -1 until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CcpSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, id 0, for the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.subtitleText = (NitroTextView) bindings[1];
        this.subtitleText.setTag(null);
        // The separator gets no setTag(null) because it was located by its id, not by a binding
        // tag.
        this.separator = (NitroZSeparator) bindings[5];
        this.iconText = (NitroIconFontTextView) bindings[4];
        this.iconText.setTag(null);
        this.setRootTag(root);
        // The listener is created before invalidateAll, so the first pass has a listener to
        // attach. Its id 1 comes back as sourceId in _internalCallbackOnClick.
        rootClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 156 is the only variable id accepted; others return false.
        if (156 == variableId) {
            this.setViewModel((CardViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CardViewModel2 viewModel) {
        // Slot 0 observes the new view model, so its change events set bit 1 through
        // onViewModelChanged.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Nullable
    private CardViewModel2 viewModel;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CardViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(CardViewModel2 viewModel, int fieldId) {
        // Only field id 0 sets bit 1; other ids return false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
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
            this.dirtyFlags = 0;
        }
        String viewModelName = null;
        String[] viewModelIconFonts = null;
        CardViewModel2 viewModel = this.viewModel;
        int viewModelPlaceholderIcon = 0;
        String viewModelImageUrl = null;
        String subtitleTextViewModelSubtitle = null;
        String iconTextViewModelViewAllText = null;
        // 3 is 1|2, so either a view model change or a full invalidation re-reads all six values.
        // With a null view model they stay null or 0.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelIconFonts = viewModel.getIconFonts();
                viewModelPlaceholderIcon = viewModel.getPlaceholderIcon();
                viewModelImageUrl = viewModel.getImageUrl();
                subtitleTextViewModelSubtitle = viewModel.getSubtitle();
                iconTextViewModelViewAllText = viewModel.getViewAllText();
            }
        }
        // bit 2 is only set by invalidateAll, so these static bindings run once
        if ((dirtyFlags & 2) != 0) {
            this.rootView.setOnClickListener(this.rootClickListener);
            ViewBindingAdapters.bindRoundRectClip(this.imageView, this.imageView.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            ViewBindingAdapters.bindImageResource(this.imageView, viewModelImageUrl, viewModelPlaceholderIcon);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextViewModelSubtitle);
            // The view-all text is drawn together with the view model's icon font list; the
            // remaining adapter arguments are fixed.
            ViewBindingAdapters.bindIconFontText(this.iconText, iconTextViewModelViewAllText, viewModelIconFonts, (int[]) null, (float[]) null, false);
        }
    }
    @Nullable
    private final View.OnClickListener rootClickListener;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read at tap time, so a tap after setViewModel(null) does nothing and a
        // tap after a swap reaches the new view model. sourceId is not checked.
        CardViewModel2 viewModel = this.viewModel;
        boolean hasViewModel = (viewModel) != (null);
        if (hasViewModel) {
            viewModel.onCardClick(view);
        }
    }

    @NonNull
    public static CcpSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the app-wide default binding component.
        return CcpSnippetBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CcpSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates ccp_snippet and returns the binding that DataBindingUtil creates for it.
        return DataBindingUtil.inflate(inflater, R.layout.ccp_snippet, root, attachToRoot, bindingComponent);
    }
}
