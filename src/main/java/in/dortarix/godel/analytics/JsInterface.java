/*
 * Bridges a payment web view and native code in both directions. Each invoke overload builds a
 * call to the page's onEvent handler with single-quoted arguments. It hands that script to the
 * JsExecutor only when the view is ready and the leading name is alphanumeric. Methods marked
 * @JavascriptInterface are callable from page script. invokeInDUIGatekeeper looks up a public
 * method by name on the view's gatekeeper through reflection and returns its result as a string,
 * or "" when there is no gatekeeper or the call fails.
 */
package in.dortarix.godel.analytics;

import android.webkit.JavascriptInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import in.dortarix.js.JsExecutor;
import in.dortarix.godel.ui.PaymentView;

public class JsInterface {
  private JsExecutor evaluator = null;
  private PaymentView ui = null;

  public JsInterface(PaymentView ui, JsExecutor evaluator) {
    this.ui = ui;
    this.evaluator = evaluator;
  }

  private String escapeJsString(String str) {
    if (str == null) {
      return null;
    }
    // Backslashes are doubled first, so the backslashes added by the later replacements are not
    // doubled again; it's becomes it\'s.
    return str.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
        .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
  }

  private boolean isAlphanumeric(String str) {
    // The * lets the empty string match, so an empty action passes the check.
    return str.matches("^[a-zA-Z0-9]*$");
  }

  @JavascriptInterface
  public void invoke(String action, String value) {
    if (isAlphanumeric(action) && ui.isReady()) {
      // The action is inserted raw because it passed the alphanumeric check; only the value is
      // escaped, and a null value prints as null.
      String log = String.format("window[\"onEvent'\"]('%s','%s')", action, escapeJsString(value));
      evaluator.evaluate(log);
    }
  }

  @JavascriptInterface
  public void invoke(String tag, String action, String value) {
    if (isAlphanumeric(tag) && ui.isReady()) {
      // In this overload the tag is the checked name, and both action and value are escaped.
      String log = String.format("window[\"onEvent'\"]('%s','%s','%s')", tag, escapeJsString(action), escapeJsString(value));
      evaluator.evaluate(log);
    }
  }

  @JavascriptInterface
  public String invokeInDUIGatekeeper(String action) {
    try {
      if (ui.getGatekeeper() != null) {
        // getMethod finds only public methods with no parameters, inherited ones included;
        // String.valueOf turns a null result into "null".
        Method method = ui.getGatekeeper().getClass().getMethod(action);
        return String.valueOf(method.invoke(ui.getGatekeeper()));
      } else {
        return "";
      }
    } catch (NoSuchMethodException e) {
      GodelLog.logWarning("AcsInterface", "Method " + action + " Not found ", e);
    } catch (InvocationTargetException e) {
      GodelLog.logWarning("AcsInterface", "Error while Invoking " + action, e);
    } catch (IllegalAccessException e) {
      GodelLog.logException("AcsInterface", e);
    }
    // Reached after any of the caught exceptions above, so callers cannot tell a failure from an
    // empty result.
    return "";
  }

  @JavascriptInterface
  public String invokeInDUIGatekeeper(String action, String args) {
    try {
      if (ui.getGatekeeper() != null) {
        // The target must be public and take two Strings; the second argument is always passed as
        // "".
        Method method = ui.getGatekeeper().getClass().getMethod(action,  String.class, String.class);
        return String.valueOf(method.invoke(ui.getGatekeeper(), args, ""));
      } else {
        return "";
      }
    } catch (NoSuchMethodException e) {
      GodelLog.logWarning("AcsInterface", "Method " + action + "Not found ", e);
    } catch (InvocationTargetException e) {
      GodelLog.logWarning("AcsInterface","Error while Invoking " + action, e);
    } catch (IllegalAccessException e) {
      GodelLog.logException("AcsInterface", e);
    }
    return "";
  }


}
