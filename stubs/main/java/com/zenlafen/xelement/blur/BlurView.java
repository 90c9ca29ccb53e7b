/* Stand-in for the element library's blur view (the element library is not in this repo). */
package com.zenlafen.xelement.blur;

import android.content.Context;
import android.view.View;

public class BlurView extends View {
  public BlurView(Context context) {
    super(context);
  }
}
