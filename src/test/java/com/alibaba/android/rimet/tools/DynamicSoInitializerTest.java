/*
 * Reads DynamicSoManager after the app's start has run under Robolectric and checks a few
 * registrations: the modules owning "flutter" and "facejni", the player library's entry with its
 * download URL and four dependencies, and that "flutter" counts as available.
 */
package com.alibaba.android.rimet.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalkbase.dso.DynamicSoManager;
import com.alibaba.android.dingtalkbase.dso.DynamicSoType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DynamicSoInfo;

/** The downloadable native libraries that the app's start registers. */
@RunWith(RobolectricTestRunner.class)
public class DynamicSoInitializerTest {

    @Test
    public void theStartRegistersEachLibraryWithItsModuleDownloadAndDependencies() {
        DynamicSoManager manager = DynamicSoManager.getInstance();

        assertEquals("wukong_ua", manager.getModule("flutter"));
        assertEquals("attendance", manager.getModule("facejni"));
        DynamicSoInfo player = manager.getSoInfo("taobaoplayer-dingtalk");
        assertNotNull(player);
        // The download URL must end with the entry's SHA-256 followed by ".so".
        assertTrue(player.url.endsWith(player.sha256 + ".so"));
        assertEquals(4, manager.getDependencies("taobaoplayer-dingtalk").size());
        assertEquals(DynamicSoType.AVAILABLE, manager.getSoType("flutter"));
    }
}
