/*
 * Static helpers for Android UI code. They cover styling the action bar title, building an
 * app-indexing view action, and building spans for tagged-user text and two-part styled text.
 * Others flash a view's pressed state, parse colors and apply alpha, decode resource bitmaps at a
 * reduced sample size, check login from stored preferences, and do small conversions. The methods
 * share no state of their own. Many of them catch exceptions, report them to the crash logger and
 * return a fallback such as null, 0, false or empty text instead of throwing.
 */
package com.zomato.ui.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.notifications.ShareInfo;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UiUtils {

  /**
   * Does nothing unless the activity is an AppCompatActivity, because only then is the support
   * action bar available.
   */
  public static void setActionBarTitle(final CharSequence title, Activity activity) {
    //SPAN TO SET TEXT COLOR
    SpannableString s = new SpannableString(title);
    // One span covers the whole title. It carries the regular typeface, white color and primary
    // text size, so the title is styled through the span and not through the action bar's theme.
    s.setSpan(new FontSpan(FontLoader.getTypeface(activity.getApplicationContext(),
        FontLoader.FontType.Regular),
        activity.getResources().getColor(R.color.color_white),
        activity.getResources().getDimension(R.dimen.textview_primarytext)), 0, s.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    if (activity instanceof AppCompatActivity) {
      ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
      // On devices for which isOldLgDevice is true, the title is set as a plain string, so the
      // span's styling is dropped there.
      if (isOldLgDevice()) {
        bar.setTitle(s.toString());
      } else {
        bar.setTitle(s);
      }
      // Below Lollipop, the bar background is set to the primary color in code.
      if (!AppUtils.isAtLeastLollipop()) {
        bar.setBackgroundDrawable(
            new ColorDrawable(ContextCompat.getColor(activity, R.color.color_primary)));
      }
    }
  }

  /**
   * Returns null when the title or the web short URL is null or empty, so callers must check for
   * null before using the action. The description is optional.
   */
  public static Action buildViewAction(ShareInfo info) {

    if (info.getTitle() == null || info.getTitle().isEmpty()) {
      return null;
    }

    if (info.getWebShortUrl() == null || info.getWebShortUrl().isEmpty()) {
      return null;
    }

    // Any Throwable from the builders or URI parsing is logged, and the method then falls through
    // to return null.
    try {
      Thing.Builder thing = new Thing.Builder().setName(info.getTitle())
          .setUrl(Uri.parse(info.getWebShortUrl()));
      if (info.getDescription() != null && !info.getDescription().isEmpty()) {
        thing.setDescription(info.getDescription());
      }
      return new Action.Builder(Action.TYPE_VIEW).setObject(
          thing.build())
          .setActionStatus(Action.STATUS_TYPE_COMPLETED)
          .build();
    } catch (Throwable throwable) {
      CrashlyticsLogger.logException(throwable);
    }

    return null;
  }

  /**
   * True only on API 17 when the manufacturer string, lower-cased, starts with "lg". Any exception
   * while reading it is logged and the result is false.
   */
  @SuppressWarnings("deprecation") public static boolean isOldLgDevice() {
    try {
      return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1
          && Build.MANUFACTURER.toLowerCase().startsWith("lg");
    } catch (Exception e) {
      CrashlyticsLogger.logException(e);
    }
    return false;
  }

  /**
   * Builds the "with ..." line for tagged users. Each named user is colored, made bold and made
   * clickable when valueListener is non-null. A null map gives null and an empty map gives empty
   * text. Only the first two ids are named; with three or more ids the rest become a "one other"
   * or "N others" phrase, and clicking it reports changeValue. Ids come from keySet order, so the
   * map's iteration order decides which two are named. A non-empty customText replaces the formatted
   * text, and names are then looked up inside customText.
   */
  public static SpannableStringBuilder buildUserMentionText(
      Map<Integer, String> userNames, final Context context, final String customText,
      final Object changeValue, final ValueListener valueListener, int layoutId) {
    if (userNames == null) {
      return null;
    }
    // The ids are snapshotted in the map's iteration order; this order decides which two users are
    // named and which come first.
    final Integer[] userIds = userNames.keySet().toArray(new Integer[userNames.keySet().size()]);
    // Holds a color resource id, not a color value; it is resolved through getColor each time a
    // span is set. A layoutId of 1401 switches the names to white.
    int color = R.color.color_darkest_grey;
    if (layoutId == 1401) {
      color = R.color.color_white;
    }
    // The number of ids picks the format string: with_user_1, with_user_2, with_user_3 (two names
    // plus one other), or with_user_n (two names plus a count).
    switch (userIds.length) {
      case 0:
        return new SpannableStringBuilder("");
      case 1:
        String text = TextUtils.isEmpty(customText) ? String.format(
            context.getResources().getString(R.string.with_user_1),
            userNames.get(userIds[0])) : customText;
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        // indexOf finds the first occurrence, so if the name also appears earlier in the format
        // text or in customText, that earlier place is the one styled.
        int index = text.indexOf(userNames.get(userIds[0]));
        // A negative index means the name is not in the text, as can happen with customText; the
        // styling is then skipped and the plain text is returned.
        if (index >= 0 && index < strBuilder.length()) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              index, userNames.get(userIds[0]).length() + index,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(
              new StyleSpan(Typeface.BOLD), index,
              userNames.get(userIds[0]).length() + index,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            // The empty updateDrawState skips the default link look, so the clicked name keeps the
            // color from the ForegroundColorSpan and has no underline.
            ClickableSpan clickableSpan = new ClickableSpan() {
              @Override
              public void onClick(View view) {
                valueListener.onValueChanged(userIds[0]);
              }

              @Override
              public void updateDrawState(TextPaint ds) {

              }
            };

            strBuilder.setSpan(clickableSpan, index,
                index + userNames.get(userIds[0]).toString().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        return strBuilder;
      case 2:
        text = TextUtils.isEmpty(customText) ? String.format(
            context.getResources().getString(R.string.with_user_2),
            userNames.get(userIds[0]), userNames.get(userIds[1])) : customText;
        strBuilder = new SpannableStringBuilder(text);
        int index1 = text.indexOf(userNames.get(userIds[0]));
        if (index1 >= 0 && index1 < strBuilder.length()) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              index1, index1 + userNames.get(userIds[0]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(
              new StyleSpan(Typeface.BOLD), index1,
              index1 + userNames.get(userIds[0]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            ClickableSpan clickableSpan = new ClickableSpan() {
              @Override
              public void onClick(View view) {
                valueListener.onValueChanged(userIds[0]);
              }

              @Override
              public void updateDrawState(TextPaint ds) {

              }
            };

            strBuilder.setSpan(clickableSpan, index1,
                index1 + userNames.get(userIds[0]).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        // The second name is searched from the start of the text as well; if both names are equal,
        // its spans land on the same range as the first name's spans.
        index1 = text.indexOf(userNames.get(userIds[1]));
        if (index1 >= 0 && index1 < strBuilder.length()) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              index1, index1 + userNames.get(userIds[1]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(
              new StyleSpan(Typeface.BOLD), index1,
              index1 + userNames.get(userIds[1]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            ClickableSpan clickableSpan = new ClickableSpan() {
              @Override
              public void onClick(View view) {
                valueListener.onValueChanged(userIds[1]);
              }

              @Override
              public void updateDrawState(TextPaint ds) {

              }
            };

            strBuilder.setSpan(clickableSpan, index1,
                index1 + userNames.get(userIds[1]).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        return strBuilder;
      case 3:
        text = TextUtils.isEmpty(customText) ? String.format(
            context.getResources().getString(R.string.with_user_3),
            userNames.get(userIds[0]), userNames.get(userIds[1])) : customText;
        // The phrase is loaded so its position in the text can be found; it is never inserted into
        // the text here.
        String strOneOther =
            context.getResources().getString(R.string.one_other);
        strBuilder = new SpannableStringBuilder(text);

        index1 = text.indexOf(userNames.get(userIds[0]));
        if (index1 >= 0 && index1 < strBuilder.length()) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              index1, index1 + userNames.get(userIds[0]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(
              new StyleSpan(Typeface.BOLD), index1,
              index1 + userNames.get(userIds[0]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            ClickableSpan clickableSpan = new ClickableSpan() {
              @Override
              public void onClick(View view) {
                valueListener.onValueChanged(userIds[0]);
              }

              @Override
              public void updateDrawState(TextPaint ds) {

              }
            };

            strBuilder.setSpan(clickableSpan, index1,
                index1 + userNames.get(userIds[0]).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        index1 = text.indexOf(userNames.get(userIds[1]));
        if (index1 >= 0 && index1 < strBuilder.length()) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              index1, index1 + userNames.get(userIds[1]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(
              new StyleSpan(Typeface.BOLD), index1,
              index1 + userNames.get(userIds[1]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            ClickableSpan clickableSpan = new ClickableSpan() {
              @Override
              public void onClick(View view) {
                valueListener.onValueChanged(userIds[1]);
              }

              @Override
              public void updateDrawState(TextPaint ds) {

              }
            };
            strBuilder.setSpan(clickableSpan, index1,
                index1 + userNames.get(userIds[1]).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        // Created even when valueListener is null. It is attached only under the null check below,
        // so a click on the phrase always reaches a non-null listener.
        ClickableSpan clickableSpan = new ClickableSpan() {
          @Override
          public void onClick(View view) {
            valueListener.onValueChanged(changeValue);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
          }
        };

        // The phrase is styled only when it appears in the text, which may not hold when a custom
        // text is passed.
        if (text.contains(strOneOther)) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              text.indexOf(strOneOther),
              text.indexOf(strOneOther) + strOneOther.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(new StyleSpan(Typeface.BOLD),
              text.indexOf(strOneOther),
              text.indexOf(strOneOther) + strOneOther.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            strBuilder.setSpan(clickableSpan, text.indexOf(strOneOther),
                text.indexOf(strOneOther) + strOneOther.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        return strBuilder;
      default:
        // Covers four or more ids. The format gets the first two names and the count of remaining
        // users.
        text = TextUtils.isEmpty(customText) ? String.format(
            context.getResources().getString(R.string.with_user_n),
            userNames.get(userIds[0]), userNames.get(userIds[1]),
            userIds.length - 2) : customText;
        // Must format the same way as the count inside with_user_n for the contains check to
        // match. For example, 5 ids give a count of 3, and the phrase built from 3 is styled.
        String strOthers =
            String.format(context.getResources().getString(R.string.n_others),
                userIds.length - 2);
        strBuilder = new SpannableStringBuilder(text);

        index1 = text.indexOf(userNames.get(userIds[0]));
        if (index1 >= 0 && index1 < strBuilder.length()) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              index1, index1 + userNames.get(userIds[0]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(
              new StyleSpan(Typeface.BOLD), index1,
              index1 + userNames.get(userIds[0]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            ClickableSpan clickableSpan2 = new ClickableSpan() {
              @Override
              public void onClick(View view) {
                valueListener.onValueChanged(userIds[0]);
              }

              @Override
              public void updateDrawState(TextPaint ds) {

              }
            };
            strBuilder.setSpan(clickableSpan2, index1,
                index1 + userNames.get(userIds[0]).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        index1 = text.indexOf(userNames.get(userIds[1]));
        if (index1 >= 0 && index1 < strBuilder.length()) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              index1, index1 + userNames.get(userIds[1]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(
              new StyleSpan(Typeface.BOLD), index1,
              index1 + userNames.get(userIds[1]).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            ClickableSpan clickableSpan2 = new ClickableSpan() {
              @Override
              public void onClick(View view) {
                valueListener.onValueChanged(userIds[1]);
              }

              @Override
              public void updateDrawState(TextPaint ds) {

              }
            };
            strBuilder.setSpan(clickableSpan2, index1,
                index1 + userNames.get(userIds[1]).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        // As in the three-id case, this span is attached only when valueListener is non-null, and
        // a click passes changeValue.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
          @Override
          public void onClick(View view) {
            valueListener.onValueChanged(changeValue);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
          }
        };

        if (text.contains(strOthers)) {
          strBuilder.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(color)),
              text.indexOf(strOthers), text.indexOf(strOthers) + strOthers.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          strBuilder.setSpan(new StyleSpan(Typeface.BOLD),
              text.indexOf(strOthers),
              text.indexOf(strOthers) + strOthers.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          if (valueListener != null) {
            strBuilder.setSpan(clickableSpan2, text.indexOf(strOthers),
                text.indexOf(strOthers) + strOthers.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        return strBuilder;
    }
  }

  /**
   * Replaces every "{uid:ID}" token with the matching user name (or "Tag" when unknown).
   * @param textToParse the text containing the tokens
   * @param usernames the user names by user id
   */
  public static SpannableStringBuilder parseUserMentions(
      String textToParse, Map<Integer, String> usernames, boolean linkable,
      final ValueListener valueListener) {
    // A null text gives empty text and a null map returns the text unchanged. Otherwise each
    // "{uid:ID}" token is swapped for its name, or for "Tag" when the id is unknown.
    SpannableStringBuilder spannableStringBuilder = null;
    if (textToParse == null) {
      return new SpannableStringBuilder("");
    }
    spannableStringBuilder = new SpannableStringBuilder(textToParse);
    if (usernames == null) {
      return spannableStringBuilder;
    }
    String text = textToParse;
    // Each pass handles the first remaining token. Every branch either removes that token or
    // breaks out, so the loop ends.
    while (text.contains("{uid:")) {
      int start = text.indexOf("{uid:");
      // The search for the closing brace starts at the token, so a brace earlier in the text is
      // not used.
      int end = text.indexOf("}", start);
      try {
        // Skips the five characters of "{uid:"; for "{uid:42}" the id text is "42".
        String idText = (String) text.subSequence(start + 5, end);
        int id = Integer.parseInt(idText);
        if (usernames.containsKey(id)) {
          // The plain string and the builder get the same replacement, so an index found in text
          // is also correct in the builder.
          text = text.substring(0, start) + usernames.get(id) + text.substring(end + 1);
          spannableStringBuilder = spannableStringBuilder.replace(start, end + 1,
              usernames.get(id));
          if (start >= 0) {
            spannableStringBuilder.setSpan(
                new ForegroundColorSpan(
                    ResourceUtils.getColor(R.color.color_absolute_black)),
                start, start + usernames.get(id).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The name is set in absolute black and bold, covering exactly the inserted name.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start,
                start + usernames.get(id).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When linkable, a click passes the numeric id to valueListener; a null listener makes
            // the click do nothing.
            if (linkable) {
              spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                  if (valueListener != null) {
                    valueListener.onValueChanged(id);
                  }

                }

                @Override
                public void updateDrawState(TextPaint ds) {

                }
              }, start, start + usernames.get(id).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
          }
        } else {
          // An id missing from the map still has its token replaced, with "Tag", so the next pass
          // moves on to the next token.
          text = text.substring(0, start) + "Tag" + text.substring(end + 1);
          spannableStringBuilder = spannableStringBuilder.replace(start, end + 1, "Tag");
        }
      } catch (IllegalArgumentException e) {
        spannableStringBuilder = new SpannableStringBuilder("");
        e.printStackTrace();
        break;
      } catch (Exception e) {
        CrashlyticsLogger.logException(e);
        spannableStringBuilder = new SpannableStringBuilder("");
        break;
      }
    }
    return spannableStringBuilder;
  }

  /**
   * Sent only through LocalBroadcastManager, so only receivers registered with it for the action
   * "UpdateAccountFragment" in this process get it. The bundle, which may be null, is under the
   * extra "bundle".
   */
  public static void sendAccountUpdateBroadcast(Context context, @Nullable Bundle bundle) {
    Intent intent = new Intent("UpdateAccountFragment");
    intent.putExtra("bundle", bundle);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  /**
   * Shows a brief press on the view's background by setting the pressed and enabled states, then
   * clearing them 200 ms later. Backgrounds that are neither ripple nor state-list drawables are
   * left alone.
   */
  @SuppressLint("NewApi") public static void flashPressedState(final View view) {
    Drawable drawable = view.getBackground();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        && drawable instanceof RippleDrawable) {
      final RippleDrawable rippleDrawable = (RippleDrawable) drawable;
      rippleDrawable.setState(new int[] {
          android.R.attr.state_pressed, android.R.attr.state_enabled
      });
      // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
      // one, normally the main thread.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          rippleDrawable.setState(new int[] {
          });
        }
      }, 200);
    } else if (drawable instanceof StateListDrawable) {
      final StateListDrawable states = (StateListDrawable) drawable;
      states.setState(new int[] {
          android.R.attr.state_pressed, android.R.attr.state_enabled
      });
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          states.setState(new int[] {
          });
        }
      }, 200);
    }
  }

  /**
   * String to color.. catches error if failed at parsing
   * @param text - text to convert to color
   * @return COLOR if successful or 0 otherwise
   */
  public static int parseColorSafe(String text) {
    // Returns 0 when parsing fails; a null text throws inside the try, is logged, and also gives
    // 0.
    int color = 0;
    try {
      // The "#" is added only when it appears nowhere in the text. For example, "ff0000" becomes
      // "#ff0000" before parsing.
      if (!text.contains("#")) {
        text = "#" + text;
      }
      color = Color.parseColor(text);
    } catch (IllegalArgumentException e) {
      CrashlyticsLogger.logException(e);
    } catch (Exception e) {
      CrashlyticsLogger.logException(e);
    }
    return color;
  }

  /**
   * String to color.. catches error if failed at parsing
   * @param text - text to convert to color
   * @param defaultColor - color returned when the text is empty or cannot be parsed
   * @return COLOR if successful or defaultColor otherwise
   */
  public static int parseColorSafe(@Nullable String text, @ColorInt int defaultColor) {
    // Null or empty text returns defaultColor without logging; only text that fails to parse is
    // logged.
    if (TextUtils.isEmpty(text)) {
      return defaultColor;
    }
    try {
      if (!text.contains("#")) {
        text = "#" + text;
      }
      return Color.parseColor(text);
    } catch (IllegalArgumentException e) {
      CrashlyticsLogger.logException(e);
    } catch (Exception e) {
      CrashlyticsLogger.logException(e);
    }
    return defaultColor;
  }

  /**
   * applies given alpha to a color
   * @param color the color
   * @param alpha the alpha to be applied
   * @return opacity adjusted color
   */
  public static int applyAlpha(int color, float alpha) {
    // Scales the existing alpha and leaves the RGB channels unchanged. For example, alpha 255 with
    // 0.5 gives round(127.5) = 128.
    int alphaComponent = Math.round(Color.alpha(color) * alpha);
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);

    return Color.argb(alphaComponent, red, green, blue);
  }

  /**
   * Picks the larger of the rounded height and width ratios when either is above 1, and 1
   * otherwise. For example, a 1000x800 source with a 300x300 target rounds to 3 and 3, giving 3;
   * ratios of 1.4 round to 1, so the result is 1.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
      int reqHeight) {
    double hDiff = (double) options.outHeight / (double) reqHeight;
    double wDiff = (double) options.outWidth / (double) reqWidth;

    int hDiffInt = (int) Math.round(hDiff);
    int wDiffInt = (int) Math.round(wDiff);
    if (hDiffInt > 1 || wDiffInt > 1) {
      int inSampleSize = 2;

      if (hDiffInt > wDiffInt) {
        if (hDiffInt >= 2) {
          inSampleSize = hDiffInt;
        }
      } else {
        if (wDiffInt >= 2) {
          inSampleSize = wDiffInt;
        }
      }

      return inSampleSize;
    }

    return 1;
  }

  /**
   * Decodes in two passes. The first reads only the image bounds to choose a sample size; the
   * second decodes the reduced bitmap. A null context gives null.
   */
  public static Bitmap decodeSampledBitmap(Context context, int resourceId, int reqWidth,
      int reqHeight) throws OutOfMemoryError {
    if (context == null) {
      return null;
    }

    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds set, the decode fills outWidth and outHeight without allocating
      // pixels; calculateInSampleSize depends on those values.
      options.inJustDecodeBounds = true;
      BitmapFactoryInstrumentation
          .decodeResource(context.getResources(), resourceId, options);

      options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
      options.inJustDecodeBounds = false;
      // RGB_565 stores 2 bytes per pixel and has no alpha, so transparent areas in the resource
      // are lost.
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      if (!AppUtils.isAtLeastLollipop()) {
        // inPurgeable is set only below Lollipop.
        options.inPurgeable = true;
      }
      return BitmapFactoryInstrumentation
          .decodeResource(context.getResources(), resourceId, options);
    } catch (Exception | Error e) {
      CrashlyticsLogger.logException(e);
      return null;
    }
  }

  /**
   * Joins mainStr and secondaryStr. The primary style covers the main part and each non-null
   * secondary style covers the appended part. If either string is blank after trimming, the result
   * is empty.
   */
  @NonNull public static SpannableString buildStyledText(@NonNull CharSequence mainStr,
      @NonNull CharSequence secondaryStr, CharacterStyle primaryCharacterStyle,
      CharacterStyle... secondaryCharacterStyles) {
    String mainStrString = mainStr.toString();
    if (TextUtils.isEmpty(mainStrString.trim()) || TextUtils.isEmpty(secondaryStr.toString().trim())) {
      return new SpannableString("");
    }

    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mainStr);
    stringBuilder.append(secondaryStr);
    String totalStr = stringBuilder.toString();
    SpannableString spannableString = new SpannableString(stringBuilder);
    if (secondaryCharacterStyles != null) {
      for (CharacterStyle style : secondaryCharacterStyles) {
        if (style == null) {
          continue;
        }
        // The secondary range starts right after mainStr; for "Rs 200" + " onwards" it covers
        // indices 6 to 14.
        spannableString.setSpan(style, mainStr.length(),
            mainStr.length() + secondaryStr.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    if (primaryCharacterStyle != null) {
      // The combined string begins with mainStr, so indexOf returns 0 and the primary style covers
      // exactly the main part.
      spannableString.setSpan(primaryCharacterStyle, totalStr.indexOf(mainStrString),
          totalStr.indexOf(mainStrString) + mainStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  public static ClickableSpan createClickableSpan(@ColorInt final int color,
      @Nullable final View.OnClickListener listener) {
    // Same as the three-argument form with no underline.
    return createClickableSpan(color, listener, false);
  }

  /**
   * Creates a ClickableSpan that forwards clicks to the listener
   * @param color text color to apply, ignored when 0
   * @param listener the click listener, may be null
   * @param shouldUnderline whether the text is underlined
   * @return : clickableSpan
   */
  public static ClickableSpan createClickableSpan(@ColorInt final int color,
      @Nullable final View.OnClickListener listener, final boolean shouldUnderline) {
    return new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (listener != null) {
          listener.onClick(widget);
        }
      }

      // super applies the default link color and underline first; those are then overridden by the
      // underline flag and, when color is not 0, by the given color.
      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(shouldUnderline);
        if (color != 0) {
          ds.setColor(color);
        }
      }
    };
  }

  /**
   * Logged in only when the stored access token is non-empty and not "0", and the stored user id
   * is not 0. A preferences error is logged and counts as logged out.
   */
  public static boolean isLoggedIn() {
    try {
      return AppPreferences.getString("access_token", "").length() > 0
          && !AppPreferences.getString("access_token", "").equals("0")
          && AppPreferences.getUserID() != 0;
    } catch (Exception e) {
      CrashlyticsLogger.logException(e);
    }

    return false;
  }

  /**
   * Adds "&size=WxH"; for example, 200 by 100 appends "&size=200x100". The input must already have
   * a query part, because the parameter is joined with "&".
   */
  public static @NonNull String appendImageSize(@NonNull String resId, int width, int height) {
    String url = resId;
    url +=
        new StringBuilder().append("&size=").append(width).append("x").append(height).toString();
    return url;
  }

  /**
   * keyValues must be non-null. When keys repeat, the later entry's value replaces the earlier
   * one.
   */
  public static Map<String, String> toParamMap(List<KeyValue> keyValues) {
    Map<String, String> paramMap = new HashMap<>(keyValues.size());
    for (KeyValue keyValue : keyValues) {
      paramMap.put(keyValue.getKey(), keyValue.getValue());
    }
    return paramMap;
  }

  /**
   * Compare 2 booleans as in {@link Integer#compare(int, int)} method
   * @param x the first boolean to compare
   * @param y the second boolean to compare
   * @return the value 0 if x == y; a value less than 0 if !x && y; and a value greater than 0 if x
   * && !y
   */
  public static int compareBooleans(boolean x, boolean y) {
    // Sorts false before true, like Boolean.compare: compareBooleans(true, false) is 1 and
    // compareBooleans(false, true) is -1.
    return (x == y) ? 0 : (x ? 1 : -1);
  }
}
