/*
 * Asks the user to re-enter a saved card's CVV, then sends the CVV with the card token to re-cache
 * the card. The arguments carry a JSON card model and a service type. onActivityCreated parses
 * them and then either leaves through the back stack or builds the CVV screen in setupCvvView. The
 * text watcher and the submit handler each require at least three trimmed characters, and
 * submitCvv hands the token and CVV to a CardRepository. Each outcome is published to
 * CardFlowManager.liveDataRecacheCard; a success sends the remaining arguments back to the host
 * activity as RESULT_OK and finishes it, and onDetach resets that live data to null.
 */
package com.library.zomato.zcardkit.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.library.zomato.zcardkit.CardFlowManager;
import com.library.zomato.zcardkit.CardRepository;
import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.expiry.GsonHelper;
import com.library.zomato.zcardkit.model.CardRecacheModel;
import com.library.zomato.zcardkit.model.livedata.GenericLiveDataModel;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;
import com.zomato.ui.android.util.ViewUtils;

public class RecacheFragment extends ZomatoFragment {

    Bundle arguments;
    /**
     * Filled from the card model's getCardId. A value below 1 makes onActivityCreated pop the back
     * stack before any view is set up.
     */
    int cvvLength;
    ZUKButton submitButton;
    ZEditTextFinal cvvEditText;
    /**
     * Stays empty when no model is parsed, and a blank token also closes the screen before setup.
     */
    String cardToken = "";
    String cardType = "";
    String cardNumber = "";
    private View rootView;
    private String serviceType;
    private CardRepository recacheManager;
    private CardRecacheModel cardModel;

    /**
     * Read only by onRecacheResult, which sends it back to the host under the key "vault".
     */
    private String vault = "";


    private Activity activity;


    /**
     * onActivityCreated reads "recache_card_model" (a JSON string) and "service_type" from the
     * bundle attached here.
     */
    public static RecacheFragment newInstance(Bundle bundle) {
        RecacheFragment fragment = new RecacheFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_zomato_recache,
                container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity and root view are cached here because onCreateView only inflates the
        // layout; setupCvvView and the request callbacks read these fields.
        activity = getActivity();
        rootView = getView();

        arguments = getArguments();
        if (arguments != null) {

            // Missing keys fall back to an empty model string and a null service type. With no
            // model, the fields keep their defaults and the check below closes the screen.
            String cardModelString = arguments.getString("recache_card_model", "");
            serviceType = arguments.getString("service_type", null);

            if (!cardModelString.equals("")) {
                cardModel = GsonHelper.Companion.fromJson(cardModelString, CardRecacheModel.class);

                if (cardModel != null) {
                    cardToken = cardModel.getCardToken();
                    cvvLength = cardModel.getCardId();

                    cardType = cardModel.source;
                    cardNumber = cardModel.amount;

                }
            }

        }

        // Example: a model with card id 0, or a token made only of spaces, pops this fragment off
        // the activity's back stack. Because of this, setupCvvView, which dereferences cardModel,
        // is only reached when a model was parsed.
        if (cvvLength < 1 ||
                cardToken.trim().length() < 1) {
            activity.getFragmentManager().popBackStack();
            return;
        }

        setupCvvView();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears any CVV left in the field each time the fragment resumes. The null check covers a
        // resume when setupCvvView never ran because the screen was closed.
        if (cvvEditText != null)
            cvvEditText.setText("");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Reached both from the host and from the toolbar home item, so the code-500 analytics
        // event and the keyboard hiding happen on either path.
        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataRecacheAnalytics(), 500, null);
        ViewUtils.hideKeyboard(activity);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so the framework delivers the home item to onOptionsItemSelected.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    private void setupCvvView() {

        SectionHeaderViews headerViews = new SectionHeaderViews(rootView.findViewById(R.id.card_cvv_header));
        headerViews.titleView.setText(ResourceUtils.getString(R.string.payment_enter_cvv));
        headerViews.subtitleView.setVisibility(View.GONE);

        NitroTextView cvvPageDescription = (NitroTextView) rootView.findViewById(R.id.card_cvv_page_desc);
        // Fills in the card name and last four digits from cardModel, which the check in
        // onActivityCreated guarantees is non-null here.
        cvvPageDescription.setText(ResourceUtils.getFormattedString(R.string.payment_enter_cvv_of_card, cardModel.cardName,
                cardModel.cardLastFourDigits));


        // Example: on a display 1080 pixels wide, the CVV field is set to 1080 / 5 = 216 pixels
        // wide.
        int width = activity.getWindowManager().getDefaultDisplay()
                .getWidth();

        cvvEditText = (ZEditTextFinal) rootView
                .findViewById(R.id.card_cvv_enter_cvv);
        cvvEditText.getLayoutParams().width = width / 5;
        cvvEditText.setTextWatcher(cvvTextWatcher);
        cvvEditText.requestInputFocus();


        submitButton = (ZUKButton) rootView
                .findViewById(R.id.card_cvv_submit);
        submitButton.setButtonPrimaryText(ResourceUtils
                .getString(R.string.payment_proceed));
        // Starts disabled; cvvTextWatcher enables it once the entry reaches three trimmed
        // characters.
        submitButton.setEnabled(false);

        submitButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Logs analytics code 400 on every tap, before the entry is validated.
                        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataRecacheAnalytics(), 400, null);
                        // Repeats the watcher's rule. Example: "12 " trims to two characters and
                        // shows the toast, while " 123" trims to "123" and is submitted.
                        if (!TextUtils.isEmpty(cvvEditText.getText())
                                && cvvEditText.getText().trim().length() >= 3) {

                            submitCvv(cvvEditText.getText().trim());
                        } else {
                            Toast.makeText(
                                    activity,
                                    ResourceUtils.getString(R.string.payment_enter_cvv_to_proceed),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Analytics code 300 is logged once the screen has been built.
        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataRecacheAnalytics(), 300, null);
    }

    /**
     * Keeps the submit button in step with the entry: it is enabled only when three or more
     * characters remain after trimming spaces.
     */
    TextWatcher cvvTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)
                    || s.toString().trim().length() < 3) {
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }
        }
    };


    private void submitCvv(String cvv) {


        // The loading state and disabled button block a second submit while the request is in
        // flight. onRecacheResult and onVerifyFailed undo both.
        ViewUtils.hideKeyboard(activity);
        submitButton.setLoading(true);
        submitButton.setEnabled(false);


        // The repository is built from the service type; with a null service type no request is
        // sent.
        if (serviceType != null) {

            recacheManager = new CardRepository(serviceType);
            CardRecacheModel recacheModel = new CardRecacheModel(cardToken, cvv);
            recacheManager.recacheCard(recacheModel, new CardCallbacks.CardVerifyListener() {
                @Override
                public void onVerifyResult(boolean result) {
                    // The live data is set before the isAdded check in onRecacheResult, so
                    // observers get the result even when this fragment is no longer added.
                    CardFlowManager.liveDataRecacheCard.setValue(new GenericLiveDataModel(result, ""));
                    onRecacheResult(result);
                }

                @Override
                public void onVerifyFailed(String errorMessage) {
                    CardFlowManager.liveDataRecacheCard.setValue(new GenericLiveDataModel(false, errorMessage));
                    // The callback can arrive after the fragment is detached, when the button and
                    // activity must not be touched.
                    if (isAdded()) {
                        submitButton.setLoading(false);
                        submitButton.setEnabled(true);
                        Toast.makeText(
                                activity,
                                ResourceUtils
                                        .getString(R.string.err_occurred),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    private void onRecacheResult(boolean result) {
        if (isAdded()) {
            submitButton.setLoading(false);
            submitButton.setEnabled(true);
            if (result) {

                // Clones the arguments so the fragment's own bundle is left unchanged. It then
                // strips the card token, service type and card model keys, so only the caller's
                // other extras plus "vault" go back in the result.
                Bundle bundle = (Bundle) getArguments().clone();
                bundle.remove("card_token");
                bundle.remove("service_type");
                bundle.remove("recache_card_model");
                bundle.putString("vault", vault);

                activity.setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));

                activity.finish();

            } else {
                // A false result keeps the screen open with the button re-enabled, so the user can
                // retry.
                Toast.makeText(activity, ResourceUtils.getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the shared recache live data to null, so an observer attached later does not see
        // this screen's result. It also logs analytics with a null code.
        CardFlowManager.liveDataRecacheCard.setValue(null);
        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataRecacheAnalytics(), null, null);
    }
}
