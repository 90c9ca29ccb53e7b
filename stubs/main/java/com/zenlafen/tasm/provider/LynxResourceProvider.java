/* Stand-in for the UI engine's keyed resource provider type, e.g. for external JS (the engine is not in this repo). */
package com.zenlafen.tasm.provider;

public abstract class LynxResourceProvider {
  public abstract void request(String url, ResourceCallback callback);
}
