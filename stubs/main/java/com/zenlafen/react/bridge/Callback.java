/* Stand-in for the UI engine's bridge callback (the engine is not in this repo). */
package com.zenlafen.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
