/* Stand-in for the UI engine's view client: told whether a template loaded (the engine is not in this repo). */
package com.zenlafen.tasm;

public abstract class LynxViewClient {
  public void onLoadSuccess() {}

  public void onReceivedError(String message) {}
}
