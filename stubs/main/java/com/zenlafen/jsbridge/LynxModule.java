/* Stand-in for the UI engine's native module base (the engine is not in this repo). */
package com.zenlafen.jsbridge;

import android.content.Context;

public abstract class LynxModule {
  protected Context mContext;

  public LynxModule(Context context) {
    mContext = context;
  }

  public void destroy() {}
}
