/*
 * Binds a GuideSnippetData to a frame layout that holds a rounded image, a tag view and a title
 * text. The constructor finds the four views in the inflated root, then schedules a full bind.
 * setData stores the model, sets bit 0 and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the lock and pushes the image URL, tag text and title into the
 * views. The model is never observed: the superclass is told 0 observable fields and onFieldChange
 * always returns false. So a change inside a model already set shows only after setData or
 * invalidateAll is called again.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.guide.model.GuideSnippetData;

public class NitroGuideSnippetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RoundedImageView imageView;
    @NonNull
    private final Tag tagView;
    @NonNull
    private final NitroTextView titleText;
    // bit 0: data changed, bit 1: full rebind
    private long dirtyFlags;

    public NitroGuideSnippetBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // -1 sets every bit, so hasPendingBindings reports true from this point until
        // invalidateAll narrows the flags to 2 a few lines below.
        this.dirtyFlags = -1;
        // Asks for 4 views; fields[0] to fields[3] are the root, image, tag and title in the order
        // the layout marks them. The null includes and id table mean views are found by their tags
        // alone.
        Object fields[] = mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (FrameLayout) fields[0];
        // Each view's tag is cleared once its reference is held, which leaves the tag free for
        // other uses.
        rootLayout.setTag(null);
        imageView = (RoundedImageView) fields[1];
        imageView.setTag(null);
        tagView = (Tag) fields[2];
        tagView.setTag(null);
        titleText = (NitroTextView) fields[3];
        titleText.setTag(null);
        setRootTag(root);
        // Queues the first bind with bit 1 set, so executeBindings writes every view even if
        // setData is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits instead of adding to them; this is harmless
            // because mask 3 in executeBindings treats bit 1 as covering everything.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.data is the only variable id accepted; every other id returns false.
        if (BR.data == variableId) {
            setData((GuideSnippetData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private GuideSnippetData guideData;

    public void setData(@Nullable GuideSnippetData guideData) {
        // The model reference is stored outside the lock; only the flag update is synchronized.
        this.guideData = guideData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model is registered for observation, so there is never a field change to handle.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset in one locked step. A setData that runs while views
            // are being written then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GuideSnippetData guideData = this.guideData;
        String imageUrl = null;
        String tagText = null;
        String title = null;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // model is read; after setData alone the flags are 1, which also passes.
        if ((dirtyFlags & 3) != 0) {
            // A null model leaves all three values null, and those nulls are still passed to the
            // adapters below.
            if (guideData != null) {
                imageUrl = guideData.getImageUrl();
                tagText = guideData.getTagText();
                title = guideData.getTitleText();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(imageView, imageUrl);
            Tag.setTagText(tagView, tagText);
            TextViewBindingAdapter.setText(titleText, title);
        }
    }

    @NonNull
    public static  NitroGuideSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  NitroGuideSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which creates this binding for
        // R.layout.nitro_guide_snippet.
        return DataBindingUtil.inflate(inflater, R.layout.nitro_guide_snippet, root, attachToRoot, bindingComponent);
    }

}
