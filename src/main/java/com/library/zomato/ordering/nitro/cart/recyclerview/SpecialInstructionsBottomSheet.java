/*
 * Builds the dialog and its content for the special instructions sheet. newInstance puts the four
 * texts into the fragment's arguments and keeps the listener only in a field. onCreate falls back
 * to a parent fragment or the activity when that field is empty, for example when the framework
 * rebuilds the fragment without going through newInstance. onCreateDialog attaches
 * ExpandOnShowListener to the dialog. onCreateView fills the views from the arguments and wires
 * the save button.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;

/**
 * Bottom sheet where the special cooking instructions of an order are typed. It opens fully
 * expanded (ExpandOnShowListener); saving hands the text to the listener and closes it.
 */
public class SpecialInstructionsBottomSheet extends BottomSheetDialogFragment {

    /**
     * Called once for each save tap, with the typed text after trimming.
     */
    public interface Listener {
        void onInstructionsSaved(String instructions);
    }

    /**
     * Keys into the arguments Bundle. newInstance writes them and onCreateView reads them back.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_HINT = "hint";
    private static final String ARG_HELP = "help";
    private static final String ARG_TEXT = "text";

    private Listener listener;

    /**
     * Any of the strings may be null. The listener is not put in the Bundle, so it lives only as
     * long as this instance.
     */
    public static SpecialInstructionsBottomSheet newInstance(String title, String hint, String helpText,
                                                             String existingText, Listener listener) {
        SpecialInstructionsBottomSheet sheet = new SpecialInstructionsBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        args.putString(ARG_HELP, helpText);
        args.putString(ARG_TEXT, existingText);
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when no listener was passed in. The parent fragment is checked before the
        // activity, so a parent that implements Listener wins. If neither implements it, listener
        // stays null and save only dismisses the sheet.
        if (listener == null) {
            if (getParentFragment() instanceof Listener) {
                listener = (Listener) getParentFragment();
            } else if (getActivity() instanceof Listener) {
                listener = (Listener) getActivity();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The show listener goes on the dialog that the superclass built, so the sheet expands
        // each time this dialog is shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new ExpandOnShowListener());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_special_instructions, container, false);
        // With no arguments an empty Bundle is used, so each getString returns null and the title,
        // hint and text stay blank.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) root.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
        TextView help = (TextView) root.findViewById(R.id.subtitle);
        help.setText(args.getString(ARG_HELP));
        // The subtitle is hidden when the help text is null or empty, rather than showing an empty
        // line.
        help.setVisibility(TextUtils.isEmpty(args.getString(ARG_HELP)) ? View.GONE : View.VISIBLE);
        final EditText editText = (EditText) root.findViewById(R.id.edit_text);
        editText.setHint(args.getString(ARG_HINT));
        editText.setText(args.getString(ARG_TEXT));
        root.findViewById(R.id.save_button).setOnClickListener(v -> {
            if (listener != null) {
                // Surrounding spaces are removed, so "  no onions " is saved as "no onions". A
                // text of only spaces is still passed on, as an empty string.
                listener.onInstructionsSaved(editText.getText().toString().trim());
            }
            // The sheet closes whether or not a listener got the text. Because state loss is
            // allowed, dismissing after the state is saved does not throw.
            dismissAllowingStateLoss();
        });
        return root;
    }

    /**
     * Show listener bound to one bottom sheet instance.
     */
    private class ExpandOnShowListener implements DialogInterface.OnShowListener {

        /**
         * Assumes the dialog is a BottomSheetDialog, otherwise the cast throws. The id comes from the
         * design library's R, not the app's.
         */
        @Override
        public void onShow(DialogInterface dialog) {
            // expand the bottom sheet fully once the dialog is shown
            BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(android.support.design.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
