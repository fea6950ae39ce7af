/*
 * Base grid adapter that groups picture items under sticky section headers, taking their titles
 * and item counts from sectionCounts, and adds helpers for thumbnail urls and section titles. The
 * constructor fixes weekStartMillis once. formatSectionTitle labels any time from the start of the
 * current week onward as this week, and earlier times by month and year. Header count, header
 * titles and items per header all come from iterating sectionCounts in insertion order, so
 * subclasses must fill it in the order the headers should appear.
 */
package com.alibaba.laiwang.photokit.browser;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.dingtalkui.widget.loading.DtLoadingView;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator;
import com.alibaba.laiwang.photokit.rules.TFSImageStrategy;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ImageFileUtils;
import unnamed.PictureGridViewIds;
import unnamed.PictureGridStrings;
import unnamed.PictureGridLayouts;

public abstract class BasePictureListAdapter extends BaseAdapter implements StickyGridHeadersBaseAdapter {

    /**
     * Maps each section title to its item count, in header order. Titles must be distinct, because
     * putting the same title again replaces its count rather than adding a section.
     */
    public LinkedHashMap<String, Integer> sectionCounts;

    public LayoutInflater inflater;

    public Context context;

    public long weekStartMillis;

    public ImageMagician imageLoader;

    public int lastPosition = -1;

    public VideoLoadingStateFetcher loadingStateFetcher;

    public BasePictureListAdapter(Context cxt) {
        this.context = cxt;
        inflater = LayoutInflater.from(context);
        // Computed only here, so an adapter that stays alive past a week boundary keeps using the
        // old week start.
        weekStartMillis = getWeekStartMillis();
        sectionCounts = new LinkedHashMap<String, Integer>();
        imageLoader = (ImageMagician) Doraemon.getArtifact("IMAGE");
    }

    /**
     * Generate resized size of origin image url.
     *
     * @param object which image we want to load
     */
    public static String buildThumbnailUrl(PhotoObject object) {
        if (object == null) {
            return null;
        }
        String url = object.url;
        if (!TextUtils.isEmpty(url)) {
            // The default size is 450 by 4096. A long picture gets 240 wide, at most 10000 high.
            // Scaling is turned off only when the url's extension is ".gif".
            ChatMsgImageCalculator.Size size = new ChatMsgImageCalculator.Size(
                    450,
                    4096);
            if (ImageUtils.isLongImage(url)) {
                size = ImageUtils.getLongImageSize(url,
                        240,
                        10000);
            }
            boolean useScale = !".gif".equals(ImageFileUtils.getExtensionFromUrl(url));
            url = TFSImageStrategy.getInstance().getResizedUrl(url,
                    size.getWidth(), size.getHeight(), useScale);
        }
        // A null or empty url comes back unchanged; only a non-empty one is rewritten to its
        // resized form.
        return url;
    }

    public String formatSectionTitle(long time) {
        // Times before weekStartMillis show month and year; any later time, including a future
        // one, shows the this_week string.
        if (time < weekStartMillis) {
            return formatDateTime(time);
        } else {
            return Doraemon.getContext().getString(PictureGridStrings.this_week);
        }
    }

    public final long getWeekStartMillis() {
        // Midnight today is moved back to the locale's first day of the week. For example, if
        // weeks start on Sunday and today is Wednesday, the result is Sunday at 00:00.
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.HOUR_OF_DAY, 0);
        cale.clear(Calendar.MINUTE);
        cale.clear(Calendar.SECOND);
        cale.clear(Calendar.MILLISECOND);
        cale.set(Calendar.DAY_OF_WEEK,
                cale.getFirstDayOfWeek());
        return cale.getTimeInMillis();
    }

    @Override
    public int getCountForHeader(int i) {
        int n = 0;
        // Walks the map in insertion order to reach the i-th entry, which costs O(i) per call; an
        // index past the end returns 0.
        for (Map.Entry<String, Integer> entry : sectionCounts.entrySet()) {
            if (n == i) {
                return entry.getValue();
            }
            n++;
        }
        return 0;
    }

    @Override
    public View getHeaderView(int i, View view,
            ViewGroup viewGroup) {
        HeaderViewHolder viewHolder;
        // A recycled view is reused only if its tag is a HeaderViewHolder; otherwise a new header
        // is inflated and tagged.
        if (view != null && view.getTag() instanceof HeaderViewHolder) {
            viewHolder = (HeaderViewHolder) view.getTag();
        } else {
            viewHolder = new HeaderViewHolder();
            view = inflater.inflate(PictureGridLayouts.pic_list_header, viewGroup, false);
            viewHolder.titleText = (TextView) view.findViewById(PictureGridViewIds.tv_pic_header);
            view.setTag(viewHolder);
        }

        int k = 0;
        String title = "";
        // Uses the same linear walk as getCountForHeader; an out-of-range index leaves the title
        // empty.
        for (Map.Entry<String, Integer> entry : sectionCounts.entrySet()) {
            if (k == i) {
                title = entry.getKey();
                break;
            }
            k++;
        }
        viewHolder.titleText.setText(title);
        return view;
    }

    public final String formatDateTime(long millis) {
        // FORMAT_NO_MONTH_DAY combined with FORMAT_SHOW_YEAR gives month and year only, so all
        // earlier times within one month share a title.
        return DateUtils.formatDateTime(Doraemon.getContext(), millis,
                DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
    }

    public void setLoadingStateFetcher(VideoLoadingStateFetcher fetcher) {
        this.loadingStateFetcher = fetcher;
    }

    public class ItemViewHolder {

        public ImageView thumbnail;

        public DtLoadingView loadingView;

        public TextView durationText;

        public View selectionMask;
    }

    public class HeaderViewHolder {

        public TextView titleText;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getNumHeaders() {
        // One header for each distinct key in sectionCounts.
        return sectionCounts.keySet().size();
    }
}
