/*
 * Checks the feature provider that the app's start installs in PhotoKitConfig. Each of its answers
 * is read from the global config at the moment of the call, so a test flips a key and asks the
 * same provider again without rebuilding it. The @After method nulls the three keys the tests set,
 * because the config is shared by every test in the process.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo kit's feature answers that the app's start installs (the startup task PhotoFeatureTask). */
@RunWith(RobolectricTestRunner.class)
public class PhotoFeatureTaskTest {
    /**
     * This is the same shared instance the provider reads, so each update here reaches it at once.
     */
    private final GaeaConfigInterface config = GaeaConfigInterface.getInstance();

    @After
    public void reset() {
        // Setting null clears each key, so the next test starts from the defaults.
        config.update("general", "photo_check_image_count", null);
        config.update("general", "taopai_camera_degrade_android", null);
        config.update(ConfigInterface.MODULE_KEYS, ConfigKey.TAOPAI_SDK_UPGRADE_FOR_SHOOTING_ENABLE.key(), null);
    }

    @Test
    public void theStartInstallsTheProviderAndItReadsTheSettingsAtEachCall() {
        PhotoKitFeatureProvider provider = PhotoKitConfig.getInstance().getFeatureProvider();
        assertNotNull(provider);
        assertTrue(PhotoModuleInitializer.getInstance().isInitialized());

        // Off while the key is unset, on once it is "true".
        assertFalse(provider.checkImageCount());
        config.update("general", "photo_check_image_count", "true");
        assertTrue(provider.checkImageCount());
        assertTrue(provider.isOriginalAllowed());
        // the app runs in release mode: bitmap sampling waits for its flag
        assertFalse(provider.useBitmapSampling());
    }

    @Test
    public void theShootingCameraFollowsItsUpgradeUnlessDegraded() {
        PhotoKitFeatureProvider provider = PhotoKitConfig.getInstance().getFeatureProvider();
        // The shooting camera needs the upgrade key on and the degrade key off; with both keys
        // set, the degrade key wins.
        assertFalse(provider.useTaopaiCamera());
        config.update(ConfigInterface.MODULE_KEYS, ConfigKey.TAOPAI_SDK_UPGRADE_FOR_SHOOTING_ENABLE.key(), "true");
        assertTrue(provider.useTaopaiCamera());
        config.update("general", "taopai_camera_degrade_android", "true");
        assertFalse(provider.useTaopaiCamera());
    }

    @Test
    public void pagesAreDrawnInTheSessionsLanguage() {
        Context wrapped = PhotoKitConfig.getInstance().getFeatureProvider().wrapContext(RuntimeEnvironment.getApplication());
        // The wrapped context's first locale must equal the session's locale config, so resources
        // loaded through it come in that language.
        assertEquals(AppContextHolder.getInstance().getLocaleConfig().getLocale(),
                wrapped.getResources().getConfiguration().getLocales().get(0));
    }
}
