/*
 * Places phone calls for a list item from a string holding one or more numbers joined by a
 * separator. Each entry point checks call permission through PermissionHelper and splits the
 * string. callWithCallback dials a single number at once; otherwise a centred single-choice dialog
 * appears, and its Call button dials the chosen number. The dialog's choice lives in selectedItem
 * across its callbacks, and the optional callback receives the stored position after the call or
 * the dialog starts.
 */
package com.zomato.ui.android.util.call;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.zdatakit.permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CallDialer {
   private Activity activity;
   private Fragment fragment;
   private android.support.v4.app.Fragment supportFragment;
   private String phoneNumber;
   private int position;
   private ArrayList<String> numbers;
   /**
    * Index into numbers of the dialog's current choice; it is reset to 0 each time a dialog is
    * built.
    */
   private int selectedItem = 0;
   /**
    * Used by parseNumbers; only the four-argument constructor replaces this default, so "111:222"
    * gives two numbers.
    */
   private String separator = ":";
   private CallCallback callback;
   private Intent callIntent;

   public CallDialer(Activity activity, String phoneNumber, int position) {
      this.setup(activity, phoneNumber, position);
   }

   public CallDialer(Activity activity, String phoneNumber, int position, String separator) {
      this.setup(activity, phoneNumber, position);
      this.separator = separator;
   }

   /**
    * The support fragment is kept so that canCall can ask for permission through it while it is
    * added; the activity comes from fragment.getActivity().
    */
   public CallDialer(android.support.v4.app.Fragment fragment, String phoneNumber, int position) {
      this.setup(fragment.getActivity(), phoneNumber, position);
      this.supportFragment = fragment;
   }

   private void setup(Activity activity, String phoneNumber, int position) {
      this.activity = activity;
      this.phoneNumber = phoneNumber;
      this.position = position;
   }

   /**
    * Order: parse, check permission, then dial directly for one number or show the chooser
    * otherwise. The callback fires in both cases, but not when permission fails or no dialog is
    * built.
    */
   public void callWithCallback(CallCallback callback) {
      this.setCallback(callback);
      this.numbers = this.parseNumbers(this.phoneNumber);
      if (!this.canCall()) {
         return;
      }

      if (this.numbers != null && this.numbers.size() == 1) {
         this.startCall(this.numbers.get(0));
         if (this.callback != null) {
            this.callback.onCallPlaced(Integer.toString(this.position));
         }
      } else if (this.phoneNumber.length() > 3 && this.numbers != null) {
         CustomDialog dialog = this.buildNumberDialog(this.numbers);
         if (dialog != null) {
            // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the dialog sizes to its content and
            // sits mid-screen.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.height = -2;
            lp.gravity = 17;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
            if (this.callback != null) {
               this.callback.onCallPlaced(Integer.toString(this.position));
            }
         }
      }

   }

   public void callAndNotify(CallCallback callback) {
      this.setCallback(callback);
      this.showCallDialog();
   }

   /**
    * Unlike callWithCallback, this always shows the chooser, even for a single number, and it
    * checks permission before parsing.
    */
   public void showCallDialog() {
      if (!this.canCall()) {
         return;
      }

      this.numbers = this.parseNumbers(this.phoneNumber);
      if (this.phoneNumber.length() > 3 && this.numbers != null) {
         CustomDialog dialog = this.buildNumberDialog(this.numbers);
         if (dialog != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.height = -2;
            lp.gravity = 17;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
            if (this.callback != null) {
               this.callback.onCallPlaced(Integer.toString(this.position));
            }
         }
      }

   }

   // Splits the number string by the separator, keeping at most three non-blank numbers
   private ArrayList<String> parseNumbers(String numbers) {
      // Example with ':': "111: 222 : :333:444" gives tokens "111", " 222 ", " ", "333", "444".
      // The count is capped at 3, so the blank token uses a slot and the list is [111, 222].
      // Adjacent separators yield no empty token, and a string without tokens returns null.
      StringTokenizer st = new StringTokenizer(numbers, this.separator);
      ArrayList<String> numberList = null;
      if (st.hasMoreTokens()) {
         int count = Math.min(st.countTokens(), 3);
         numberList = new ArrayList<>();

         for(int i = 0; i < count; ++i) {
            String tmp = st.nextToken();
            if (!TextUtils.isEmpty(tmp) && !TextUtils.isEmpty(tmp.trim())) {
               numberList.add(tmp.trim());
            }
         }
      }

      return numberList;
   }

   private CustomDialog buildNumberDialog(final ArrayList<String> numberList) {
      if (numberList != null && !numberList.isEmpty()) {
         CustomDialog.Builder builder = new CustomDialog.Builder(this.activity);
         this.selectedItem = 0;
         // The initial check at index 0 matches selectedItem, which is reset for each new
         // dialog.
         builder.setPositiveButtonText(ResourceUtils.getString(R.string.dialog_call)).setNegativeButtonText(ResourceUtils.getString(R.string.dialog_cancel)).setSingleChoiceItems(numberList, 0, new CustomDialog.SingleItemClickListener() {
            @Override
            public void onItemSelected(CustomDialog dialog, int which) {
               CallDialer.this.selectedItem = which;
            }

            @Override
            public void onPositiveButtonClicked(CustomDialog dialog) {
               dialog.dismiss();
               // selectedItem is read at click time, so the number is the last one picked, or
               // index 0 if none was picked.
               CallDialer.this.callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + numberList.get(CallDialer.this.selectedItem)));

               try {
                  CallDialer.this.activity.startActivity(CallDialer.this.callIntent);
               } catch (Throwable e) {
                  CrashlyticsLogger.logException(e);
               }

            }

            @Override
            public void onNegativeButtonClicked(CustomDialog dialog) {
               dialog.dismiss();
            }
         });
         CustomDialog dialog = builder.show();
         // Lets the back key dismiss the dialog without calling.
         dialog.setCancelable(true);
         return dialog;
      } else {
         return null;
      }
   }

   private void startCall(String number) {
      // ACTION_CALL places the call without a confirmation screen; failures such as a missing
      // handler or permission are logged, not thrown.
      this.callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));

      try {
         this.activity.startActivity(this.callIntent);
      } catch (Throwable e) {
         CrashlyticsLogger.logException(e);
      }

   }

   /**
    * Checked in order: the platform fragment, then the support fragment (each only while added),
    * then the activity. The first match decides, and false is returned when none applies.
    */
   private boolean canCall() {
      boolean canCall = false;
      if (this.fragment != null && this.fragment.isAdded()) {
         canCall = PermissionHelper.requestCallPermissionPlatformFragment(this.fragment);
      } else if (this.supportFragment != null && this.supportFragment.isAdded()) {
         canCall = PermissionHelper.requestCallPermissionFragment(this.supportFragment);
      } else if (this.activity != null) {
         canCall = PermissionHelper.requestCallPermission(this.activity);
      }

      return canCall;
   }

   private void setCallback(CallCallback callback) {
      this.callback = callback;
   }

   /**
    * ACTION_DIAL only opens the dialer with the number filled in, and a null number becomes an
    * empty one. Unlike the call paths, this does not catch startActivity errors.
    */
   public void openDialer(String phoneNumber) {
      Intent callIntent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber == null?"":phoneNumber, null));
      this.activity.startActivity(callIntent);
   }
}
