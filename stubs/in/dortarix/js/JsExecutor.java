// Stand-in for the payment browser SDK's script runner (in.dortarix.js.JsExecutor), which is not
// served anywhere: runs a line of JavaScript in the payment page.
package in.dortarix.js;

public interface JsExecutor {
    void evaluate(String script);
}
