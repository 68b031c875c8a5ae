package com.zomato.android.book.checkavailability.diningpref;

import android.os.Bundle;

import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * data class which prepares data required to show Dining pref
 * {@link com.zomato.android.book.models.DiningPreference}
 * {@link com.zomato.android.book.models.QuestionInfo}
 * {@link com.zomato.android.book.models.DiningOption}
 * {@link BaseListViewModel}
 */
public class DiningPrefData extends BaseListViewModel {

    private DiningPreference preference;

    /**
     * Every id is kept as a string, so it matches the option ids returned to the caller.
     */
    private HashMap<String, String> optionToQuestion;
    private HashMap<String, ArrayList<String>> questionToOptions;
    private HashMap<String, ArrayList<String>> optionExceptions;
    private ArrayList<String> selectedOptionIds;

    DiningPrefData(Bundle extras) {
        bundle = extras;
        selectedOptionIds = new ArrayList<>();
        optionToQuestion = new HashMap<>();
        questionToOptions = new HashMap<>();
        optionExceptions = new HashMap<>();
        buildMaps();
    }

    /**
     * Helper method to build maps for remapping ids as to query which question refers to which option
     * and which option has which exceptions
     */
    private void buildMaps() {
        // With no bundle or no dining_pref, the maps stay empty and preference stays null.
        if(bundle == null) return;

        preference = (DiningPreference) bundle.getSerializable("dining_pref");
        if(preference == null) return;

        ArrayList<QuestionInfo> questionInfo = (ArrayList<QuestionInfo>) preference.getQuestionInfoArrayList();
        int count = questionInfo.size();
        for(int i=0; i<count; i++) {
            QuestionInfo questionInfo1 = questionInfo.get(i);
            // Map the questions to options and exceptions for quick resolution
            String questionId = String.valueOf(questionInfo1.getQuestionId());
            ArrayList<String> optionIds = new ArrayList<>();
            for(DiningOption option : questionInfo1.getDiningOptionList()) {
                String optionId = String.valueOf(option.getOptionId());
                optionIds.add(optionId);
                // Map exceptions
                ArrayList<String> exceptionIds = new ArrayList<>();
                for(Integer exceptionId : option.getExceptionList())
                    exceptionIds.add(String.valueOf(exceptionId.intValue()));
                // If two questions share an option id, the later question overwrites the earlier
                // entry.
                optionToQuestion.put(optionId, questionId);
                optionExceptions.put(optionId, exceptionIds);
            }
            questionToOptions.put(questionId, optionIds);
        }

    }

    /**
     * Method add option id to selected option
     * @param optionId option to be added
     */
    void selectOption(int optionId) {
        String key = String.valueOf(optionId);
        // Duplicates are skipped, so one deselect fully removes an option even after repeated
        // selects.
        if(!selectedOptionIds.contains(key))
            selectedOptionIds.add(key);
    }


    /**
     * Method to remove option from selected options
     * @param optionId option to be removed
     */
    void deselectOption(int optionId) {
        String key = String.valueOf(optionId);
        selectedOptionIds.remove(key);
    }

    /**
     * To get very first question
     * @return Question information
     */
    QuestionInfo getFirstQuestion() {
        // Starts from the first id in the question id list, not the first entry of the question
        // info list.
        return findQuestion(preference.getQuestionIdList().get(0));
    }

    /**
     * To find the question corresponding to give id
     * @param questionId id which is to be searched
     * @return question with matching id
     */
    QuestionInfo findQuestion(int questionId) {
        for(QuestionInfo questionInfo : preference.getQuestionInfoArrayList()) {
            if(questionInfo.getQuestionId() == questionId)
                return questionInfo;
        }
        // Null when no question has this id.
        return null;
    }

    /**
     * To get all the selected options
     * @return list of all the selected options
     */
    ArrayList<String> resolveSelectedOptions() {
        // Example: question 10 has options 1 and 2, and option 5 is selected with exception 1. The
        // result is [5, 2]. For each exception, the first other option of that exception's
        // question is added. Only the original selection is walked, so added options' own
        // exceptions are not followed.
        ArrayList<String> codes = new ArrayList<>(selectedOptionIds);

        for(String id : selectedOptionIds) {
            if(optionExceptions.containsKey(id)) {
                for(String exception : optionExceptions.get(id)) {
                    String questionId = optionToQuestion.get(exception);
                    // Add the first other option of the question the exception belongs to
                    for(String option : questionToOptions.get(questionId)) {
                        if(!option.equals(exception)) {
                            // If it wasnt already added add it
                            if(!codes.contains(option))
                                codes.add(option);
                            // Breaks after the first other option even when codes already held it,
                            // so each exception adds at most one option.
                            break;
                        }
                    }
                }
            }
        }

        return codes;
    }

    @Override
    public void provideData() {

    }

    @Override
    public void fetchFromNetwork(String uri, Map queries) {
        // Dummy method
    }

    @Override
    public void fetchFromCache(String uri, Map queries) {
        // Dummy method
    }

}
