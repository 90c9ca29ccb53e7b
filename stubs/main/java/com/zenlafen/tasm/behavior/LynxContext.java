/* Stand-in for the UI engine's context, a wrapper over the context its view was built with (the engine is not in this repo). */
package com.zenlafen.tasm.behavior;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class LynxContext extends ContextWrapper {
  public LynxContext(Context base) {
    super(base);
  }

  public Context getContext() {
    return getBaseContext();
  }

  public Activity getActivity() {
    return getBaseContext() instanceof Activity ? (Activity) getBaseContext() : null;
  }
}
