/*
 * Runs under Robolectric to check the generated R constants against the app's real resources. Each
 * test reads resources, manifest data or theme attributes through the shared Application and
 * compares them with R values, so every test depends on the build's merged resources.
 */
package com.synomex.legalapp.seller;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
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
    public void everyFieldResolvesToItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // The fields are static, so reflection reads them with a null target.
                int id = f.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names can hold dots, for example Theme.App.SplashScreen, which R exposes
                // as Theme_App_SplashScreen, so dots become underscores before comparing.
                assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void appHasItsNameAndIcons() {
        var info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        // The launcher icon is checked by id, while the round icon is only required to load.
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertNotNull(app.getDrawable(R.mipmap.ic_launcher_round));
    }

    @Test
    public void splashThemeExtendsAppTheme() {
        int[] attrs = {android.R.attr.windowBackground, android.R.attr.editTextBackground, android.R.attr.colorPrimary};
        var a = new ContextThemeWrapper(app, R.style.Theme_App_SplashScreen).obtainStyledAttributes(attrs);
        // Indexes 0 to 2 follow the order of attrs, and the default of 0 makes an unresolved
        // attribute fail.
        assertEquals(R.drawable.ic_launcher_background, a.getResourceId(0, 0));
        assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(1, 0));
        assertEquals(app.getColor(R.color.colorPrimary), a.getColor(2, 0));
    }

    @Test
    public void devServerIsLocalhost8081() {
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void iconFontIsTrueType() throws Exception {
        try (var in = res.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign)) {
            // A TrueType file begins with the version 0x00010000, so its first four bytes are 0,
            // 1, 0, 0.
            assertArrayEquals(new byte[] {0, 1, 0, 0}, in.readNBytes(4));
        }
    }
}
