package unnamed;

import com.alibaba.selrovel.photokit.picker.AlbumAdapter;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.util.List;
import java.util.Map;

/** Picks and unpicks an album item in a picked list, keeping the others' places in order. */
public final class SelectionUtils {
    private SelectionUtils() {
    }

    /**
     * An item in the list is unpicked: it leaves the list and the store (keyed by content path),
     * and the items after it move up one place. An item not in the list is picked at its end. The
     * box, where given, shows the outcome.
     */
    public static void toggleSelection(ImageItem item, List<ImageItem> selected, Map<String, ImageItem> store,
            AlbumAdapter.AlbumSelectListener.ICheckedListener checkListener) {
        if (item == null || selected == null) {
            return;
        }
        if (selected.remove(item)) {
            item.reset();
            if (store != null) {
                store.remove(item.getContentPath());
            }
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i) != null) {
                    selected.get(i).updateSelected(i);
                }
            }
            if (checkListener != null) {
                checkListener.unCheck();
            }
        } else {
            item.setSelected(true, System.currentTimeMillis());
            selected.add(item);
            item.updateSelected(selected.size() - 1);
            if (store != null) {
                store.put(item.getContentPath(), item);
            }
            if (checkListener != null) {
                checkListener.check(selected.size());
            }
        }
    }
}
