/*
 * The start: runs the app under Robolectric, which stands in for an Android device here.
 * MainActivity loads the bundled asset, or the url given as the first argument (the app runs as a
 * debuggable build, which takes a url from the intent), and the app's log goes to the terminal
 * until the view client reports the load.
 */
package com.ixtanex.app.android;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws InterruptedException {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    String url = System.getProperty("app.url", "");
    if (!url.isEmpty()) intent.putExtra(MainActivity.EXTRA_URL, url);
    RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, intent).setup();
    long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
    while (System.nanoTime() < deadline && ShadowLog.getLogsForTag(IxtanexLynxViewClient.TAG).isEmpty()) {
      Thread.sleep(50);
    }
    app.stop().destroy();
  }

  public static void main(String[] args) {
    if (args.length > 0) System.setProperty("app.url", args[0]);
    System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
  }
}
