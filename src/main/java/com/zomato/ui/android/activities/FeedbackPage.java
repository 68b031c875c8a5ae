/*
 * Activity that shows a feedback form: a header, a tappable email line that opens a mail composer,
 * and a multi-line text field whose content is sent to the server. onCreate reads the intent
 * extras first, because feedbackTypeCode decides which address goes into the static feedbackEmail,
 * and buildEmailLink needs that address when setupFeedbackView runs. The submit button is enabled
 * only while the field holds non-whitespace text. A click shows a progress overlay and posts the
 * message with a session id and an optional order id through Retrofit; a status of 1 closes the
 * page, and any other outcome hides the overlay and shows a toast.
 */
package com.zomato.ui.android.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.binding.FeedbackPageUiKitBinding;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.util.FeedbackMailer;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.zdatakit.interfaces.DataKitAPIService;
import com.zomato.zdatakit.interfaces.TextProvider;
import com.zomato.zdatakit.restaurantModals.StatusResponse;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackPage extends ZToolBarActivity {

  /**
   * Static, so the address chosen by the latest onCreate is shared by every instance; it is read
   * by buildEmailLink and openMailApp.
   */
  public static String feedbackEmail;
  /**
   * Progress overlay built at the end of onCreate; setOverlayVisible dereferences it, so it must
   * exist before any submit.
   */
  public NoContentHolder overlay;
  private FeedbackPageUiKitBinding binding;
  private TextView emailLink;
  private TextProvider dataKitProvider;
  /**
   * Optional "trigger_page" extra, passed to the page-load tracking event; stays null when absent.
   */
  private String triggerPage;
  /**
   * Optional "FEEDBACK_TYPE" string extra; when non-empty it is sent as the order id with the
   * feedback.
   */
  private String feedbackType;
  final Context activityContext = this;

  /**
   * Defaults to 2 (general feedback); readIntentExtras overrides it only with 1 or 2.
   */
  private int feedbackTypeCode = 2;

  /**
   * Builds the launch intent with the int as FEEDBACK_TYPE_EXTRA; for example 1 selects the
   * order-feedback address and skips the page-load event.
   */
  public static Intent createIntent(Context context, int feedbackType) {
    Intent intent = new Intent(context, FeedbackPage.class);
    intent.putExtra("FEEDBACK_TYPE_EXTRA", feedbackType);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding =
        DataBindingUtil.setContentView(this, com.zomato.ui.android.R.layout.feedback_page_ui_kit);

    setUpNewActionBar("", true, 0);

    // The application object is expected to implement TextProvider, or the cast throws
    // ClassCastException; it supplies the session id and the mail subject and body.
    dataKitProvider = (TextProvider) getApplicationContext();

    // Must run before the branch below, which reads feedbackTypeCode, and before
    // setupFeedbackView, which reads feedbackEmail.
    readIntentExtras();

    // 2 is the general feedback page, 1 is order feedback
    if (feedbackTypeCode == 2) {
      // Only the general page logs the load event.
      logPageLoad();
      feedbackEmail = "help@support.example";
    } else if (feedbackTypeCode == 1) {
      feedbackEmail = "order@support.example";
    }

    setupFeedbackView();

    // Created after the view setup; submit clicks can only arrive later, so the overlay is ready
    // by then.
    overlay = new NoContentHolder(findViewById(com.zomato.ui.android.R.id.overlay_viewholder));
  }

  private void logPageLoad() {
    JumboManager.trackScreenEvent(
        "Feedback_pageload", triggerPage, "", "", "passive");
  }

  private void readIntentExtras() {
    if (getIntent() != null && getIntent().getExtras() != null) {
      if (getIntent().getExtras().containsKey("trigger_page")) {
        triggerPage = getIntent().getStringExtra("trigger_page");
      }

      if (getIntent().getExtras().containsKey("FEEDBACK_TYPE")) {
        feedbackType = getIntent().getStringExtra("FEEDBACK_TYPE");
      }

      // Values other than 1 or 2 fall to default and leave feedbackTypeCode at 2; a missing extra
      // also yields 2.
      switch (getIntent().getIntExtra("FEEDBACK_TYPE_EXTRA", 2)) {
        case 1:
          feedbackTypeCode = 1;
          break;
        case 2:
          feedbackTypeCode = 2;
          break;
        default:
          break;
      }
    }
  }

  private void setupFeedbackView() {
    NitroPageHeaderViewModel nitroPageHeaderViewModel =
        new NitroPageHeaderViewModel(
            ResourceUtils.getString(com.zomato.ui.android.R.string.ui_kit_feedback_header_title),
            ResourceUtils
                .getString(com.zomato.ui.android.R.string.ui_kit_feedback_header_subtitle),
            null);

    binding.setHeaderModel(nitroPageHeaderViewModel);

    emailLink = binding.feedbackEmailText;
    // The SPANNABLE buffer keeps the ClickableSpan, and the LinkMovementMethod set below is what
    // routes taps to it.
    emailLink.setText(buildEmailLink(), TextView.BufferType.SPANNABLE);
    emailLink.setTextColor(ResourceUtils.getColor(com.zomato.ui.android.R.color.z_color_grey));
    emailLink.setMovementMethod(LinkMovementMethod.getInstance());
    // A transparent highlight hides the selection flash when the link is tapped.
    emailLink.setHighlightColor(Color.TRANSPARENT);

    ZEditTextFinal zEditText = binding.feedbackEditText;
    zEditText.setMaxLines(10);

    zEditText.setTextWatcher(new TextWatcher() {

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      // Re-evaluates on every edit: whitespace-only input such as "   " trims to empty and
      // disables submit.
      public void afterTextChanged(Editable navigation) {
        if (navigation != null) {
          String navStr = navigation.toString();
          if (TextUtils.isEmpty(navStr.trim())) {
            binding.submitButton.setEnabled(false);
          } else {
            binding.submitButton.setEnabled(true);
          }
        } else {
          binding.submitButton.setEnabled(false);
        }
      }
    });

    // Sets the initial enabled state, since the watcher fires only on later edits.
    String text = zEditText.getText().toString();
    if (text != null) {
      if (TextUtils.isEmpty(text.toString().trim())) {
        binding.submitButton.setEnabled(false);
      } else {
        binding.submitButton.setEnabled(true);
      }
    } else {
      binding.submitButton.setEnabled(false);
    }

    binding.submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        submitFeedback();
      }
    });
  }

  private void submitFeedback() {
    // The overlay is shown before any check; showSendError hides it again on the error paths.
    setOverlayVisible(true);
    if (!NetworkUtils.isNetworkConnected(activityContext)) {
      showSendError();
    } else if (!binding.feedbackEditText.getText().toString().equals("")
        && binding.feedbackEditText.getText().toString().trim().length() > 0) {

      // The untrimmed text is sent; trimming only decides whether there is anything to send.
      final String feedbackMessage = binding.feedbackEditText.getText().toString();
      final String sessionId = getSessionId();
      String orderId = null;

      // orderId stays null unless a non-empty FEEDBACK_TYPE extra was supplied.
      if (!TextUtils.isEmpty(feedbackType)) {
        orderId = feedbackType;
      }

      DataKitAPIService apiService = RetrofitProvider.createService(DataKitAPIService.class);
      Call<StatusResponse> call = apiService.sendFeedBack(feedbackMessage, sessionId, orderId);
      // enqueue runs the request asynchronously, so the callbacks arrive after this method has
      // returned.
      call.enqueue(new LoggingCallback<StatusResponse>() {
        @Override
        public void onResponseImpl(
            Call<StatusResponse> apiCall, Response<StatusResponse> apiResponse) {
          if (apiResponse.isSuccessful()) {
            StatusResponse statusResponse = apiResponse.body();
            // A status of 1 counts as success; any other status gives the same error toast as a
            // failed request.
            if (statusResponse.getResponse().getStatus().intValue() == 1) {
              showToast(ResourceUtils.getString(com.zomato.ui.android.R.string.ui_kit_thank_you_for_feedback));
              // goBack hides the keyboard and leaves the page through onBackPressed.
              goBack(null);
            } else {
              showSendError();
            }
          } else {
            showSendError();
          }
        }

        @Override
        public void onFailureImpl(Call<StatusResponse> apiCall, Throwable throwable) {
          showSendError();
          CrashlyticsLogger.logException(throwable);
        }
      });
    }
  }

  private SpannableString buildEmailLink() {
    // The resource string is formatted with the address, and the span covers only the first
    // occurrence of that address in the result; if the formatted text does not contain it, no span
    // is set and the text is plain.
    String fullString = ResourceUtils.getFormattedString(com.zomato.ui.android.R.string.feedback_email, new Object[] {feedbackEmail});
    String linkString = feedbackEmail;
    SpannableString spannableString;

    spannableString = new SpannableString(fullString);
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View textView) {
        // The link stays disabled until onActivityResult sees request code 1500, so repeated taps
        // do not open several composers.
        emailLink.setEnabled(false);
        openMailApp();
      }

      @Override
      public void updateDrawState(TextPaint ds) {// override updateDrawState
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setTypeface(FontLoader.getTypeface(FeedbackPage.this, FontLoader.FontType.Regular));
        ds.setTextSize(ResourceUtils.getDimension(com.zomato.ui.android.R.dimen.textview_subtext));
        ds.setColor(
            ResourceUtils.getColor(com.zomato.ui.android.R.color.z_color_primary_red));
      }
    };
    if (fullString.indexOf(linkString) > -1) {
      spannableString.setSpan(clickableSpan, fullString.indexOf(linkString),
          fullString.indexOf(linkString) + linkString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  private void openMailApp() {
    // Passes the recipient, the subject from getTitle, the body from getText, the chooser title,
    // and request code 1500, which onActivityResult matches.
    FeedbackMailer.sendFeedbackEmail(this, new String[] {feedbackEmail},
        dataKitProvider.getTitle(),
        dataKitProvider.getText(this), getResources().getString(com.zomato.ui.android.R.string.ui_kit_send_mail),
        1500);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result code, including a cancel, re-enables the link.
    if (requestCode == 1500) {
      emailLink.setEnabled(true);
    }
  }

  private String getSessionId() {
    // Same provider call as the mail body in openMailApp.
    return dataKitProvider.getText(activityContext);
  }

  @Override
  public void onBackPressed() {
    ViewUtils.hideKeyboard(this);
    super.onBackPressed();
  }

  public void goBack(View view) {
    onBackPressed();
  }

  private void showSendError() {
    setOverlayVisible(false);
    // Connectivity is checked again here so the toast tells an offline device apart from a server
    // or response failure.
    if (!NetworkUtils.isNetworkConnected(this)) {
      showToast(ResourceUtils.getString(com.zomato.ui.android.R.string.app_no_internet_message));
    } else {
      showToast(ResourceUtils.getString(com.zomato.ui.android.R.string.error_try_again));
    }
  }

  private void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * The overlay and its progress indicator are always toggled together.
   */
  public void setOverlayVisible(boolean isVisible) {
    overlay.setVisible(isVisible);
    overlay.setProgressVisible(isVisible);
  }
}
