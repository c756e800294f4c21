/*
 * Checks ShareUtils.isAppInstalled against Robolectric's package manager. The package is reported
 * missing until a PackageInfo with that name is installed through the shadow, and present
 * afterwards. Only the package name is set on the PackageInfo.
 */
package com.video.pets.comm.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {
  @Test
  public void sharingTargetCountsOnlyWhenItsAppIsInstalled() {
    Application app = RuntimeEnvironment.getApplication();
    assertFalse(ShareUtils.isAppInstalled(app, "com.tencent.mm"));
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    shadowOf(app.getPackageManager()).installPackage(wechat);
    assertTrue(ShareUtils.isAppInstalled(app, "com.tencent.mm"));
  }
}
