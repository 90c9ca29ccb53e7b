/*
 * Binds the webview tag to LynxUIWebView with LynxWebViewContainer as its type argument. The
 * constructors only forward to the superclass, and BehaviorGenerator reaches the two-argument one
 * through createUIWithParams.
 */
package com.zenlafen.xelement;

import com.zenlafen.tasm.behavior.LynxBehavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.LynxGeneratorName;
import com.zenlafen.xelement.webview.LynxUIWebView;
import com.zenlafen.xelement.webview.LynxWebViewContainer;

@LynxBehavior(tagName = "webview", isCreateAsync = false)
@LynxGeneratorName(packageName = "com.zenlafen.xelement")
public class LynxUIWebViewAutoRegistry extends LynxUIWebView<LynxWebViewContainer> {
  public LynxUIWebViewAutoRegistry(LynxContext context) {
    super(context);
  }

  public LynxUIWebViewAutoRegistry(LynxContext context, Object params) {
    super(context, params);
  }
}
