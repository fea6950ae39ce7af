/*
 * Shows a swipeable pager of pictures taken from the fragment's arguments, with a bottom bar
 * holding a page counter and two buttons. loadPhotos turns the arguments into pageItems and clamps
 * currentIndex. onCreateView builds the views in code and wires an adapter that binds each page
 * from pageItems on demand. The pager's page listener writes currentIndex back, and the getters,
 * save and fetch methods read the current page through it. Arguments are set through withArguments
 * before the view is built, and updateArguments or refresh rebuild the pages after the list
 * changes.
 */
package com.alibaba.laiwang.photokit.browser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.rimet.R;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.lightapp.runtime.tangle.ITangleCanvasView;
import com.alibaba.wukong.Callback;
import com.davemorrissey.labs.subscaleview.GestureImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo browser: a pager of the pictures that its arguments list ("photoList", or the
 * "photoList_fetcher"), opened at "index", with the page number, a list button and a save button.
 * Pictures are files on the device, decoded by the platform.
 */
public abstract class BaseBrowserFragment extends Fragment {

    /** What the browser tells its host. */
    public interface OnBrowserListener {
        /**
         * Called for taps on either bar button, with the tapped view, the current index and its
         * picture; the view's id tells the list button from the save button.
         */
        void onGridClick(View view, int index, PhotoObject object);

        /**
         * Called on a long press of a page's picture, with that page's picture.
         */
        void onLongClick(PhotoObject photoObject);

        void onVideoPlaySuccess(PhotoObject photoObject);
    }

    /** Asks the host whether closing plays the dismiss animation. */
    public interface ShouldDismissAnimationCallback {
        boolean shouldDismissAnimation();
    }

    /** The views of one page. */
    public static class PageHolder {
        public GestureImageView imageView;
        public ITangleCanvasView canvasView;

        public GestureImageView getImageView() {
            return imageView;
        }

        public ITangleCanvasView getCanvasView() {
            return canvasView;
        }

        /** Keeps the page's marks canvas and lays it over the picture. */
        public void setCanvasView(ITangleCanvasView canvasView) {
            this.canvasView = canvasView;
            // Adds the canvas only when the picture already sits in a page layout and the canvas
            // has no parent, so a repeated call does not add it twice; added last, it draws above
            // the picture.
            if (canvasView != null && imageView != null && imageView.getParent() instanceof ViewGroup && canvasView.getParent() == null) {
                ((ViewGroup) imageView.getParent()).addView(canvasView);
            }
        }
    }

    /** One page: its picture and, once shown, its views. */
    public static class PageItem {
        public PhotoObject photo;
        /**
         * Null until the pager first binds the page; each bind makes a fresh holder, so a canvas
         * set on an earlier holder is not carried over.
         */
        public PageHolder holder;

        public PageHolder getHolder() {
            return holder;
        }
    }

    /**
     * The pages in display order; loadPhotos clears and refills it, and the adapter, the counter
     * and every position-based getter read it.
     */
    public final List<PageItem> pageItems = new ArrayList<>();
    public PhotoViewPager pager;
    public TextView indexView;
    public View listButton;
    /**
     * The selected page, kept within pageItems by loadPhotos and updated by the pager's page
     * listener.
     */
    public int currentIndex;
    public long expireTime;
    /**
     * Read only when the view is built, so changing it later leaves an existing list button as it
     * is.
     */
    public boolean showListButton = true;
    public boolean showOrigin;
    public boolean liked;
    public boolean translateShown;
    public OnBrowserListener browserListener;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public ShouldDismissAnimationCallback dismissAnimationCallback;

    public static <T extends BaseBrowserFragment> T withArguments(T fragment, Bundle args) {
        // A null bundle becomes an empty one, so loadPhotos and the save button's check find
        // arguments.
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    public void updateArguments(Bundle args) {
        // New keys are merged into the existing arguments, overwriting same-named ones; with no
        // arguments set, the new ones are dropped.
        if (getArguments() != null && args != null) {
            getArguments().putAll(args);
        }
        loadPhotos();
        // Before onCreateView there is no pager, and the reloaded list is picked up when the view
        // is built.
        if (pager != null) {
            refresh();
        }
    }

    public void loadPhotos() {
        // Cleared first, so a reload never keeps stale pages, and missing arguments leave an empty
        // browser.
        pageItems.clear();
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        Serializable list = args.getSerializable("photoList");
        // An array in "photoList" wins over a fetcher; elements that are not PhotoObject are
        // skipped.
        if (list instanceof Object[]) {
            for (Object o : (Object[]) list) {
                if (o instanceof PhotoObject) {
                    addPage((PhotoObject) o);
                }
            }
        } else if (args.getSerializable("photoList_fetcher") instanceof PhotoObjectsFetcher) {
            PhotoObjectsFetcher fetcher = (PhotoObjectsFetcher) args.getSerializable("photoList_fetcher");
            // The fetcher is asked for every index from 0 to getCount() - 1 at once, in its order.
            for (int i = 0; i < fetcher.getCount(); i++) {
                addPage(fetcher.getPhotoObject(i));
            }
        }
        // Clamps the start page into the list; a missing "index" keeps the current one. With 5
        // pages, index 9 gives min(9, 4) = 4; with no pages, min(x, -1) = -1 is raised to 0.
        currentIndex = Math.max(0, Math.min(args.getInt("index", currentIndex), pageItems.size() - 1));
    }

    private void addPage(PhotoObject photo) {
        PageItem item = new PageItem();
        item.photo = photo;
        pageItems.add(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reloads the pages from the arguments each time the view is rebuilt.
        loadPhotos();
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(0xFF000000);
        pager = new PhotoViewPager(inflater.getContext());
        // A fixed id lets the pager save and restore its state with the view hierarchy.
        pager.setId(R.id.photo_browser_pager);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        indexView = new TextView(inflater.getContext());
        indexView.setTextColor(0xFFFFFFFF);
        indexView.setPadding(24, 0, 24, 0);
        bar.addView(indexView);
        listButton = barButton(bar, R.id.iv_pic_list, R.string.photo_browser_list);
        listButton.setVisibility(showListButton ? View.VISIBLE : View.GONE);
        View save = barButton(bar, R.id.iv_pic_save, R.string.save_to_phone);
        // The save button is hidden only when "is_disable_save" is true; missing arguments or a
        // missing key leave it shown.
        save.setVisibility(getArguments() != null && getArguments().getBoolean("is_disable_save") ? View.GONE : View.VISIBLE);
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a key matches only
                // its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return bindPage(container, position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Reporting every page as gone makes notifyDataSetChanged drop and rebind all
                // pages, so refresh shows the current pageItems.
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with swipes, which the getters and bar buttons rely
                // on.
                currentIndex = position;
                updateIndex();
            }
        });
        // Added before setCurrentItem so the host's listener is registered when the start page is
        // set.
        if (pageChangeListener != null) {
            pager.addOnPageChangeListener(pageChangeListener);
        }
        // The adapter is set before this, so the pager has pages to move to; false skips the
        // scroll animation.
        pager.setCurrentItem(currentIndex, false);
        // the pager tells its listeners of a page it opens on, except the first: the first is told here
        if (pageChangeListener != null && currentIndex == 0 && !pageItems.isEmpty()) {
            pageChangeListener.onPageSelected(0);
        }
        updateIndex();
        return root;
    }

    private View barButton(LinearLayout bar, int id, int text) {
        Button button = new Button(bar.getContext());
        button.setId(id);
        button.setText(text);
        // Both bar buttons share this handler; it reads the page at click time, so it reports the
        // page shown then.
        button.setOnClickListener(v -> {
            if (browserListener != null) {
                browserListener.onGridClick(v, currentIndex, getCurrentPhotoObject());
            }
        });
        bar.addView(button);
        return button;
    }

    public View bindPage(ViewGroup container, int position) {
        final PageItem item = pageItems.get(position);
        FrameLayout page = new FrameLayout(container.getContext());
        GestureImageView image = new GestureImageView(container.getContext());
        page.addView(image, new FrameLayout.LayoutParams(-1, -1));
        // The file is decoded in full when the page is bound; a null bitmap, from no path or an
        // unreadable file, leaves the page blank.
        Bitmap bitmap = decode(item.photo);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        image.setOnLongClickListener(v -> {
            if (browserListener != null) {
                browserListener.onLongClick(item.photo);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        // A new holder on each bind, so it points at the view now in the pager.
        item.holder = new PageHolder();
        item.holder.imageView = image;
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(page);
        return page;
    }

    public void updateIndex() {
        if (indexView != null) {
            // Shows the 1-based page over the count, as 3/5 for currentIndex 2 of 5 pages, and
            // nothing when there are no pages.
            indexView.setText(pageItems.isEmpty() ? "" : (currentIndex + 1) + "/" + pageItems.size());
        }
    }

    @Nullable
    public static String localPath(@Nullable PhotoObject photo) {
        if (photo == null || TextUtils.isEmpty(photo.url)) {
            return null;
        }
        return photo.url.startsWith("file://") ? Uri.parse(photo.url).getPath() : photo.url;
    }

    @Nullable
    public static Bitmap decode(@Nullable PhotoObject photo) {
        String path = localPath(photo);
        // BitmapFactory returns null for a file it cannot decode, so callers get null both for a
        // missing path and for a bad file.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public void setOnBrowserListener(OnBrowserListener listener) {
        browserListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setShowListButton(boolean show) {
        showListButton = show;
    }

    public void setShowOrigin(boolean show) {
        showOrigin = show;
    }

    public void setDismissAnimationCallback(ShouldDismissAnimationCallback callback) {
        dismissAnimationCallback = callback;
    }

    public void setExpireTime(long time) {
        expireTime = time;
    }

    public void setLikeState(boolean like) {
        liked = like;
    }

    public void showTranslateButton() {
        translateShown = true;
    }

    public void hideTranslateButton() {
        translateShown = false;
    }

    public void refresh() {
        if (pager != null && pager.getAdapter() != null) {
            // With POSITION_NONE every page is rebuilt; the pager is then moved back to
            // currentIndex and the counter redrawn.
            pager.getAdapter().notifyDataSetChanged();
            pager.setCurrentItem(currentIndex, false);
            updateIndex();
        }
    }

    /** Clears the current page, as for a recalled message. */
    public void resetContent(String content, boolean keep) {
        PageItem item = getCurrentItem();
        // Only a page that has been bound has a picture view to clear, and with keep true the
        // picture stays; the picture comes back when the page is bound again.
        if (item != null && item.holder != null && !keep) {
            item.holder.imageView.setImageDrawable(null);
        }
    }

    public void onLayoutChanged() {
        refresh();
    }

    /** Returns whether the browser closed the page itself. */
    public boolean onBackPressed() {
        // Always false here, so the host handles back itself.
        return false;
    }

    @Nullable
    public PageItem getCurrentItem() {
        // Null when the index is outside the pages, as for an empty browser.
        return currentIndex >= 0 && currentIndex < pageItems.size() ? pageItems.get(currentIndex) : null;
    }

    @Nullable
    public PhotoObject getCurrentPhotoObject() {
        PageItem item = getCurrentItem();
        return item == null ? null : item.photo;
    }

    public PhotoObject getCurrentPhoto() {
        return getCurrentPhotoObject();
    }

    /** The space file of the current page, where the arguments list them ("dentry_list"). */
    public Object getCurrentDentryObject() {
        ArrayList<?> list = getArguments() == null ? null : getArguments().getParcelableArrayList("dentry_list");
        // Indexed by currentIndex, so "dentry_list" has to list its files in the same order as the
        // pages.
        return list != null && currentIndex < list.size() ? list.get(currentIndex) : null;
    }

    /** The message of the current page; a browser of plain pictures has none. */
    public Object getCurrentMessageObject() {
        return null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getCurrentPosition() {
        return currentIndex;
    }

    public List<PageItem> getPageItems() {
        return pageItems;
    }

    @Nullable
    public Bitmap getBitmap(int position) {
        // Decodes the file again on each call rather than reading the shown view.
        return position >= 0 && position < pageItems.size() ? decode(pageItems.get(position).photo) : null;
    }

    @Nullable
    public String getImageUrl(int position) {
        // The raw link, not turned into a path as localPath does.
        return position >= 0 && position < pageItems.size() ? pageItems.get(position).photo.url : null;
    }

    /** Hands the callback the local file of the picture at position. */
    public void fetchImageFile(int position, boolean origin, Callback<String> callback) {
        // An out-of-range position, a picture without a link or a missing file all take the error
        // path.
        String path = position >= 0 && position < pageItems.size() ? localPath(pageItems.get(position).photo) : null;
        if (path != null && new File(path).exists()) {
            // The callback runs at once, on the calling thread.
            callback.onSuccess(path);
        } else {
            callback.onException("-1", "no local file");
        }
    }

    /** Opens the mark editor on the picture at position, through its local file. */
    public void openMarkEditor(int position, boolean origin, Callback<String> callback) {
        // Hands on to fetchImageFile, so the callback gets the local path or the same error.
        fetchImageFile(position, origin, callback);
    }

    /** Copies the picture at position into the album; with toast, says whether it worked. */
    @Nullable
    public Uri saveImage(int position, boolean toast) {
        String path = position >= 0 && position < pageItems.size() ? localPath(pageItems.get(position).photo) : null;
        // requireContext throws while the fragment is not attached to a context; path is null for
        // an out-of-range position, and what happens then rests with ImageUtils.
        Uri uri = ImageUtils.saveToAlbum(requireContext(), path);
        if (toast) {
            // The toast reports success when a Uri came back and failure when it is null.
            Toast.makeText(requireContext(), uri != null ? R.string.and_pic_save_success : R.string.and_pic_save_fail, Toast.LENGTH_SHORT).show();
        }
        return uri;
    }
}
