/* Stand-in for the UI engine's bridge promise (the engine is not in this repo). */
package com.zenlafen.jsbridge;

public interface Promise {
  void resolve(Object value);

  void reject(String message);
}
