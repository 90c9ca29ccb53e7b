/*
 * Applies webview properties by passing every setProperty call straight to LynxUIWebView's props
 * setter, without handling any name itself.
 */
package com.zenlafen.xelement;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.xelement.webview.LynxUIWebView$$PropsSetter;

public class LynxUIWebViewAutoRegistry$$PropsSetter extends LynxUIWebView$$PropsSetter {
  @Override
  public void setProperty(final LynxBaseUI manager, final String name, final StylesDiffMap props) {
    super.setProperty (manager, name, props);
  }

}
