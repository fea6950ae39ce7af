/*
 * Builds and drives a bottom menu bar for a file view. Callers add SpaceMenuItem objects with
 * addMenuItem or addMenuItemOf, then call refreshMenuItems. When the list is dirty, that call
 * sorts it (by id unless another comparator is set or sorting is disabled), binds the items that
 * fit into the fixed menuViews slots, and gathers the rest into popupMenuItems for a "more"
 * dialog. All slot clicks go through the shared menuClickHandler, which is gated by menuPressed. A
 * download row made of progress text, a divider and menuView can replace the bar via
 * showDownloadProgress, and showMenuViews brings the bar back. setDentryModel checks
 * asynchronously whether the file is a realm file, and clearMenuItems parks removed items in
 * cachedMenuItems so getOrCreateMenuItem can reuse them by id.
 */
package com.alibaba.dingtalk.cspace.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkui.tooltip.DtToolTipPopup;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.dingtalk.cspace.menus.SpaceMenuHandlerFactory;
import com.alibaba.dingtalk.cspace.menus.SpaceMenuObjectFactory;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.HiddenMenuRules;
import unnamed.DentryPermissionUtils;
import unnamed.ViewUtils;
import unnamed.SpaceMenuItem;
import unnamed.SpaceDimens;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.CommonColors;
import unnamed.CSpaceLogger;
import unnamed.PreferenceStore;
import unnamed.ImLogger2;
import unnamed.FileTypeUtils;
import unnamed.StringUtils4;
import unnamed.CollectionUtils5;
import unnamed.ResourceKeys;

/**
 * 网盘底部菜单栏，有"更多"按钮和菜单项（最多3个）
 *
 */
public class SpaceMenuBottomView extends LinearLayout {

    // 文件分享提示是否已显示
    private static final String PREF_KEY_HAS_NEW_SHARE_TIP_SHOWN = "pref_key_has_new_share_tip_shown";

    /**
     * A fixed-size empty list; calling add or remove on it throws UnsupportedOperationException.
     */
    public static final List<Integer> EMPTY_INTEGER_LIST = Arrays.asList();
    /**
     * 菜单项最大个数。
     */
    public int bottomMenuMax;
    /**
     * 已添加的所有菜单项
     */
    public final List<SpaceMenuItem> allMenuItems;
    /**
     * 用于复用变量
     */
    public final SparseArray<SpaceMenuItem> cachedMenuItems;
    /**
     * “更多”按钮（如果有）
     */
    public SpaceMenuItem moreMenuItem;
    /**
     * 被“更多”弹框包含的菜单项（所有功能菜单项中并不显示在底部菜单栏中出来的那部分）
     */
    public List<SpaceMenuItem> popupMenuItems;
    /**
     * 单个菜单项的宽度
     */
    public final int menuItemWidth;
    /**
     * 下载进度文本的宽度
     */
    public final int moreItemWidth;
    /**
     * 直接显示在栏目上的菜单
     */
    public final SpaceMenuView[] menuViews;
    /**
     * 所有的分割线
     */
    public final View[] dividerViews;
    /**
     * 下载进度
     */
    public TextView downloadProgressText;
    /**
     * 分割线
     */
    public View downloadProgressDivider;
    /**
     * 下载栏目
     */
    public SpaceMenuView menuView;
    /**
     * 菜单容器
     */
    public LinearLayout menuContainer;
    /**
     * 菜单项点击处理
     */
    public View.OnClickListener menuClickHandler;
    /**
     * 菜单项排序处理
     */
    public Comparator<SpaceMenuItem> menuComparator;
    @Deprecated
    public String titleName;
    public int previewVersion;
    /**
     * 是否显示“更多”按钮
     */
    public boolean showMore = true;
    /**
     * 强制不排序
     */
    public boolean forceDisableSort = false;
    /**
     * Set by addMenuItem, updateMenuItem and setRealmSpace, and cleared only by refreshMenuItems
     * after sorting. While it is true, the next refresh discards the built popupMenuItems and
     * sorts again.
     */
    public boolean menuListDirty = true;
    /**
     * 点击监听
     */
    public OnMenuClickListener onMenuClickListener;
    /**
     * 点击更多监听
     */
    public OnMoreMenuClickListener onMoreMenuClickListener;
    /**
     * 是否有新的评论
     */
    public boolean newCommentReady;
    /**
     * Read by refreshMenuItems when not everything fits: 0 reserves the last slot for the more
     * button, 1 fills every slot without one, and any other value binds no old-style slots.
     */
    public int mode = 0;
    /**
     * 菜单是否按下状态
     */
    public boolean menuPressed = false;
    /**
     * 当前文件
     */
    public DentryModel dentryModel;
    /**
     * 菜单弹框
     */
    public SpaceMenuBottomDialog menuBottomDialog;
    /**
     * Used instead of menuBottomDialog whenever newStyle is true; it is created lazily by
     * showMoreDialogV2.
     */
    public SpaceMenuBottomDialogV2 menuBottomDialogV2;
    /**
     * 是否是realm空间
     */
    public volatile boolean realmSpace = false;
    /**
     * 显示分享提示
     */
    public DtToolTipPopup shareTipPopup;
    /**
     * 是否是新样式
     */
    public boolean newStyle;
    /**
     * 屏幕方向
     */
    public int orientation;

    public SpaceMenuBottomView(Context context) {
        this(context, null);
    }

    public SpaceMenuBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * newStyle is fixed to true here, so bottomMenuMax starts at 2 and the slot arrays are sized
     * once from it: 2 menu views and 1 divider. With a 1081px screen, menuItemWidth = 540 and
     * moreItemWidth = 541, so the download row's text plus its menu view fill the width. The
     * arrays keep this size even if setBottomMenuMax changes bottomMenuMax later.
     */
    public SpaceMenuBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(CommonColors.ui_common_gray6_color);

        allMenuItems = new ArrayList<>();
        cachedMenuItems = new SparseArray<>();

        newStyle = true;

        int screenWidth = ActivityUtils.getScreenWidth(context);
        bottomMenuMax = newStyle ? 2 : 3;
        menuItemWidth = screenWidth / bottomMenuMax; //平分
        moreItemWidth = screenWidth - menuItemWidth;
        menuViews = new SpaceMenuView[bottomMenuMax];
        dividerViews = new View[bottomMenuMax - 1];
        // menuPressed acts as an enable gate: while it is false every click is swallowed, and in
        // the new style a permission-denied toast is shown. Otherwise the view's bound item
        // decides the route: the more item, matched by id, opens the popup and then notifies
        // onMoreMenuClickListener, and any other item goes to onMenuClickListener.
        menuClickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!menuPressed) {
                    if (newStyle) {
                        DtToastTool.show(ResourceUtils.getString(ResourceKeys.cspace_normal_permission_deny), Toast.LENGTH_SHORT);
                    }
                    return;
                }

                if (v instanceof SpaceMenuView) {
                    SpaceMenuView mv = (SpaceMenuView) v;
                    final SpaceMenuItem tmp = mv.menuItem;
                    if (tmp == null) {
                        return;
                    } else if (moreMenuItem != null && moreMenuItem.id == tmp.id) {
                        showMoreMenu();
                        if (onMoreMenuClickListener != null) {
                            onMoreMenuClickListener.onClickMore(moreMenuItem);
                        }
                    } else {
                        if (onMenuClickListener != null) {
                            onMenuClickListener.onMenuClick(tmp);
                        }
                    }
                }
            }
        };

        // 顶部分隔线
        View spliterTop = new View(context);
        // 1dp in the new style and 0.5dp otherwise; this line is the first child of the vertical
        // layout, above menuContainer.
        int spliterHeight = newStyle ? ActivityUtils.dp2px(context, 1) : ActivityUtils.dp2px(context, 0.5f);
        spliterTop.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spliterHeight));
        if(newStyle){
            spliterTop.setBackgroundColor(getResources().getColor(CommonColors.ui_common_bg_color));
        } else {
            spliterTop.setBackgroundColor(getResources().getColor(CommonColors.ui_common_line_light_color));
        }
        addView(spliterTop);

        // 菜单内容
        menuContainer = new LinearLayout(context);
        menuContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        menuContainer.setOrientation(LinearLayout.HORIZONTAL);
        menuContainer.setGravity(Gravity.CENTER);
        if(newStyle) {
            menuContainer.setBackgroundColor(getResources().getColor(CommonColors.common_frametab_bg_color));
        } else {
            menuContainer.setBackgroundColor(getResources().getColor(CommonColors.ui_common_gray6_color));
        }
        addView(menuContainer);

        // Seeded from the current configuration so that a dialog created before any
        // onOrientationChanged call opens in the matching layout.
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    /**
     * Only a dialog that is showing is switched now. A hidden one picks up the stored orientation
     * through setDisplayMode the next time showMoreDialog or showMoreDialogV2 reuses it.
     */
    public void onOrientationChanged(Configuration newConfig) {
        if (newConfig == null) {
            return;
        }
        this.orientation = newConfig.orientation;
        if (newStyle) {
            if (menuBottomDialogV2 != null && menuBottomDialogV2.isShowing()) {
                menuBottomDialogV2.setDisplayMode(orientation);
            }
        } else {
            if (menuBottomDialog != null && menuBottomDialog.isShowing()) {
                menuBottomDialog.setDisplayMode(orientation);
            }
        }
    }

    /**
     * 清除所有菜单项
     */
    public void clearMenuItems() {
        // Items are parked in cachedMenuItems, keyed by id, before the list is emptied. A
        // following addMenuItemOf for the same id then gets the same instance back through
        // getOrCreateMenuItem.
        cacheMenuItems(allMenuItems);

        allMenuItems.clear();
        // Removing every child also detaches the download row views. The array slots and the
        // download row fields are nulled below so that fresh views are created instead of binding
        // detached ones.
        menuContainer.removeAllViews();
        downloadProgressText = null;
        downloadProgressDivider = null;
        menuView = null;
        if (menuViews != null) {
            for (int i = 0; i < menuViews.length; i++) {
                menuViews[i] = null;
            }
        }
        if (dividerViews != null) {
            for (int i = 0; i < dividerViews.length; i++) {
                dividerViews[i] = null;
            }
        }
    }

    /**
     * 更新指定的底部菜单栏按钮, 如果不在底部菜单栏中, 则不做任何处理
     *
     * @param menuId 菜单项的type
     * @param item 菜单项
     */
    public synchronized void updateMenuItem(int menuId, SpaceMenuItem item) {
        // An item without a registered handler is ignored, the same filter addMenuItem applies. A
        // null item passes this check but can only reach the download-row branch, because the bar
        // branch requires a non-null item.
        if (item != null && SpaceMenuHandlerFactory.getHandler(item.id) == null) {
            return;
        }

        // 优先处理下载栏中的菜单项
        if (menuView != null && menuView.menuItem != null && menuView.menuItem.id == menuId) {
            // The download row is checked first and wins. Its view is rebound directly, and
            // allMenuItems is not touched for it.
            menuView.bind(item, menuPressed);
            return;
        }

        // 待显示的菜单数据更新
        if (item != null && menuViews != null) {
            SpaceMenuView target = null;
            for (SpaceMenuView mv : menuViews) {
                if (mv != null && mv.menuItem != null && menuId == mv.menuItem.id) {
                    target = mv;
                    break;
                }
            }

            if (target == null) {
                return;
            }

            // When the bound item equals the new one nothing changes, so the list is not marked
            // dirty without need.
            if (target.menuItem.equals(item)) {
                return;
            }

            // The old item is swapped out of allMenuItems and the list is marked dirty, so the
            // next refreshMenuItems sorts again and rebuilds popupMenuItems. The view itself is
            // rebound at once rather than waiting for that refresh.
            allMenuItems.remove(target.menuItem);
            allMenuItems.add(item);
            menuListDirty = true;

            target.bind(item, menuPressed);
        }
    }

    /**
     * Each of the three download-row views is created once and appended after the existing bar
     * children, in the order text, full-height divider, menu view; later calls only make them
     * visible again. Every bar slot and divider is then set GONE, so the row takes over the
     * container until showMenuViews reverses it. When reused, the text keeps its last value; only
     * a newly created text starts at zero over total.
     */
    public synchronized void showDownloadProgress(long total, SpaceMenuItem menu) {
        if (downloadProgressText == null) {
            LayoutParams progressLayoutParams = new LayoutParams(moreItemWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            progressLayoutParams.leftMargin = ActivityUtils.dp2px(getContext(), 8);
            // Weight 1 lets the text take the width that the fixed-width menuView leaves.
            progressLayoutParams.weight = 1;

            downloadProgressText = new TextView(getContext());
            downloadProgressText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            Resources resources = getResources();
            downloadProgressText.setTextColor(resources.getColor(CommonColors.ui_common_level3_base_color));
            downloadProgressText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(SpaceDimens.cspace_font_size_s14));
            menuContainer.addView(downloadProgressText, menuContainer.getChildCount(),
                    progressLayoutParams);
            downloadProgressText.setText(StringUtils4.concat(getResources().getString(
                            ResourceKeys.space_menu_download_progress), FileTypeUtils.formatSize(0L),
                    "/", FileTypeUtils.formatSize(total)));
        } else {
            ViewUtils.setVisibility(downloadProgressText, View.VISIBLE);
        }

        if (downloadProgressDivider == null) {
            downloadProgressDivider = new View(getContext());
            downloadProgressDivider.setBackgroundResource(CommonColors.ui_common_line_light_color);

            LayoutParams tallDividerLayoutParams = new LayoutParams(
                    1, LayoutParams.MATCH_PARENT);
            menuContainer.addView(downloadProgressDivider, menuContainer.getChildCount(),
                    tallDividerLayoutParams);
        } else {
            ViewUtils.setVisibility(downloadProgressDivider, View.VISIBLE);
        }

        if (menuView == null) {
            menuView = new SpaceMenuView(getContext(), newStyle);
            menuView.setOnClickListener(menuClickHandler);
            LayoutParams menuViewLayoutParams = new LayoutParams(menuItemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            menuViewLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            menuContainer.addView(menuView, menuContainer.getChildCount(), menuViewLayoutParams);
        } else {
            ViewUtils.setVisibility(menuView, View.VISIBLE);
        }
        // Rebound on each call with the current menuPressed state.
        menuView.bind(menu, menuPressed);

        for (SpaceMenuView view : menuViews) {
            ViewUtils.setVisibility(view, View.GONE);
        }

        for (View view : dividerViews) {
            ViewUtils.setVisibility(view, View.GONE);
        }
    }

    public void showMoreMenu() {
        showMoreDialog(false);
    }

    public void showMoreDialog(boolean showCommentAndScroll) {
        if (newStyle) {
            showMoreDialogV2(showCommentAndScroll);
            return;
        }
        // The dialog is created once. Later calls pass the orientation and the popupMenuItems list
        // that the last refresh built.
        if (menuBottomDialog == null) {
            menuBottomDialog = new SpaceMenuBottomDialog(ActivityUtils.getActivity(getContext()), dentryModel, orientation);
            // The classic dialog is created not selectable, unlike the V2 dialog.
            menuBottomDialog.setSelectable(false);
            menuBottomDialog.setMenuItems(popupMenuItems);
            menuBottomDialog.setOnMenuItemClickListener(new SpaceMenuBottomDialog.OnMenuItemClickListener() {
                @Override
                public void onClickMenuItem(SpaceMenuItem menu) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onMenuClick(menu);
                    }
                }
            });
        } else {
            menuBottomDialog.setDisplayMode(orientation);
            menuBottomDialog.setMenuItems(popupMenuItems);
        }

        // Showing is skipped while the dialog is already up; the list and orientation updates
        // above still apply to it.
        if (!menuBottomDialog.isShowing()) {
            menuBottomDialog.show(showCommentAndScroll);
        }
    }

    /**
     * Follows the same lazy create-then-update flow as the classic dialog. Item clicks inside it
     * go straight to onMenuClickListener; onMoreMenuClickListener is not called from here.
     */
    public void showMoreDialogV2(boolean showCommentAndScroll) {
        if (menuBottomDialogV2 == null) {
            menuBottomDialogV2 = new SpaceMenuBottomDialogV2(ActivityUtils.getActivity(getContext()), dentryModel, orientation);
            menuBottomDialogV2.setSelectable(true);
            menuBottomDialogV2.setMenuItems(popupMenuItems);
            menuBottomDialogV2.setOnMenuItemClickListener(new SpaceMenuBottomDialogV2.OnMenuItemClickListener() {
                @Override
                public void onClickMenuItem(SpaceMenuItem menu) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onMenuClick(menu);
                    }
                }
            });
        } else {
            menuBottomDialogV2.setDisplayMode(orientation);
            menuBottomDialogV2.setMenuItems(popupMenuItems);
        }

        if (!menuBottomDialogV2.isShowing()) {
            menuBottomDialogV2.show(showCommentAndScroll);
        }
    }

    /**
     * Returns at once after the preference flag has been set by dismissShareTip(true). The popup
     * is built on the first call and anchored to that call's targetView; later calls reuse it with
     * the same anchor. Both the button and the close action dismiss it and store the flag, and a
     * failing show is only logged.
     */
    public final void showShareTip(View targetView) {
        if (PreferenceStore.getBoolean(PREF_KEY_HAS_NEW_SHARE_TIP_SHOWN, false)) {
            return;
        }

        if (shareTipPopup == null){
            shareTipPopup = (DtToolTipPopup) DtToolTipPopup.create(ActivityUtils.getActivity(getContext()))
                    .setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissShareTip(true);
                        }
                    }) //设置右侧按钮
                    .setOnCloseListener(new DtToolTipPopup.OnCloseListener() {
                        @Override
                        public void onClose() {
                            dismissShareTip(true);
                        }
                    })
                    .setText(ResourceUtils.getString(ResourceKeys.dt_cspace_file_share_combine_tips))
                    .setMaxWidth(ActivityUtils.dp2px(ResourceUtils.getAppContext(), 200.0f))
                    .setAnchorView(targetView)
                    .setAlignMode(0)
                    .build();
        }
        if (!shareTipPopup.isShowing()) {
            try {
                shareTipPopup.show();
            } catch (Exception e) {
                CSpaceLogger.log("[SpaceMenuBottomView]showShareTip failed: %s", CommonUtils.getStackMsg(e));
            }
        }
    }

    /**
     * 在 id 为 211 的菜单项上延迟显示分享提示
     */
    public void showShareTipDelayed() {
        // Only the first bar view bound to id 211 gets the tip. It is shown from a task posted on
        // that view rather than at once.
        for (final SpaceMenuView menu : menuViews) {
            if (menu != null && menu.menuItem.id == 211) {
                menu.post(new Runnable() {
                    @Override
                    public void run() {
                        showShareTip(menu);
                    }
                });
                break;
            }
        }
    }

    /**
     * 刷新菜单项视图。如菜单项列表有变，需先添加菜单项，然后再刷新。
     */
    public synchronized void refreshMenuItems() {
        // 如未更改过，则不重新排序
        if (menuListDirty) {
            // 不重用popup menu item
            popupMenuItems = null;

            // 是否需要排序
            if (!forceDisableSort) {
                // A default comparator is installed only if none was set through setComparator. It
                // orders by ascending id, so items 40, 3, 10 become 3, 10, 40.
                if (menuComparator == null) {
                    menuComparator = new Comparator<SpaceMenuItem>() {
                        @Override
                        public int compare(SpaceMenuItem o1, SpaceMenuItem o2) {
                            if (o1 == null || o2 == null) {
                                return 0;
                            }
                            return o1.id - o2.id; //越小越靠前
                        }
                    };
                }
                // Sorting reorders allMenuItems in place, which changes the order that
                // findMenuItem and the slot filling below see.
                Collections.sort(allMenuItems, menuComparator);
            }

            // Cleared only here, so until something new is added or updated, later refreshes keep
            // both the order and an already built popupMenuItems.
            menuListDirty = false;
        } //~ end of if()

        // 底部栏直接显示的菜单项个数
        int showCount;
        // 仅用于显示“更多菜单”
        if (bottomMenuMax == 0) {
            // Popup-only mode: with bottomMenuMax set to 0 no slot is bound. Every item that is
            // not hidden goes into the popup, and the dialog opens right away.
            if (popupMenuItems == null) {
                popupMenuItems = new ArrayList<>();
                int count = allMenuItems.size();
                for (int i = 0; i < count; ++i) {
                    SpaceMenuItem item = allMenuItems.get(i);
                    if (!isHiddenMenuItem(item)) {
                        popupMenuItems.add(item);
                    }
                }
            }
            showMoreMenu();
            return;
        }

        int totalCount = allMenuItems.size();
        boolean hasOverflowItem = false;
        // In the new style, one visible non-special item is enough to need the popup even in a
        // short list. With items 3 and 100, where 100 is not special and not hidden, the more
        // branch is taken although 2 <= bottomMenuMax.
        if (newStyle && allMenuItems != null) {
            for (SpaceMenuItem item : allMenuItems) {
                if (item == null) {
                    continue;
                }
                if (!isSpecialMenuItem(item) && !HiddenMenuRules.isHidden(item.id)) {
                    hasOverflowItem = true;
                }
            }
        }
        // The more item is dropped only when everything fits and nothing has to go to the popup;
        // popupMenuItems then stays as it was, null after a dirty refresh.
        if (totalCount <= bottomMenuMax && !hasOverflowItem) {
            showCount = totalCount;
            moreMenuItem = null;
        } else {
            // Mode 1 or showMore false: every slot takes a menu. Mode 0: the last slot is kept for
            // the more item, whose id Integer.MIN_VALUE is what menuClickHandler matches. Other
            // modes: showCount is 0 and no more item is created here.
            if (mode != 1 && showMore) { //需要显示“更多”菜单
                if (mode == 0) { //正常模式中还需要“更多”按钮
                    if (moreMenuItem == null) {
                        moreMenuItem = new SpaceMenuItem(
                                Integer.MIN_VALUE, //自定义菜单（直接点“更多”按钮）
                                ResourceKeys.icon_more,
                                getResources().getString(ResourceKeys.space_menu_more)); //更多菜单
                    }
                    showCount = menuViews.length - 1; //减去“更多”按钮
                } else { //选择模式中没有“更多”按钮
                    showCount = 0;
                }
            } else {
                showCount = menuViews.length; //无“更多按钮”
            }

            // 弹窗菜单项处理
            if (newStyle) {
                // moreMenuItem is settled before this call because barSlotCount inside
                // collectOverflowItems depends on it. With the more item, 1 of the 2 slots is left
                // for special items; without it, 2 are.
                collectOverflowItems();
            } else {
                if (popupMenuItems == null) {
                    popupMenuItems = new ArrayList<>();
                    int count = allMenuItems.size();
                    // Old style: everything from index showCount onward goes to the popup,
                    // matching the first showCount items bound below. For example, 5 items with
                    // showCount 2 put indices 2 to 4 into the popup.
                    for (int i = showCount; i < count && i < totalCount; ++i) {
                        SpaceMenuItem popupItem = allMenuItems.get(i);
                        popupMenuItems.add(popupItem);
                    }
                }
            }
        }

        if (newStyle) {
            layoutMenuItems();
        } else {
            // 显示新增所有menu
            for (int i = 0; i < showCount && i >= 0 && i < menuViews.length; ++i) {
                final SpaceMenuItem item = allMenuItems.get(i);
                SpaceMenuView target = menuViews[i];
                int mcc = menuContainer.getChildCount();
                if (target == null) {
                    target = new SpaceMenuView(getContext(), newStyle);
                    target.setOnClickListener(menuClickHandler);
                    LayoutParams menuLayoutParams = new LayoutParams(
                            0, ViewGroup.LayoutParams.MATCH_PARENT);
                    menuLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    menuLayoutParams.weight = 1;
                    menuContainer.addView(target, mcc, menuLayoutParams);
                    menuViews[i] = target;
                }
                target.bind(item, menuPressed);

                if (target.getVisibility() != View.VISIBLE) {
                    target.setVisibility(View.VISIBLE);
                }
                if (i >= 0 && i < dividerViews.length) {
                    ensureShortDivider(i, mcc, dividerViews[i]);
                }
            }
        }

        // “更多”按钮显示，位于最后一位
        if (showMore && moreMenuItem != null) {
            // The "more" button always takes the last slot, which layoutMenuItems leaves free
            // for it.
            final int index = menuViews.length - 1;
            SpaceMenuView target = menuViews[index];
            // mcc is read before adding, so a new more view lands after the bound slots and their
            // dividers.
            final int mcc = menuContainer.getChildCount();
            if (target == null) {
                target = new SpaceMenuView(getContext(), newStyle);
                target.setOnClickListener(menuClickHandler);
                LayoutParams menuLayoutParams = new LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT);
                menuLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                menuLayoutParams.weight = 1;
                menuContainer.addView(target, mcc, menuLayoutParams);
                menuViews[index] = target;
            }
            // Rebound on every refresh so that it reflects the current menuPressed state.
            target.bind(moreMenuItem, menuPressed);

            if (target.getVisibility() != View.VISIBLE) {
                target.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only a visible progress text is updated, so updates after showMenuViews has hidden the row
     * are dropped. A negative finished shows only the label resource; otherwise the text is the
     * label, the formatted finished size, a slash and the formatted total.
     */
    public void updateDownloadProgress(long finished, long total) {
        if (downloadProgressText != null && downloadProgressText.getVisibility() == View.VISIBLE) {
            if (finished < 0) {
                downloadProgressText.setText(ResourceKeys.space_menu_download_progress);
            } else {
                String tmpCont;

                tmpCont = StringUtils4.concat(getResources().getString(
                                ResourceKeys.space_menu_download_progress), FileTypeUtils.formatSize(finished),
                        "/", FileTypeUtils.formatSize(total));
                downloadProgressText.setText(tmpCont);
            }
        }
    }

    /**
     * 设置指定菜单按钮的文案
     *
     * @param menuId 菜单项type
     * @param title  文案
     */
    public synchronized void setMenuItemTitle(int menuId, String title) {
        // 下载栏中的菜单项
        if (menuView != null && menuView.menuItem != null && menuView.menuItem.id == menuId) {
            // The download row wins: both the shown text and the item's stored title change, and
            // nothing else is searched.
            menuView.titleView.setText(title);
            menuView.menuItem.setTitle(title);
            return;
        }

        // 视觉显示层面更新
        for (final SpaceMenuView menu : menuViews) {
            // Next, the first bar view bound to menuId is updated, and the popup lookups below are
            // skipped.
            if (menu != null && menu.menuItem != null && menu.menuItem.id == menuId) {
                menu.titleView.setText(title);
                menu.menuItem.setTitle(title);
                return;
            }
        }

        // 更新弹出菜单项文案
        if (newStyle) {
            // Once a dialog of the current style exists, the title is handed to it and the method
            // returns. Only when no such dialog has been created is popupMenuItems edited
            // directly, so the title is in place when a dialog is first built from that list.
            if (menuBottomDialogV2 != null) {
                menuBottomDialogV2.setItemTitle(menuId, title);
                return;
            }
        } else if (menuBottomDialog != null) {
            menuBottomDialog.setItemTitle(menuId, title);
            return;
        }

        // 更新“更多”弹框菜单项的文案
        if (popupMenuItems != null && !popupMenuItems.isEmpty()) {
            for (final SpaceMenuItem item : popupMenuItems) {
                if (item != null && item.id == menuId) {
                    item.setTitle(title);
                    break;
                }
            }
        }
    }

    /**
     * Shows or hides the badge of the bar view bound to id and records the state in badgeShown;
     * menuPressed is not touched. An id held by the download row is ignored, and only the first
     * matching slot changes.
     */
    public synchronized void setMenuPressedFlag(int id, boolean isPressed) {
        if (menuView != null && menuView.menuItem != null && menuView.menuItem.id == id) {
            return;
        }

        for (final SpaceMenuView item : menuViews) {
            if (item == null || item.menuItem == null) {
                continue;
            }

            if (id == item.menuItem.id) {
                ViewUtils.setVisibility(item.badgeView, isPressed ? View.VISIBLE : View.GONE);
                item.menuItem.badgeShown = isPressed;
                return;
            }
        }
    }

    /**
     * 保证index索引对应的分割线存在
     *
     * @param index    分割线索引
     * @param position 要插入分割线的位置索引（分割线会被插在该位置索引的后一位）
     * @param view     对应索引的分割线实例，可能为null
     */
    public final void ensureShortDivider(int index, int position, View view) {
        // Creates the divider once, 1px wide and as tall as the container, inserts it right after
        // position and stores it in dividerViews[index]. An existing divider is only made visible
        // again, wherever it sits.
        View divider = view;
        if (divider == null) {
            divider = new View(getContext());
            divider.setBackgroundResource(CommonColors.ui_common_line_light_color);

            LayoutParams shortDividerLayoutParams = new LayoutParams(
                    1, ViewGroup.LayoutParams.MATCH_PARENT);
            menuContainer.addView(divider, position + 1, shortDividerLayoutParams);
            dividerViews[index] = divider;
        }

        if (divider.getVisibility() != View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保证index索引对应的分割线存在
     *
     * @param index    分割线索引
     * @param position 要插入分割线的位置索引（分割线会被插在该位置索引的后一位）
     * @param view     对应索引的分割线实例，可能为null
     */
    public final void ensureTallDivider(int index, int position, View view) {
        // The created line is 1px wide and 16dp high rather than full height, so the container's
        // center gravity places it vertically; creation and reuse otherwise match
        // ensureShortDivider.
        View divider = view;
        if (divider == null) {
            divider = new View(getContext());
            divider.setBackgroundResource(CommonColors.ui_common_line_light_color);

            int dividerHeight = ActivityUtils.dp2px(getContext(), 16);
            LayoutParams tallDividerLayoutParams = new LayoutParams(
                    1, dividerHeight);
            menuContainer.addView(divider, position + 1, tallDividerLayoutParams);
            dividerViews[index] = divider;
        }

        if (divider.getVisibility() != View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加菜单项
     */
    @Deprecated
    public synchronized boolean addMenuItem(SpaceMenuItem menu) {
        // Returns false for null or for an item already present by equals. Returns true both when
        // the item is added and when it is filtered out on purpose, so the result does not tell
        // those two apart.
        if (menu == null) {
            return false;
        }
        // realm 空间按权限过滤分享与下载菜单
        if (realmSpace) {
            // In realm space, the file_share and file_download functions decide whether ids
            // 210/200 and 10/50 are skipped. setRealmSpace applies the same rule to items that
            // were already added.
            if (!RealmInterface.getInstance().isFunctionEnabled("file_share", true)) {
                // 转发功能
                if (menu.id == 210
                        || menu.id == 200) {
                    return true;
                }
            }
            if (!RealmInterface.getInstance().isFunctionEnabled("file_download", true)) {
                // 下载功能
                if (menu.id == 10
                        || menu.id == 50) {
                    return true;
                }
            }
        }

        // 没有处理 handler 的不添加
        if (SpaceMenuHandlerFactory.getHandler(menu.id) == null) {
            return true;
        }

        // This method skips these four ids outright.
        switch (menu.id) {
            case 160:
            case 60:
            case 170:
            case 70:
                return true;
        }

        // A new entry marks the list dirty so that the next refresh sorts it into place.
        if (!allMenuItems.contains(menu)) {
            menuListDirty = true;
            return allMenuItems.add(menu);
        }

        return false;
    }

    /**
     * 是否包含指定菜单项（仅从所有菜单项中判断）
     *
     * @param menuId 菜单项type
     */
    public boolean containsMenuItem(int menuId) {
        // Looks only at allMenuItems, so it also finds items that sit in the popup or are not yet
        // refreshed, but not the more item, which refreshMenuItems keeps outside this list.
        if (CollectionUtils5.isEmpty(allMenuItems)) {
            return false;
        }
        for (SpaceMenuItem item : allMenuItems) {
            if (item != null && item.id == menuId) {
                return true;
            }
        }
        return false;
    }

    public void notifyMenuClick(SpaceMenuItem item) {
        // Dispatches like a slot click but skips the menuPressed gate of menuClickHandler.
        if (item != null && onMenuClickListener != null) {
            onMenuClickListener.onMenuClick(item);
        }
    }

    public void setMenuPressed(boolean pressed) {
        boolean oldFlag = menuPressed;
        menuPressed = pressed;

        // The flag is stored first and pushed to the bar views only when it changed. The
        // download-row view is not updated here and gets the flag on its next bind.
        if (menuPressed == oldFlag) {
            return;
        }

        if (menuViews != null) {
            for (final SpaceMenuView item : menuViews) {
                if (item != null) {
                    item.setMenuPressed(menuPressed);
                }
            }
        }
    }

    /**
     * 查找指定的菜单项
     *
     * @param menuId 菜单项type
     */
    public synchronized SpaceMenuItem findMenuItem(int menuId) {
        if (allMenuItems == null || allMenuItems.size() == 0) {
            return null;
        }

        // Returns the first match in the current list order, which is id order after a sorted
        // refresh.
        SpaceMenuItem result = null;
        for (SpaceMenuItem menuItem : allMenuItems) {
            if (menuItem.id == menuId) {
                result = menuItem;
                break;
            }
        }

        return result;
    }

    /**
     * 设置所有菜单视图都可见
     */
    public synchronized void showMenuViews() {
        // Undoes showDownloadProgress: the download row is hidden and every slot and divider view
        // is made visible again.
        ViewUtils.setVisibility(downloadProgressText, GONE);
        ViewUtils.setVisibility(menuView, GONE);
        ViewUtils.setVisibility(downloadProgressDivider, GONE);

        for (SpaceMenuView view : menuViews) {
            ViewUtils.setVisibility(view, View.VISIBLE);
        }
        for (View view : dividerViews) {
            ViewUtils.setVisibility(view, View.VISIBLE);
        }
    }

    public void setDentryModel(DentryModel dentry) {
        this.dentryModel = dentry;

        // 重新设置菜单弹框
        if (newStyle) {
            // Whichever dialog of the current style exists is rebound to the new file.
            if (menuBottomDialogV2 != null) {
                menuBottomDialogV2.bindFileInfo(dentry);
            }
        } else {
            if (menuBottomDialog != null) {
                menuBottomDialog.bindFileInfo(dentry);
            }
        }

        // 查询是否为 realm 文件
        DentryPermissionUtils.checkRealmDentry(dentry, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result != null) {
                    realmSpace = result;
                }

                // 重新设置realm标记
                setRealmSpace(realmSpace);
            }

            @Override
            public void onProgress(Boolean data, int progress) {
                // 无需实现
            }

            @Override
            public void onException(String errorCode, String reason) {
                ImLogger2.log("realm", "realm", StringUtils4.concat("is realm dentry exception: ", errorCode));
            }
        });
    }

    /**
     * The list edit runs under this view's lock, and the refresh runs after the lock is released;
     * refreshMenuItems takes the same lock itself. Passing false only stores the flag and does not
     * bring back removed items.
     */
    public void setRealmSpace(boolean realmSpace) {
        boolean shouldRefresh = false;
        synchronized (this) {
            this.realmSpace = realmSpace;
            if (this.realmSpace && allMenuItems != null) {
                Iterator<SpaceMenuItem> iterator = allMenuItems.iterator();
                boolean enableForward = RealmInterface.getInstance().isFunctionEnabled("file_share", true);
                boolean enabalbeDownload = RealmInterface.getInstance().isFunctionEnabled("file_download", true);
                while (iterator.hasNext()) {
                    SpaceMenuItem item = iterator.next();
                    //如果 限制分享，那么直接从列表中删除功能按钮
                    if (!enableForward && (item.id == 210
                            || item.id == 200)) {
                        iterator.remove();
                        shouldRefresh = true;
                        continue;
                    }
                    //如果 限制下载，那么直接从列表中删除功能按钮
                    if (!enabalbeDownload && (item.id == 10
                            || item.id == 50)) {
                        iterator.remove();
                        shouldRefresh = true;
                    }
                }
            }
        }

        // Refreshes only when an item was actually removed. The dirty flag is set so that the
        // popup list is rebuilt.
        if (shouldRefresh) {
            // Marking the list dirty makes refreshMenuItems drop the old popupMenuItems, which may
            // still hold the removed items.
            menuListDirty = true;
            refreshMenuItems();
        }
    }

    public void dismissShareTip(boolean dismiss) {
        // With dismiss set to false the popup is only hidden, so the tip can show again. With true
        // the flag is also stored, and showShareTip returns early from then on.
        if (shareTipPopup != null && shareTipPopup.isShowing()) {
            shareTipPopup.dismiss();
        }
        if (dismiss) {
            PreferenceStore.putBoolean(PREF_KEY_HAS_NEW_SHARE_TIP_SHOWN, true);
        }
    }

    public final boolean isHiddenMenuItem(SpaceMenuItem item) {
        // Hiding applies only in the new style; in the old style no item counts as hidden here.
        return newStyle && item != null && HiddenMenuRules.isHidden(item.id);
    }

    /**
     * Only special items are placed in the bar, in list order, into slots 0 onward until the slots
     * not taken by the "more" button are full. showCount is not consulted here. Every non-special
     * item is left to the popup.
     */
    public final void layoutMenuItems() {
        if (allMenuItems == null) {
            return;
        }

        int overflowIndex = -1;

        for (SpaceMenuItem item: allMenuItems) {
            if (isOverflowMenuItem(item)) {
                continue;
            }
            SpaceMenuView target;
            int rightDivider;
            int childCount;
            childCount = menuContainer.getChildCount();

            // overflowIndex counts the special items seen so far, so the n-th special item goes to
            // slot n-1. With 2 slots and a more item, barSlotCount is 1: the first special item
            // takes slot 0 and the second one stops the loop.
            overflowIndex ++;
            rightDivider = overflowIndex;
            if (rightDivider < 0 || rightDivider >= barSlotCount()) {
                break;
            }
            target = menuViews[rightDivider];
            if (target == null) {
                target = new SpaceMenuView(getContext(), newStyle);
                target.setOnClickListener(menuClickHandler);
                LayoutParams menuLayoutParams = new LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT);
                menuLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                menuLayoutParams.weight = 1;
                menuContainer.addView(target, childCount, menuLayoutParams);
                menuViews[rightDivider] = target;
            }
            target.bind(item, menuPressed);

            if (target.getVisibility() != View.VISIBLE) {
                target.setVisibility(View.VISIBLE);
            }

            // Only divider 0 exists in the new style. It is created once, right after the view
            // added in that same pass, and later passes only keep it visible.
            if (dividerViews.length > 0) {
                ensureTallDivider(0, childCount, dividerViews[0]);
            }
        }
    }

    private int barSlotCount() {
        // With the 2 new-style slots this is 1 while a more item is shown and 2 otherwise. Both
        // layoutMenuItems and collectOverflowItems use it, so the bar and the popup split the
        // items at the same point.
        return showMore && moreMenuItem != null ? menuViews.length - 1 : menuViews.length;
    }

    public final void collectOverflowItems() {
        // Does nothing while a list is already built; refreshMenuItems resets it to null when the
        // list is dirty. If allMenuItems is null, the popup stays empty but non-null.
        if (popupMenuItems == null) {
            popupMenuItems = new ArrayList<>();
            if (allMenuItems == null) {
                return;
            }
            int total = allMenuItems.size();
            int specialCount = 0;
            int slotCount = barSlotCount();
            for (int i = 0; i < total; ++i) {
                SpaceMenuItem item = allMenuItems.get(i);
                // Built once per dirty cycle. Hidden items and the special items that fit in the
                // bar are excluded.
                if ((isSpecialMenuItem(item) && specialCount++ < slotCount) || isHiddenMenuItem(item)) {
                    continue;
                }
                popupMenuItems.add(item);
            }
        }
    }

    public boolean containsPopupMenuItem(int menuId) {
        // Checks only the last built popup list and returns false while none is built.
        if (CollectionUtils5.isEmpty(popupMenuItems)) {
            return false;
        }
        for (SpaceMenuItem item : popupMenuItems) {
            if (item != null && item.id == menuId) {
                return true;
            }
        }
        return false;
    }

    public final boolean isOverflowMenuItem(SpaceMenuItem item) {
        // In the old style no item counts as overflow, so every item is eligible for a slot there.
        return newStyle && !isSpecialMenuItem(item);
    }

    public final boolean isSpecialMenuItem(SpaceMenuItem item) {
        if (item == null) {
            return false;
        }
        // A fixed set of 9 ids. In the new style, only these can occupy bar slots, apart from the
        // more item.
        return item.id == 40
                || item.id == 50
                || item.id == 10
                || item.id == 20
                || item.id == 3
                || item.id == 6
                || item.id == 110
                || item.id == 120
                || item.id == 30;
    }

    // ------------ Getter / Setter --------------------------

    /**
     * 是否有新的评论到达
     */
    public boolean isNewCommentReady() {
        return newCommentReady;
    }

    public int getAllMenuCount() {
        // Counts every added item, whether it is shown in the bar, in the popup or in neither.
        return allMenuItems != null ? allMenuItems.size() : 0;
    }

    public int getBottomMenuMax() {
        return bottomMenuMax;
    }

    public DentryModel getDentryModel() {
        return dentryModel;
    }

    public int getPreviewVersion() {
        return previewVersion;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * 添加指定类型的菜单项到列表中
     *
     * @param menuId       菜单项type
     * @param spaceType    空间类型
     * @param dentryModel 文件实体
     */
    public boolean addMenuItemOf(int menuId, int spaceType, DentryModel dentryModel) {
        // A cached instance for menuId is reused when one exists. The result comes from
        // addMenuItem, so it is false when the returned item is null or already present.
        return addMenuItem(getOrCreateMenuItem(menuId, spaceType, dentryModel));
    }

    public boolean hasPopupMenuItems() {
        // True once a popup list has been built, even when that list is empty.
        return popupMenuItems != null;
    }

    public void setBottomMenuMax(int bottomMenuMax) {
        // Only the threshold changes; the slot arrays and widths keep their size from the
        // constructor. A value of 0 switches refreshMenuItems to popup-only mode.
        this.bottomMenuMax = bottomMenuMax;
    }

    public void setComparator(Comparator<SpaceMenuItem> comparator) {
        // Applied on the next dirty refresh unless sorting is disabled. A null here makes
        // refreshMenuItems install its ascending-id comparator.
        this.menuComparator = comparator;
    }

    public void setForceDisableSortMenuItem(boolean disabled) {
        this.forceDisableSort = disabled;
    }

    public void setMode(int mode) {
        // Takes effect on the next refreshMenuItems, which reads it only when the items do not all
        // fit.
        this.mode = mode;
    }

    public void setNewCommentReady(boolean newCommentReady) {
        this.newCommentReady = newCommentReady;
    }

    public void setOnMenuClickListener(OnMenuClickListener l) {
        onMenuClickListener = l;
    }

    public void setOnMoreMenuClickListener(OnMoreMenuClickListener l) {
        onMoreMenuClickListener = l;
    }

    public void setPreviewVersion(int previewVersion) {
        this.previewVersion = previewVersion;
    }

    public void setShowMore(boolean showMore) {
        // Setting false removes the more slot from the next refresh, so every slot takes a menu.
        this.showMore = showMore;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * 优先复用缓存的菜单项，否则新建
     */
    public final SpaceMenuItem getOrCreateMenuItem(final int menuId, int spaceType, DentryModel dentryModel) {
        // Ids the factory marks as uncached are created new each time, and cacheMenuItem never
        // stores them.
        if (SpaceMenuObjectFactory.isUncachedMenu(menuId)) {
            return createMenuItem(menuId, spaceType, dentryModel);
        }

        // Taking an item removes it from the cache, so each parked instance is handed out at most
        // once.
        SpaceMenuItem result = takeCachedMenuItem(menuId);
        return (result != null ? result : createMenuItem(menuId, spaceType, dentryModel));
    }

    /**
     * @param menuId       菜单项type
     * @param spaceType    空间类型
     * @param dentryModel 文件实体
     */
    public final SpaceMenuItem createMenuItem(int menuId, int spaceType, DentryModel dentryModel) {
        return SpaceMenuObjectFactory.createMenu(menuId, spaceType, dentryModel);
    }

    /**
     * 缓存菜单项实例
     */
    public final synchronized void cacheMenuItems(List<SpaceMenuItem> menuItems) {
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        for (SpaceMenuItem item : menuItems) {
            cacheMenuItem(item);
        }
    }

    /**
     * 单个菜单项缓存
     */
    public final synchronized boolean cacheMenuItem(SpaceMenuItem item) {
        if (item == null || SpaceMenuObjectFactory.isUncachedMenu(item.id)) {
            return false;
        }
        // SparseArray.append keys by id, so a second item with the same id replaces the first.
        cachedMenuItems.append(item.id, item);
        return true;
    }

    /**
     * 提取缓存的项
     */
    public final synchronized SpaceMenuItem takeCachedMenuItem(int menuId) {
        if (cachedMenuItems.size() <= 0) {
            return null;
        }
        final SpaceMenuItem result = cachedMenuItems.get(menuId);
        if (result != null) {
            // The item is deleted by its own id, which equals menuId because the array is keyed by
            // id.
            cachedMenuItems.delete(result.id);
        }
        return result;
    }

    // ------------ Interface definition --------------------------

    /**
     * 点击“更多”按钮监听
     */
    public interface OnMoreMenuClickListener {
        /**
         * Called from menuClickHandler after the more dialog has been opened.
         */
        void onClickMore(SpaceMenuItem menu);
    }
}
