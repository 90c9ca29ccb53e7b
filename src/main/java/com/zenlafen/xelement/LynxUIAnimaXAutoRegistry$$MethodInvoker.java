/*
 * Routes a method call on an animax-view element, given by name, to the same-named method of the
 * UI object, and passes the params map and callback through unchanged. The switch covers playback
 * control, frame and duration queries, update-event subscriptions, and the general element methods
 * it shares with the webview invoker. Any other name invokes the callback with 3 and reaches no UI
 * method.
 */
package com.zenlafen.xelement;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker;

public class LynxUIAnimaXAutoRegistry$$MethodInvoker implements LynxUIMethodInvoker<LynxUIAnimaXAutoRegistry> {

  /**
   * The callback goes to the UI method, which decides when and how to answer; this method invokes
   * it itself only for an unmatched name. A null method name makes the string switch throw
   * NullPointerException before any case runs.
   */
  public void invoke(LynxUIAnimaXAutoRegistry ui, final String method, final ReadableMap params, final Callback callback) {

    // Matching is exact and case-sensitive, so "Play" falls to the default.
    switch (method) {
      case "play":
        ui.play(params, callback);
        break;
      case "pause":
        ui.pause(params, callback);
        break;
      case "resume":
        ui.resume(params, callback);
        break;
      case "stop":
        ui.stop(params, callback);
        break;
      case "getDuration":
        ui.getDuration(params, callback);
        break;
      case "isAnimating":
        ui.isAnimating(params, callback);
        break;
      case "listenAnimationUpdate":
        ui.listenAnimationUpdate(params, callback);
        break;
      case "seek":
        ui.seek(params, callback);
        break;
      case "subscribeUpdateEvent":
        ui.subscribeUpdateEvent(params, callback);
        break;
      case "unsubscribeUpdateEvent":
        ui.unsubscribeUpdateEvent(params, callback);
        break;
      case "subscribeUpdateEvents":
        ui.subscribeUpdateEvents(params, callback);
        break;
      case "unsubscribeUpdateEvents":
        ui.unsubscribeUpdateEvents(params, callback);
        break;
      case "getCurrentFrame":
        ui.getCurrentFrame(params, callback);
        break;
      case "playSegment":
        ui.playSegment(params, callback);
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
