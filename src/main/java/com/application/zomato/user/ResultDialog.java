/*
 * A title-less dialog built from three stacked layouts (success, failure and loading) that callers
 * switch between. Each show method makes one of them visible, hides the other two and then shows
 * the dialog. Callers attach click listeners to the success and failure layouts and set the
 * subtitle text.
 */
package com.application.zomato.user;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;

public class ResultDialog extends Dialog {
    private LinearLayout successLayout, failureLayout, loadingLayout;
    private TextView successSubtitle;

    public ResultDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.resultdialog);

        successLayout = (LinearLayout) findViewById(R.id.Success);
        loadingLayout = (LinearLayout) findViewById(R.id.Loading);

        failureLayout = (LinearLayout) findViewById(R.id.Failure);

        // This replaces the layout's own padding with the nitro side padding on the left and right
        // and zero on the top and bottom.
        failureLayout.setPadding(ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0,ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0);
        successSubtitle = (TextView) findViewById(R.id.Success_Subtitle);
        successSubtitle.setPadding(ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0,ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0);;
    }

    public void setOnSuccessClickListener(View.OnClickListener listener) {
        successLayout.setOnClickListener(listener);
    }

    public void setOnFailureClickListener(View.OnClickListener listener) {
        failureLayout.setOnClickListener(listener);
    }

    public void showSuccess() {
        successLayout.setVisibility(View.GONE);
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        show();
    }

    public void showLoading() {
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        show();
    }

    public void showFailure() {
        loadingLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        // Only the failure layout is left visible.
        failureLayout.setVisibility(View.VISIBLE);
        show();
    }

    public void setSubtitle(String subtitle) {
        // Changes only the success subtitle; failure text goes through setFailureSubtitle.
        successSubtitle.setText(subtitle);
    }

    public void setFailureSubtitle(String subtitle) {
        // The failure subtitle view is looked up on each call rather than kept in a field.
        TextView f = (TextView) findViewById(R.id.Failure_Subtitle);
        f.setText(subtitle);
    }
}
