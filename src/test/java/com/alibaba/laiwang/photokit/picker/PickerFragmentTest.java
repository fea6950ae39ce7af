/*
 * Tests the album picker that PickerFragment implements, opened from the launcher entry "Office:
 * album picker", against MediaStoreProvider. That content provider is registered under the media
 * authority and serves four real 2048-byte files: three photos and one video. install resets the
 * store for each test and is shared with PickerFragment2Test, as is waitFor, which lets the
 * picker's asynchronous loads finish by idling the main looper. Tests cover newest-first listing
 * and folder counts, picking and preview, the folder dialog and the remembered folder, the pick
 * limit, a missing storage permission, the camera tile, and the side-by-side photo and video
 * loader that config flags switch on.
 */
package com.alibaba.laiwang.photokit.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.selrovel.photokit.picker.AlbumPreviewActivity;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AlbumFolder;
import unnamed.PhotoKitViewIds;

/** The album picker from the launcher, over a media store of a few files. */
@RunWith(RobolectricTestRunner.class)
public class PickerFragmentTest {
    /** The device's media store: photos and videos by path, each with bucket, date and length. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Image rows, each laid out as [path, _id, date_modified, bucket name, duration]; the list
         * is static so that query, on the instance Robolectric creates, reads what install added.
         */
        static final List<Object[]> IMAGES = new ArrayList<>();
        /**
         * Video rows in the same layout; clip.mp4 has a duration of 90_000 where the photos have
         * 0.
         */
        static final List<Object[]> VIDEOS = new ArrayList<>();

        /** Photos new.jpg (Camera, newest), shot.png (Screenshots), old.jpg (Camera) and the video clip.mp4 (Camera). */
        static void install(Application app) throws IOException {
            // Clearing first makes each install start from exactly these four rows instead of
            // adding to an earlier test's.
            IMAGES.clear();
            VIDEOS.clear();
            // Dates set the newest-first order: new.jpg 300, clip.mp4 250, shot.png 200, old.jpg
            // 100; ids run 1 to 4 in the order added.
            IMAGES.add(new Object[]{file(app, "Camera", "old.jpg"), 1L, 100L, "Camera", 0L});
            IMAGES.add(new Object[]{file(app, "Camera", "new.jpg"), 2L, 300L, "Camera", 0L});
            IMAGES.add(new Object[]{file(app, "Screenshots", "shot.png"), 3L, 200L, "Screenshots", 0L});
            VIDEOS.add(new Object[]{file(app, "Camera", "clip.mp4"), 4L, 250L, "Camera", 90_000L});
            Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
            // The file provider keeps the folders of the first test that used it; each test has others.
            try {
                // Reflection reaches the provider's static cache; a missing field fails the setup
                // outright instead of leaving stale folders behind.
                java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                cache.setAccessible(true);
                ((Map<?, ?>) cache.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Writes 2048 zero bytes to filesDir/bucket/name, creating the folder first, and returns
         * the absolute path; two picked files therefore show as "Original 4.0K".
         */
        private static String file(Application app, String bucket, String name) throws IOException {
            File file = new File(new File(app.getFilesDir(), bucket), name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
            return file.getAbsolutePath();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers three kinds of query, told apart by the URI path and the projection's last
         * column: thumbnails, bucket counts and plain rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String path = uri.getPath();
            MatrixCursor cursor = new MatrixCursor(projection);
            // Thumbnail queries get an empty cursor with the requested columns, so no thumbnail is
            // ever found.
            if (path.contains("thumbnails")) {
                return cursor;
            }
            // A URI path containing "video" reads the video rows; every other path reads the
            // images.
            List<Object[]> rows = path.contains("video") ? VIDEOS : IMAGES;
            // A last column starting with "count(" marks the folder query, answered with one row
            // per bucket in first-seen order, laid out as [bucket, bucket, path, count].
            if (projection[projection.length - 1].startsWith("count(")) {
                Map<String, Object[]> buckets = new LinkedHashMap<>();
                for (Object[] row : rows) {
                    Object[] bucket = buckets.get((String) row[3]);
                    // Each row replaces its bucket's entry and adds one to the count, so the path
                    // is that of the bucket's last row in list order; for the images, Camera ends
                    // as new.jpg with 2 and Screenshots as shot.png with 1.
                    buckets.put((String) row[3], new Object[]{row[3], row[3], row[0], bucket == null ? 1 : (int) bucket[3] + 1});
                }
                for (Object[] bucket : buckets.values()) {
                    cursor.addRow(bucket);
                }
                return cursor;
            }
            // Sorts a copy, newest date first, so the static list keeps the order that the count
            // query relies on.
            List<Object[]> sorted = new ArrayList<>(rows);
            sorted.sort((a, b) -> Long.compare((long) b[2], (long) a[2]));
            for (Object[] row : sorted) {
                // A bucket_id=? selection is compared with the bucket name, so the name serves as
                // the bucket id.
                if ("bucket_id=?".equals(selection) && !row[3].equals(args[0])) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Columns are filled by name: _data gets the path, _id the id, date_modified
                    // the date, and any other column the duration, which is 0 for photos.
                    values[i] = "_data".equals(projection[i]) ? row[0] : "_id".equals(projection[i]) ? row[1]
                            : "date_modified".equals(projection[i]) ? row[2] : row[4];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh store before it opens a picker.
        MediaStoreProvider.install(app);
    }

    /**
     * Polls for up to 250 rounds, each idling the main looper and then sleeping 20 ms (about five
     * seconds in all), and stops as soon as done holds. It never fails on a timeout, so the
     * caller's own assertions catch a load that did not finish; the last idle runs posted work
     * even when done held at once.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private PickerFragment openPicker() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Read access is granted first so that the load runs at all.
        PickerFragment picker = (PickerFragment) ((AlbumActivity) LauncherTest.open("Office: album picker")).pickerFragment;
        // The item list and the folder list load separately, and both must arrive before a test
        // reads them.
        waitFor(() -> picker.adapter.getCount() == 5 && picker.albumModel.getFolders().size() == 4);
        return picker;
    }

    @Test
    public void theGridListsPhotosAndVideosNewestFirstAndPickingCountsThem() {
        PickerFragment picker = openPicker();
        GridView grid = picker.gridView;
        // Five grid entries for four files; position 0 is the camera tile, as the camera test
        // shows, so picks start at position 1.
        assertEquals(5, grid.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(new File(((ImageItem) picker.adapter.getItem(i)).getContentPath()).getName());
        }
        // Photos and the video are merged newest first by date_modified: 300, 250, 200, 100.
        assertEquals("[new.jpg, clip.mp4, shot.png, old.jpg]", names.toString());
        List<String> folders = new ArrayList<>();
        for (AlbumFolder folder : picker.albumModel.getFolders()) {
            folders.add(folder.getName() + " " + folder.getCount());
        }
        // Camera counts its two photos but not clip.mp4, which is counted under All videos.
        assertEquals("[All photos and videos 4, All videos 1, Camera 2, Screenshots 1]", folders.toString());

        // The grid is never laid out here, so each click passes a cell made by getView; positions
        // 1 and 3 are new.jpg and shot.png.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        TextView preview = picker.getView().findViewById(PhotoKitViewIds.tv_preview);
        assertEquals("Preview(2)", preview.getText().toString());
        assertTrue(preview.isEnabled());
        // Two picked files of 2048 bytes each make 4096 bytes, shown as 4.0K.
        assertEquals("Original 4.0K", ((TextView) picker.getView().findViewById(PhotoKitViewIds.tv_pic_size)).getText().toString());

        preview.performClick();
        android.content.Intent next = shadowOf(picker.getActivity()).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), next.getComponent().getClassName());
        // Preview receives the picks in pick order: new.jpg first, then shot.png.
        ArrayList<?> picked = (ArrayList<?>) next.getSerializableExtra("preview_picture_objects");
        assertEquals("new.jpg", new File(((ImageItem) picked.get(0)).getContentPath()).getName());
        assertEquals("shot.png", new File(((ImageItem) picked.get(1)).getContentPath()).getName());
    }

    @Test
    public void aFolderFromTheDialogShowsOnlyItsPhotosAndIsOpenedAgainNextTime() {
        PickerFragment picker = openPicker();
        TextView folderText = picker.getView().findViewById(PhotoKitViewIds.tv_image_folder);
        folderText.performClick();
        assertTrue(picker.folderDialog.isShowing());
        // Folder 3 is Screenshots, fourth after All photos and videos, All videos and Camera.
        picker.folderDialog.itemClickListener.onItemClick(3);
        // The reloaded folder leaves two entries, its one photo first.
        waitFor(() -> picker.adapter.getCount() == 2);
        assertEquals("Screenshots", folderText.getText().toString());
        assertEquals("shot.png", new File(((ImageItem) picker.adapter.getItem(0)).getContentPath()).getName());
        assertFalse(picker.folderDialog.isShowing());

        // A picker opened later starts in the folder that was chosen last, matched by id.
        PickerFragment reopened = openPicker();
        assertEquals(picker.albumModel.getFolders().get(3).getId(), reopened.folderId);
    }

    @Test
    public void theLimitStopsANewPickButNotAnUnpick() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PickerFragment picker = openPicker();
        // Lowers the limit to 2 after opening and before any pick.
        picker.maxChoose = 2;
        GridView grid = picker.gridView;
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        // Position 4, old.jpg, is the third pick and is refused, so adapter item 3 stays unpicked.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        assertEquals("You can choose up to 2 items", ShadowToast.getTextOfLatestToast());
        assertFalse(((ImageItem) picker.adapter.getItem(3)).isSelected());

        // Unpicking new.jpg still works at the limit and leaves shot.png as the one pick.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals(1, picker.albumModel.getSelectedItems().size());
        assertEquals("Preview(1)", ((TextView) picker.getView().findViewById(PhotoKitViewIds.tv_preview)).getText().toString());
    }

    @Test
    public void withoutStorageAccessNothingLoadsAndTheSystemIsAsked() {
        PickerFragment picker = (PickerFragment) ((AlbumActivity) LauncherTest.open("Office: album picker")).pickerFragment;
        // done never holds, so this waits the full five seconds and any load that could start has
        // had its time.
        waitFor(() -> false);
        assertNotNull(picker.albumModel);
        // Folders stay null because nothing loaded, and the adapter holds just one entry.
        assertEquals(null, picker.albumModel.getFolders());
        assertEquals(1, picker.adapter.getCount());
        // The picker asked the system for read access instead.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(picker.getActivity()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theCameraTileShootsIntoTheAppsFolderAndTheShotOpensInPreview() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PickerFragment picker = openPicker();
        GridView grid = picker.gridView;
        // Position 0, the camera tile, starts the image-capture intent once camera and write
        // access are granted.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        android.content.Intent shoot = shadowOf(picker.getActivity()).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        Uri output = shoot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's file provider, whose cache install cleared, so the
        // camera writes to a content URI.
        assertEquals("com.alibaba.android.rimet.fileprovider", output.getAuthority());
        String shot = picker.captureUri.getPath();
        // The shot's file lies in a camera folder under the app's external files folder.
        assertTrue(shot.startsWith(new File(app.getExternalFilesDir(null), "camera").getPath()));

        // The result intent is empty: the shot comes from captureUri, and it opens in preview
        // already picked.
        picker.onActivityResult(1, android.app.Activity.RESULT_OK, new android.content.Intent());
        android.content.Intent preview = shadowOf(picker.getActivity()).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImageItem item = (ImageItem) ((ArrayList<?>) preview.getSerializableExtra("preview_picture_objects")).get(0);
        assertEquals(shot, item.getContentPath());
        assertTrue(item.isSelected());
    }

    @Test
    public void theSideBySideLoaderMergesPhotosAndVideosNewestFirstAndTrackedPicksAreListed() {
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface config = com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance();
        // Turns on the loader that reads photos and videos side by side, and the tracking of
        // picks; finally resets both to null for later tests.
        config.update("photokit", "load_video_v2", "true");
        config.update("photokit", "track_selected_items", "true");
        try {
            PickerFragment picker = openPicker();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                names.add(new File(((ImageItem) picker.adapter.getItem(i)).getContentPath()).getName());
            }
            // The merged order matches the default loader's.
            assertEquals("[new.jpg, clip.mp4, shot.png, old.jpg]", names.toString());
            GridView grid = picker.gridView;
            // Position 2 is clip.mp4 and 4 is old.jpg; clicking 2 again unpicks the video, so the
            // tracked picks hold old.jpg alone.
            grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
            grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
            grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
            assertEquals(1, picker.albumModel.getSelectedItems().size());
            assertEquals("old.jpg", new File(picker.albumModel.getSelectedItems().get(0).getContentPath()).getName());
        } finally {
            config.update("photokit", "load_video_v2", null);
            config.update("photokit", "track_selected_items", null);
        }
    }
}
