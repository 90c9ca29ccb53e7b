/* Stand-in for the UI engine's answer to a load: bytes or an error (the engine is not in this repo). */
package com.zenlafen.tasm.provider;

public interface ResourceCallback {
  void onSuccess(byte[] data);

  void onFailed(String message);
}
