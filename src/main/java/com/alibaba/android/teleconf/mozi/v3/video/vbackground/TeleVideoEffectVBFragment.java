/*
 * Shows a horizontal list of virtual-background cards for a conference session and lets the user
 * choose no background, a built-in picture or a custom picture, add a picture from the album, or
 * delete a card. onViewCreated creates the view model and the adapter before onActivityCreated
 * observes the view model's card list, loads it and takes the session from the host activity.
 * While the fragment is resumed it listens to the session's VirtualBackgroundService. An album
 * result flows through addCustomPicture, which checks and compresses the image off the main thread
 * and then adds and applies the new card. A chosen card reaches the service through applyCard and
 * applyVirtualBgToSession, and deletion goes through a confirm dialog and then an asynchronous
 * file delete.
 */
package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.virtualbg.IVBReviewListener;
import com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService;
import com.alibaba.android.mozisdk.mozi.client.virtualbg.IVBInitListener;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.IVideoEffectView;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;
import com.alibaba.android.teleconf.mozi.v3.conf.running.ConfPageCallback;
import com.alibaba.android.teleconf.mozi.v3.conf.running.IBackPressConsumer;
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBViewModel;
import com.alibaba.selrovel.photokit.picker.PhotoPickResult;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.protocol.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.Analytics;
import unnamed.ImageFileUtil;
import unnamed.ForceFollowPrefs;
import unnamed.StringConcat;
import unnamed.ResourceUtils;
import unnamed.SettingStore;
import unnamed.ActivityUtils;
import unnamed.VBCardInfo;
import unnamed.CommonStringResources;
import unnamed.DimenResIds;
import unnamed.ImageCompressor;
import unnamed.ImageSizeUtil;
import unnamed.VBCard;
import unnamed.InitReporter;
import unnamed.CommonNotifier;
import unnamed.AlbumLauncher;
import unnamed.ClickGuard;
import unnamed.IoSchedulers;
import unnamed.AppContextHolder;
import unnamed.ViewIdResIds;
import unnamed.MainScheduler;
import unnamed.JsonMapParser;
import unnamed.DialogFactory;
import unnamed.RxTask;
import unnamed.LayoutResIds;

/**
 * Acts as its own listener for several sources: list item clicks and remove requests from
 * TeleVBAdapter, init and review callbacks from the background service, and activity results
 * forwarded by the host activity.
 */
public class TeleVideoEffectVBFragment extends DingtalkBaseFragment
        implements View.OnClickListener,
        IBackPressConsumer, TeleVBAdapter.OnItemClickListener, TeleVBAdapter.OnCardRemoveListener,
        IVBInitListener, IVBReviewListener,
        IVirtualBackgroundHost.ActivityResultListener {
    /**
     * Static and shared by all instances. When it supports a method's key, that method hands the
     * call to it and skips its own body. Most methods in this file start with that guard, and each
     * anonymous class has its own field.
     */
    private static transient IpChange $ipChange;

    public RecyclerView cardList;
    public TeleVBAdapter cardAdapter;
    /**
     * Stays null when the host activity is not an IVirtualBackgroundHost. In that case onResume
     * and onPause do nothing, and applyCard shows a failure notice instead of applying the card.
     */
    public IConfSession confSession;
    public TeleVBViewModel viewModel;
    public ConfPageCallback pageCallback;
    public boolean initDone;

    /**
     * Not assigned in this file. onItemClick calls it on every card click to report a VirtualBg
     * effect change.
     */
    public IVideoEffectView effectView;

    /**
     * Holds the compression subscriptions started by addCustomPicture. clear() in onDestroy
     * disposes them, so a compression that finishes after destroy no longer reaches the adapter or
     * the view model.
     */
    private final CompositeDisposable compressDisposables = new CompositeDisposable();


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // When $ipChange supports this key, the call is handed over with this and the arguments,
        // and the lifecycle body below does not run.
        if (AndroidInstantRuntime.support($ipChange, "79806095")) {
            $ipChange.ipc$dispatch("79806095", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before onActivityCreated, because observeCards reads viewModel
        // there. The adapter created by initView must also exist by then, because the observer
        // writes into it.
        initViewModel();
        initView(view);
    }

    public final void initView(View view) {
        if (AndroidInstantRuntime.support($ipChange, "-481997298")) {
            $ipChange.ipc$dispatch("-481997298", new Object[]{this, view});
            return;
        }
        // Builds the card list: a horizontal LinearLayoutManager, 10dp left and 16dp top padding,
        // and a decoration that puts dp2 to the right of each card and dp6 after the last card.
        cardList = view.findViewById(ViewIdResIds.beautify_panel_list);
        cardAdapter = new TeleVBAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        cardList.setLayoutManager(manager);
        cardList.setPadding(getResources().getDimensionPixelOffset(DimenResIds.dp10),
                getResources().getDimensionPixelOffset(DimenResIds.dp16),
                0, 0);
        int verticalSpacing = getResources().getDimensionPixelOffset(DimenResIds.dp2);
        int horizontalSpacing = getResources().getDimensionPixelOffset(DimenResIds.dp6);
        cardList.addItemDecoration(new SpacesItemDecoration(verticalSpacing, horizontalSpacing));
        cardList.setAdapter(cardAdapter);
        // The fragment itself receives card taps, which go to onItemClick, and remove requests,
        // which go to onRemove.
        cardAdapter.setOnItemClickListener(this);
        cardAdapter.setOnCardRemoveListener(this);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (AndroidInstantRuntime.support($ipChange, "-297104515")) {
            $ipChange.ipc$dispatch("-297104515", new Object[]{this, savedInstanceState});
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Cards are observed and loaded here, before confSession is fetched. Loading only needs
        // the context, while applying a card needs the session.
        initDone = false;
        observeCards();


        // openAlbum starts the picker with the activity, so its result arrives at the activity and
        // reaches this fragment only through this listener registration. onDestroy removes the
        // registration again.
        if (getActivity() instanceof IVirtualBackgroundHost) {
            this.confSession = ((IVirtualBackgroundHost) getActivity()).getConfSession();
            ((IVirtualBackgroundHost) getActivity()).addActivityResultListener(this);
        }

        if (getActivity() instanceof ConfPageCallback) {
            pageCallback = (ConfPageCallback) getActivity();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (AndroidInstantRuntime.support($ipChange, "-1609866453")) {
            $ipChange.ipc$dispatch("-1609866453", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        // 1000 is the request code passed by openAlbum. Any other code or a cancelled pick is
        // ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (1000 == requestCode && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    try {
                        // Takes the first entry of the picker's result list. album_single is set
                        // in buildAlbumOptions, so one picture is expected. A missing list throws
                        // NullPointerException, an empty list throws IndexOutOfBoundsException,
                        // and a wrong element type throws ClassCastException. All three fall into
                        // the catch below and show the load-failed toast.
                        String originUrl = ((PhotoPickResult) ((List) extras.getSerializable("com.workapp.choose.pictire.from.album.results")).get(0)).originUrl;
                        // A result with an empty originUrl is dropped silently, with no toast.
                        if (TextUtils.isEmpty(originUrl)) {
                            return;
                        }
                        addCustomPicture(originUrl);
                    } catch (Exception e) {
                        DDLog.error("TeleVBFragment", "saveUserSelectPicture e : " + e.toString());
                        ActivityUtils.showToast(CommonStringResources.dt_conf_virtual_load_failed);
                    }
                }
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        if (AndroidInstantRuntime.support($ipChange, "-1773454887")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1773454887", new Object[]{this})).booleanValue();
        } else if (!this.isVisible()) {
            return false;
        } else {
            this.closeSelf();
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (AndroidInstantRuntime.support($ipChange, "-1006699222")) {
            $ipChange.ipc$dispatch("-1006699222", new Object[]{this, v});
        } else if (!ClickGuard.isFastClick()) {
            this.closeSelf();
        }

    }

    @Override
    public void onDestroy() {
        if (AndroidInstantRuntime.support($ipChange, "-1572970442")) {
            $ipChange.ipc$dispatch("-1572970442", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Disposes the pending compressions tracked in compressDisposables. Subscriptions from
        // deleteCardImage are not held there.
        compressDisposables.clear();
        if (getActivity() instanceof IVirtualBackgroundHost) {
            ((IVirtualBackgroundHost) getActivity()).removeActivityResultListener(this);
        }
    }

    @Override
    public void onInitFinish(boolean flag, String s) {
        if (AndroidInstantRuntime.support($ipChange, "-743408569")) {
            $ipChange.ipc$dispatch("-743408569", new Object[]{this, flag, s});
            return;
        }
        DDLog.info("TeleVBFragment", StringConcat.concat("TeleVBFragment onInitFinish:", String.valueOf(flag), " ", s));
        // The adapter is marked as initialised whether or not init succeeded. Only a failure (flag
        // false) adds feedback.
        cardAdapter.setInitFinished(true);
        if (!flag) {
            // The toast is shown only while the activity is active. Reporting and tracking happen
            // even when the activity is not active.
            if (ActivityUtils.isActive(getActivity())) {
                DtToastTool.show(
                        ResourceUtils.getString(
                                CommonStringResources.dt_conf_virtual_load_failed),
                        0);
            }
            // Reports code -1 with the message. The tracking event carries "msg" only when s is
            // non-empty, otherwise it sends an empty map.
            InitReporter.report(-1, s);
            Map<String, String> args = new HashMap<>();
            if (!TextUtils.isEmpty(s)) {
                args.put("msg", s);
            }
            Analytics.trackEvent("vb_init_fail", args);
        }
    }

    @Override
    public void onInvalidImageFileDeleted() {
        if (AndroidInstantRuntime.support($ipChange, "-1519042793")) {
            $ipChange.ipc$dispatch("-1519042793", new Object[]{this});
            return;
        }
        if (!ActivityUtils.isActive(getActivity())) {
            return;
        }
        DDLog.info("TeleVBFragment", "onInvalidImageFileDeleted refresh cards");
        // Reloads the card list so the deleted file's card disappears. The new list reaches the
        // adapter through the observer set up in observeCards.
        viewModel.loadCards(getActivity());
    }

    @Override
    public void onItemClick(VBCard item) {
        if (AndroidInstantRuntime.support($ipChange, "26130877")) {
            $ipChange.ipc$dispatch("26130877", new Object[]{this, item});
            return;
        }
        // Only these three types can be selected. The card is applied and tracked only when
        // cardAdapter.selectCard returns true; a false return leaves the current background
        // unchanged.
        if (item.getCardType() == TeleVBCardType.NONE
                || item.getCardType() == TeleVBCardType.INNER_PIC
                || item.getCardType() == TeleVBCardType.USER_CUSTOM_PIC
        ) {
            if (cardAdapter.selectCard(item)) {
                applyCard(item);
                if (item.getCardType() == TeleVBCardType.NONE) {
                    Analytics.trackAction("clickNone");
                } else {
                    Analytics.trackAction("clickPicture");
                }
            }
        } else if (item.getCardType() == TeleVBCardType.ADD_MENU) {
            if (!isCardLimitReached()) {
                Analytics.trackAction("add");
                openAlbum();
            } else {
                Analytics.trackAction("limit");
                showCardLimitDialog();
            }


        }

        // Runs after every branch, including ADD_MENU and the limit case. The effect view is
        // therefore notified, and a click with the card type is tracked, even when no background
        // was applied.
        HashMap<String, String> args = new HashMap<>();
        args.put("type", String.valueOf(item.getCardType()));
        effectView.notifyEffectChanged(VideoEffectType.VirtualBg, true);


        Analytics.trackClick(getPageSpmCnt(), "virtual_background_item",
                args);
    }

    @Override
    public void onPause() {
        if (AndroidInstantRuntime.support($ipChange, "-150746246")) {
            $ipChange.ipc$dispatch("-150746246", new Object[]{this});
            return;
        }
        super.onPause();
        // Mirrors onResume. Both listeners are detached while the fragment is not resumed, so
        // service callbacks only arrive while it is in the foreground.
        if (confSession != null) {
            VirtualBackgroundService service = confSession.getAPI(VirtualBackgroundService.class);
            if (service != null) {
                service.removeVBInitListener(this);
                service.removeVBSecurityReviewListener(this);
            }
        }
    }

    @Override
    public void onResume() {
        if (AndroidInstantRuntime.support($ipChange, "1269620173")) {
            $ipChange.ipc$dispatch("1269620173", new Object[]{this});
            return;
        }
        super.onResume();
        // Each resume calls preInitSegment and then registers the init and review listeners. These
        // registrations pair with the removals in onPause.
        if (confSession != null) {
            VirtualBackgroundService service = confSession.getAPI(VirtualBackgroundService.class);
            if (service != null) {
                service.preInitSegment();
                service.addVBInitListener(this);
                service.addVBSecurityReviewListener(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (AndroidInstantRuntime.support($ipChange, "-1901709615")) {
            $ipChange.ipc$dispatch("-1901709615", new Object[]{this});
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onRemove(int position, VBCardInfo item) {
        if (AndroidInstantRuntime.support($ipChange, "1062276526")) {
            $ipChange.ipc$dispatch("1062276526", new Object[]{this, Integer.valueOf(position), item});
            return;
        }
        // A remove request does not delete anything directly. The card and its file are removed
        // only if the user confirms in the dialog.
        showDeleteConfirmDialog(position, item);
    }

    @Override
    public void onStop() {
        if (AndroidInstantRuntime.support($ipChange, "-129222888")) {
            $ipChange.ipc$dispatch("-129222888", new Object[]{this});
            return;
        }
        super.onStop();
    }

    public final void initViewModel() {
        if (AndroidInstantRuntime.support($ipChange, "547795037")) {
            $ipChange.ipc$dispatch("547795037", new Object[]{this});
            return;
        }
        // Scoped to this fragment through ViewModelProvider(this), so observeCards and
        // onInvalidImageFileDeleted work with the same instance.
        viewModel = new ViewModelProvider(this).get(TeleVBViewModel.class);
    }

    @Override
    public int getLayoutId() {
        if (AndroidInstantRuntime.support($ipChange, "954743529")) {
            return ((Integer) $ipChange.ipc$dispatch("954743529", new Object[]{this})).intValue();
        }
        // Layout hook read by the base fragment to inflate the view that onViewCreated receives.
        return LayoutResIds.fragment_tele_beautify_panel_list;
    }

    @Override
    public String getPageSpmCnt() {
        if (AndroidInstantRuntime.support($ipChange, "-771087987")) {
            return (String) $ipChange.ipc$dispatch("-771087987", new Object[]{this});
        }
        // Page identifier used as the first argument of every Analytics.trackClick call in this
        // fragment.
        return "a21hs.b30270741";
    }

    @Override
    public String getPageName() {
        if (AndroidInstantRuntime.support($ipChange, "2018613183")) {
            return (String) $ipChange.ipc$dispatch("2018613183", new Object[]{this});
        }
        return "Meetings_Room_SetVirtualBackground";

    }

    @Override
    public Map<String, String> getPageArgs() {
        if (AndroidInstantRuntime.support($ipChange, "-541183132")) {
            return (Map) $ipChange.ipc$dispatch("-541183132", new Object[]{this});
        }
        // Page arguments come from ConfEngine's current session, not from the confSession field.
        return Analytics.buildPageArgs(ConfEngine.getInstance().getCurrentSession());
    }

    public final boolean isCardLimitReached() {
        if (AndroidInstantRuntime.support($ipChange, "-1329355999")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1329355999", new Object[]{this})).booleanValue();
        } else {
            // Compares the adapter's card count with 12. For example, a count of 11 returns false
            // and the album opens; a count of 12 returns true and onItemClick shows the limit
            // dialog.
            return cardAdapter.getCardCount() >= 12;
        }
    }

    public final void openAlbum() {
        if (AndroidInstantRuntime.support($ipChange, "1691204126")) {
            $ipChange.ipc$dispatch("1691204126", new Object[]{this});
            return;
        }
        // Request code 1000 must match the check in onActivityResult, or the picked picture is
        // ignored.
        AlbumLauncher.startAlbum(this.getActivity(), 1000, buildAlbumOptions());
    }

    public final Bundle buildAlbumOptions() {
        if (AndroidInstantRuntime.support($ipChange, "873289632")) {
            return (Bundle) $ipChange.ipc$dispatch("873289632", new Object[]{this});
        }
        // The picker returns one original picture, with no crop, no pre-compression, no save, no
        // videos and hidden function buttons. Size checks and compression happen afterwards in
        // addCustomPicture. 16 is only the Bundle's initial capacity.
        Bundle bundle = new Bundle(16);
        bundle.putBoolean("is_start_for_result", true);
        bundle.putBoolean("album_need_crop", false);
        bundle.putBoolean("album_need_pre_compress", false);
        bundle.putBoolean("album_need_pre_decode", true);
        bundle.putBoolean("send_origin_picture", true);
        bundle.putBoolean("album_need_save", false);
        bundle.putBoolean("video_compress", false);
        bundle.putBoolean("album_show_video", false);
        bundle.putBoolean("album_hide_function_button", true);
        bundle.putBoolean("album_single", true);
        bundle.putString("intent_key_send_btn_name", ResourceUtils.getString(CommonStringResources.sure));
        return bundle;
    }

    public final void closeSelf() {
        if (AndroidInstantRuntime.support($ipChange, "-432117335")) {
            $ipChange.ipc$dispatch("-432117335", new Object[]{this});
            return;
        }
        // Closing pops the fragment manager's back stack. onBackPressed and onClick both use this.
        getFragmentManager().popBackStack();
    }

    public final void addCustomPicture(String filePath) {
        if (AndroidInstantRuntime.support($ipChange, "1024238241")) {
            $ipChange.ipc$dispatch("1024238241", new Object[]{this, filePath});
            return;
        }
        // Unsupported formats are rejected with a toast before the file size is read.
        if (!ImageFileUtil.isSupportedFormat(filePath)) {
            ActivityUtils.showToast(CommonStringResources.dt_conf_virtual_card_add_pic_format_no_support_toast);
            return;
        }
        // Final copy of the path for the Callable below.
        final String path = filePath;
        Point point = ImageSizeUtil.getImageSize(filePath);

        // A size that is not positive on both sides means the image could not be measured: a
        // load-failed toast is shown and nothing is added.
        if (point.x > 0 && point.y > 0) {
            DDLog.info("TeleVBFragment", "set BgImageName w " + point.x + ", h = " + point.y);

            // Either side above 4096 rejects the picture. For example, 5000x3000 shows the too-big
            // dialog and stops here.
            if (point.x > 4096 || point.y > 4096) {
                showTooBigPicDialog();
                return;
            }

            // Only when both sides are below 750 is the too-small dialog shown, and the picture is
            // still added. For example, 700x700 warns and continues, while 700x1000 adds without a
            // warning.
            if (point.x < 750 && point.y < 750) {
                showTooSmallPicDialog();
            }
        } else {
            ActivityUtils.showToast(CommonStringResources.dt_conf_virtual_load_failed);
            return;
        }
        // Compression runs on the IO scheduler and the result is handled on the main thread. The
        // subscription is kept so onDestroy can dispose it.
        compressDisposables.add(RxTask.fromCallable(new Callable<String>() {
            private static transient IpChange $ipChange;

            public String call() {
                if (AndroidInstantRuntime.support($ipChange, "1686029048")) {
                    return (String) $ipChange.ipc$dispatch("1686029048", new Object[]{this});
                }

                String extName = ImageCompressor.getExtName(path);
                DDLog.info("TeleVBFragment", "set BgImageName extName = " + extName + ", imagePath = " + path);
                // The target is the background directory plus a file name built from the source
                // extension.
                String savePath = ImageFileUtil.getBackgroundDir(getContext()) + ImageFileUtil.buildFileName(extName);
                DDLog.debug("TeleVBFragment", "set BgImageName savePath = " + savePath);
                // The subscriber receives the path returned by compress, not savePath.
                String path2 = ImageCompressor.compress(path, savePath, getContext());
                DDLog.debug("TeleVBFragment", "set BgImageName savePath = " + path2 + " with sampling");
                return path2;
            }
        }).subscribeOn(IoSchedulers.io()).observeOn(MainScheduler.get()).subscribe(new Consumer<String>() {
            private static transient IpChange $ipChange;

            public void accept(String s) {
                if (AndroidInstantRuntime.support($ipChange, "143917706")) {
                    $ipChange.ipc$dispatch("143917706", new Object[]{this, s});
                } else if (!TextUtils.isEmpty(s)) {
                    VBCard info = viewModel.createCustomCard(s);
                    if (cardAdapter.getCardCount() == 0) {
                        cardAdapter.addCards(viewModel.getDefaultCards(), false);
                    }
                    cardAdapter.addCard(info);
                    applyCard(info);
                }
            }
        }, new Consumer<Throwable>() {
            private static transient IpChange $ipChange;

            public void accept(Throwable throwable) {
                if (AndroidInstantRuntime.support($ipChange, "-196534474")) {
                    $ipChange.ipc$dispatch("-196534474", new Object[]{this, throwable});
                } else {
                    // Compression failures are only logged. The user sees no toast here.
                    DDLog.error("TeleVBFragment", "add BgImageName e : " + throwable.toString());
                }
            }
        }));

    }

    public void applyCard(VBCard item) {
        if (AndroidInstantRuntime.support($ipChange, "-391075408")) {
            $ipChange.ipc$dispatch("-391075408", new Object[]{this, item});
            return;
        }
        // Without a session nothing is applied or tracked; only the failure notice is shown.
        if (confSession == null) {
            CommonNotifier.getInstance().commonNotify(CommonStringResources.conf_txt_video_action_fail_toast);
            return;
        }

        applyVirtualBgToSession(item);

        Map<String, String> args = new HashMap<>();
        if (item != null) {
            args.put("type", String.valueOf(item.getCardType()));
            args.put("bgImageName", String.valueOf(item.getName()));
            args.put("bgImagePath", String.valueOf(item.getPath()));
        }
        // Tracks the applied card's type, name and path. When item is null, an empty map is
        // tracked.
        Analytics.trackClick(getPageSpmCnt(), "virtual_background_set", args);
        DDLog.info("TeleVBFragment", StringUtils.getAppendString("BTN_VIRTUAL_BACKGROUND_ITEM trackArgs:", JsonMapParser.toJson(args)));

    }

    public final void applyVirtualBgToSession(VBCard item) {
        if (AndroidInstantRuntime.support($ipChange, "1577031020")) {
            $ipChange.ipc$dispatch("1577031020", new Object[]{this, item});
            return;
        }

        DDLog.info("TeleVBFragment", "set BgImageName = " + item.getName());
        // The background is set and saved only when the session and its service both exist.
        // Otherwise the method returns after logging and stores nothing.
        if (confSession != null) {
            VirtualBackgroundService service = confSession.getAPI(VirtualBackgroundService.class);
            if (service != null) {
                // Picture cards are applied by file path, the other cards by name
                String result = item.getCardType() == TeleVBCardType.USER_CUSTOM_PIC || item.getCardType() == TeleVBCardType.INNER_PIC ? item.getPath() : item.getName();
                // An empty path or name sets nothing and saves nothing.
                if (!TextUtils.isEmpty(result)) {
                    // The NONE card's name becomes an empty string, and that empty value is what
                    // is passed to the service and saved.
                    if (TeleVBCardType.NONE.getCardName().equals(result)) {
                        result = "";
                    }

                    service.setSelectedVirtualBg(result);

                    // Saves the same value that was given to the service, and also stores the
                    // card's name through ForceFollowPrefs.
                    SettingStore.saveSelectedBackground(AppContextHolder.getInstance().getContext(), result);
                    ForceFollowPrefs.setSelectedBackgroundName(item.getName());
                    DDLog.info("TeleVBFragment", "setSelectedVirtualBg:" + item.getName());
                }
            }
        }
    }


    public final void showCardLimitDialog() {
        if (AndroidInstantRuntime.support($ipChange, "962015802")) {
            $ipChange.ipc$dispatch("962015802", new Object[]{this});
            return;
        }
        // Informational dialog with a single button that only dismisses it.
        DDAppCompatAlertDialog.Builder builder = DialogFactory.createBuilder(getContext());
        builder.setMessage(getContext().getString(CommonStringResources.dt_conf_virtual_support_localresource_max_count))
                .setPositiveButton(getContext().getString(CommonStringResources.dt_common_i_know), new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    public void onClick(DialogInterface dialog, int which) {
                        if (AndroidInstantRuntime.support($ipChange, "-1588374311")) {
                            $ipChange.ipc$dispatch("-1588374311", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        dialog.dismiss();
                    }
                });

        // The dialog is shown only when builder.cannotShow() returns false. The other dialogs in
        // this file use the same check.
        if (!builder.cannotShow()) {
            builder.show();
        }
    }

    // 删除卡片
    public final void showDeleteConfirmDialog(int position, VBCardInfo card) {
        if (AndroidInstantRuntime.support($ipChange, "1717570752")) {
            $ipChange.ipc$dispatch("1717570752", new Object[]{this, Integer.valueOf(position), card});
            return;
        }
        DDAppCompatAlertDialog.Builder builder = DialogFactory.createBuilder(getContext());
        builder.setMessage(getContext().getString(CommonStringResources.dt_conf_virtual_delete_question))
                .setPositiveButton(getContext().getString(CommonStringResources.dt_conf_virtual_delete), new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    public void onClick(DialogInterface dialog, int which) {
                        if (AndroidInstantRuntime.support($ipChange, "-372285995")) {
                            $ipChange.ipc$dispatch("-372285995", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        // Confirming removes the card at the position given by onRemove. If no
                        // cards remain, the adapter is reset. The file is deleted after the list
                        // changes, so the card leaves the list even if the file delete later
                        // fails.
                        dialog.dismiss();
                        DDLog.debug("TeleVBFragment", " delete card path = " + card.path);
                        cardAdapter.removeCard(position);
                        if (cardAdapter.getCardCount() == 0) {
                            cardAdapter.resetCards();
                        }


                        deleteCardImage(card);
                    }
                }).setNegativeButton(getContext().getString(CommonStringResources.dt_common_cancel), new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            public void onClick(DialogInterface dialog, int which) {
                if (AndroidInstantRuntime.support($ipChange, "1951741844")) {
                    $ipChange.ipc$dispatch("1951741844", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                // Cancel only closes the dialog; the card and its file stay.
                dialog.dismiss();
            }
        });
        if (!builder.cannotShow()) {
            builder.show();
        }
    }

    public void deleteCardImage(VBCardInfo card) {
        if (AndroidInstantRuntime.support($ipChange, "1273623130")) {
            $ipChange.ipc$dispatch("1273623130", new Object[]{this, card});
            return;
        }
        // The file check and delete run on the IO scheduler, and the toast is shown on the main
        // thread.
        RxTask.fromCallable(new Callable<Boolean>() {
            private static transient IpChange $ipChange;

            public Boolean call() throws Exception {
                if (AndroidInstantRuntime.support($ipChange, "1702557704")) {
                    return (Boolean) $ipChange.ipc$dispatch("1702557704", new Object[]{this});
                }
                // Returns true only when the path is non-empty, the file exists and the delete
                // helper reports success. An empty path or a missing file gives false and shows
                // the failure toast.
                if (!TextUtils.isEmpty(card.path)) {
                    File f = new File(card.path);
                    DDLog.info("TeleVBFragment",
                            "delete BgImageName = " + card.path + ", getAbsolutePath() = " + f.getAbsolutePath());
                    if (f.exists()) {
                        return Boolean.valueOf(com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(f));
                    }
                }
                return Boolean.FALSE;
            }
        }).subscribeOn(IoSchedulers.io()).observeOn(MainScheduler.get()).subscribe(new Consumer<Boolean>() {
            private static transient IpChange $ipChange;

            public void accept(Boolean deleted) {
                if (AndroidInstantRuntime.support($ipChange, "74560970")) {
                    $ipChange.ipc$dispatch("74560970", new Object[]{this, deleted});
                } else if (deleted.booleanValue()) {
                    ActivityUtils.showToast(CommonStringResources.dt_common_delete);
                } else {
                    ActivityUtils.showToast(CommonStringResources.dt_conf_virtual_card_delete_dialog_fail);
                }
            }
        }, new Consumer<Throwable>() {
            private static transient IpChange $ipChange;

            public void accept(Throwable throwable) {
                if (AndroidInstantRuntime.support($ipChange, "2059529011")) {
                    $ipChange.ipc$dispatch("2059529011", new Object[]{this, throwable});
                    return;
                }
                DDLog.error("TeleVBFragment", "delete BgImageName e : " + throwable.toString());
            }
        });
    }

    public final void observeCards() {
        if (AndroidInstantRuntime.support($ipChange, "1010935207")) {
            $ipChange.ipc$dispatch("1010935207", new Object[]{this});
            return;
        }
        // The observer is tied to the fragment's lifecycle. Each list it receives replaces the
        // adapter's content through setCards.
        viewModel.getCards().observe(this, new Observer<List<VBCard>>() {
            private static transient IpChange $ipChange;

            public void onChanged(@Nullable List<VBCard> cards) {
                if (AndroidInstantRuntime.support($ipChange, "1846581562")) {
                    $ipChange.ipc$dispatch("1846581562", new Object[]{this, cards});
                } else {
                    cardAdapter.setCards(cards);
                }
            }
        });
        // Starts the load that feeds the observer above. onInvalidImageFileDeleted calls loadCards
        // again to refresh the list.
        viewModel.loadCards(getContext());
    }

    public final void showTooBigPicDialog() {
        if (AndroidInstantRuntime.support($ipChange, "-2128966420")) {
            $ipChange.ipc$dispatch("-2128966420", new Object[]{this});
            return;
        }
        // Decided when the dialog is built: with an activity attached, the positive button reads
        // re-choose and reopens the album, otherwise it reads sure and only dismisses.
        final boolean reChoice = getActivity() != null;
        DDAppCompatAlertDialog.Builder builder = DialogFactory.createBuilder(getContext());
        builder.setMessage(getContext().getString(CommonStringResources.dt_conf_virtual_imgpix_outof_max))
                .setPositiveButton(getContext().getString(reChoice ? CommonStringResources.dt_conf_virtual_rechoice : CommonStringResources.dt_common_sure), new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    public void onClick(DialogInterface dialog, int which) {
                        if (AndroidInstantRuntime.support($ipChange, "-19197613")) {
                            $ipChange.ipc$dispatch("-19197613", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        dialog.dismiss();
                        if (reChoice) {
                            // The activity is checked again at click time, because it may have
                            // become inactive while the dialog was open. In that case the album is
                            // not opened.
                            if (!ActivityUtils.isActive(getActivity())) {
                                DDLog.info("TeleVBFragment", "showTooBigPicPrompt reChoice Activity not active!");
                                return;
                            }
                            openAlbum();
                        }
                    }
                })
                .setNegativeButton(getContext().getString(CommonStringResources.dt_common_cancel), new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    public void onClick(DialogInterface dialog, int which) {
                        if (AndroidInstantRuntime.support($ipChange, "-1990137070")) {
                            $ipChange.ipc$dispatch("-1990137070", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        dialog.dismiss();
                    }
                });
        if (!builder.cannotShow()) {
            builder.show();
        }
    }

    public final void showTooSmallPicDialog() {
        if (AndroidInstantRuntime.support($ipChange, "1763032371")) {
            $ipChange.ipc$dispatch("1763032371", new Object[]{this});
            return;
        }
        // Informational only. addCustomPicture does not wait for this dialog, so the small picture
        // is compressed and added while the dialog is shown.
        DDAppCompatAlertDialog.Builder builder = DialogFactory.createBuilder(getContext());
        builder.setMessage(getContext().getString(CommonStringResources.dt_conf_virtual_imgpix_lessthan_min))
                .setPositiveButton(getContext().getString(CommonStringResources.dt_common_i_know), new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    public void onClick(DialogInterface dialog, int which) {
                        if (AndroidInstantRuntime.support($ipChange, "382565146")) {
                            $ipChange.ipc$dispatch("382565146", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        dialog.dismiss();
                    }
                })
        ;
        if (!builder.cannotShow()) {
            builder.show();
        }
    }

    /**
     * Inner class that reads the enclosing fragment's cardAdapter to find the last position.
     * initView passes dp2 as spacing and dp6 as lastItemSpacing.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private static transient IpChange $ipChange;

        public final int spacing;
        public final int lastItemSpacing;


        public SpacesItemDecoration(int spacing, int lastItemSpacing) {
            this.spacing = spacing;
            this.lastItemSpacing = lastItemSpacing;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (AndroidInstantRuntime.support($ipChange, "1075274288")) {
                $ipChange.ipc$dispatch("1075274288", new Object[]{this, outRect, view, parent, state});
                return;
            }
            // Only the right edge gets an offset. For example, with 5 cards positions 0 to 3 get
            // dp2 and position 4 gets dp6.
            outRect.left = 0;
            outRect.right = spacing;
            outRect.bottom = 0;
            outRect.top = 0;

            parent.getChildLayoutPosition(view);
            // The last item gets its own right spacing
            if (parent.getChildLayoutPosition(view) == cardAdapter.getItemCount() - 1) {
                outRect.right = lastItemSpacing;
            }
        }
    }
}
