/*
 * Wraps a view that must be a PrimarySearchEditText and pushes text and a text watcher from
 * SearchEditTextData into it. It also forwards show and hide loader calls to that view, and does
 * not extend RecyclerView.ViewHolder.
 */
package com.library.zomato.ordering.nitro.locationselection.recyclerview.viewholders;

import android.view.View;

import com.library.zomato.ordering.nitro.locationselection.recyclerview.data.SearchEditTextData;
import com.zomato.ui.android.nitro.editText.PrimarySearchEditText;

public class SearchEditTextViewHolder {

    private PrimarySearchEditText editTextFinal;

    public SearchEditTextViewHolder(View v){
        this.editTextFinal = (PrimarySearchEditText)v;
    }

    public void bind(SearchEditTextData data){

        // A null data argument leaves the field exactly as the previous bind left it, including
        // its watcher.
        if(data != null){
            // Old watchers are removed before setText, so the programmatic text is not reported to
            // them, and the new watcher is attached only afterwards.
            editTextFinal.removeTextWatchers();
            editTextFinal.setText(data.getText());
            editTextFinal.addTextWatcher(data.getTextWatcher(), true);
            editTextFinal.refreshState();
        }

    }

    public void showLoader(){
        editTextFinal.showLoader();
    }

    public void hideLoader(){
        editTextFinal.hideLoader();
    }
}
