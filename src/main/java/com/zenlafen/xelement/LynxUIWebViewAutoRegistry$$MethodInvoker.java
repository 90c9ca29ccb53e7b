/*
 * Routes a webview method call by name to the same-named UI method, passing params and callback
 * unchanged. eval and reload are specific to webview, and the other seven match the shared element
 * methods in the animax-view invoker. An unmatched name invokes the callback with 3, and a null
 * name throws NullPointerException from the string switch.
 */
package com.zenlafen.xelement;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker;

public class LynxUIWebViewAutoRegistry$$MethodInvoker implements LynxUIMethodInvoker<LynxUIWebViewAutoRegistry> {

  public void invoke(LynxUIWebViewAutoRegistry ui, final String method, final ReadableMap params, final Callback callback) {

    switch (method) {
      case "eval":
        ui.eval(params, callback);
        break;
      case "reload":
        ui.reload(params, callback);
        break;
      case "takeScreenshot":
        ui.takeScreenshot(params, callback);
        break;
      case "boundingClientRect":
        ui.boundingClientRect(params, callback);
        break;
      case "requestUIInfo":
        ui.requestUIInfo(params, callback);
        break;
      case "scrollIntoView":
        ui.scrollIntoView(params, callback);
        break;
      case "requestAccessibilityFocus":
        ui.requestAccessibilityFocus(params, callback);
        break;
      case "fetchAccessibilityTargets":
        ui.fetchAccessibilityTargets(params, callback);
        break;
      case "innerText":
        ui.innerText(params, callback);
        break;
      default:
        // unknown method name: report error code 3
        callback.invoke(3);
        break;
    }
  }
}
