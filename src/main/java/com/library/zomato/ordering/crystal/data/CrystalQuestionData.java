/*
 * Question row with a prompt and two buttons, each with its own text and deeplink. Unlike most
 * items here, the view type comes from the caller rather than being fixed in the class.
 */
package com.library.zomato.ordering.crystal.data;

import com.zomato.ui.android.model.TypedItem;

public class CrystalQuestionData extends TypedItem implements CrystalDataType {

    private String questionText;
    private String positiveButtonText;
    private String negativeButtonText;
    private String negativeButtonDeeplink;
    private String positiveButtonDeeplink;


    /**
     * The negative deeplink comes before the positive one in this argument list, so swapping them
     * sends each button to the other's link. The type is stored unchecked, so any int passed
     * becomes the row's view type.
     */
    public CrystalQuestionData(String questionText, String positiveButtonText, String negativeButtonText, String negativeButtonDeeplink, String positiveButtonDeeplink, int type) {
        this.questionText = questionText;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.negativeButtonDeeplink = negativeButtonDeeplink;
        this.positiveButtonDeeplink = positiveButtonDeeplink;
        this.type = type;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getNegativeButtonDeeplink() {
        return negativeButtonDeeplink;
    }

    public String getPositiveButtonDeeplink() {
        return positiveButtonDeeplink;
    }


}
