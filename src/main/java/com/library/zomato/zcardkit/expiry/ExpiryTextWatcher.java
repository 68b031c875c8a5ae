package com.library.zomato.zcardkit.expiry;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.library.zomato.zcardkit.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import java.util.Calendar;

/**
 * Formats and validates card expiry input as MM/YY.
 */
public class ExpiryTextWatcher implements TextWatcher {


    public interface ExpiryListener {

        void onTextUpdated();

        void onValidExpiry();
    }


    private ZEditTextFinal editText;
    private String previousText;
    private String newText;
    private boolean expiryInvalid = false;

    private ExpiryListener listener;

    public ExpiryTextWatcher(ZEditTextFinal editText, ExpiryListener listener) {
        this.editText = editText;
        this.listener = listener;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        newText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        editText.removeTextWatcher();
        editText.setError("");
        // Clear the error state on every change; validation below sets it again if the input is
        // still bad.
        expiryInvalid=false;


        // handle case for following scenario :    MM/Y is the input and user wants to delete Y
        if(previousText.length() == 3 &&previousText.charAt(2)=='/' && newText.length()==2) {
            // Deleting the slash from "MM/" also drops the month's second digit, so "12/" followed
            // by a backspace becomes "1".
            editText.setText(""+newText.charAt(0));
            editText.setSelection(1);
        }

        listener.onTextUpdated();
        updateText(editable);
        editText.setTextWatcher(this);
    }



    private void updateText(Editable editable) {
        CharSequence month = validateMonth(getMonthPart());
        CharSequence year = validateYear(getYearPart());

        // Only a complete and valid MM/YY reaches the listener, and then the text is left as
        // typed.
        if (bothPartsFull(month, year) && !expiryInvalid) {
            listener.onValidExpiry();
        } else {
            // A slash is added only once the month has two digits or a year part exists.
            if (month.length() != 2 && TextUtils.isEmpty(year)) {
                replaceTextWithoutFilters(editable, month);
            } else {
                // Padding an entry shows here, so typing "3" becomes "03/".
                replaceTextWithoutFilters(editable, month + "/" + year);
            }
        }

        // Once the month is complete, the cursor goes to the end, after any inserted slash.
        if (month.length() == 2) {
            editText.setSelection(editable.length());
        }
    }


    private boolean bothPartsFull(CharSequence month, CharSequence year) {
        return month.length() == 2 && year.length() == 2;
    }

    private CharSequence validateMonth(String month) {
        if (TextUtils.isEmpty(month)) {
            return "";
        }

        int zero_prefix;
        int second_digit;

        // This reads the first character of the field, not the month argument, so it assumes that
        // character is a digit.
        zero_prefix = Integer.parseInt(editText.getText().subSequence(0,1).toString());
        // month cannot be > 12  or 0*
        if (month.length() == 1) {
            // pad a single digit above 1 with a leading zero
            if (zero_prefix > 1) {
                month = "0" + zero_prefix;
            }
        } else if (month.length() == 2) {

            second_digit = Integer.parseInt(editText.getText().subSequence(1,2).toString());
            // This rejects a first digit above 1, "00", and "13" to "19".
            if ((zero_prefix > 1) || (zero_prefix == 0 && second_digit == 0) || (zero_prefix==1 && second_digit>2) ) {
                return showInvalidError(month);
            }
        }
        return month;
    }

    private CharSequence validateYear(String year) {

        if(year.length() == 1)
        {
            // for only one year digit entered
            int getInput = Integer.parseInt(Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)).toString().substring(2,3));
            // This compares against the decade digit of the current year, so in 2024 a first year
            // digit below 2 is rejected.
            int zero_prefix = Integer.parseInt(year.substring(0,1));
            if(zero_prefix < getInput)   // if first input year digit is < than current decade , then entered expiry is invalid
            {
                return showInvalidError(year);
            }
        }

        else if(year.length()==2)
        {
            //for two digits of the year entered
            int getInputMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            // The two-digit year assumes the 2000s, so 2025 gives 25.
            int getInputYear = Calendar.getInstance().get(Calendar.YEAR) - 2000;
            int enteredYear = Integer.parseInt(year);

            if(!TextUtils.isEmpty(getMonthPart())){   // if month has also been entered
                int enteredMonth = Integer.parseInt(getMonthPart());

               // The date has expired if the year is earlier, or the year matches and the month is
               // before the current 1-based month.
               if((enteredYear < getInputYear)
                       || (enteredMonth < getInputMonth && enteredYear ==getInputYear))   // check that Y/M & M/Y should be valid
               {

                   return showInvalidError(year);
               }
            }
            else{   // when month has not been entered
                if(enteredYear < getInputYear)   {  // if less than current year, then invalid expiry
                    return showInvalidError(year);
                }
            }
        }
        return year;
    }

    private CharSequence showInvalidError(String text)
    {   // function to show error if expiry date is invalid
        editText.setError(ResourceUtils.getString(R.string.payments_invalid_expiry_date));
        expiryInvalid = true;
        // Invalid input is kept visible; only the error and the flag mark it.
        return text != null && text.length() > 0 ? text.subSequence(0,text.length()) : "";
    }

    /**
     * Get the first part of the text before `/`
     */
    private String getMonthPart() {
        String text = editText.getText();
        int index = text.indexOf("/");
        return index != -1 ? text.substring(0, index) : text;
    }

    /**
     * Get the last part of the text after `/`
     */
    private String getYearPart() {
        String text = editText.getText();
        int index = text.indexOf("/");
        // When the slash is the last character, the year is empty.
        return index != -1 && index + 1 < editText.getText().length() ? text.substring(index + 1) : "";
    }


    /**
     * Replace text from Editable without filters
     *
     * @param editable    The editable text
     * @param replacement The replacement text
     */
    private void replaceTextWithoutFilters(Editable editable, CharSequence replacement) {
        InputFilter[] filters = editable.getFilters();
        // Filters are removed for the rewrite so they cannot block the reformatted text, then
        // restored.
        editable.setFilters(new InputFilter[0]);
        editable.replace(0, editable.length(), replacement);
        editable.setFilters(filters);
    }
}
