/*
 * Binds a CounterViewModel to a row holding an image, an icon font and a timing text, and sends
 * clicks on the image to the model's notifyAction. Setting the model, or a change event from it,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then calls only the getters
 * whose bits are set and pushes their values to the views. Bit 0x1 stands for the model itself,
 * bits 0x2 to 0x10 each stand for one model property, and 0x20 stands for a full refresh from
 * invalidateAll. The flags are read and written under the binding's own lock because changes may
 * arrive while a bind pass is running.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.application.zomato.newRestaurant.viewmodel.CounterViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implements the library's click callback listener so that mCallback1 can route clicks back into
 * _internalCallbackOnClick together with its source id.
 */
public class EventTimingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings returns just the four
     * tagged views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final IconFont iconFont;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NitroTextView timingText;
    // variables
    @Nullable
    private CounterViewModel mEventTiming;
    /**
     * A single click listener, built once in the constructor and attached to imageView only on a
     * full refresh (bit 0x20).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Set of view parts that still need binding. It starts as all ones until the constructor's
     * call to invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    
    public EventTimingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, which holds the view model.
        super(bindingComponent, root, 1);
        // Walks the root once and returns the views by binding index: 0 is the root
        // RelativeLayout, 1 the icon font, 2 the timing text and 3 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[3];
        // Clears the tag the view carried in the layout, now that the view is held in a field.
        this.imageView.setTag(null);
        this.iconFont = (IconFont) bindings[1];
        this.iconFont.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timingText = (NitroTextView) bindings[2];
        this.timingText.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        this.setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass attaches the click listener and pushes default
        // values even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are bound in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 819 is handled here. Any other id returns false so the caller knows the
        // variable was not taken.
        if (819 == variableId) {
            setEventTiming((CounterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventTiming(@Nullable CounterViewModel EventTiming) {
        // Moves the change listener in slot 0 from the old model to the new one, so later property
        // changes arrive through onFieldChange.
        updateRegistration(0, EventTiming);
        this.mEventTiming = EventTiming;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so a new model refreshes all five view values but
            // not the click listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 819 has changed.
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Nullable
    public CounterViewModel getEventTiming() {
        return mEventTiming;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so events from any other slot report no change.
        switch (localFieldId) {
            case 0 :
                return onEventTimingChanged((CounterViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the view model to its dirty flag
    private boolean onEventTimingChanged(CounterViewModel EventTiming, int fieldId) {
        // Field id 0 means the whole model changed and is treated like a new model. Each other id
        // dirties one view value; for example, 297 sets 0x2, which only the 0x23 visibility block
        // tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 291) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 745) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unknown property id returns false and schedules nothing.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model is null: color 0, a hidden icon font, null
        // texts, a null drawable and type 0.
        int labelTextColor = 0;
        boolean is_visible = false;
        String prefixText = null;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        CounterViewModel eventTiming = mEventTiming;
        java.lang.String textValue = null;
        int textType = 0;

        // 0x3f covers all six bits. Each inner test pairs property bits with 0x1 and 0x20; for
        // example, 0x29 means getColor is read when the model, property bit 0x8 or a full refresh
        // changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {

                    if (eventTiming != null) {
                        // read EventTiming.labelTextColor
                        labelTextColor = eventTiming.getColor();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (eventTiming != null) {
                        // read EventTiming.visible
                        is_visible = eventTiming.hasLabel();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (eventTiming != null) {
                        // read EventTiming.iconFontPrefixText
                        prefixText = eventTiming.getName();
                    }
            }
            // The drawable and the count share mask 0x21 because neither has a property bit of its
            // own. They change only with a new model or a full refresh.
            if (((dirtyFlags & 0x21L) != 0)) {

                    if (eventTiming != null) {
                        // read EventTiming.backgroundDrawable
                        backgroundDrawable = eventTiming.getIcon();
                        // read EventTiming.textType
                        textType = eventTiming.getCount();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (eventTiming != null) {
                        // read EventTiming.value
                        textValue = eventTiming.getLabel();
                    }
            }
        }
        // The listener is attached only on a full refresh. It reads mEventTiming at click time, so
        // it does not need to be reset when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // For example, after setEventTiming the flags are 0x1, so this block runs, as do all
            // the value blocks below; only the 0x20 listener block above is skipped.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, backgroundDrawable);
            this.timingText.setTextViewType(textType);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The icon font's visibility follows hasLabel and is false when there is no model.
            ImageBindingAdapter.setVisible(this.iconFont, is_visible);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.iconFont, prefixText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.iconFont.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timingText, textValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
                // sourceId is not checked because mCallback1 is the only callback. The model is
                // read at click time, and a null model makes the click do nothing.
                CounterViewModel eventTiming = mEventTiming;

                boolean eventTimingJavaLangObjectNull = false;



                eventTimingJavaLangObjectNull = (eventTiming) != (null);
                if (eventTimingJavaLangObjectNull) {




                    eventTiming.notifyAction();
                }
    }
    @NonNull
    public static EventTimingBinding bind(@NonNull View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventTimingBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not the layout tag this binding expects, so views of another
        // layout are never cast to these field types.
        if (!"layout/layout_event_timing_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new EventTimingBinding(bindingComponent, root);
    }

}
