/* Stand-in for the UI engine's view builder (the engine is not in this repo). */
package com.zenlafen.tasm;

import android.content.Context;
import com.zenlafen.tasm.provider.AbsTemplateProvider;
import com.zenlafen.tasm.provider.LynxResourceFetcher;
import com.zenlafen.tasm.provider.LynxResourceProvider;
import java.util.HashMap;
import java.util.Map;

public class LynxViewBuilder {
  boolean debuggable;
  AbsTemplateProvider templateProvider;
  LynxResourceFetcher resourceFetcher;
  final Map<String, LynxResourceProvider> providers = new HashMap<>();

  public LynxViewBuilder setDebuggable(boolean debuggable) {
    this.debuggable = debuggable;
    return this;
  }

  public LynxViewBuilder setTemplateProvider(AbsTemplateProvider provider) {
    templateProvider = provider;
    return this;
  }

  public LynxViewBuilder setResourceFetcher(LynxResourceFetcher fetcher) {
    resourceFetcher = fetcher;
    return this;
  }

  public LynxViewBuilder setResourceProvider(String key, LynxResourceProvider provider) {
    providers.put(key, provider);
    return this;
  }

  public LynxView build(Context context) {
    return new LynxView(context, this);
  }
}
