/*
 * A Canvas that draws into the bitmap given to its constructor.
 */
package com.zenlafen.xelement.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class BlurViewCanvas extends Canvas {
  BlurViewCanvas(Bitmap bitmap) {
    super(bitmap);
  }
}
