/*
 * Declares the chained calls of a dialog builder: each setter returns a builder, text setters come
 * in String and string-resource forms, and the properties variants set a button's text and colour
 * together.
 */
package com.zomato.ui.android.dialog;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Builds a CustomDialog: title, message or a single-choice list, a positive and a negative
 * button, and their listeners; show() makes and shows it.
 */
public interface ButtonDialogBuilder {

    DialogBuilder setTitle(String title);

    DialogBuilder setMessage(String message);

    DialogBuilder setMessage(int stringResId);

    ButtonDialogBuilder setPositiveButtonText(String positiveButtonText);

    ButtonDialogBuilder setPositiveButtonText(int stringResId);

    ButtonDialogBuilder setPositiveButtonProperties(String positiveButtonText, int positiveTextColor);

    DialogBuilder setNegativeButtonText(String negativeButtonText);

    DialogBuilder setNegativeButtonText(int stringResId);

    DialogBuilder setNegativeButtonProperties(String negativeButtonText, int negativeTextColor);

    DialogBuilder setDialogClickListener(CustomDialog.ButtonClickListener listener);

    /**
     * Puts a list of choices where a plain message would go; checkedItem names the chosen entry by
     * its position in array.
     */
    DialogBuilder setSingleChoiceItems(ArrayList<String> array, int checkedItem,
                                       CustomDialog.SingleItemClickListener listener);

    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    CustomDialog show();
}
