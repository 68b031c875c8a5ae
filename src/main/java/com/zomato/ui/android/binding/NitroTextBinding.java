/*
 * Binds one NitroTextViewModel to a single NitroTextView, which is the layout's only bound view.
 * setViewModel, or a property change on the registered model, sets a dirty bit and asks for a
 * rebind. The later executeBindings pass takes and clears the bits, and if any bit is set it
 * pushes every model field to the view through applyText. The row's own padding is recorded on the
 * first setViewModel, so the model's paddings are added to that fixed base instead of to whatever
 * the last bind left.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.text.NitroTextViewModel;

/**
 * Binding of item_nitrotextview, one text row of a list, to its NitroTextViewModel. Dirty bits:
 * 0x1 the view model or its fields changed, 0x2 full rebind.
 */
public class NitroTextBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final NitroTextView text;
    @Nullable
    private NitroTextViewModel mViewModel;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from construction;
     * invalidateAll in the constructor then narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1;
    /** The row's own paddings (start, top, end), as its holder set them before its first model. */
    @Nullable
    private int[] ownPadding;

    public NitroTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There is one tagged view, at index 0, and it becomes the text field.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (NitroTextView) bindings[0];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Shows a text model in a view: its text, style, line limit (none when 0), paddings and
     * background.
     */
    static void applyText(NitroTextView view, @Nullable NitroTextViewModel model) {
        // The base paddings are zero, so the model's paddings are applied as absolute values.
        applyText(view, model, new int[3]);
    }

    /** As above, with the model's paddings added to the row's own (start, top, end). */
    private static void applyText(NitroTextView view, @Nullable NitroTextViewModel model, int[] own) {
        // The null check comes before own is read. ownPadding is filled in before any model is
        // stored, so executeBindings can pass a null ownPadding only while the model is still
        // null.
        if (model == null) {
            return;
        }
        view.setTextViewType(model.getTextStyle());
        view.setText(model.getText());
        // A limit of 0 or below means no limit: 0 becomes Integer.MAX_VALUE, while 3 stays 3.
        view.setMaxLines(model.getMaxLines() > 0 ? model.getMaxLines() : Integer.MAX_VALUE);
        view.setCompoundDrawablePadding(model.getDrawablePadding());
        // For example, an own start of 16 and a model start of 8 give 24. The bottom padding is
        // left as the view already has it.
        view.setPaddingRelative(own[0] + model.getPaddingStart(), own[1] + model.getPaddingTop(),
                own[2] + model.getPaddingEnd(), view.getPaddingBottom());
        view.setBackgroundColor(model.getBackgroundColor());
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
            setViewModel((NitroTextViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NitroTextViewModel viewModel) {
        // This is captured once and reused on later calls. Reading the current padding each time
        // would include the padding the last model added, so with a model start of 8 the start
        // padding would grow 16, 24, 32 over successive binds.
        if (ownPadding == null) {
            ownPadding = new int[] {text.getPaddingStart(), text.getPaddingTop(), text.getPaddingEnd()};
        }
        // Registers this binding as an observer of the model under local field id 0, which
        // onFieldChange checks; passing null drops the observation.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public NitroTextViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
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
            // The bits are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            applyText(text, mViewModel, ownPadding);
        }
    }

    @NonNull
    public static NitroTextBinding bind(@NonNull View view) {
        // Only a root carrying this layout's binding tag is accepted; any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_nitrotextview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NitroTextBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
