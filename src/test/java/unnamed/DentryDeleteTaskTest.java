/*
 * Checks deleting cloud-space entries with DentryDeleteTask, by reading stored rows from the
 * DentryDatasource singleton and server rows from the local server's "cspace_dentry" table. Server
 * rows are keyed by space id, a slash and the server id. A server delete moves the row's value
 * into the "cspace_recycle" table under the same key. The tests show several cases: a normal entry
 * is deleted on the server, then locally, and its parent's modified time is set. A dirty entry is
 * removed locally, and an entry the server does not hold keeps its local row. SpaceInterface
 * reaches the same server delete.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.alimei.cspace.db.datasource.DentryDatasource;
import com.alibaba.alimei.cspace.model.DentryModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DentryDeleteTaskTest {
    private final DentryDatasource local = DentryDatasource.getInstance();
    /**
     * Server rows keyed "spaceId/serverId"; the table is fetched again after every reset.
     */
    private Map<Object, Object> server;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        server = LocalServer.getInstance().table("cspace_dentry");
    }

    /**
     * Saves an entry for user u1 in space s1, under parent "/docs", with the given path and server
     * id. A null server id leaves the entry without one.
     */
    private DentryModel stored(String path, String serverId) {
        DentryModel model = new DentryModel("s1", "/docs", path);
        model.setServerId(serverId);
        local.saveOrUpdate("u1", model);
        return model;
    }

    @Test
    public void theSpaceModuleRegisteredAtStartDeletesFilesOnTheServer() {
        // The delete goes through SpaceInterface with a SpaceDo naming the space and file id.
        // After the looper drains, the server row has moved to the recycle table under the same
        // key.
        server.put("s1/srv-b", "b.txt");
        com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo file =
                new com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo();
        file.spaceId = "s1";
        file.fileId = "srv-b";

        com.alibaba.dingtalk.cspacebase.space.SpaceInterface.getInstance()
                .deleteFiles("s1", Arrays.asList(file));
        ShadowLooper.idleMainLooper();

        assertFalse(server.containsKey("s1/srv-b"));
        assertEquals("b.txt", LocalServer.getInstance().table("cspace_recycle").get("s1/srv-b"));
    }

    @Test
    public void deletesOnTheServerThenLocallyAndTouchesTheParent() {
        // The parent is kept so its modified time can be checked after the child's delete.
        DentryModel parent = stored("/docs", "srv-docs");
        stored("/docs/a.txt", "srv-a");
        server.put("s1/srv-a", "a.txt");
        // a model without a stored id is looked up by space and path
        DentryModel byPath = new DentryModel("s1", "/docs", "/docs/a.txt");

        // The task's server and recycle effects are only checked after the main looper drains.
        new DentryDeleteTask("u1", new ArrayList<>(Arrays.asList(byPath)), false).execute();
        ShadowLooper.idleMainLooper();

        // Afterwards the server table is empty, the local row is gone and the parent's modified
        // time is above zero.
        assertTrue(server.isEmpty());
        assertEquals("a.txt", LocalServer.getInstance().table("cspace_recycle").get("s1/srv-a"));
        assertNull(local.getDentryModel("u1", "s1", "/docs/a.txt"));
        assertTrue(parent.getModifiedTime() > 0);
    }

    @Test
    public void dirtyDentriesAreRemovedLocallyOnlyAndFailedOnesStay() {
        // This entry has no server id and is flagged dirty. Its local row is already gone when
        // execute returns, before any main-looper work runs.
        DentryModel dirty = stored("/docs/draft.txt", null);
        dirty.setDirty(true);
        DentryModel missing = stored("/docs/gone.txt", null);

        new DentryDeleteTask("u1", new ArrayList<>(Arrays.asList(dirty)), true).execute();
        assertNull(local.getDentryModel("u1", "s1", "/docs/draft.txt"));

        // the server holds no "/docs/gone.txt": its item fails and the local copy stays
        new DentryDeleteTask("u1", new ArrayList<>(Arrays.asList(missing)), true).execute();
        ShadowLooper.idleMainLooper();
        // The local row survives, and no recycle row appears under the space id joined with the
        // path.
        assertNotNull(local.getDentryModel("u1", "s1", "/docs/gone.txt"));
        assertFalse(LocalServer.getInstance().table("cspace_recycle").containsKey("s1//docs/gone.txt"));
    }

    @Test
    public void aBatchWithADraftFirstRemovesLocallyTheFilesTheServerDeleted() {
        DentryModel dirty = stored("/docs/draft.txt", null);
        dirty.setDirty(true);
        DentryModel kept = stored("/docs/a.txt", "srv-a");
        server.put("s1/srv-a", "a.txt");
        DentryModel missing = stored("/docs/gone.txt", "srv-gone");

        // In a batch that starts with a dirty entry, the dirty one is removed locally. The entry
        // the server holds is deleted on both sides. The srv-gone entry, absent from the server,
        // keeps its local row.
        new DentryDeleteTask("u1", new ArrayList<>(Arrays.asList(dirty, kept, missing)), false).execute();
        ShadowLooper.idleMainLooper();

        assertNull(local.getDentryModel("u1", "s1", "/docs/draft.txt"));
        assertFalse(server.containsKey("s1/srv-a"));
        assertNull(local.getDentryModel("u1", "s1", "/docs/a.txt"));
        assertNotNull(local.getDentryModel("u1", "s1", "/docs/gone.txt"));
    }
}
