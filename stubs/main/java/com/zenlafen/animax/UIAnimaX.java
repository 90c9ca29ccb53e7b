/* Stand-in for the element library's animation view UI (the element library is not in this repo). */
package com.zenlafen.animax;

import android.view.View;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class UIAnimaX extends LynxUI<View> {
  public final Object params;

  public UIAnimaX(LynxContext context) {
    this(context, null);
  }

  public UIAnimaX(LynxContext context, Object params) {
    super(context);
    this.params = params;
  }

  public void play(ReadableMap params, Callback callback) {
    record("play", params, callback);
  }

  public void pause(ReadableMap params, Callback callback) {
    record("pause", params, callback);
  }

  public void resume(ReadableMap params, Callback callback) {
    record("resume", params, callback);
  }

  public void stop(ReadableMap params, Callback callback) {
    record("stop", params, callback);
  }

  public void getDuration(ReadableMap params, Callback callback) {
    record("getDuration", params, callback);
  }

  public void isAnimating(ReadableMap params, Callback callback) {
    record("isAnimating", params, callback);
  }

  public void listenAnimationUpdate(ReadableMap params, Callback callback) {
    record("listenAnimationUpdate", params, callback);
  }

  public void seek(ReadableMap params, Callback callback) {
    record("seek", params, callback);
  }

  public void subscribeUpdateEvent(ReadableMap params, Callback callback) {
    record("subscribeUpdateEvent", params, callback);
  }

  public void unsubscribeUpdateEvent(ReadableMap params, Callback callback) {
    record("unsubscribeUpdateEvent", params, callback);
  }

  public void subscribeUpdateEvents(ReadableMap params, Callback callback) {
    record("subscribeUpdateEvents", params, callback);
  }

  public void unsubscribeUpdateEvents(ReadableMap params, Callback callback) {
    record("unsubscribeUpdateEvents", params, callback);
  }

  public void getCurrentFrame(ReadableMap params, Callback callback) {
    record("getCurrentFrame", params, callback);
  }

  public void playSegment(ReadableMap params, Callback callback) {
    record("playSegment", params, callback);
  }
}
