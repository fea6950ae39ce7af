/*
 * Checks when the home calendar plugin loads folders into the CalendarController singleton. setUp
 * resets the local server, syncs the controller while the server has no folders, then stores one
 * shared folder "Team". Any later load therefore brings exactly one folder. Folders are expected
 * ten seconds after a real launcher start, and not when the home host reports hidden or when the
 * plugin is destroyed before then. They are also expected on a return to the foreground, but only
 * after the plugin has gone to the background.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.calendar.setting.object.FolderType;
import com.alibaba.android.rimet.LauncherActivity;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeCalendarPluginTest {
    /**
     * Each plugin's homeHost lambda reads this field when it is called, so changing it affects
     * plugins that already exist.
     */
    private boolean homeShown = true;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        // The sync runs before the server has any folders, so the controller starts each test with
        // an empty list.
        CalendarController.getInstance().syncFolders();
        ShadowLooper.idleMainLooper();
        // The folder is stored after the sync, so only a later load can bring it in.
        LocalServer.getInstance().table("calendar_folders").put("f1", new CalendarFolder("f1", "Team", FolderType.SHARE_FOLDER, true));
    }

    private HomeCalendarPlugin createOnHome() {
        HomeCalendarPlugin plugin = new HomeCalendarPlugin();
        // Replaces the plugin's home check with the test's flag.
        plugin.homeHost = () -> homeShown;
        plugin.onCreate(null);
        return plugin;
    }

    @Test
    public void tenSecondsAfterTheHomeStartsTheCalendarLoadsItsFolders() {
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        // At nine seconds after the launcher starts, nothing has been loaded.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertTrue(CalendarController.getInstance().getFolders().isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At the ten-second mark the load runs, and this extra idle runs the work that the load
        // posts.
        ShadowLooper.idleMainLooper();
        assertEquals("Team", CalendarController.getInstance().getFolders().get(0).getTitle());
        // Drives the launcher through pause, stop and destroy after the check.
        home.pause().stop().destroy();
    }

    @Test
    public void noLoadWhenTheHomeIsHiddenOrDestroyedBeforeThen() {
        homeShown = false;
        HomeCalendarPlugin hidden = createOnHome();
        // The home reports hidden, so ten seconds pass without a load.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(CalendarController.getInstance().getFolders().isEmpty());
        hidden.onDestroy();

        homeShown = true;
        // Destroyed right after creation, so even with the home shown nothing loads within the
        // next ten seconds.
        createOnHome().onDestroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(CalendarController.getInstance().getFolders().isEmpty());
    }

    @Test
    public void comingBackFromTheBackgroundReloadsTheFolders() {
        HomeCalendarPlugin plugin = createOnHome();
        // The first foreground after creation does not reload.
        plugin.lifecycleListener.onEnterForeground();
        ShadowLooper.idleMainLooper();
        assertTrue(CalendarController.getInstance().getFolders().isEmpty());
        plugin.lifecycleListener.onEnterBackground();
        // A background followed by a foreground does reload, which brings in the one stored
        // folder.
        plugin.lifecycleListener.onEnterForeground();
        ShadowLooper.idleMainLooper();
        assertEquals(1, CalendarController.getInstance().getFolders().size());
        // Destroys the plugin after the check.
        plugin.onDestroy();
    }
}
