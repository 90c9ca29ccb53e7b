/* Stand-in for the element library's web view container (the element library is not in this repo). */
package com.zenlafen.xelement.webview;

import android.content.Context;
import android.widget.FrameLayout;

public class LynxWebViewContainer extends FrameLayout {
  public LynxWebViewContainer(Context context) {
    super(context);
  }
}
