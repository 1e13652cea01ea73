/*
 * Robolectric tests that load the app's packaged resources and check that the manifest, the
 * generated R ids and the splash theme all agree with them. Every test reads through the shared
 * application and its Resources.
 */
package com.ixretor.mpl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appStartsFromItsManifest() {
    assertEquals("mpl", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    // Reflection walks each nested R class, and each field's int id is looked up again, so the
    // nested class name must equal the resource type name.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getFields()) {
        int id = f.getInt(null);
        assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // A style entry such as Theme.App.SplashScreen has the R field Theme_App_SplashScreen, so
        // dots become underscores before comparing.
        assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
        assertEquals(f.getName(), "com.ixretor.mpl", res.getResourcePackageName(id));
      }
    }
  }

  @Test
  public void settingsAndSplashThemeHoldTheirResources() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Indices 0 and 1 of the result follow this attribute order. The default of 0 lets a missing
    // attribute pass only when the expected color is also 0.
    TypedArray a = theme.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground});
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(1, 0));
  }
}
