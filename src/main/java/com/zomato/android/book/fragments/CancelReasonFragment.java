/*
 * Lets the user pick cancellation reasons for an order and returns them to the host activity as a
 * result. newInstance packs the order id, the isMedioSupport flag and a CancelReasons object into
 * the arguments. onCreate reads them back, onViewCreated binds the views, and onActivityCreated
 * wires the submit button and builds the reason list. Each reason becomes a CheckLabelItem whose
 * icon resource holds the reason id, so the selection listeners can map a tapped item back to its
 * Reason. They keep selectedReasonIds and each Reason's selected flag in step and recompute
 * whether submit is enabled.
 */
package com.zomato.android.book.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zomato.android.book.R;
import com.zomato.android.book.checklabel.CheckLabelItem;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.verification.BaseVerificationFragment;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.KeyboardVisibilityListener;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.ButtonSet.ZCheckboxGroup;
import com.zomato.ui.android.ButtonSet.ZRadioGroup;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.identifier.SelectableItem;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewHolder;
import com.zomato.ui.android.toolbar.ZToolBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class CancelReasonFragment extends BaseVerificationFragment {

    /**
     * Root view kept from onViewCreated for later lookups such as the page header.
     */
    View rootView;
    /**
     * Host activity, set in onActivityCreated; it receives the result and the back press.
     */
    private FragmentActivity activity;

    private ZEditTextFinal otherReasonInput;
    private ZRadioGroup<CheckLabelItem> singleChoiceGroup;
    private ZCheckboxGroup<CheckLabelItem> multipleChoiceGroup;
    private ZUKButton submitButton;
    private String otherPlaceholder;
    private String orderId;
    private boolean isMedioSupport;
    /**
     * Copied from CancelReasons: true shows the checkbox group, false shows the radio group.
     */
    private boolean isMultiple = false;
    /**
     * When true, submit is enabled only while a qualifying reason is chosen; see
     * updateSubmitState.
     */
    private boolean optionsMandatory = false;
    private CancelReasons cancelReasons;
    private String heading;
    private String bottomButtonText;
    String bottomButtonColor;
    String selectedColor;
    /**
     * The reasons on screen; their selected flags are changed in place and read by
     * updateSubmitState.
     */
    List<Reason> reasons = new ArrayList<>();
    /**
     * Ids of the chosen reasons in selection order, without duplicates; joined with commas on
     * submit.
     */
    private ArrayList<Integer> selectedReasonIds = new ArrayList<>();


    /**
     * The argument keys written here must match the ones onCreate reads.
     */
    public static CancelReasonFragment newInstance(String orderId, boolean isMedioSupport,
            CancelReasons cancelReasons) {
        CancelReasonFragment fragment = new CancelReasonFragment();
        Bundle args = new Bundle();
        args.putSerializable("cancel_reasons", cancelReasons);
        args.putBoolean("is_medio_support", isMedioSupport);
        args.putString("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    public CancelReasonFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only when present, so a missing key leaves the default: null for the
        // reasons and order id, false for the flag.
        if (getArguments() != null) {
            if (getArguments().containsKey("cancel_reasons")) {
                cancelReasons = (CancelReasons) getArguments().getSerializable("cancel_reasons");
            }
            if (getArguments().containsKey("is_medio_support")) {
                isMedioSupport = getArguments().getBoolean("is_medio_support");
            }
            if (getArguments().containsKey("order_id")) {
                orderId = getArguments().getString("order_id");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nitro_cancel_layout, container, false);
    }

    /**
     * Binds every view used later; this must happen before onActivityCreated fills them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        singleChoiceGroup = (ZRadioGroup<CheckLabelItem>) rootView.findViewById(R.id.book_cancel_single_choice_reason_list);
        multipleChoiceGroup = (ZCheckboxGroup<CheckLabelItem>) rootView.findViewById(R.id.book_cancel_multiple_choice_reason_list);
        otherReasonInput = (ZEditTextFinal) rootView.findViewById(R.id.book_cancel_other_reason);
        submitButton = (ZUKButton) rootView.findViewById(R.id.book_cancel_submit);
        ZToolBar toolBar = (ZToolBar) rootView.findViewById(R.id.book_cancel_toolbar);
        ZToolBarActivity.setUpNewActionBarProperties(toolBar);
        toolBar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Without reasons, no submit listener is set and no list is built.
        if (cancelReasons != null) {
            setSubmitListener();
            applyCancelReasons();
        }

        // Hides submit while the keyboard is up and shows it again 100 ms after the keyboard
        // closes; this happens only when the host is a BaseAppCompactActivity.
        if(activity instanceof BaseAppCompactActivity){
            ((BaseAppCompactActivity)activity).setKeyboardListener(new KeyboardVisibilityListener() {
                @Override
                public void onKeyboardShown() {
                    submitButton.setVisibility(View.GONE);
                }

                @Override
                public void onKeyboardHidden() {
                    submitButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitButton.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                }
            });
        }
    }

    /**
     * Copies the display settings from cancelReasons and builds the view, or leaves the screen
     * when there are none. The reason list replaces the default empty list only when cancelReasons
     * carries items.
     */
    public void applyCancelReasons() {
        if (cancelReasons != null) {
            isMultiple = cancelReasons.isMultiple();
            optionsMandatory = cancelReasons.isOptionsMandatory();
            heading = cancelReasons.getHeading();
            otherPlaceholder = cancelReasons.getOtherPlaceholderText();
            bottomButtonText = cancelReasons.getBottomButtonText();
            bottomButtonColor = cancelReasons.getBottomButtonColor();
            selectedColor = cancelReasons.getReasonSelectedColor();
            if (cancelReasons.getCancelReasonItems() != null) {
                reasons = cancelReasons.getCancelReasonItems();
            }

            setupView();
        } else {
            goBack();
        }
    }

    /**
     * Sets the header, the button text and the reason list, then adds the text watcher;
     * populateReasons sets the first submit state.
     */
    private void setupView() {
        setHeaderTitle(heading);
        submitButton.setButtonPrimaryText(bottomButtonText);

        if (reasons != null) {
            populateReasons(reasons);
        }

        addOtherReasonWatcher();
    }

    private void addOtherReasonWatcher() {
        // The watcher is added only in mandatory mode, the only mode in which typed text can
        // change whether submit is enabled.
        if (optionsMandatory) {
            otherReasonInput.setTextWatcher(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    updateSubmitState(reasons);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
            });
        }
    }

    /**
     * Turns the reasons into check items and shows the group that matches isMultiple. Each item
     * carries the reason id as its icon resource, the reason type as its end icon and
     * isReasonTypeNormal as its highlighted flag; the listeners read these back.
     */
    private void populateReasons(List<Reason> reasons) {
        if (reasons != null && reasons.size() > 0) {
            int len = reasons.size();
            ArrayList<CheckLabelItem> checkItems = new ArrayList(len);
            for (int i = 0; i < len; i++) {
                Reason reason = reasons.get(i);
                CheckLabelItem item = new CheckLabelItem();
                item.setTitle(reason.getDescription());
                // The first item is shown checked whatever its isSelected() says. Its Reason is
                // marked selected and its id is added to selectedReasonIds to match.
                if (i == 0) {
                    reason.setSelected(true);
                    addReasonId(reason.getReasonId());
                }
                item.setChecked(i == 0 ? true : reason.isSelected());
                item.setIconRes(reason.getReasonId());
                item.setEndIconRes(reason.getType());
                item.setHighlighted(reason.isReasonTypeNormal());
                checkItems.add(item);
            }

            if (isMultiple) {
                multipleChoiceGroup.setVisibility(View.VISIBLE);
                setupMultipleChoice(checkItems);
            } else {
                singleChoiceGroup.setVisibility(View.VISIBLE);
                setupSingleChoice(checkItems);
            }

            // Sets the first submit state; because the first reason is preselected, a normal first
            // reason enables submit at once, even in mandatory mode.
            updateSubmitState(reasons);
        }
    }

    /**
     * In multiple choice, checking an item adds its id and unchecking removes it; the free-text
     * field is neither shown nor hidden here.
     */
    private void setupMultipleChoice(ArrayList<CheckLabelItem> checkLabelItems) {
        multipleChoiceGroup.setValuesWithPadding(checkLabelItems, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding));
        multipleChoiceGroup.setCheckboxListener(new ZCheckboxGroup.CheckListener() {
            @Override
            public void onChecked(Object o) {
                handleChecked((CheckLabelItem) o);
            }

            @Override
            public void onUnchecked(Object o) {
                handleUnchecked((CheckLabelItem) o);
            }

            public void handleChecked(CheckLabelItem checkLabelItem) {
                addReasonId(checkLabelItem.getIconRes());
                updateReasonSelection(checkLabelItem.getIconRes(), true);
            }

            public void handleUnchecked(CheckLabelItem checkLabelItem) {
                removeReasonId(checkLabelItem.getIconRes());
                updateReasonSelection(checkLabelItem.getIconRes(), false);
            }
        });
    }

    /**
     * In single choice, selecting a reason also shows the free-text field for a non-normal reason,
     * or hides and clears it for a normal one, because isHighlighted holds isReasonTypeNormal.
     */
    private void setupSingleChoice(ArrayList<CheckLabelItem> checkLabelItems) {
        singleChoiceGroup.setValuesWithPadding(checkLabelItems, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding));
        singleChoiceGroup.setItemSelectionListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(SelectableItem selectableItem) {
                handleSelected((CheckLabelItem) selectableItem);
            }

            @Override
            public void onItemUnSelected(SelectableItem selectableItem) {
                handleUnselected((CheckLabelItem) selectableItem);
            }

            public void handleSelected(CheckLabelItem checkLabelItem) {
                addReasonId(checkLabelItem.getIconRes());
                toggleOtherReasonInput(checkLabelItem.isHighlighted());
                updateReasonSelection(checkLabelItem.getIconRes(), true);
            }

            public void handleUnselected(CheckLabelItem checkLabelItem) {
                removeReasonId(checkLabelItem.getIconRes());
                updateReasonSelection(checkLabelItem.getIconRes(), false);
            }
        });
    }

    /**
     * Removes the id by value; an id that is not in the list leaves the list unchanged.
     */
    private void removeReasonId(Integer reasonId) {
        if (selectedReasonIds != null) {
            selectedReasonIds.remove((Object) reasonId);
        }
    }

    /**
     * Adds each id only once, so selecting an item again does not repeat it in the submitted
     * string.
     */
    private void addReasonId(Integer reasonId) {
        if (selectedReasonIds != null && !selectedReasonIds.contains((Object) reasonId)) {
            selectedReasonIds.add(reasonId);
        }
    }

    /**
     * When hiding, it also clears the hint and the text, so text typed for an earlier reason is
     * not submitted.
     */
    private void toggleOtherReasonInput(boolean toHide) {
        otherReasonInput.setVisibility(toHide ? View.GONE : View.VISIBLE);
        otherReasonInput.setHint((CharSequence) (toHide ? "" : otherPlaceholder));
        if (toHide)
            otherReasonInput.setText((CharSequence) "");
    }

    /**
     * Marks the first Reason with this id as selected or unselected, then recomputes the submit
     * state; Objects.equals compares the Integer ids by value and allows nulls.
     */
    private void updateReasonSelection(Integer id, boolean isSelected) {
        for (int i = 0; i < reasons.size(); i++) {
            Reason reason = reasons.get(i);
            if (Objects.equals(id, reason.getReasonId())) {
                reason.setSelected(isSelected);
                break;
            }
        }
        updateSubmitState(reasons);
    }

    /**
     * Enables submit when there are no reasons or when options are not mandatory. Otherwise one
     * selected reason must qualify: a normal reason qualifies at once, and any other kind only
     * when the free-text field is not empty. For example, in mandatory mode a lone non-normal
     * selection keeps submit disabled until the user types.
     */
    private void updateSubmitState(List<Reason> reasons) {
        boolean enableSubmit = ListUtils.isNullOrEmpty(reasons) || !optionsMandatory;
        if (!enableSubmit) {
            for (Reason reason : reasons) {
                if (reason.isSelected()) {
                    if (reason.isReasonTypeNormal() || (!reason.isReasonTypeNormal() && !TextUtils.isEmpty(otherReasonInput.getText()))) {
                        enableSubmit = true;
                        break;
                    }
                }
            }
        }
        setSubmitEnabled(enableSubmit);
    }

    private void setSubmitEnabled(boolean enable) {
        submitButton.setEnabled(enable);
    }


    private void setHeaderTitle(@Nullable String title) {
        if (!TextUtils.isEmpty(title)) {
            NitroPageHeaderItem headerItem = new NitroPageHeaderItem();
            headerItem.setPageTitle(title);
            PageHeaderViewHolder headerViewHolder = new PageHeaderViewHolder(rootView.findViewById(R.id.book_cancel_page_header));
            headerViewHolder.bindData(headerItem);
        } else {
            rootView.findViewById(R.id.book_cancel_page_header).setVisibility(View.GONE);
        }
    }

    /**
     * Without a connection, a toast is shown and the screen stays open.
     */
    private void setSubmitListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(activity)) {
                    showNoInternetToast();
                } else {
                    submitResult();
                }
            }
        });
    }

    /**
     * Returns RESULT_OK with the order id, the isMedioSupport flag, the joined reason ids and the
     * trimmed free text, then closes the screen through the back press.
     */
    private void submitResult() {
        Intent data = new Intent();
        data.putExtra("order_id", orderId);
        data.putExtra("is_medio_support", isMedioSupport);
        data.putExtra("reason_id", joinReasonIds(selectedReasonIds));
        data.putExtra("reason_text", otherReasonInput.getText().trim());
        activity.setResult(Activity.RESULT_OK, data);
        goBack();
    }

    /**
     * Does nothing until onActivityCreated has set the activity.
     */
    public void goBack() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Goes back only while the fragment is attached.
     */
    @Override
    public void handleBackPress() {
        if (isAdded()) {
            goBack();
        }
    }

    /**
     * Joins ids with commas and no trailing separator, e.g. [4, 9] gives "4,9"; a null id adds an
     * empty item, and an empty list gives an empty string.
     */
    private String joinReasonIds(ArrayList<Integer> selectedReasonIds) {
        StringBuilder sb = new StringBuilder();
        String separator = "";
        for (Integer id : selectedReasonIds) {
            sb.append(separator);
            separator = ",";
            sb.append(id != null ? id.toString() : "");
        }
        return sb.toString();
    }

    private void showNoInternetToast() {
        Toast.makeText(activity, ResourceUtils.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
    }

}
