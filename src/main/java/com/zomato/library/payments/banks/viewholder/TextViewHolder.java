/*
 * Shows a section label's text in a NitroTextView row.
 */
package com.zomato.library.payments.banks.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class TextViewHolder extends RecyclerView.ViewHolder {
    NitroTextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        // Only a NitroTextView is kept, and bindText needs one; the adapter always builds this
        // holder around a NitroTextView.
        if (itemView instanceof NitroTextView) {
            textView = (NitroTextView) itemView;
        }
    }

    public void bindText(String text) {
        textView.setText(text);
    }
}
