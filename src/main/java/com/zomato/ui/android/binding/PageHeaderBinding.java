/*
 * Binds a NitroPageHeaderViewModel's title, subtitle, image URL and their visibilities to a header
 * made of two NitroTextViews and an ImageView. setViewModel, or a filtered property change on the
 * model, sets a dirty bit and requests a rebind. executeBindings reads and clears the bits and, if
 * any bit is set, rewrites all three views together. With no model, the texts are cleared and all
 * three views are hidden. The binding can be created from a LayoutInflater through inflate, or
 * from an already inflated root through bind.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zomato.ui.android.BR;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

/**
 * Binding of page_header_layout: a NitroPageHeaderViewModel's title, sub title and image. Dirty
 * bits: 0x1 the view model changed, 0x2 full rebind.
 */
public class PageHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NitroTextView pageHeaderTitle;
    @NonNull
    public final NitroTextView pageHeaderSubtitle;
    @NonNull
    public final ImageView image;
    @Nullable
    private NitroPageHeaderViewModel mViewModel;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true until the first executeBindings
     * clears the flags.
     */
    private long mDirtyFlags = -1;

    public PageHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The layout has four tagged views: the root at index 0, then the title, subtitle and
        // image at indexes 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageHeaderTitle = (NitroTextView) bindings[1];
        this.pageHeaderTitle.setTag(null);
        this.pageHeaderSubtitle = (NitroTextView) bindings[2];
        this.pageHeaderSubtitle.setTag(null);
        this.image = (ImageView) bindings[3];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NitroPageHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NitroPageHeaderViewModel viewModel) {
        // Observes the new model under local field id 0; onFieldChange only reacts to changes from
        // that slot.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public NitroPageHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-object notification and the title, subtitle and imageUrl properties
        // trigger a rebind. A change under any other id returns false and leaves the views as they
        // are.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.title || fieldId == BR.subtitle
                || fieldId == BR.imageUrl)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that comes in while the
            // views are being written sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NitroPageHeaderViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each value falls back to null when there is no model, and a null text clears the
            // view.
            String title = viewModel != null ? viewModel.getPageTitle() : null;
            String subtitle = viewModel != null ? viewModel.getPageSubtitle() : null;
            String imageUrl = viewModel != null ? viewModel.getImageUrl() : null;
            this.pageHeaderTitle.setText(title);
            // Without a model, each of the three views is hidden with View.GONE.
            this.pageHeaderTitle.setVisibility(viewModel != null ? viewModel.getTitleVisibility() : View.GONE);
            this.pageHeaderSubtitle.setText(subtitle);
            this.pageHeaderSubtitle.setVisibility(viewModel != null ? viewModel.getSubtitleVisibility() : View.GONE);
            this.image.setVisibility(viewModel != null ? viewModel.getImageVisibility() : View.GONE);
            // A null or empty URL skips loading, so the ImageView keeps whatever it last showed
            // and only its visibility is updated.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.load(this.image, imageUrl);
            }
        }
    }

    @NonNull
    public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates page_header_layout and builds this binding for the layout's
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.page_header_layout, root, attachToRoot);
    }

    @NonNull
    public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's layout parameters from XML are not applied
        // until the caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHeaderBinding bind(@NonNull View view) {
        // Only a root carrying this layout's binding tag is accepted; any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/page_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
