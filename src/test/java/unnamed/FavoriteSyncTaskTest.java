/*
 * Tests FavoriteSyncTask against the "mail_favorite" table of LocalServer, keyed
 * "<account>/<favorite id>", and against the device's favourite store. Every FavoriteSyncEvent
 * posted to the account manager's event center adds its state to states, so tests can assert the
 * order of events across runs. setUp resets the server and registers the listener; tearDown
 * removes the listener so the list stops growing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.alimei.cspace.db.datasource.DatasourceCenter;
import com.alibaba.alimei.fav.model.FavoriteModel;
import com.alibaba.alimei.framework.eventcenter.EventCenter;
import com.alibaba.alimei.framework.model.UserAccountModel;
import com.alibaba.alimei.restfulapi.v2.data.Favorite;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FavoriteSyncTaskTest {
    private final List<Integer> states = new ArrayList<>();
    /**
     * Every event the center delivers is cast to FavoriteSyncEvent, so the center is expected to
     * carry only that type here.
     */
    private final EventCenter.EventListener listener = event -> states.add(((FavoriteSyncEvent) event).state);
    private Map<Object, Object> server;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        server = LocalServer.getInstance().table("mail_favorite");
        AccountManager.getEventCenter().registerEventListener(listener);
    }

    @After
    public void tearDown() {
        AccountManager.getEventCenter().unregisterEventListener(listener);
    }

    private List<FavoriteModel> local(String account) {
        // Reads the account's stored favourites by modified time, passing -1.
        return DatasourceCenter.getFavoriteDatasource().queryByModifiedTime(account, -1);
    }

    @Test
    public void syncsTwentyAtATimeAndDeletesWhatTheServerDeleted() {
        AccountManager.getInstance().login(new UserAccountModel("a@mail.test"));
        for (int i = 1; i <= 25; i++) {
            // Puts 25 favourites on the server, f1 to f25, with times 1001 to 1025.
            server.put("a@mail.test/f" + i, new Favorite("f" + i, 0, 1000 + i, "mail " + i));
        }
        FavoriteSyncTask first = new FavoriteSyncTask("a@mail.test", "space");
        assertTrue(first.execute());
        // Of the 25, the first run stores 20 and reports that more remain.
        assertEquals(20, local("a@mail.test").size());
        assertTrue(first.syncStatus.hasMore);

        // f1 returns with 3 in its second field, a later time and no content, which the test
        // treats as a server deletion. The second run then holds 25 - 1 = 24.
        server.put("a@mail.test/f1", new Favorite("f1", 3, 2000, null));
        FavoriteSyncTask second = new FavoriteSyncTask("a@mail.test", "space");
        second.execute();
        assertFalse(second.syncStatus.hasMore);
        assertEquals(24, local("a@mail.test").size());
        // Each run posts two states, 0 then 1, so two runs give [0, 1, 0, 1].
        assertEquals("[0, 1, 0, 1]", states.toString());
    }

    @Test
    public void aMissingAccountIsReportedAndNothingIsSynced() {
        server.put("b@mail.test/f1", new Favorite("f1", 0, 1001, "mail"));
        FavoriteSyncTask task = new FavoriteSyncTask("b@mail.test", "space");
        // No account is logged in for b. execute still returns true, but the states are 0 and 0,
        // nothing is stored and no sync info is written.
        assertTrue(task.execute());
        assertEquals("[0, 0]", states.toString());
        assertTrue(local("b@mail.test").isEmpty());
        assertNull(DatasourceCenter.getFavoriteSyncDatasource().querySyncInfo("b@mail.test"));
    }

    @Test
    public void favouritesChangedOnTheDeviceAreLeftOutOfTheNextSync() {
        AccountManager.getInstance().login(new UserAccountModel("d@mail.test"));
        server.put("d@mail.test/f1", new Favorite("f1", 0, 1001, "first"));
        new FavoriteSyncTask("d@mail.test", "space").execute();

        // f1 edited on the device after the sync point, and on the server too
        DatasourceCenter.getFavoriteDatasource().insertFavorite("d@mail.test",
                new Favorite("f1", 1, System.currentTimeMillis() + 60_000, "mine"));
        // The device copy is edited 60 s ahead and the server copy 120 s ahead. The device's
        // "mine" must survive the next sync even though the server's change is newer.
        server.put("d@mail.test/f1", new Favorite("f1", 1, System.currentTimeMillis() + 120_000, "theirs"));
        new FavoriteSyncTask("d@mail.test", "space").execute();

        assertEquals("mine", local("d@mail.test").get(0).getContent());
    }
}
