/*
 * Drives a response-selection block from a CheckboxGroupViewModel registered in slot 0. markDirty
 * turns each observed property change into one bit, requestRebind schedules a pass, and
 * executeBindings copies the bits, calls only the getters whose mask matches and writes only the
 * matching views. Flag 1 (a new view model or BR._all) and flag 65536 (invalidateAll) appear in
 * every mask, so either one refreshes everything. bind attaches an instance to an already-inflated
 * view after checking its layout tag, and the constructor then schedules a first full pass.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.ButtonSet.ZCheckboxGroup;
import com.zomato.ui.android.ButtonSet.ZRadioGroup;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.checkboxgroup.CheckboxGroupViewModel;

import java.util.ArrayList;

/**
 * Binds a CheckboxGroupViewModel to a block with a title, two separators, a radio or checkbox
 * group, a text field and a submit button. Flag values 1 to 16384 follow view-model properties,
 * and 65536 forces a full rebind. Each view is written only when its mask matches. The view model's
 * flags read as: enabled, many may be picked (checkboxes, else a radio group); selected and
 * expandable, the top and bottom separators; clickable, the text field (hinted by the subtitle);
 * visible, checked, loading and its click listener, the submit button.
 */
public class ItemResponseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means all eight views are found by layout tag, and the constructor clears that tag
     * on each one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of bindings that still have to be re-evaluated.
    private long dirtyFlags;
    /**
     * Only the text field is public; the other views are written solely through executeBindings.
     */
    @NonNull
    public final ZEditTextFinal editText;
    @NonNull
    private final NitroZSeparator topSeparator;
    @NonNull
    private final ZCheckboxGroup checkboxGroup;
    @NonNull
    private final ZRadioGroup radioGroup;
    @NonNull
    private final ZUKButton submitButton;
    @NonNull
    private final NitroZSeparator bottomSeparator;
    @NonNull
    private final NitroTextView titleText;
    @Nullable
    private CheckboxGroupViewModel viewModel;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemResponseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, which setViewModel and onFieldChange use as local field id
        // 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Eight views: 0 is the root layout, 1 the title, 2 the top separator, 3 the radio group,
        // 4 the checkbox group, 5 the bottom separator, 6 the text field and 7 the submit button.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        NitroTextView nitroTextView = (NitroTextView) bindings[1];
        this.titleText = nitroTextView;
        nitroTextView.setTag(null);
        NitroZSeparator nitroZSeparator = (NitroZSeparator) bindings[2];
        this.topSeparator = nitroZSeparator;
        nitroZSeparator.setTag(null);
        ZRadioGroup zRadioGroup = (ZRadioGroup) bindings[3];
        this.radioGroup = zRadioGroup;
        zRadioGroup.setTag(null);
        ZCheckboxGroup zCheckboxGroup = (ZCheckboxGroup) bindings[4];
        this.checkboxGroup = zCheckboxGroup;
        zCheckboxGroup.setTag(null);
        nitroZSeparator = (NitroZSeparator) bindings[5];
        this.bottomSeparator = nitroZSeparator;
        nitroZSeparator.setTag(null);
        ZUKButton zUKButton = (ZUKButton) bindings[7];
        this.submitButton = zUKButton;
        zUKButton.setTag(null);
        ZEditTextFinal zEditTextFinal = (ZEditTextFinal) bindings[6];
        this.editText = zEditTextFinal;
        zEditTextFinal.setTag(null);
        setRootTag(root);
        // Sets 65536 and requests the first pass, so every binding runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 65536, so this rewrites all views on the next
            // pass.
            this.dirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; other ids return false and change nothing.
        if (BR.viewmodel == variableId) {
            setViewModel((CheckboxGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckboxGroupViewModel viewModel) {
        // Moves slot 0 to the new view model, so changes from a previous one stop arriving in
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 sits in every mask, so a new view model, or null, refreshes all views.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; any other local id reports no change.
        switch (localFieldId) {
            case 0:
                return markDirty((CheckboxGroupViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each known property id sets one flag. Ids BR.buttonVisible and BR.buttonVisibility share 4096, so either one re-reads the
     * button visibility. An unlisted id returns false and schedules nothing.
     */
    private boolean markDirty(CheckboxGroupViewModel object, int fieldId) {
        // _all uses bit 1, the same bit as a new view model, so it forces a complete refresh.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.showTopSeparator) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.multipleAllowed) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.itemItemSelectionListener) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.responseList) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BR.checkboxListener) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BR.showBottomSeparator) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == BR.showReasonText) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == BR.reasonHint) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == BR.othersTW) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == BR.submitClickListener) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == BR.buttonVisible) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == BR.buttonVisibility) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == BR.showButtonLoader) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId != BR.buttonEnabled) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets new bits for the next pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckboxGroupViewModel checkboxGroupViewModel = this.viewModel;
        View.OnClickListener onClickListener = null;
        String title;
        ZCheckboxGroup.CheckListener checkListener;
        ItemSelectionListener itemSelectionListener;
        ArrayList list;
        String hint;
        TextWatcher textWatcher;
        int topSeparatorVisibility;
        int bottomSeparatorVisibility;
        int radioGroupVisibility;
        int checkboxGroupVisibility;
        int buttonVisibility;
        boolean buttonLoading;
        boolean buttonEnabled;
        int editTextVisibility;
        // 131071 is bits 1 through 65536 combined. With none set, no getter runs and no view is
        // written.
        if ((131071 & dirtyFlags) != 0) {
            // Mask 66561 is 65536|1024|1, so BR.othersTW refreshes the text watcher.
            if ((66561 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                textWatcher = checkboxGroupViewModel.getTextWatcher();
            } else {
                textWatcher = null;
            }
            if ((98305 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                checkboxGroupViewModel.getText();
            }
            // Mask 65569 is 65536|32|1, so BR.responseList rereads the items.
            if ((65569 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                list = checkboxGroupViewModel.getItems();
            } else {
                list = null;
            }
            // Starts as GONE, so the single-select branch below only has to switch it to VISIBLE.
            radioGroupVisibility = View.GONE;
            // Mask 65541 is 65536|4|1, so BR.showTopSeparator rereads isSelected; false or a null
            // view model gives GONE.
            if ((65541 & dirtyFlags) != 0) {
                boolean topSeparatorVisible;
                if (checkboxGroupViewModel != null) {
                    topSeparatorVisible = checkboxGroupViewModel.isSelected();
                } else {
                    topSeparatorVisible = false;
                }
                if ((65541 & dirtyFlags) != 0) {
                    if (topSeparatorVisible) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                if (!topSeparatorVisible) {
                    topSeparatorVisibility = View.GONE;
                } else {
                    topSeparatorVisibility = View.VISIBLE;
                }
            } else {
                topSeparatorVisibility = 0;
            }
            // Mask 65553 is 65536|16|1, so BR.itemItemSelectionListener refreshes the radio
            // group's listener.
            if ((65553 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                itemSelectionListener = checkboxGroupViewModel.getButtonSetListener();
            } else {
                itemSelectionListener = null;
            }
            // Mask 65601 is 65536|64|1, so BR.checkboxListener refreshes the checkbox group's
            // listener.
            if ((65601 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                checkListener = checkboxGroupViewModel.getCheckboxListener();
            } else {
                checkListener = null;
            }
            if ((65539 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                title = checkboxGroupViewModel.getTitle();
            } else {
                title = null;
            }
            // Mask 66049 is 65536|512|1, so BR.reasonHint rereads getSubtitle, which becomes the
            // text field's hint.
            if ((66049 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                hint = checkboxGroupViewModel.getSubtitle();
            } else {
                hint = null;
            }
            // Mask 65793 is 65536|256|1, so BR.showReasonText rereads isClickable; false or a null
            // view model collapses the text field.
            if ((65793 & dirtyFlags) != 0) {
                boolean editTextVisible;
                if (checkboxGroupViewModel != null) {
                    editTextVisible = checkboxGroupViewModel.isClickable();
                } else {
                    editTextVisible = false;
                }
                if ((65793 & dirtyFlags) != 0) {
                    if (editTextVisible) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if (!editTextVisible) {
                    editTextVisibility = View.GONE;
                } else {
                    editTextVisibility = View.VISIBLE;
                }
            } else {
                editTextVisibility = 0;
            }
            // Mask 65665 is 65536|128|1, so BR.showBottomSeparator rereads isExpandable.
            if ((65665 & dirtyFlags) != 0) {
                boolean bottomSeparatorVisible;
                if (checkboxGroupViewModel != null) {
                    bottomSeparatorVisible = checkboxGroupViewModel.isExpandable();
                } else {
                    bottomSeparatorVisible = false;
                }
                if ((65665 & dirtyFlags) != 0) {
                    if (bottomSeparatorVisible) {
                        dirtyFlags |= 67108864;
                    } else {
                        dirtyFlags |= 33554432;
                    }
                }
                if (!bottomSeparatorVisible) {
                    bottomSeparatorVisibility = View.GONE;
                } else {
                    bottomSeparatorVisibility = View.VISIBLE;
                }
            } else {
                bottomSeparatorVisibility = 0;
            }
            // Mask 69633 is 65536|4096|1. The int from getVisibility goes straight to
            // setVisibility. With a null view model the button stays VISIBLE, while the separators
            // and the text field collapse.
            if ((69633 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                buttonVisibility = checkboxGroupViewModel.getVisibility();
            } else {
                buttonVisibility = View.VISIBLE;
            }
            // Mask 65545 is 65536|8|1. When isEnabled is true, the checkbox group is shown and the
            // radio group stays GONE. When it is false, including with a null view model, the
            // reverse happens. Exactly one group is VISIBLE after this branch.
            if ((65545 & dirtyFlags) != 0) {
                boolean multiSelect;
                if (checkboxGroupViewModel != null) {
                    multiSelect = checkboxGroupViewModel.isEnabled();
                } else {
                    multiSelect = false;
                }
                if ((65545 & dirtyFlags) != 0) {
                    if (multiSelect) {
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 8388608;
                    }
                }
                boolean singleSelect = !multiSelect;
                if (multiSelect) {
                    checkboxGroupVisibility = View.VISIBLE;
                } else {
                    checkboxGroupVisibility = View.GONE;
                }
                if ((65545 & dirtyFlags) != 0) {
                    if (singleSelect) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                if (singleSelect) {
                    radioGroupVisibility = View.VISIBLE;
                }
            } else {
                // These zeros are never applied, because the group-visibility write below runs
                // under the same 65545 mask that skipped this branch.
                radioGroupVisibility = 0;
                checkboxGroupVisibility = 0;
            }
            // Mask 81921 is 65536|16384|1, so BR.buttonEnabled rereads isChecked for the submit
            // button; a null view model leaves it disabled.
            if ((81921 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                buttonEnabled = checkboxGroupViewModel.isChecked();
            } else {
                buttonEnabled = false;
            }
            // Mask 67585 is 65536|2048|1, so BR.submitClickListener rereads the listener;
            // otherwise it stays null and is only written under the same mask.
            if ((67585 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                onClickListener = checkboxGroupViewModel.getClickListener();
            }
            // Mask 73729 is 65536|8192|1, so BR.showButtonLoader rereads isLoading.
            if ((73729 & dirtyFlags) != 0 && checkboxGroupViewModel != null) {
                buttonLoading = checkboxGroupViewModel.isLoading();
            } else {
                buttonLoading = false;
            }
        } else {
            // These defaults are never written, because every write below is gated by a mask
            // inside 131071.
            title = null;
            checkListener = null;
            itemSelectionListener = null;
            list = null;
            onClickListener = null;
            hint = null;
            textWatcher = null;
            topSeparatorVisibility = 0;
            bottomSeparatorVisibility = 0;
            radioGroupVisibility = 0;
            checkboxGroupVisibility = 0;
            buttonVisibility = 0;
            buttonLoading = false;
            buttonEnabled = false;
            editTextVisibility = 0;
        }
        if ((65539 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((65541 & dirtyFlags) != 0) {
            this.topSeparator.setVisibility(topSeparatorVisibility);
        }
        // Both group visibilities are written together, which keeps the one-of-two rule from the
        // branch above.
        if ((65545 & dirtyFlags) != 0) {
            this.radioGroup.setVisibility(radioGroupVisibility);
            this.checkboxGroup.setVisibility(checkboxGroupVisibility);
        }
        if ((65553 & dirtyFlags) != 0) {
            this.radioGroup.setItemSelectionListener(itemSelectionListener);
        }
        if ((65569 & dirtyFlags) != 0) {
            // Both groups receive the same list, whichever one is currently shown.
            this.radioGroup.setValuesWithNitroSidePadding(list);
            this.checkboxGroup.setValuesWithNitroSidePadding(list);
        }
        if ((65601 & dirtyFlags) != 0) {
            this.checkboxGroup.setCheckboxListener(checkListener);
        }
        if ((65665 & dirtyFlags) != 0) {
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
        }
        if ((67585 & dirtyFlags) != 0) {
            this.submitButton.setOnClickListener(onClickListener);
        }
        if ((69633 & dirtyFlags) != 0) {
            this.submitButton.setVisibility(buttonVisibility);
        }
        // For example, a BR.showButtonLoader change sets 8192. Of all the masks only 73729
        // contains it, so setLoading is the only write that runs.
        if ((73729 & dirtyFlags) != 0) {
            this.submitButton.setLoading(buttonLoading);
        }
        if ((81921 & dirtyFlags) != 0) {
            this.submitButton.setEnabled(buttonEnabled);
        }
        if ((65793 & dirtyFlags) != 0) {
            this.editText.setVisibility(editTextVisibility);
        }
        if ((66049 & dirtyFlags) != 0) {
            this.editText.setHint(hint);
        }
        if ((66561 & dirtyFlags) != 0) {
            this.editText.setTextWatcher(textWatcher);
        }
    }

    @NonNull
    public static ItemResponseBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResponseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/item_response_0. Any other tag, including null, throws
        // a RuntimeException that quotes the tag.
        if ("layout/item_response_0".equals(view.getTag())) {
            return new ItemResponseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
