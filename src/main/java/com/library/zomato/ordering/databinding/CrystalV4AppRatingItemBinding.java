/*
 * Binds one app-rating row to an AppRatingDetails view model and an AppRatingInteractor callback.
 * Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views. The view-model bit (0x2) and the full-refresh bit (0x4) both refresh the
 * image, title, subtitle and button, but only 0x4 attaches the click listener. A click on the
 * button reaches _internalCallbackOnClick through mOnClickListener, which reads the current
 * callback at that moment, so changing the callback never needs a view update.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.v4.interactions.AppRatingInteractor;
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4AppRatingItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The separator is located by its id rather than by a tag and lands in slot 5 of the
        // bindings array, after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
    }

    /**
     * Pending-change bits: 0x1 is the callback, 0x2 the view model and 0x4 a full refresh. The
     * field starts as -1 (every bit), but the constructor's invalidateAll replaces that with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final RoundedImageView riderImageRating;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final NitroIconFontTextView textButton;
    @NonNull
    public final NitroTextView title;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private AppRatingInteractor mCallback;
    @Nullable
    private AppRatingDetails mViewmodel;
    /**
     * A single listener, created once with source id 1, that forwards clicks to
     * _internalCallbackOnClick. It is attached to textButton only during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;

    public CrystalV4AppRatingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root and returns 6 slots. Tagged views are placed by the index in their tag,
        // and the separator is placed by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Binding tags are cleared from each tagged view once it has been captured. The root is
        // then tagged so the binding can later be looked up from the root view.
        this.rootLayout.setTag(null);
        this.riderImageRating = (RoundedImageView) bindings[1];
        this.riderImageRating.setTag(null);
        // The separator was found by id, so it has no binding tag to clear.
        this.separator = (NitroZSeparator) bindings[5];
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.textButton = (NitroIconFontTextView) bindings[4];
        this.textButton.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new OnClickListener(this, 1);
        // Marks everything dirty, so the first binding pass fills every view and wires the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings uses to read and clear the flags, so a
        // concurrent pass cannot drop this request.
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone is enough, because every block in executeBindings
            // tests a mask that contains it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit not yet consumed by executeBindings means the views are behind their
            // variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by numeric id: 92 goes to setCallback and 823 to setViewmodel. Any other id
        // changes nothing and returns false. A value of the wrong type fails with
        // ClassCastException at the cast.
        if (92 == variableId) {
            setCallback((AppRatingInteractor) variable);
        } else if (823 == variableId) {
            setViewmodel((AppRatingDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable AppRatingInteractor Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // No block in executeBindings tests 0x1 alone, because the click handler reads
            // mCallback when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Nullable
    public AppRatingInteractor getCallback() {
        return mCallback;
    }

    public void setViewmodel(@Nullable AppRatingDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read every view-model field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public AppRatingDetails getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one step under the lock. Changes that arrive during
            // this pass set fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelButtonColor = null;
        java.lang.String androidStringIconfontPlaceholderTextRightViewmodelButtonTitle = null;
        int viewmodelButtonTitleEmptyViewGoneViewVisible = 0;
        com.library.zomato.ordering.crystal.v4.interactions.AppRatingInteractor callback = mCallback;
        java.lang.String viewmodelImage = null;
        java.lang.String viewmodelButtonTitle = null;
        com.library.zomato.ordering.crystal.v4.response.AppRatingDetails viewmodel = mViewmodel;
        boolean viewmodelButtonTitleEmpty = false;
        com.library.zomato.ordering.crystal.v4.response.CrystalTextButton viewmodelButton = null;
        java.lang.String viewmodelSubtitle = null;
        java.lang.String viewmodelTitle = null;

        // 0x6 means the view model changed or a full refresh is due. For example, setViewmodel
        // alone leaves 0x2, and 0x2 & 0x6 = 2, so the fields are re-read; setCallback alone leaves
        // 0x1, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null view model leaves every read value null. The text views then get null text,
            // and the button is hidden because a null title counts as empty.
            if (viewmodel != null) {
                // read viewmodel.button
                viewmodelButton = viewmodel.getButton();
                // read viewmodel.subtitle
                viewmodelSubtitle = viewmodel.getSubtitle();
                // read viewmodel.title
                viewmodelTitle = viewmodel.getTitle();
                // read viewmodel.image
                viewmodelImage = viewmodel.getImage();
            }


            // A null button leaves the title and colour null; the title still flows into the
            // string format below.
            if (viewmodelButton != null) {
                // read viewmodel.button.title
                viewmodelButtonTitle = viewmodelButton.getTitle();
                // read viewmodel.button.color
                viewmodelButtonColor = viewmodelButton.getColor();
            }
            // read @string/iconfont_placeholder_text_right:viewmodel.button.title
            androidStringIconfontPlaceholderTextRightViewmodelButtonTitle = textButton.getResources().getString(com.library.zomato.ordering.R.string.iconfont_placeholder_text_right, viewmodelButtonTitle);
            // read TextUtils.isEmpty(viewmodel.button.title)
            viewmodelButtonTitleEmpty = android.text.TextUtils.isEmpty(viewmodelButtonTitle);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewmodelButtonTitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(viewmodel.button.title) ? View.GONE : View.VISIBLE
            viewmodelButtonTitleEmptyViewGoneViewVisible = ((viewmodelButtonTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.bindImage(this.riderImageRating, viewmodelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewmodelSubtitle);
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.bindTextColorValue(this.textButton, viewmodelButtonColor);
            this.textButton.setVisibility(viewmodelButtonTitleEmptyViewGoneViewVisible);
            // Icon text is built from the formatted title and the forward_icon_array string array,
            // with null arrays and false for the remaining parameters.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindIconFontText(this.textButton, androidStringIconfontPlaceholderTextRightViewmodelButtonTitle, this.textButton.getResources().getStringArray(com.library.zomato.ordering.R.array.forward_icon_array), (int[]) null, (float[]) null, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelTitle);
        }
        // Listener wiring depends only on the full-refresh bit, which the constructor's
        // invalidateAll sets once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textButton.setOnClickListener(mOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        com.library.zomato.ordering.crystal.v4.interactions.AppRatingInteractor callback = mCallback;



        // With no callback set, a click is ignored.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onAppRatingClicked();
        }
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CrystalV4AppRatingItemBinding) DataBindingUtil.inflate(inflater,
            com.library.zomato.ordering.R.layout.crystal_v4_app_rating_item, root,attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_app_rating_item,null,false), bindingComponent);
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including an untagged one, throws
        // a RuntimeException that shows the tag found.
        if (!"layout/crystal_v4_app_rating_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4AppRatingItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }
}
