/*
 * Lets the user rename a saved card. The EditCardPresenter exists only when the intent carries a
 * service_type extra, and the submit button sends the nickname text to its updateCardName. The
 * presenter answers through CardActionListener: onResult fills the header and field,
 * onStatusChanged shows loading on the button, onError toasts, and onDismiss returns RESULT_OK and
 * closes. Analytics event 100 is sent on open, 200 on submit, and a null event on destroy, when
 * the shared edit-card live data is also cleared.
 */
package com.library.zomato.zcardkit.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.zcardkit.CardFlowManager;
import com.library.zomato.zcardkit.CardRepository;
import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.expiry.GsonHelper;
import com.library.zomato.zcardkit.presenter.EditCardPresenter;
import com.library.zomato.zcardkit.view.CardActionListener;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;

public class ZomatoRenameCardActivity extends ZToolBarActivity implements CardActionListener
{
    private SectionHeaderViews headerHolder;
    private ZEditTextFinal nicknameField;
    private ZUKButton submitButton;
    private EditCardPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_zomato_rename_card);
        this.setUpNewActionBar("", true, 0, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ZomatoRenameCardActivity.this.onBackPressed();
            }
        });
        headerHolder = new SectionHeaderViews(this.findViewById(R.id.header));
        View view = this.findViewById(R.id.edit_text_nickname);
        this.nicknameField = (ZEditTextFinal)view;
        view = this.findViewById(R.id.button_submit);
        this.submitButton = (ZUKButton)view;

        Intent intent= this.getIntent();

        if(intent != null && intent.getExtras()!=null) {
            String serviceType = intent.getExtras().getString("service_type", null);
            if(serviceType != null) {
                CardRepository cardRepository = new CardRepository(serviceType);
                this.presenter = (new EditCardPresenter(this, intent.getExtras(), cardRepository));
            }
        }

        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataEditCardAnalytics(), 200, null);
                // Without a presenter, a click only sends event 200.
                if(ZomatoRenameCardActivity.this.presenter != null) {
                    ZomatoRenameCardActivity.this.presenter.updateCardName(ZomatoRenameCardActivity.this.nicknameField.getText());
                }

            }
        });
        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataEditCardAnalytics(), 100, null);
    }

    @Override
    public void onResult(String title, String nickname) {
        headerHolder.setTexts(title,null);
        nicknameField.setText(nickname);
        // Places the cursor after the prefilled nickname, which therefore must not be null.
        nicknameField.setSelection(nickname.length());


    }

    @Override
    public void onStatusChanged(boolean processing) {
        submitButton.setLoading(processing);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared edit-card live data so that its value does not outlive this screen.
        CardFlowManager.liveDataEditCard.setValue(null);
        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataEditCardAnalytics(), null,null);
    }

    @Override
    public void onDismiss() {
        Intent received = new Intent();
        // RESULT_OK is returned with an empty intent that carries no data.
        setResult(RESULT_OK,received);
        finish();

    }
}
