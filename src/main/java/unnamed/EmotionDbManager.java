/*
 * Keeps three in-memory tables behind one eagerly built instance: package rows by package id,
 * install state by package id, and stickers grouped by package id. Each table sits on a
 * ConcurrentHashMap, so single reads and writes may come from any thread. Queries hand back new
 * lists the caller may change freely. The tables are not linked: removing a package from one
 * leaves its rows in the others, so each table must be cleared on its own.
 */
package unnamed;

import com.alibaba.android.dingtalkim.base.model.EmotionDetailObject;
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionDownloader;
import com.alibaba.android.dingtalkim.models.EmotionInstallPackageObject;
import com.alibaba.android.dingtalkim.models.EmotionPackageObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The emotion tables of the signed-in user: the store's packages, the installed packages and
 * their stickers. They are kept for the life of the process.
 */
public final class EmotionDbManager {
    private static final EmotionDbManager INSTANCE = new EmotionDbManager();
    private final PackageDao packageDao = new PackageDao();
    private final InstalledPackageDao installedPackageDao = new InstalledPackageDao();
    private final EmotionDao emotionDao = new EmotionDao();

    private EmotionDbManager() {
    }

    public static EmotionDbManager getInstance() {
        return INSTANCE;
    }

    public PackageDao getPackageDao() {
        return packageDao;
    }

    public InstalledPackageDao getInstalledPackageDao() {
        return installedPackageDao;
    }

    public EmotionDao getEmotionDao() {
        return emotionDao;
    }

    /** The packages, by id. */
    public static final class PackageDao {
        /**
         * Keyed by packageId, so a package inserted again replaces its earlier row.
         */
        private final Map<Long, EmotionPackageObject> rows = new ConcurrentHashMap<>();

        public List<EmotionPackageObject> queryAll() {
            // A snapshot in the map's iteration order, which is not sorted.
            return new ArrayList<>(rows.values());
        }

        public List<EmotionPackageObject> queryOrgEmotion() {
            List<EmotionPackageObject> orgs = new ArrayList<>();
            for (EmotionPackageObject row : rows.values()) {
                if (row.isOrgEmotion) {
                    orgs.add(row);
                }
            }
            return orgs;
        }

        public void deleteAllOrgEmotion() {
            // removeIf on the values view removes the matching entries from the map itself.
            rows.values().removeIf(row -> row.isOrgEmotion);
        }

        public void deleteEmotionByPackageId(long packageId) {
            rows.remove(packageId);
        }

        public void insertEmotionPackage(EmotionPackageObject packageObject) {
            // Null packages are skipped, here and in the batch insert below.
            if (packageObject != null) {
                rows.put(packageObject.packageId, packageObject);
            }
        }

        /** Stores the packages; false when there are none to store. */
        public boolean batchInsertEmotionPackageList(List<EmotionPackageObject> packages) {
            // An empty list still returns true; only a null list returns false.
            if (packages == null) {
                return false;
            }
            for (EmotionPackageObject packageObject : packages) {
                insertEmotionPackage(packageObject);
            }
            return true;
        }
    }

    /** The packages installed on this device, in panel order. */
    public static final class InstalledPackageDao {
        private final Map<Long, EmotionInstallPackageObject> rows = new ConcurrentHashMap<>();

        public List<EmotionInstallPackageObject> queryAllInstalledPackages() {
            List<EmotionInstallPackageObject> list = new ArrayList<>(rows.values());
            // Sorted by the rows' own compareTo, on a copy, so the table is untouched.
            java.util.Collections.sort(list);
            return list;
        }

        public void deleteEmotionPackageInstalled(long packageId) {
            rows.remove(packageId);
        }

        /** Stores the state of a package; a package new to the table goes last. Returns its place. */
        public synchronized int saveOrUpdateStatus(long packageId, EmotionDownloader.DownloadStatus status, int percent) {
            EmotionInstallPackageObject row = rows.get(packageId);
            if (row == null) {
                row = new EmotionInstallPackageObject(packageId);
                // The new order is one past the highest existing order, or 0 in an empty table;
                // orders 0, 1 and 4 give 5, so gaps left by deletions are not reused.
                int next = 0;
                for (EmotionInstallPackageObject other : rows.values()) {
                    next = Math.max(next, other.order + 1);
                }
                row.order = next;
                rows.put(packageId, row);
            }
            // An existing row keeps its order; only its status and progress change.
            row.installStatus = status;
            row.installProgress = percent;
            return row.order;
        }

        public void updateIconPath(long packageId, String iconPath) {
            EmotionInstallPackageObject row = rows.get(packageId);
            // An id with no row is ignored rather than creating one, so the icon must be set after
            // saveOrUpdateStatus has made the row.
            if (row != null) {
                row.iconPath = iconPath;
            }
        }
    }

    /** The stickers of the installed packages. */
    public static final class EmotionDao {
        /**
         * Each package id maps to its stickers in insertion order.
         */
        private final Map<Long, List<EmotionDetailObject>> rows = new ConcurrentHashMap<>();

        public void removeEmotionByPackageId(long packageId) {
            rows.remove(packageId);
        }

        public void batchInsertEmotions(List<EmotionDetailObject> emotions) {
            if (emotions == null) {
                return;
            }
            for (EmotionDetailObject emotion : emotions) {
                // computeIfAbsent creates a package's list at most once, and the copy-on-write
                // list lets adds run alongside readers copying it. The same sticker inserted twice
                // is listed twice; a null element throws.
                rows.computeIfAbsent(emotion.packageId, key -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(emotion);
            }
        }

        public List<EmotionDetailObject> queryEmotions(long packageId) {
            List<EmotionDetailObject> list = rows.get(packageId);
            // An unknown package gives a new empty list, never null; either way the caller gets
            // its own copy.
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }
}
