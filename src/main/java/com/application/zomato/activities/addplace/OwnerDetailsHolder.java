/*
 * Wraps the owner-details section of a form: it finds the text field and section header inside the
 * given root view. bindTextWatcher then hooks a watcher to the field and fills the header with the
 * owner-details title. getView hands the root back.
 */
package com.application.zomato.activities.addplace;

import android.text.TextWatcher;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

class OwnerDetailsHolder {
    View rootView;
    ZEditTextFinal editText;
    SectionHeaderViewHolder ownerHeader;

    OwnerDetailsHolder(View rootView) {
        this.rootView = rootView;
        editText = (ZEditTextFinal) rootView.findViewById(R.id.field_edit_text);
        ownerHeader = new SectionHeaderViewHolder(rootView.findViewById(R.id.owner_section_header));
    }

    /**
     * Binding the header here, not in the constructor, means the title only appears once a watcher
     * is bound; the header's second value is an empty string.
     */
    void bindTextWatcher(TextWatcher textWatcher) {
        editText.setTextWatcher(textWatcher);
        ownerHeader.bind(new SectionHeaderData(ResourceUtils.getString(R.string.app_owner_details), ""));
    }

    View getView() {
        return rootView;
    }
}
