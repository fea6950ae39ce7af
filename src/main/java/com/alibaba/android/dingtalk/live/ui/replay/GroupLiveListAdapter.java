/*
 * Keeps a flat list for a RecyclerView in which content rows sit alongside synthetic title rows
 * and a "view more" row, each marked by a ViewType value. insertReplays places new entries ahead
 * of the first replay (status 3) or "view more" row. appendLives adds entries at the end, with a
 * title row at each live/replay boundary. removeLive drops an entry and any title it leaves empty.
 * Item rows load a cover and a blurred background through BlurImageManager, whose callback rebinds
 * the row by cover URL. Every structural change ends by reporting the row count to the
 * DataCountListener, and onDestroy undoes the constructor's registration with the context.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.live.business.BlurImageManager;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import owt.base.utils.StringUtils;

import unnamed.CallbackWrapper;
import unnamed.LiveColorRes;
import unnamed.CollectionUtils;
import unnamed.LiveDrawableRes;
import unnamed.LayoutResIds;
import unnamed.LiveFeatures;
import unnamed.LiveResIds;
import unnamed.NumberFormatter;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.StringResIds;
import unnamed.ViewHelper;

/**
 * 直播回放列表适配器
 */
@SuppressLint("SimpleDateFormat")
public class GroupLiveListAdapter extends RecyclerView.Adapter<GroupLiveListAdapter.ViewHolder> implements BlurImageManager.BlurCallback, LiveReplayListener.IAdapterCallback {
    /**
     * 时间格式 yyyy/MM/dd HH:mm
     */
    public final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    /**
     * 日期格式 yyyy/MM/dd
     */
    public final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * 时间格式 HH:mm
     */
    public final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * Backing list shared by all methods; it holds real entries plus title and "more" rows made by
     * createTypedItem, so positions count those rows too.
     */
    public final List<LiveInfoObject> items;
    public final Context context;

    /**
     * Read once from a feature switch. When true, the blur manager is created lazily in bindItem
     * and dropped on every recycle; when false, it is built in the constructor and kept.
     */
    public final boolean blurEnabled;
    /**
     * Not final because onViewRecycled nulls it and bindItem recreates it.
     */
    public BlurImageManager blurImageManager;
    public final ImageMagician imageMagician;
    /**
     * Chooses whether the subscriber count goes through NumberFormatter.formatCount or is printed
     * as the raw number.
     */
    public final boolean compactCountEnabled;
    /**
     * Gates both registration with the hosting context as a cover-change callback and the stricter
     * branch of isUrlMatch.
     */
    public final boolean adapterCallbackEnabled;

    /**
     * When set, takes detail and share clicks ahead of the context fallback in
     * ItemViewHolder.onClick.
     */
    public LiveReplayListener replayListener;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public DataCountListener dataCountListener;

    /**
     * 回放列表适配器
     *
     * @param context 当前界面
     */
    public GroupLiveListAdapter(Context context) {
        // All three switches are read only here, so a change in the feature state affects new
        // adapter instances only.
        this.blurEnabled = LiveFeatures.isGroupLiveRoomUpgradeEnabled();
        this.compactCountEnabled = LiveFeatures.isRoomMoreLiveEnabled();
        this.adapterCallbackEnabled = LiveFeatures.isReplayChangeCoverEnabled();
        this.context = context;
        this.items = new ArrayList<>();

        // Image loader fetched by name from the Doraemon artifact registry and used in bindItem to
        // set cover images.
        this.imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        // With blur disabled the manager is built eagerly, because bindItem only creates one when
        // blurEnabled is true.
        if (!blurEnabled) {
            this.blurImageManager = new BlurImageManager(this);
        }

        //注册回调
        if (adapterCallbackEnabled && context instanceof LiveReplayListener) {
            ((LiveReplayListener) context).addAdapterCallback(this);
        }
    }

    /**
     * 设置个数样式变化监听器
     */
    public void setDataCountListener(DataCountListener listener) {
        this.dataCountListener = listener;
    }

    /**
     * 条目点击回调
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 条目长按回调
     *
     * @param listener 监听器
     */
    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * 设置回放监听
     *
     * @param listener 回放监听器
     */
    public void setReplayListener(LiveReplayListener listener) {
        this.replayListener = listener;
    }

    @Override
    public int getItemCount() {
        // Title and "more" rows are counted, so the number passed to DataCountListener includes
        // them as well.
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored viewType of each row drives onCreateViewHolder. Real entries keep whatever
        // value they arrive with, and synthetic rows carry TITLE or MORE.
        return getItems().get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards against a stale position or a null slot, leaving the holder showing its previous
        // content.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        LiveInfoObject item = getItems().get(position);
        if (item == null) {
            return;
        }
        // Dispatches to the concrete holder, which was chosen by the same row's viewType.
        holder.bind(position, item);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // When blur is on, each recycled holder releases the whole shared manager. The next
        // bindItem then builds a fresh one, so earlier blur results are not reused.
        if (blurEnabled) {
            if (blurImageManager != null) {
                blurImageManager.release();
                blurImageManager = null;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps only TITLE and MORE explicitly; any other viewType, ITEM included, inflates the
        // content layout.
        if (viewType == ViewType.TITLE.value) {
            // 标题
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResIds.item_group_live_list_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == ViewType.MORE.value) {
            // 查看更多
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResIds.item_group_live_list_more, parent, false);
            return new LoadMoreHolder(view);
        } else {
            // 内容
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResIds.item_group_live_list, parent, false);
            // Fallback for ITEM and for any unrecognised viewType value.
            return new ItemViewHolder(view);
        }
    }

    /**
     * 删除一个直播回放
     */
    public boolean removeLive(LiveInfoObject live) {
        if (live == null) {
            return false;
        }
        // Matches on both anchorId and liveUuid, the same key containsLive uses, and stops at the
        // first hit.
        int position = -1;
        for (int i = 0; i < getItems().size(); i++) {
            LiveInfoObject info = getItems().get(i);
            if (info.anchorId == live.anchorId && TextUtils.equals(info.liveUuid, live.liveUuid)) {
                position = i;
                break;
            }
        }
        // Counts the rows removed, 0 to 2, so that one range notification can cover the entry and
        // its title.
        int itemCount = 0;
        if (position >= 0) {
            getItems().remove(position);
            itemCount++;
        }
        // 删除标题
        if (itemCount > 0) {
            // After the removal, position points at the row that followed the entry. The row
            // before it is prev and the row now at position is next.
            int size = getItems().size();
            LiveInfoObject prev = null;
            if ((position - 1) >= 0 && (position - 1) < size) {
                prev = getItems().get(position - 1);
            }
            LiveInfoObject next = null;
            if (position < size) {
                next = getItems().get(position);
            }
            // A title is orphaned when nothing follows it or the next row is in the other section.
            // For example, with [TITLE, A, TITLE, R] and A removed, prev=TITLE and next=TITLE
            // (status 3). Their sections differ, so the first title goes, position becomes 0 and
            // itemCount becomes 2.
            if (prev != null && prev.viewType == ViewType.TITLE.value) {
                if (next == null || isSectionChanged(prev, next)) {
                    getItems().remove(prev);
                    itemCount++;
                    position -= 1;
                }
            }
        }
        // 通知删除
        boolean success = (itemCount > 0);
        if (success) {
            // Position has been moved back onto the removed title when one was dropped, so the
            // range spans both contiguous rows.
            notifyItemRangeRemoved(position, itemCount);
            notifyDataCountChanged();
        }
        return success;
    }

    /**
     * 清除所有回放条目
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
        notifyDataCountChanged();
    }

    @Override
    public boolean isUrlMatch(String url) {
        // An empty URL never matches, which also avoids comparing against rows whose cover is
        // empty.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int index = indexOfCoverUrl(url);
        // With the cover-change switch on, a match means some row's largeCoverUrl equals the URL
        // exactly.
        if (adapterCallbackEnabled) {
            return (index >= 0);
        } else {
            return (index >= -1);
        }
    }

    /**
     * 插入回放条目
     *
     * @param replays  回放列表
     * @param hasLimit 是否有个数限制
     */
    public void insertReplays(List<LiveInfoObject> replays, boolean hasLimit) {
        // Drops nulls and entries already present, so calling this again with the same list
        // inserts nothing.
        List<LiveInfoObject> insertLives = filterNewLives(replays);

        // 插入位置
        int insertPos = 0;
        // Finds the first row that is a replay or the "more" row and stops there. A replay section
        // title copies status 3 from its entry, so a list that starts with the replay title gives
        // insertPos 0.
        for (int i = 0; i < getItems().size(); i++) {
            LiveInfoObject item = getItems().get(i);
            // 回放或更多分割线位置
            if (item.status == 3 || item.viewType == ViewType.MORE.value) {
                insertPos = i;
                break;
            }
        }

        // 插入元素个数
        int insertCount = 0;

        // 是否插入标题
        boolean insertTitle = false;

        // 插入直播
        if (!CollectionUtils.isEmpty(insertLives)) {
            // When insertion is at the top, a title built from the first new entry goes in at
            // index 0 and the block follows it. With an empty list and two new lives, the rows
            // become [TITLE, L1, L2] and insertCount is 3.
            if (insertPos == 0) {
                insertTitle = true;
                insertCount++;
                LiveInfoObject titleInfo = createTypedItem(ViewType.TITLE, insertLives.get(0));
                getItems().add(0, titleInfo);
            }
            // The offset of 1 accounts for the title just placed at index 0.
            getItems().addAll(insertPos + (insertTitle ? 1 : 0), insertLives);
            insertCount += insertLives.size();
        }

        // 判断是否已经插入过查看更多样式
        boolean hasMore = ((insertPos + insertCount) < getItems().size())
            && (getItems().get(insertPos + insertCount).viewType == ViewType.MORE.value);

        // 是否移除查看更多样式
        boolean removeMore = false;

        // 插入操作提示查看更多样式
        if (hasLimit) {
            // With a limit, an existing "more" row is marked for removal. Without one, a "more"
            // row is added after a non-empty inserted block if none is there yet.
            removeMore = hasMore;
        } else if (!hasMore && !CollectionUtils.isEmpty(insertLives)) {
            // "More" row placed right after the inserted block. Continuing the empty-list example,
            // it lands at index 3 and insertCount becomes 4, notified as inserted(0, 4).
            LiveInfoObject moreInfo = createTypedItem(ViewType.MORE, insertLives.get(0));
            getItems().add(insertPos + insertCount, moreInfo);
            insertCount++;
        }

        // 刷新插入
        boolean refresh = false;
        // Insertions are notified before the removal of the "more" row, so the adapter sees the
        // list state after each step in order.
        if (insertCount > 0) {
            refresh = true;
            notifyItemRangeInserted(insertPos, insertCount);
        }

        // 刷新删除
        if (removeMore) {
            // Removes the existing "more" row that sits right after the inserted block. For
            // example, with [TITLE, L1, MORE, ...] and one new entry, insertPos=2 and
            // insertCount=1, so index 3 is removed and notified as removed(3, 1).
            getItems().remove(insertPos + insertCount);
            // Index 1 is reached only when nothing was inserted and insertPos was 1, that is, a
            // title at index 0 directly followed by the "more" row. Both rows are removed
            // together.
            if (insertPos + insertCount == 1) {
                getItems().remove(0);
                notifyItemRangeRemoved(0, 2);
            } else {
                notifyItemRangeRemoved(insertPos + insertCount, 1);
            }
            refresh = true;
        }

        // 刷新个数
        if (refresh) {
            // Reported once for the whole call, covering both insertion and removal.
            notifyDataCountChanged();
        }
    }

    /**
     * 追加回放
     *
     * @param replays 回放列表
     */
    public void appendLives(List<LiveInfoObject> replays) {
        // Already-present entries and nulls are skipped, and a call with nothing new changes
        // nothing and notifies nothing.
        List<LiveInfoObject> appendLives = filterNewLives(replays);
        if (CollectionUtils.isEmpty(appendLives)) {
            return;
        }
        int oldItemCount = getItems().size();
        int insertCount = 0;
        // The current last row, possibly a title or "more" row, seeds the section comparison, so a
        // title is added only when the section actually switches.
        LiveInfoObject prevInfo = CollectionUtils.isEmpty(getItems()) ? null : getItems().get(getItems().size() - 1);
        for (LiveInfoObject current : appendLives) {
            // A title goes before the first entry of an empty list and before each entry whose
            // replay state differs from the previous row. Appending [L1, R1, R2] to an empty list
            // gives [TITLE, L1, TITLE, R1, R2], with insertCount 5.
            if (prevInfo == null || isSectionChanged(prevInfo, current)) {
                LiveInfoObject newInfo = createTypedItem(ViewType.TITLE, current);
                getItems().add(newInfo);
                insertCount++;
            }
            prevInfo = current;
            getItems().add(current);
            insertCount++;
        }

        if (insertCount > 0) {
            // All appended rows are contiguous from the old end, so one range notification covers
            // them.
            notifyItemRangeInserted(oldItemCount, insertCount);
            notifyDataCountChanged();
        }
    }

    /**
     * @return 新的回放条目
     */
    public final List<LiveInfoObject> filterNewLives(List<LiveInfoObject> insertLives) {
        // A new list is always returned, empty for null or empty input, so callers can test it
        // without a null check.
        List<LiveInfoObject> newLives = new ArrayList<>();
        if (!CollectionUtils.isEmpty(insertLives)) {
            for (int i = 0; i < insertLives.size(); i++) {
                LiveInfoObject live = insertLives.get(i);
                if (live == null) {
                    continue;
                }
                // containsLive scans the full list, so this costs one pass per candidate.
                if (!containsLive(live)) {
                    newLives.add(live);
                }
            }
        }
        return newLives;
    }

    /**
     * 更新标题
     *
     * @param liveUuid  直播ID
     * @param liveTitle 标题
     */
    public void updateLiveTitle(String liveUuid, String liveTitle) {
        // An empty title is ignored, so a row's title cannot be cleared through this method.
        if (TextUtils.isEmpty(liveUuid) || TextUtils.isEmpty(liveTitle)) {
            return;
        }
        int position = -1;
        for (int i = 0; i < getItems().size(); i++) {
            LiveInfoObject info = getItems().get(i);
            // Only the first row with this liveUuid is updated; the match is by uuid alone, not by
            // anchorId as in removeLive.
            if (TextUtils.equals(liveUuid, info.liveUuid)) {
                info.title = liveTitle;
                position = i;
                break;
            }
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * 析构函数
     */
    public void onDestroy() {
        // Releases the manager without nulling it. The adapter should not be bound again after
        // this call.
        if (blurImageManager != null) {
            blurImageManager.release();
        }

        //移除监听
        if (adapterCallbackEnabled && context instanceof LiveReplayListener) {
            ((LiveReplayListener) context).removeAdapterCallback(this);
        }
    }

    @Override
    public void onLiveCoverChanged(String liveUuid, String largeCoverUrl) {
        // Callback from LiveReplayListener. Only the first row with the uuid gets the new cover
        // and a rebind, and an unknown uuid changes nothing.
        int position = -1;
        for (int i = 0; i < getItems().size(); i++) {
            LiveInfoObject info = getItems().get(i);
            if (TextUtils.equals(info.liveUuid, liveUuid)) {
                info.largeCoverUrl = largeCoverUrl;
                position = i;
                break;
            }
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBlurStatusChange(String url, BlurImageManager.BlurResult result) {
        // Blur results can arrive after the hosting activity has finished, and those are ignored.
        if (context instanceof Activity && !ActivityUtils.isActivityAlive((Activity) context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The rebind makes bindItem read the now-cached blurred bitmap. Only the first row using
        // this cover URL is refreshed.
        int position = indexOfCoverUrl(url);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * 刷新更多显示样式
     */
    public final void notifyDataCountChanged() {
        // Called after every structural change; a missing listener makes it a no-op.
        if (dataCountListener != null) {
            dataCountListener.onDataCountChanged(getItemCount());
        }
    }

    /**
     * 判断是否需要插入分段
     */
    public final boolean isSectionChanged(@NonNull LiveInfoObject prevInfo, @NonNull LiveInfoObject current) {
        // Sections are only "replay" (status 3) versus everything else, so statuses 0 and 1 share
        // one section.
        boolean isPrevBackPlay = prevInfo.status == 3;
        boolean isCurrentBackPlay = current.status == 3;
        return isPrevBackPlay != isCurrentBackPlay;
    }

    /**
     * 创建指定类型条目
     */
    @NonNull
    public final LiveInfoObject createTypedItem(ViewType typeItem, @NonNull LiveInfoObject current) {
        LiveInfoObject info = new LiveInfoObject();
        info.viewType = typeItem.value;
        // The synthetic row copies status so that insertReplays and appendLives can tell which
        // section it heads.
        info.status = current.status;
        // Only titles get text; a "more" row keeps the default title.
        if (typeItem == ViewType.TITLE) {
            if (current.status != 3) {
                info.title = ResourceUtils.getString(StringResIds.dt_live_group_list_category_live);
            } else {
                info.title = ResourceUtils.getString(StringResIds.dt_live_common_live_playback);
            }
        }
        return info;
    }

    /**
     * @return 返回列表是否包含该条
     */
    public final boolean containsLive(@NonNull LiveInfoObject live) {
        // Scans every row including synthetic ones, skipping null slots.
        for (LiveInfoObject info : getItems()) {
            if (info == null) {
                continue;
            }
            // Identity is the pair anchorId and liveUuid; either one differing makes it a
            // different entry.
            if (info.anchorId == live.anchorId && TextUtils.equals(info.liveUuid, live.liveUuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 格式化时间段
     */
    public final String formatTimeRange(long startTime, long endTime) {
        Date startDate = new Date(startTime);
        Date endDate = new Date(endTime);
        String startDateStr = DATE_FORMAT.format(startDate);
        String endDateStr = DATE_FORMAT.format(endDate);
        // The day is compared through the formatted date strings, so it follows the formatter's
        // default time zone.
        boolean sameDate = TextUtils.equals(startDateStr, endDateStr);
        if (sameDate) {
            // On a single day the end shows only hours and minutes, giving "start date time-end
            // time". Across days both ends carry the full date and time.
            String startTimeStr = DATE_TIME_FORMAT.format(startDate);
            String endTimeStr = TIME_FORMAT.format(endDate);
            return StringUtils.getAppendString(startTimeStr, "-", endTimeStr);
        } else {
            String startTimeStr = DATE_TIME_FORMAT.format(startDate);
            String endTimeStr = DATE_TIME_FORMAT.format(endDate);
            return StringUtils.getAppendString(startTimeStr, "-", endTimeStr);
        }
    }

    /**
     * 返回封面地址所在条目位置, 没有时返回 -1
     */
    public final int indexOfCoverUrl(@NonNull String coverUrl) {
        // Returns the first match only; rows sharing a cover URL after it are not reported.
        int position = -1;
        for (int i = 0; i < getItems().size(); i++) {
            LiveInfoObject info = getItems().get(i);
            if (TextUtils.equals(info.largeCoverUrl, coverUrl)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 格式化为 2011/11/11 10:00
     */
    public final String formatDateTime(long time) {
        return DATE_TIME_FORMAT.format(new Date(time));
    }

    /**
     * 格式化为 2011/11/11
     */
    public final String formatDate(long time) {
        return DATE_FORMAT.format(new Date(time));
    }

    /**
     * 条目个数变化监听器
     */
    public interface DataCountListener {
        /**
         * 去刷新条目总数的显示样式
         *
         * @param count 条目总数
         */
        void onDataCountChanged(int count);
    }

    /**
     * 条目点击事件监听器
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         */
        void onItemClick(int position, @NonNull LiveInfoObject live);
    }

    /**
     * 条目长按事件监听器
     */
    public interface OnItemLongClickListener {
        /**
         * 长按事件
         */
        boolean onItemLongClick(int position, @NonNull LiveInfoObject live);
    }

    /**
     * Common base so onBindViewHolder can call bind without knowing which row type it holds.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * 绑定视图数据
         *
         * @param position 条目位置
         * @param item     输入数据源
         */
        public abstract void bind(int position, @NonNull LiveInfoObject item);
    }

    /**
     * 回放条目
     */
    public class ItemViewHolder extends ViewHolder implements View.OnClickListener {
        /**
         * 背景图
         */
        public final ImageView coverBlurView;
        /**
         * 封面图
         */
        public final ImageView coverView;
        /**
         * 直播标题
         */
        public final TextView titleView;
        /**
         * 链接图标
         */
        public final TextView linkIconView;
        /**
         * 日期时间
         */
        public final TextView dateView;
        /**
         * 主播名
         */
        public final TextView anchorView;
        /**
         * 转发按钮
         */
        public final View shareButton;
        /**
         * 回放详情按钮
         */
        public final View detailButton;
        /**
         * 播放标签
         */
        public final TextView playerIconView;
        /**
         * 预约总人数标签
         */
        public final TextView subscribedView;
        /**
         * 用于开启预约状态 或 正在直播状态 展示
         */
        public final TextView statusView;
        /**
         * 用于录播视频时长展示
         */
        public final TextView durationView;

        /**
         * All views are looked up once here and reused across binds.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coverBlurView = itemView.findViewById(LiveResIds.iv_cover_blur);
            coverView = itemView.findViewById(LiveResIds.iv_cover);
            durationView = itemView.findViewById(LiveResIds.tv_duration);
            titleView = itemView.findViewById(LiveResIds.tv_title);
            linkIconView = itemView.findViewById(LiveResIds.tv_link_icon);
            dateView = itemView.findViewById(LiveResIds.tv_date);
            anchorView = itemView.findViewById(LiveResIds.tv_anchor);
            shareButton = itemView.findViewById(LiveResIds.tv_share);
            detailButton = itemView.findViewById(LiveResIds.tv_detail);
            playerIconView = itemView.findViewById(LiveResIds.tv_player_icon);
            subscribedView = itemView.findViewById(LiveResIds.tv_subscribed_tag);
            statusView = itemView.findViewById(LiveResIds.tv_live_status);
        }

        @Override
        public void bind(int position, @NonNull LiveInfoObject item) {
            // Listeners are attached on every bind because they capture this bind's position and
            // item.
            bindClickListeners(position, item);
            bindItem(item);
        }

        /**
         * 绑定条目
         */
        public final void bindItem(@NonNull LiveInfoObject item) {
            // The watched background is the default. Only a replay with hasWatched false gets the
            // unwatched background.
            int backgroundResId = LiveDrawableRes.selector_replay_item_watched;
            //未看过的回放使用未观看背景
            if (!item.hasWatched && item.status == 3) {
                backgroundResId = LiveDrawableRes.selector_replay_item_no_watched;
            }
            imageMagician.setImageDrawable(coverView, item.largeCoverUrl, null);
            // Recreates the manager after onViewRecycled dropped it. With blur off, the
            // constructor's instance is used.
            if (blurEnabled && blurImageManager == null) {
                blurImageManager = new BlurImageManager(GroupLiveListAdapter.this);
            }
            // A cached result is shown at once. Otherwise the view is cleared so a recycled row
            // does not show another cover's blur, and loading starts; onBlurStatusChange later
            // rebinds the row.
            BlurImageManager.BlurResult blurResult = blurImageManager.getBlurredImage(item.largeCoverUrl);
            if (blurResult != null) {
                coverBlurView.setImageBitmap(blurResult.bitmap);
            } else {
                coverBlurView.setImageBitmap(null);
                blurImageManager.loadBlur(item.largeCoverUrl);
            }

            titleView.setText(item.title);
            // Falls back to nick when anchorNickname is empty.
            anchorView.setText(!TextUtils.isEmpty(item.anchorNickname) ? item.anchorNickname : item.nick);
            shareButton.setTag(item);
            detailButton.setTag(item);

            // 链接图标
            boolean linkIconVisible = (item.liveType == 1);
            // Link icon appears only for liveType 1, and refreshIcon is applied after the
            // visibility change.
            linkIconView.setVisibility(linkIconVisible ? View.VISIBLE : View.GONE);
            ViewHelper.refreshIcon(linkIconView);

            //显示预约状态为开启 或 直播状态为 正在直播时候
            if (item.status == 0) {
                // 显示预约总人数, 隐藏时长与播放icon
                durationView.setVisibility(View.GONE);
                playerIconView.setVisibility(View.GONE);

                subscribedView.setVisibility(View.VISIBLE);
                if (compactCountEnabled) {
                    // Both branches use the same format string; only the argument differs,
                    // formatted count versus raw number.
                    subscribedView.setText(String.format(Locale.getDefault(), ResourceUtils.getString(StringResIds.dt_live_n_people_subscribed_AT), NumberFormatter.formatCount(item.subscribeCount)));
                } else {
                    subscribedView.setText(String.format(Locale.getDefault(), ResourceUtils.getString(StringResIds.dt_live_n_people_subscribed_AT), item.subscribeCount));
                }

                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundResource(LiveDrawableRes.live_bg_tag_notice);
                statusView.setTextColor(ResourceUtils.getColor(LiveColorRes.ui_common_orange1_color));
                statusView.setText(StringResIds.dt_live_status_notice);
                // Status 0 shows the scheduled start–end range, using formatTimeRange.
                dateView.setText(formatTimeRange(item.preStartTime, item.preEndTime));
            } else if (item.status == 1) {
                // 正在直播icon, 隐藏预参与总人数与时长icon
                subscribedView.setVisibility(View.GONE);
                durationView.setVisibility(View.GONE);
                playerIconView.setVisibility(View.GONE);

                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundResource(LiveDrawableRes.live_bg_tag_live);
                statusView.setTextColor(ResourceUtils.getColor(LiveColorRes.ui_common_red1_color));
                statusView.setText(StringResIds.dt_lv_live_status_living);
                // Status 1 shows the full date and time.
                dateView.setText(formatDateTime(item.datetime));
            } else {
                // 隐藏 正在直播/开启预约 统计展示信息
                statusView.setVisibility(View.GONE);
                subscribedView.setVisibility(View.GONE);
                durationView.setVisibility(View.VISIBLE);
                // Every other status is treated as a replay: duration and play icon shown, date
                // only.
                durationView.setText(NumberFormatter.formatDuration(item.duration));
                // 播放icon
                playerIconView.setVisibility(View.VISIBLE);
                dateView.setText(formatDate(item.datetime));
            }
            // Applied last, after every per-status branch has set its views.
            itemView.setBackgroundResource(backgroundResId);
        }

        /**
         * 绑定监听器
         */
        public final void bindClickListeners(int position, @NonNull LiveInfoObject item) {
            // 点击事件
            shareButton.setOnClickListener(this);
            detailButton.setOnClickListener(this);
            // A fresh listener object per bind, reporting this bind's position and item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, item);
                    }
                }
            });

            // 长按事件
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        // The listener's result decides whether the long press is consumed;
                        // without a listener it is not.
                        return itemLongClickListener.onItemLongClick(position, item);
                    }
                    return false;
                }
            });
        }

        /**
         * 按钮点击事件
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Action 1 is detail and 2 is share. replayListener wins, and the context is used only
            // when no listener was set.
            if (id == LiveResIds.tv_detail) {// 详情
                if (view.getTag() instanceof LiveInfoObject) {
                    LiveInfoObject infoObject = (LiveInfoObject) view.getTag();
                    if (replayListener != null) {
                        replayListener.onLiveClick(1, infoObject);
                    } else if (context instanceof LiveReplayListener) {
                        ((LiveReplayListener) context).onLiveClick(1, infoObject);
                    }
                }
                // The click event is uploaded even when the tag is not a LiveInfoObject.
                CallbackWrapper.getInstance().uploadClickPropsWithSpmD("More");
            } else if (id == LiveResIds.tv_share) {// 转发
                if (view.getTag() instanceof LiveInfoObject) {
                    LiveInfoObject infoObject = (LiveInfoObject) view.getTag();
                    if (replayListener != null) {
                        replayListener.onLiveClick(2, infoObject);
                    } else if (context instanceof LiveReplayListener) {
                        ((LiveReplayListener) context).onLiveClick(2, infoObject);
                    }
                }
                CallbackWrapper.getInstance().uploadClickPropsWithSpmD("Forward");
            }
        }

    }

    /**
     * 标题分类
     */
    public class TitleViewHolder extends ViewHolder {

        public final TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(LiveResIds.tv_title);
        }

        @Override
        public void bind(int position, @NonNull LiveInfoObject item) {
            // Shows the section text set by createTypedItem.
            titleView.setText(item.title);
        }
    }

    /**
     * 查看更多
     */
    public class LoadMoreHolder extends ViewHolder {

        public final View moreLayout;

        public LoadMoreHolder(@NonNull View itemView) {
            super(itemView);
            moreLayout = itemView.findViewById(LiveResIds.layout_more);
        }

        @Override
        public void bind(int position, @NonNull LiveInfoObject item) {
            // Only the inner layout is clickable, and it reports through the same item click
            // listener as content rows, passing the "more" row itself.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, item);
                    }
                }
            });
        }
    }

    /**
     * The value is what rows store in viewType and what getItemViewType returns.
     */
    public enum ViewType {
        // 内容
        ITEM(0),
        // 标题分类
        TITLE(1),
        // 查看更多
        MORE(2);

        public final int value;

        ViewType(int value) {
            this.value = value;
        }
    }

    /**
     * Returns the live backing list, not a copy, so edits through it skip adapter notifications.
     */
    public List<LiveInfoObject> getItems() {
        return items;
    }
}
