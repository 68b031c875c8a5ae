package com.zomato.android.book.checkavailability.diningpref;

import android.os.Bundle;
import android.view.View;

import com.zomato.android.book.BR;
import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.diningpref.adapter.DiningPrefAdapter;
import com.zomato.android.book.checkavailability.diningpref.adapter.item.DiningPrefSection;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * makes use of {@link DiningPrefData} for preparing data and showing on UI
 * {@link BaseViewModel}
 */
public class DiningPrefViewModel extends BaseViewModel {

    private DiningPrefData dataModel;
    private DiningPrefAdapter questionAdapter;
    private NitroPageHeaderViewModel header;
    private boolean visible;
    private View.OnClickListener doneClickListener;
    private ChoicesConfirmedListener listener;

    public NitroPageHeaderViewModel getHeader() {
        return header;
    }

    public void setHeader(NitroPageHeaderViewModel header) {
        this.header = header;
        // notifyPropertyChanged lets the bound layout pick up the new value.
        notifyPropertyChanged(BR.pageHeaderVM);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Set true when an option with next question id 0 is chosen and false when another
        // question follows. On a section reset it becomes whether the adapter is valid from that
        // section.
        notifyPropertyChanged(BR.submitButtonEnable);
    }

    public View.OnClickListener getDoneClickListener() {
        return doneClickListener;
    }

    public void setDoneClickListener(View.OnClickListener doneClickListener) {
        this.doneClickListener = doneClickListener;
        notifyPropertyChanged(BR.submitButtonClickListener);
    }

    public DiningPrefAdapter getQuestionAdapter() {
        return questionAdapter;
    }

    /**
     * Method to create instance of data class and generate UI with the provided
     * {@link com.zomato.android.book.models.DiningPreference}
     * @param bundle which contains data to prepare UI
     */
    DiningPrefViewModel(Bundle bundle, ChoicesConfirmedListener listener) {
        this.listener = listener;
        questionAdapter = new DiningPrefAdapter(new DiningPrefAdapter.DiningPrefListener() {
            @Override
            public void onOptionSelected(int sectionIndex, int optionId, int nextQuestionId) {
                DiningPrefViewModel.this.onOptionSelected(sectionIndex, optionId, nextQuestionId);
            }

            @Override
            public void onOptionUnselected(int sectionIndex, int optionId, int nextQuestionId) {
                // nextQuestionId is not used here. Only the option id leaves the selection.
                DiningPrefViewModel.this.onOptionDeselected(sectionIndex, optionId);
            }

            @Override
            public void onSectionReset(int sectionIndex) {
                DiningPrefViewModel.this.setVisible(questionAdapter.isValidFrom(sectionIndex));
            }
        });
        // Must exist before setupViews, which reads the first question from it.
        dataModel = new DiningPrefData(bundle);
        setupViews();

    }

    /**
     * To setup dining pref view
     */
    private void setupViews() {
        addHeader();
        bindQuestions();
        setDoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The choices come from resolveSelectedOptions, so they may include options
                    // added for exceptions.
                    listener.onChoicesConfirmed(dataModel.resolveSelectedOptions());
                }
            }
        });
    }

    /**
     * To create nitro header and add it to view
     */
    private void addHeader() {
        NitroPageHeaderViewModel header = new NitroPageHeaderViewModel();
        header.setItem(new NitroPageHeaderItem(ResourceUtils.getString(R.string.book_kit_seating_preferences), ""));
        setHeader(header);
    }

    /**
     * To bind the first question
     */
    private void bindQuestions() {
        QuestionInfo question = dataModel.getFirstQuestion();
        // The first question is prepended. Each later one is inserted at the index of the answered
        // section.
        questionAdapter.prependSection(buildQuestionModel(question));
    }

    /**
     * To add next question as per the previous option selected
     * @param index sort position to insert next question
     * @param question next question details
     */
    private void showQuestion(int index, QuestionInfo question) {
        DiningPrefSection prefSection = buildQuestionModel(question);
        questionAdapter.insertSection(index, prefSection);
    }

    /**
     * To build section with options
     * @param question dining pref question and options
     * @return section with options as question
     */
    private DiningPrefSection buildQuestionModel(QuestionInfo question) {
        String questionDesc = question.getQuestionDesc();
        final ArrayList<DiningOption> options = new ArrayList<>(question.getDiningOptionList());
        final ArrayList<DiningOptionRow> rows = new ArrayList<>(options.size());

        for (DiningOption option : options) {
            DiningOptionRow optionRow = new DiningOptionRow();
            optionRow.setChecked(false);
            List<String> exceptions = option.getExceptionText();
            StringBuilder exceptionText = new StringBuilder();
            // Example: exceptions [A, B] give the title suffix (A, B). With no exceptions the
            // title still ends in a trailing space.
            if(!ListUtils.isNullOrEmpty(exceptions)) {
                exceptionText = new StringBuilder("(");
                int subSize = exceptions.size();
                // Every exception but the last gets a comma after it. The last is added after the
                // loop, so a single exception gives (A).
                for(int i=0; i<subSize-1; i++) {
                    exceptionText.append(exceptions.get(i));
                    exceptionText.append(", ");
                }
                exceptionText.append(exceptions.get(subSize - 1));
                exceptionText.append(")");
            }
            optionRow.setTitle(option.getOptionDesc() + " " + exceptionText.toString());
            optionRow.setOptionId(option.getOptionId());
            optionRow.setNextQuestionId(option.getNextQuestionId());
            rows.add(optionRow);
        }

        DiningPrefSection section = new DiningPrefSection();
        // The question id becomes the section's group id.
        section.setGroupId(question.getQuestionId());
        section.setTitle(questionDesc);
        section.setItems(rows);

        return section;

    }

    /**
     * To remove the section at the given index from the adapter
     * @param index index of the section to be removed
     */
    private void toggleOption(int index) {
        questionAdapter.removeSection(index);
    }

    /**
     * Callback when user has selected any option from the given list
     * @param section index where user has selected the option
     * @param item option id which user has selected
     * @param nextQuestionId next question to be shown to the user
     */
    private void onOptionSelected(int section, int item, int nextQuestionId) {
        dataModel.selectOption(item);
        // A next question id of 0 marks the last question, so the section at that index is
        // removed.
        if(nextQuestionId == 0) {
            // Last question reached
            setVisible(true);
            toggleOption(section);
        } else {
            // Otherwise show the next question
            setVisible(false);
            // nextQuestionId must match a question in the preference, since buildQuestionModel
            // reads from the question found.
            showQuestion(section, dataModel.findQuestion(nextQuestionId));
        }
    }

    /**
     * To remove previously added selection with given option
     * @param section index where previous selection is done
     * @param item id which is to be removed
     */
    private void onOptionDeselected(int section, int item) {
        dataModel.deselectOption(item);
    }

    /**
     * Listener interface to notify about confirmation of user choices
     */
    public interface ChoicesConfirmedListener {
        /**
         * call back method to finish the screen
         * @param choices list of selected option ids
         */
        void onChoicesConfirmed(ArrayList<String> choices);
    }
}
