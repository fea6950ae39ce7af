/*
 * Checks that DynamicCoreSoManager.addDownloadIfNeeded changes a UC SetupTask only when the
 * "ga_655x_hot_core_android" switch holds JSON whose enable value is exactly "true". When it does,
 * the task's "ucmUpdUrl" option gets the URL for the runtime's bitness, and downloadChecker
 * refuses because mustWifi is set. A second test turns on two more switches and stores the
 * opposite bitness in PreferenceStore. It then expects the task untouched, the downloading flag
 * false and the stored marker removed once the download fails. The @After method resets all three
 * switches in the shared config singleton.
 */
package com.alibaba.lightapp.runtime.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.uc.webview.export.utility.SetupTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityUtils;
import unnamed.PreferenceStore;

/** The hot core download that the remote config "ga_655x_hot_core_android" drives. */
@RunWith(RobolectricTestRunner.class)
public class DynamicCoreSoManagerTest {
    /**
     * mustWifi is "true" and each bitness has its own URL; the first test swaps only the enable
     * value to "yes" to show that a near-match is rejected.
     */
    private static final String CONFIG = "{\"enable\":\"true\",\"mustWifi\":\"true\","
            + "\"url64\":\"http://localhost/core64.zip\",\"url32\":\"http://localhost/core32.zip\"}";

    @After
    public void clearConfig() {
        // All three switches are reset after every test so a value set in one test is not seen by
        // the next.
        GaeaConfigInterface.getInstance().update("feature_switch", "ga_655x_hot_core_android", null);
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_6526x_uc_init_android", null);
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_6526x_ucfix_android", null);
    }

    @Test
    public void enabledConfigPointsTheSetupAtTheUpdateForThisBitnessAndWaitsForWifi() throws Exception {
        SetupTask task = new SetupTask();
        DynamicCoreSoManager.addDownloadIfNeeded(task);
        // One task is reused for all three calls, so each assertion also shows that the earlier
        // calls left no option behind.
        assertNull("no config, no update", task.getOption("ucmUpdUrl"));

        GaeaConfigInterface.getInstance().update("feature_switch", "ga_655x_hot_core_android", CONFIG.replace("\"enable\":\"true\"", "\"enable\":\"yes\""));
        DynamicCoreSoManager.addDownloadIfNeeded(task);
        assertNull("only the exact \"true\" enables it", task.getOption("ucmUpdUrl"));

        GaeaConfigInterface.getInstance().update("feature_switch", "ga_655x_hot_core_android", CONFIG);
        DynamicCoreSoManager.addDownloadIfNeeded(task);
        // The expected URL follows ActivityUtils.is64Bit(): on a 64-bit run it is url64, on a
        // 32-bit run url32.
        assertEquals(ActivityUtils.is64Bit() ? "http://localhost/core64.zip" : "http://localhost/core32.zip", task.getOption("ucmUpdUrl"));
        // downloadChecker is a Callable whose call() gives the go-ahead for the download; it
        // returns false here.
        assertFalse("mustWifi and no Wi-Fi: no download", DynamicCoreSoManager.downloadChecker.call());
    }

    @Test
    public void aCoreOfTheOtherBitnessIsDownloadedAgainAndAFailedDownloadLeavesNoFlag() {
        GaeaConfigInterface.getInstance().update("feature_switch", "ga_655x_hot_core_android", CONFIG);
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_6526x_uc_init_android", "true");
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_6526x_ucfix_android", "true");
        // The stored bitness is the opposite of the runtime's, for example "32" on a 64-bit run,
        // so the core already on record counts as the wrong one.
        PreferenceStore.putString("uccore_download_64_bit", ActivityUtils.is64Bit() ? "32" : "64");
        SetupTask task = new SetupTask();
        DynamicCoreSoManager.addDownloadIfNeeded(task);
        assertNull("the task is left as it is while the core downloads", task.getOption("ucmUpdUrl"));
        // no core update can be had here: the download ends in failure
        assertFalse(DynamicCoreSoManager.downloading);
        // After the failed download the marker is gone rather than left at the old bitness.
        assertNull(PreferenceStore.getString("uccore_download_64_bit"));
    }
}
