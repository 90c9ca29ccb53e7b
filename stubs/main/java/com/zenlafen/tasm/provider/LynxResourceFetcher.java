/* Stand-in for the UI engine's resource fetcher type: the engine asks it for a resource's bytes (the engine is not in this repo). */
package com.zenlafen.tasm.provider;

public abstract class LynxResourceFetcher {
  public abstract void fetch(String url, ResourceCallback callback);
}
