/*
 * Shows images full screen for chat and space files. The activity reads its launch intent, picks
 * one of four browser fragments to display the pages, and reacts to that fragment's clicks, long
 * presses and page changes. Per-page state lives in shared fields such as currentMessage,
 * expireTime, saveToAlbumEnabled and recognizeTextEnabled. Intent parsing, realm and file-control
 * callbacks and message updates keep rewriting these fields, and the menus read them whenever they
 * are built. A long press builds either a space-file list menu, where a background QR scan may add
 * an item later, or a plugin menu whose items and click handling come from the primary and
 * secondary menu plugin registries. Methods first ask AndroidInstantRuntime whether IpChange holds
 * a replacement under the method's key and, if so, dispatch the call there.
 */
package com.alibaba.android.dingtalk.photoui.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.photoui.moban.IPicViewMenuHost;
import com.alibaba.android.dingtalk.photoui.moban.PicViewMenuPlugin;
import com.alibaba.android.dingtalk.photoui.moban.PicViewWaterMarkPlugin;
import com.alibaba.android.dingtalk.photoui.plugin.AbstractPicViewPlugin;
import com.alibaba.android.dingtalk.photoui.plugin.PicViewPluginGroup;
import com.alibaba.android.dingtalk.photoui.widget.PicOptionsMenuDialog;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.fetcher.IMessageFetcher;
import com.alibaba.android.dingtalkim.base.model.ChatSceneContextMediaApp;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.android.rimet.realm.strategy.InterceptListener;
import com.alibaba.android.rimet.realm.strategy.StrategyContext;
import com.alibaba.dingtalk.cspacebase.constants.CSpaceType;
import com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface;
import com.alibaba.dingtalk.globaltag.base.model.GlobalTagEntityParam;
import com.alibaba.dingtalk.globaltag.base.model.GlobalTagEntityTypeEnum;
import com.alibaba.dingtalk.globaltag.base.model.GlobalTagMsgSubTypeEnum;
import com.alibaba.dingtalk.globaltag.base.model.GlobalTagSourceEnum;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.dingtalk.scanbase.QRCodeInterface;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.laiwang.photokit.browser.BaseBrowserFragment;
import com.alibaba.laiwang.photokit.browser.BrowserFragment;
import com.alibaba.laiwang.photokit.browser.EncryptPhotoFragment;
import com.alibaba.laiwang.photokit.browser.EncryptPhotoFragmentV2;
import com.alibaba.laiwang.photokit.browser.EncryptPhotoObjectsFetcher;
import com.alibaba.laiwang.photokit.browser.PagingPhotoFragment;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.laiwang.photokit.browser.PhotoObjectsFetcher;
import com.alibaba.laiwang.photokit.browser.PhotoViewPager;
import com.alibaba.laiwang.photokit.browser.basebrowser.plugin.IButtonPlugin;
import com.alibaba.laiwang.photokit.browser.basebrowser.plugin.IButtonPluginProvider;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.mobileim.kit.photodeal.PhotoDealActivity;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.MessageService;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackFactory;
import unnamed.CallbackWrapper;
import unnamed.ActivityUtils;
import unnamed.CollectionUtils2;
import unnamed.CommonResIds;
import unnamed.PicViewColorIds;
import unnamed.PicViewFeatureFlags;
import unnamed.FeatureSwitch3;
import unnamed.ChatFeatureChecker;
import unnamed.IntentExtras;
import unnamed.PicViewLayoutIds;
import unnamed.LocalImageHelper;
import unnamed.LogUtil2;
import unnamed.MainThreadHandler;
import unnamed.MessageUtils;
import unnamed.NumberParser;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import unnamed.PhotoExtensionUtils;
import unnamed.PicMenuContext;
import unnamed.PicMenuItem;
import unnamed.PluginLookup;
import unnamed.PreferenceStore;
import unnamed.PrimaryMenuPluginRegistry;
import unnamed.RawConfigManager;
import unnamed.ResourceUtils;
import unnamed.SecondaryMenuPluginRegistry;
import unnamed.StringUtils4;
import unnamed.TangleMarkerManager;
import unnamed.ImLogger2;
import unnamed.PicViewViewIds;
import unnamed.WaterMarkDrawer;
import unnamed.JsonParser;

/**
 * 图片展示页面activity
 */
@RegisterContainer("im_chat_photo_page")
@SuppressLint("NewApi")
public class PicViewActivity extends BaseActivity implements IPicViewMenuHost, BaseBrowserFragment.ShouldDismissAnimationCallback, IButtonPluginProvider, AbstractPicViewPlugin.IHost {
    private static transient IpChange $ipChange;
    /**
     * Once initBrowserFragment has run, this holds one of the four cached fragments below. Many
     * click, page and menu paths dereference it without a null check, so it must be set before any
     * listener fires.
     */
    public BaseBrowserFragment currentFragment;
    /**
     * One cached instance per fragment kind. A new intent updates the arguments of the existing
     * instance instead of creating another.
     */
    public BrowserFragment browserFragment;
    public EncryptPhotoFragment encryptFragment;
    public EncryptPhotoFragmentV2 encryptFragmentV2;
    public PagingPhotoFragment pagingFragment;
    /**
     * Both flags are read from the intent in parseIntent. Encrypt takes priority over paging, and
     * when neither is set the plain browser fragment is used.
     */
    public boolean isEncryptFragment;
    public boolean isPagingFragment;
    /**
     * Space entries indexed like the fragment's pages. buildPicMenuContext picks the entry at the
     * current index, and parseIntent sends the first entry to realm file control. The list comes
     * from the dentry_list extra or, when isCacheList is set, from the space cache under the
     * cache_key extra.
     */
    public ArrayList<SpaceDo> dentryList;
    public boolean checkSpaceAdmin;
    /**
     * Organisation id from the org_id extra, 0 when absent. A positive value selects the
     * organisation nickname for the watermark and triggers the realm lookup in parseIntent.
     */
    public long orgId;
    public boolean isSpaceAdmin;
    public boolean[] mailAttachFlags = null;
    public boolean showMenuOnly = false;
    public String[] mailAttachNames = null;
    /**
     * -1 means the intent passed no orientation. readIntentConfig then replaces it with the
     * orientation at start, and shouldDismissAnimation compares it with currentOrientation.
     */
    public int initialOrientation = -1;
    /**
     * True by default. loadImageSettings recomputes it together with recognizeTextEnabled from
     * realm settings and scene rules. initBrowserFragment turns a false value into the fragment's
     * is_disable_save argument.
     */
    public boolean saveToAlbumEnabled = true;
    /**
     * The hide flags come from intent extras with matching keys. showImageMenu and
     * buildPicMenuContext combine them with keys in the photo's extension map, and a key's mere
     * presence in that map counts.
     */
    public boolean allEntersHide;
    /**
     * Set from long_click_disable. While it is set, or in a burn chat, a long press opens no menu.
     */
    public boolean longClickDisabled;
    public boolean saveToPhoneEnterHide;
    public boolean saveSpaceEnterHide;
    public boolean forwardEnterHide;
    public boolean commentEnterHide;
    public boolean likeEnterHide;
    /**
     * Gates the extract-text item of the space menu and is copied into the plugin menu context.
     */
    public boolean recognizeTextEnabled = true;
    public boolean isFirstLoad = false;
    public boolean showRemove;
    /**
     * Zero until loadFileExpireTime's callback delivers a value. isPhotoExpired and
     * isMessageExpired treat anything older than it as expired, so while it is zero only negative
     * times count.
     */
    public long expireTime;
    /**
     * Compared with the seed carried by a create-result broadcast; the success toast appears only
     * when the two are equal.
     */
    public long dingCreateSeed;
    /**
     * From the burnChat extra. It secures the window, marks saving disabled in the fragment
     * arguments, suppresses the long-press menu and is passed to the tangle-mark support check.
     */
    public boolean burnChat = false;
    /**
     * From k_forbiden_screen_shot. Like burnChat, it makes updateWindowFlags add FLAG_SECURE.
     */
    public boolean forbidScreenShot = false;
    /**
     * From is_disable_tangle_mark. It blocks the mark-aware save menu and is passed to the
     * tangle-mark support check and the plugin menu context.
     */
    public boolean tangleMarkDisabled;
    public String fileName;
    /**
     * previewScene and previewPageUrl are matched against the realm's img_ctrl_scenes list in
     * loadImageSettings to switch off saving and text recognition for listed scenes or page URLs.
     */
    public String previewScene;
    public String previewPageUrl;
    /**
     * When set, a close broadcast carrying the same doc_room_id finishes this page.
     */
    public String docRoomId;
    /**
     * Starts from the is_belong_realm extra, and parseIntent may set it from the organisation. It
     * decides whether realm save and recognize settings apply, and it feeds the print strategy
     * context.
     */
    public boolean isBelongRealm;
    /**
     * Forwarded to the grid page and the menu context under the same intent key.
     */
    public boolean findInChat;
    public boolean showWaterMark;
    public boolean browsePicOpt;
    public String bizType;
    public MessageListener messageListener;
    public TangleMarkerManager pluginManager = new TangleMarkerManager();
    /**
     * Read once, when the activity object is created. It gates the recall and deletion check and
     * the per-page message fetch used when no message fetcher exists.
     */
    public boolean realmEnabled = PicViewFeatureFlags.isRecallCheckEnabled();
    /** 是否从缓存读取 dentry 列表 */
    public boolean isCacheList;
    /**
     * From intent_key_finish_when_click_view_button. When set, the list button behaves like back.
     */
    public boolean finishOnViewButton;
    public String fromSource;
    /**
     * Fixed in readIntentConfig; chooses the V2 encrypt fragment when the intent asks for
     * encrypted photos.
     */
    public boolean useV2Fragment;

    public RawConfig rawConfig = RawConfigManager.getInstance() == null ? null : RawConfigManager.getInstance().getConfig("im_chat_photo_page");
    /**
     * Checked before saving an image or opening the mark editor. Every request for it in this
     * class uses request code 1041.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",};
    /**
     * Set only when the photoList_fetcher extra implements IMessageFetcher. While it is null,
     * likes do nothing, and page changes and message updates follow the targetMessageId path
     * instead.
     */
    public IMessageFetcher messageFetcher;
    /** 当前页的消息 */
    @Nullable
    public Message currentMessage;
    /**
     * The message last reported by reportSwipeUt. It is compared by reference, so a different
     * instance of the same message is reported again.
     */
    public Message lastSwipeMessage;
    /**
     * Set from resources in readIntentConfig and from every configuration change.
     */
    public int currentOrientation;
    /**
     * Message id of the current photo when there is no fetcher. 0 means no message is watched, and
     * onChanged then matches nothing.
     */
    public long targetMessageId;
    /**
     * Chat context fetched by loadMediaExtApp. It stays null until the fetch succeeds, and every
     * plugin context dispatched afterwards carries it.
     */
    public ChatSceneContextMediaApp mediaExtApp;
    /**
     * 识别图中文字的回调
     */
    public Callback<String> printCallback = new Callback<String>() {
        private static transient IpChange $ipChange;

        @Override
        public void onProgress(String data, int progress) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "583409814");
            if (isLongValid) {
                ipChange.ipc$dispatch("583409814", new Object[]{this, data, progress});
            }

        }

        @Override
        public void onSuccess(String path) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "2090867809");
            if (isLongValid) {
                ipChange.ipc$dispatch("2090867809", new Object[]{this, path});
                return;
            }
            // An empty path is only logged. Otherwise the single path is wrapped in a one-element
            // list and passed, with this activity, to navToGraphicLiteracyFromIM.
            if (!TextUtils.isEmpty(path)) {
                List<String> epaths = new ArrayList<String>();
                epaths.add(path);
                LightAppRuntimeReverseInterface.getInterfaceImpl().navToGraphicLiteracyFromIM(PicViewActivity.this, epaths);
            } else {
                ImLogger2.logBiz("im", "PicView", "fail to get img path");
            }
        }

        @Override
        public void onException(String code, String reason) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-712473377");
            if (isLongValid) {
                ipChange.ipc$dispatch("-712473377", new Object[]{this, code, reason});
                return;
            }
            // The error code and reason are shown to the user and then logged with the same
            // values.
            ActivityUtils.showError(code, reason);
            ImLogger2.logBiz("im", "PicView", StringUtils4.concat("fail to get img path code:", code, "reason:", reason));
        }
    };

    /**
     * 拿到图片路径后打开图片处理页的回调
     */
    public Callback<String> downloadCallback = new Callback<String>() {
        private static transient IpChange $ipChange;

        @Override
        public void onProgress(String data, int progress) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1427415316");
            if (isLongValid) {
                ipChange.ipc$dispatch("1427415316", new Object[]{this, data, progress});
            }

        }

        @Override
        public void onSuccess(String path) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-2131712929");
            if (isLongValid) {
                ipChange.ipc$dispatch("-2131712929", new Object[]{this, path});
                return;
            }
            // Opens the downloaded file in PhotoDealActivity with the flag set to true.
            // createDownloadCallback returns this shared instance unless an edit-source URL calls
            // for a separate one.
            PhotoDealActivity.start(PicViewActivity.this, path, true);
        }

        @Override
        public void onException(String code, String reason) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1156374051");
            if (isLongValid) {
                ipChange.ipc$dispatch("-1156374051", new Object[]{this, code, reason});
                return;
            }
            // A failed download only shows the error; no editor opens.
            ActivityUtils.showError(code, reason);
        }
    };

    /**
     * Photos removed while the page is open, keyed by the photo id cast to int, so removing the
     * same id again replaces the earlier entry. onDestroy reports them in a broadcast.
     */
    public SparseArray<PhotoObject> removedImages = new SparseArray<>();

    // 负责分发 PluginContext 给各按钮插件使用
    @NonNull
    public PicViewPluginGroup pluginGroup = new PicViewPluginGroup();

    /**
     * Receives the fragment's button clicks, long presses and video completions. parseIntent
     * attaches it to whichever fragment it selects.
     */
    public BaseBrowserFragment.OnBrowserListener browserListener = new BaseBrowserFragment.OnBrowserListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onGridClick(View view, final int index, PhotoObject object) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1794720835");
            if (isLongValid) {
                ipChange.ipc$dispatch("1794720835", new Object[]{this, view, index, object});
                return;
            }
            // Every grid click is counted first. The view id then picks list, save, like or mark
            // editor, and any other id gets only this count.
            CallbackWrapper.getStatistics().ctrlClicked("chat_image_view_grid_click");
            int viewId = view.getId();
            if (viewId == PicViewViewIds.iv_pic_list) {
                CallbackWrapper.getStatistics().ctrlClicked("img_view_page_list");
                // With finishOnViewButton set, the list button simply goes back instead of opening
                // a grid page.
                if (finishOnViewButton) {
                    PicViewActivity.this.onBackPressed();
                } else {
                    // The grid page gets a copy of all extras this page was opened with, plus the
                    // current find-in-chat flag. A failure while copying is logged, and the grid
                    // still opens with whatever was copied.
                    Bundle extras = new Bundle();
                    try {
                        if (PicViewActivity.this.getIntent() != null && PicViewActivity.this.getIntent().getExtras() != null) {
                            extras.putAll(PicViewActivity.this.getIntent().getExtras());
                        }
                    } catch (Throwable t) {
                        ImLogger2.logBiz("im", null, StringUtils4.concat("error=", t.getMessage()));
                    }
                    extras.putBoolean("intent_key_find_in_chat", findInChat);
                    // Encrypted photos reopen through the encrypt fetcher together with the
                    // current message. Plain photos use the serialized photo array when the intent
                    // has one and the fetcher otherwise. Paging mode opens nothing.
                    if (isEncryptFragment) {
                        EncryptPhotoObjectsFetcher extrasFetcher = (EncryptPhotoObjectsFetcher)getIntent().getSerializableExtra("photoList_fetcher");
                        Message message = (Message)currentFragment.getCurrentMessageObject();
                        MainModuleInterface.getInstance().showEncryptedPhoto(PicViewActivity.this, extrasFetcher, message, extras);
                    } else if (!isPagingFragment) {
                        PhotoObject[] photos = (PhotoObject[]) getIntent().getSerializableExtra("photoList");
                        PhotoObjectsFetcher gridFetcher = (PhotoObjectsFetcher) getIntent().getSerializableExtra("photoList_fetcher");
                        if (photos != null) {
                            MainModuleInterface.getInstance().showPhotoArray(PicViewActivity.this, photos, object, extras);
                        } else {
                            MainModuleInterface.getInstance().showPhoto(PicViewActivity.this, gridFetcher, object, extras);
                        }
                    }
                }
            } else if (viewId == PicViewViewIds.iv_pic_save) {
                CallbackWrapper.getStatistics().ctrlClicked("img_view_page_save");
                // The mark-aware save path needs all five conditions: the mark feature on, marks
                // not disabled by the intent, the plugin manager's preview-menu flag set, and a
                // non-null current message that is markable. Success in that menu saves the image,
                // and its dismissal refreshes the fragment.
                if (FeatureSwitch3.isMarkEnabled() && !tangleMarkDisabled && pluginManager.isMarkPreviewMenuDisabled() && currentMessage != null && MessageUtils.isMarkableMessage(currentMessage)) {
                    pluginManager.showImageMenu(currentMessage, PicViewActivity.this, currentFragment, new Callback<Integer>() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProgress(Integer integer, int i) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1263445087");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("1263445087", new Object[]{this, integer, i});
                            }

                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "483814960");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("483814960", new Object[]{this, integer});
                                return;
                            }
                            // index is the page index handed to onGridClick. It is captured as
                            // final so this late callback saves the page that was clicked.
                            requestSaveImage(index);
                        }

                        @Override
                        public void onException(String code, String reason) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1686895471");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("1686895471", new Object[]{this, code, reason});
                            }

                        }
                    }, new Callback<DialogInterface>() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProgress(DialogInterface dialogInterface, int i) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "232482607");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("232482607", new Object[]{this, dialogInterface, i});
                            }

                        }

                        @Override
                        public void onSuccess(DialogInterface dialogInterface) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1556403262");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("1556403262", new Object[]{this, dialogInterface});
                                return;
                            }
                            try {
                                // Exceptions from refreshing after the dismissal are caught here
                                // and not propagated from the dialog callback.
                                if (currentFragment != null) {
                                    currentFragment.refresh();
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onException(String code, String reason) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-238637840");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("-238637840", new Object[]{this, code, reason});
                            }

                        }
                    });
                } else if (LocalImageHelper.isEnabled()) {
                    if (LocalImageHelper.isLocalImage(object)) {
                        LocalImageHelper.saveLocalImage(PicViewActivity.this, object);
                    } else if (LocalImageHelper.isLocalMessage(currentMessage)) {
                        LocalImageHelper.saveLocalMessage(PicViewActivity.this, currentMessage);
                    } else {
                        requestSaveImage(index);
                    }
                } else {
                    requestSaveImage(index);
                }
            } else if (viewId == PicViewViewIds.iv_emotion_like) {
                CallbackWrapper.getStatistics().ctrlClicked("img_view_page_like");
                // A like needs a message, so the click does nothing when there is no fetcher or
                // when no message resolves for the page.
                if (messageFetcher == null) {
                    return;
                }
                Message msg = getMessageAt(index);
                if (msg == null) {
                    return;
                }
                IMInterface.getInstance().replyGoodLikeEmotion(msg, new ApiEventListener<Boolean>() {

                    private static transient IpChange $ipChange;

                    @Override
                    public void onDataReceived(Boolean data) {
                        IpChange ipChange = $ipChange;
                        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-2042739974");
                        if (isLongValid) {
                            ipChange.ipc$dispatch("-2042739974", new Object[]{this, data});
                            return;
                        }

                        // The reply can arrive after the page has closed, so the like state is
                        // applied only while the activity is still alive. The Boolean result is
                        // converted with NumberParser.toBoolean.
                        if (ActivityUtils.isActivityAlive(PicViewActivity.this)) {
                            boolean bool = NumberParser.toBoolean(data);
                            currentFragment.setLikeState(bool);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        IpChange ipChange = $ipChange;
                        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "2130796145");
                        if (isLongValid) {
                            ipChange.ipc$dispatch("2130796145", new Object[]{this, code, reason});
                            return;
                        }

                        // A failed like only logs the code and message; the button state is left
                        // unchanged.
                        ImLogger2.log("PicViewActivity", StringUtils4.concat("replyGoodLikeEmotion onException code:", code, " msg:", reason));
                    }

                    @Override
                    public void onProgress(Object data, int progress) {
                        IpChange ipChange = $ipChange;
                        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1425500458");
                        if (isLongValid) {
                            ipChange.ipc$dispatch("-1425500458", new Object[]{this, data, Integer.valueOf(progress)});
                            return;
                        }

                    }
                });

            } else if (viewId == PicViewViewIds.iv_emotion_open_mark_editor) {
                CallbackWrapper.getStatistics().ctrlClicked("img_view_page_mark");
                // The index is read before the permission prompt, so after a grant the editor
                // opens on the page shown at click time even if the user has swiped since.
                final int markIndex = currentFragment.getCurrentIndex();
                if (!PermissionUtils.hasPermissions(PicViewActivity.this, STORAGE_PERMISSIONS)) {
                    // On grant, the editor opens for that index with a path callback built by the
                    // plugin manager for the current message. Denial and never-ask fall back to
                    // the PermissionCallback defaults.
                    PermissionUtils.requestPermissions(PicViewActivity.this, 1041, STORAGE_PERMISSIONS, new PermissionCallback() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void grant() {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-817951438");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("-817951438", new Object[]{this});
                                return;
                            }
                            currentFragment.openMarkEditor(markIndex, false, pluginManager.createImagePathCallback(PicViewActivity.this, currentMessage));
                        }

                        @Override
                        public void onDenied() {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "311381986");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("311381986", new Object[]{this});
                                return;
                            }
                            super.onDenied();
                        }

                        @Override
                        public void onNeverAsk() {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-138526736");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("-138526736", new Object[]{this});
                                return;
                            }
                            super.onNeverAsk();
                        }
                    });
                } else {
                    currentFragment.openMarkEditor(markIndex, false, pluginManager.createImagePathCallback(PicViewActivity.this, currentMessage));
                }
            }
        }

        @Override
        public void onLongClick(PhotoObject photoObject) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1382618440");
            if (isLongValid) {
                ipChange.ipc$dispatch("1382618440", new Object[]{this, photoObject});
                return;
            }

            // A long press shows a menu only when neither long_click_disable nor burnChat is set.
            // It is counted before the menu is built.
            if (!longClickDisabled && !burnChat) {
                CallbackWrapper.getStatistics().ctrlClicked("img_view_long_pressed");
                showImageMenu(photoObject);
            }
        }

        @Override
        public void onVideoPlaySuccess(PhotoObject photoObject) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1205478928");
            if (isLongValid) {
                ipChange.ipc$dispatch("-1205478928", new Object[]{this, photoObject});
                return;
            }
            // Applies only with the local-image helper enabled. Once a video has played, the
            // message with the photo's id is looked up in the fetcher and removed through
            // IMInterface. Without a fetcher or a match nothing happens.
            if (LocalImageHelper.isEnabled()) {
                if (messageFetcher == null) {
                    return;
                }
                long messageId = MessageUtils.getMessageId(photoObject);
                Message msg = messageFetcher.getMessageById(messageId);
                if (msg != null) {
                    IMInterface.getInstance().removeMessage(msg);
                }
            }
        }
    };

    /**
     * 二维码识别结果回调
     */
    public static interface ParamsRunnable {
        /**
         * Called on the main thread with a one-element array holding the decoded object, or with
         * null when decoding returned nothing.
         */
        public void run(Object[] results);
    }

    /**
     * Base for background tasks that report to an activity. The callback passes through the
     * callback manager together with the container. When either argument is null the callback
     * stays null and results are dropped.
     */
    public static abstract class CallbackRunnable implements Runnable {
        public ParamsRunnable callback;

        public CallbackRunnable(ParamsRunnable cb, Activity container) {
            if (cb != null && container != null) {
                callback = CallbackWrapper.getCallbackManager().newCallback(cb, ParamsRunnable.class, container);
            }
        }
    }

    /**
     * Decodes a QR code from one bitmap on whichever thread runs it, and posts the result to the
     * main handler.
     */
    public static class QrCodeRunnable extends CallbackRunnable {
        private static transient IpChange $ipChange;
        public Bitmap bitmap;

        public QrCodeRunnable(ParamsRunnable callback, Activity container, Bitmap bitmap) {
            super(callback, container);
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-376500092");
            if (isLongValid) {
                ipChange.ipc$dispatch("-376500092", new Object[]{this});
                return;
            }
            if (bitmap != null) {
                try {
                    // Decoding runs on the task-queue thread. Only the callback invocation is
                    // posted to the main thread, where the menu adapter is updated.
                    Object result = QRCodeInterface.getInstance().decode(bitmap, false);
                    MainThreadHandler.getHandler().post(new Runnable() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void run() {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1376106961");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("1376106961", new Object[]{this});
                                return;
                            }

                            if (callback != null) {
                                if (result != null) {
                                    callback.run(new Object[]{result});
                                } else {
                                    callback.run(null);
                                }
                            }

                        }
                    });
                } finally {
                    // On Android M and later the bitmap is recycled once decoding ends, even if
                    // decode throws. addQrCodeMenuItem makes a private copy on exactly those
                    // versions, so the bitmap recycled is never the one the fragment displays.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }

                }
            }
        }
    }

    /**
     * Draws the page watermark. A configured waterMark slot plugin takes over completely: a
     * full-size overlay view is added to the content container and the plugin draws into it.
     * Otherwise the built-in watermark is hidden when showWaterMark is off, or drawn with a name
     * and the staff id. The name is the organisation nickname for a positive orgId, falling back
     * to the user's nickname and then to an empty string.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupWaterMark() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1205161072");
        if (isLongValid) {
            ipChange.ipc$dispatch("1205161072", new Object[]{this});
            return;
        }
        PicViewWaterMarkPlugin plugin = getWaterMarkPlugin();
        if (plugin != null) {
            View view = new View(this);
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(frameLayoutParams);
            ViewGroup contentView = (ViewGroup)findViewById(PicViewViewIds.ui_common_base_ui_activity_content);
            contentView.addView(view);
            // Returning here skips the showWaterMark flag and the built-in drawing altogether.
            plugin.drawWaterMark(this, view);
            return;
        }

        // The view is hidden rather than removed, so onResume can show the same view again once
        // showWaterMark is true.
        if (!showWaterMark) {
            if (waterMarkView != null) {
                waterMarkView.setVisibility(View.INVISIBLE);
            }
            return;
        }
        String name = null;
        if (orgId > 0) {
            name = UserContext.getInstance().getOrgNickName(orgId);
        }
        if (TextUtils.isEmpty(name)) {
            UserProfileObject userObj = ContactInterface.getInstance().getCurrentUserProfile();
            if (null != userObj) {
                name = userObj.nick;
            }
        }
        if (name == null) {
            name = "";
        }
        // A missing staff id becomes an empty string, so the drawer always gets non-null text.
        String loginStaff = UserContext.getInstance().getCurrentStaffId();
        if (loginStaff == null) {
            loginStaff = "";
        }


        ImageView v;
        // The colored variant passes the common stamp color, 1f and null to the drawer; the plain
        // variant passes only the view, name and staff id.
        if (isNewWatermarkColorEnabled()) {
            v = WaterMarkDrawer.drawColoredWaterMark(this, waterMarkView, name, loginStaff, ResourceUtils.getColor(PicViewColorIds.ui_common_stamp_color), 1f, null);
        } else {
            v = WaterMarkDrawer.drawWaterMark(this, waterMarkView, name, loginStaff);
        }
        // The returned view is kept, so the next call draws into it and onResume can change its
        // visibility.
        waterMarkView = v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-259409231");
        if (isLongValid) {
            ipChange.ipc$dispatch("-259409231", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);

        // The layout must exist before setupWaterMark looks up the content container and the
        // watermark view.
        setContentView(PicViewLayoutIds.activity_gallery);

        // readIntentConfig fills saveToAlbumEnabled, bizType, browsePicOpt and showWaterMark.
        // initBrowserFragment, called from parseIntent, copies the first three into the fragment
        // arguments, so this call must come first.
        readIntentConfig();

        parseIntent();

        // Runs after parseIntent because orgId is read there.
        setupWaterMark();

        // The window flags depend on burnChat and forbidScreenShot, which parseIntent has just
        // set.
        updateWindowFlags();

        registerSaveReceiver();

        // The listener is registered before the fetcher is read. Until initMessageFetcher runs,
        // onChanged sees a null fetcher and takes the targetMessageId path.
        registerMessageListener();
        initMessageFetcher();
    }

    /**
     * 初始化数据源
     */
    public final void initMessageFetcher() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1470406030");
        if (isLongValid) {
            ipChange.ipc$dispatch("1470406030", new Object[]{this});
            return;
        }
        // Only a fetcher that implements IMessageFetcher is kept; any other type leaves
        // messageFetcher null. onNewIntent does not call this again, so the first intent's fetcher
        // stays in use.
        Serializable serializable = getIntent().getSerializableExtra("photoList_fetcher");
        if (serializable instanceof IMessageFetcher) {
            messageFetcher = (IMessageFetcher)serializable;
        }
    }


    /**
     * 获取当前页的消息
     */
    public final Message getMessageAt(int position) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "732062813");
        if (isLongValid) {
            return (Message)ipChange.ipc$dispatch("732062813", new Object[]{this, Integer.valueOf(position)});
        }
        Message msg;
        // The current photo's own message id is preferred over the position; the position is used
        // only when the fragment has no current photo. Callers must already have checked that
        // messageFetcher is set.
        PhotoObject photo = currentFragment.getCurrentPhotoObject();
        if (photo != null) {
            long messageId = MessageUtils.getMessageId(photo);
            msg = messageFetcher.getMessageById(messageId);
        } else {
            msg = messageFetcher.getMessage(position);
        }
        return msg;
    }

    public final void registerMessageListener() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-411601308");
        if (isLongValid) {
            ipChange.ipc$dispatch("-411601308", new Object[]{this});
            return;
        }
        // The listener only acts in onChanged, where it keeps the fetcher's copies and
        // currentMessage in step with message updates.
        messageListener = new MessageListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onAdded(List<Message> msgList, DataType dataType) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1691135164");
                if (isLongValid) {
                    ipChange.ipc$dispatch("1691135164", new Object[]{this, msgList, dataType});
                }

            }

            @Override
            public void onChanged(List<Message> msgList) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "496844094");
                if (isLongValid) {
                    ipChange.ipc$dispatch("496844094", new Object[]{this, msgList});
                    return;
                }
                // Null or empty update lists are ignored.
                if (msgList == null || msgList.isEmpty()) {
                    return;
                }
                if (messageFetcher == null) {
                    // Without a fetcher, updates matter only for the message watched through
                    // targetMessageId, and only while realm checks are on. A match runs the recall
                    // check on that update.
                    if (realmEnabled && 0 != targetMessageId) {
                        for (Message item : msgList) {
                            if (item == null) {
                                continue;
                            }
                            if (item.messageId() == targetMessageId) {
                                checkMessageRecalled(item);
                            }
                        }
                    }
                    return;
                }

                for (Message message : msgList) {
                    // Every updated message replaces the fetcher's copy, whether or not it is on
                    // screen.
                    messageFetcher.updateMessage(message);
                    // 刷新plugin
                    if (FeatureSwitch3.isMarkEnabled() && isPluginEnabled()) {
                        // The mark refresh must run before the plain replacement below. It fires
                        // when the update for the current message carries message_mark_info and
                        // the held copy does not. After the replacement, the held copy would
                        // already carry it and this condition could never be true.
                        if (currentMessage != null && currentMessage.messageId() != 0 && message != null &&
                            currentMessage.messageId() == message.messageId() &&
                            !TextUtils.isEmpty(message.extension("message_mark_info")) &&
                            TextUtils.isEmpty(currentMessage.extension("message_mark_info"))) {
                            currentMessage = message;
                            pluginManager.refreshCurrentImage(PicViewActivity.this, currentFragment, currentMessage);
                        }
                    }

                    // Any update to the message on screen replaces currentMessage and reruns the
                    // recall check, so a recall that arrives while the image is open closes the
                    // page.
                    if (currentMessage != null && currentMessage.messageId() != 0) {
                        if (message != null && currentMessage.messageId() == message.messageId()) {
                            currentMessage = message;
                            checkMessageRecalled(currentMessage);
                        }
                    }
                }

            }

            @Override
            public void onRemoved(List<Message> messages) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1461555182");
                if (isLongValid) {
                    ipChange.ipc$dispatch("-1461555182", new Object[]{this, messages});
                }

            }
        };
        // unregisterMessageListener removes this same instance in onDestroy.
        IMEngine.getIMService(MessageService.class).addMessageListener(messageListener);
    }

    public final void unregisterMessageListener() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1156471147");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1156471147", new Object[]{this});
            return;
        }
        // Nothing is removed if registerMessageListener never ran.
        if (messageListener != null) {
            IMEngine.getIMService(MessageService.class).removeMessageListener(messageListener);
        }
    }

    /**
     * 判断消息是否已被撤回
     *
     * @param message
     */
    public final void checkMessageRecalled(Message message) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1321165487");
        if (isLongValid) {
            ipChange.ipc$dispatch("1321165487", new Object[]{this, message});
            return;
        }
        // Only with realmEnabled: a recalled or deleted message blanks the fragment and shows a
        // dialog whose button finishes the activity. In every other case, including realmEnabled
        // off, the translate button follows IMInterface.isTranslatable.
        if (realmEnabled && (IMInterface.getInstance().isRecalled(message) || IMInterface.getInstance().isDeletedMessage(message))) {
            currentFragment.resetContent(null, false);
            showCommonMsgDialog(getString(CommonResIds.dt_im_msg_has_recalled), getString(CommonResIds.dt_common_i_know), new DialogInterface.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-642227180");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-642227180", new Object[]{this, dialog, Integer.valueOf(which)});
                        return;
                    }

                    PicViewActivity.this.finish();
                }
            });
        } else {
            if (IMInterface.getInstance().isTranslatable(message)) {
                currentFragment.showTranslateButton();
            } else {
                currentFragment.hideTranslateButton();
            }
        }

    }

    /**
     * 显示 image menu
     *
     * @param photoObject
     */
    public final void showImageMenu(PhotoObject photoObject) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-925708141");
        if (isLongValid) {
            ipChange.ipc$dispatch("-925708141", new Object[]{this, photoObject});
            return;
        }
        if (null == photoObject) {
            return;
        }
        // The menu is hidden when the intent hides all entries, the photo has expired, or the
        // photo's extension contains all_enters_hide. Only the key's presence counts, so an
        // extension of {all_enters_hide: "0"} still hides the menu.
        boolean isExpired = isPhotoExpired(photoObject);
        boolean hideMenu = allEntersHide || isExpired;

        if (photoObject.extension != null) {
            hideMenu |= photoObject.extension.containsKey("all_enters_hide");
            if (GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IMAGE_PREVIEW_COMMENT_AND_LIKE_ENTER_CONFIG_ENABLE, false)) {
                // These OR into the activity's own fields. Once one photo's extension sets them,
                // they stay true for every later photo in this activity. They are read only under
                // the comment-and-like config.
                commentEnterHide |= photoObject.extension.containsKey("comment_enter_hide");
                likeEnterHide |= photoObject.extension.containsKey("like_enter_hide");
            }
        }

        // Paging mode goes to the space menu whenever the current dentry is a SpaceDo, without
        // consulting hideMenu; buildSpaceMenu applies its own expiry check. Any other dentry type
        // shows nothing.
        if (isPagingFragment) {
            Object object = currentFragment.getCurrentDentryObject();
            if (object instanceof SpaceDo) {
                buildSpaceMenu(photoObject, (SpaceDo)object);
            }
        } else {
            if (hideMenu) {
                return;
            }

            showPicViewMenu(photoObject);
        }
    }

    /**
     * 在后台检查图片中是否含有二维码
     */
    public final void scheduleQrCodeCheck(final PhotoObject photoObject, final DingtalkMenuAdapter adapter, final SpaceDo dentry, final int currentIndex, final String cookie) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-39643890");
        if (isLongValid) {
            ipChange.ipc$dispatch("-39643890", new Object[]{this, photoObject, adapter, dentry, Integer.valueOf(currentIndex), cookie});
            return;
        }
        // A missing adapter, fragment or photo skips the scan. Otherwise the arguments are handed
        // to a QrCodeCheckTask started on the task queue named PicViewActivity.
        if (adapter == null || currentFragment == null || photoObject == null) {
            return;
        }

        final QrCodeCheckTask qrCodeTask = new QrCodeCheckTask(this, adapter, photoObject, dentry, currentIndex, cookie);

        Runnable task = qrCodeTask;
        ActivityUtils.getTaskQueue("PicViewActivity").start(task);

    }

    public final void addQrCodeMenuItem(final PhotoObject photoObject, final DingtalkMenuAdapter adapter, final SpaceDo dentry, final int currentIndex, final String cookie) {

        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "597602724");
        if (isLongValid) {
            ipChange.ipc$dispatch("597602724", new Object[]{this, photoObject, adapter, dentry, Integer.valueOf(currentIndex), cookie});
            return;
        }
        // Scans the bitmap of the fragment's current page for a QR code and adds a barcode item
        // when one is found. The bitmap comes from the fragment's own current index; the
        // currentIndex argument is only forwarded to the dialog.
        if (adapter == null || currentFragment == null || photoObject == null) {
            return;
        }

        final int position = currentFragment.getCurrentIndex();
        Bitmap currentBmp = currentFragment.getBitmap(position);
        // A page whose bitmap is not loaded yet gets no QR item.
        if (currentBmp == null) {
            ImLogger2.log("PicView", "current bitmap null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Bitmap.Config config = currentBmp.getConfig();
                // The copy keeps the source config, or uses ARGB_8888 when the config is null, and
                // is mutable.
                currentBmp = currentBmp.copy(config != null ? config : Bitmap.Config.ARGB_8888, true);
                if (currentBmp == null) {
                    ImLogger2.log("PicView", "checkItemForQRCode bitmap copy null");
                }
            } catch (OutOfMemoryError e) {
                ImLogger2.log("PicView", "checkItemForQRCode bitmap copy oom");
                Bitmap source = currentBmp;
                currentBmp = null;
                if (source != null) {
                    try {
                        int width = source.getWidth();
                        int height = source.getHeight();
                        // If the copy runs out of memory, a scaled-down bitmap is tried instead.
                        // Both dimensions are divided by the sample size with integer division,
                        // for example 4000x3000 with a sample size of 4 gives 1000x750. A sample
                        // size of 1 or less gives no bitmap, and the QR check is skipped.
                        int sampleSize = ImageUtils.calculateSampleSize(this, width, height, 0.5f);
                        if (sampleSize > 1) {
                            ImLogger2.log("PicView", "checkItemForQRCode bitmap sample>1");
                            currentBmp = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createScaledBitmap(source, (int)(width / sampleSize),
                                (int)(height / sampleSize), false);
                        }
                        if (currentBmp == null) {
                            ImLogger2.log("PicView", "checkItemForQRCode bitmap sample null");
                        }
                    } catch (OutOfMemoryError r) {
                        ImLogger2.log("PicView", "checkItemForQRCode bitmap sample oom");
                    }
                }
            }
        }
        // When copying and sampling both failed, currentBmp is null and no scan starts.
        if (currentBmp != null) {
            ActivityUtils.getTaskQueue("PicViewActivity").start(new QrCodeRunnable(new ParamsRunnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run(Object[] result) {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1313421647");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-1313421647", new Object[]{this, result});
                        return;
                    }
                    // Decoding may end after the activity is destroyed, and the result is dropped
                    // then. A null or unexpected array means no code was found.
                    if (isDestroyed()) {
                        return;
                    }
                    if (result == null || result.length != 1 || result[0] == null) {
                        return;
                    }
                    // 菜单原本为空时还没有弹窗，需要在这里弹出
                    boolean wasEmpty = adapter.getCount() <= 0;
                    // The decoded result object is stored in the new barcode item, and the item is
                    // added without notifying the adapter right away.
                    adapter.addItem(new PicMenuItem(CommonResIds.chat_menu_barcode_identity, CommonResIds.chat_menu_barcode_identity, null, result[0]), false);
                    if (wasEmpty) {
                        showMenuDialog(photoObject, dentry, currentIndex, adapter, cookie);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }, this, currentBmp));
        }

    }

    public final void showMenuDialog(final PhotoObject photoObject, final SpaceDo dentry, final int currentIndex, final DingtalkMenuAdapter adapter, final String cookie) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-819792369");
        if (isLongValid) {
            ipChange.ipc$dispatch("-819792369", new Object[]{this, photoObject, dentry, Integer.valueOf(currentIndex), adapter, cookie});
            return;
        }
        // An empty adapter shows nothing. The QR callback relies on this and opens the dialog
        // itself when the scan adds the first item.
        if (adapter.getCount() > 0) {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
            // Clicks go to MenuClickListener with the photo, index, dentry and cookie. Touching
            // outside the dialog cancels it.
            builder.setAdapter(adapter, new MenuClickListener(this, adapter, photoObject, currentIndex, dentry, cookie, dentry));
            builder.show().setCanceledOnTouchOutside(true);
        }
    }

    /* 打开消息的全局标签面板 */
    public final void openGlobalTag(Message message) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1069409019");
        if (isLongValid) {
            ipChange.ipc$dispatch("1069409019", new Object[]{this, message});
            return;
        }
        // Needs a positive message id and a conversation. The entity id is built by
        // CommonUtils.getAppendString from the message id, "~" and the conversation id, and is
        // typed as a chat-message image from the message list. Nothing opens when the tag
        // interface is unavailable.
        if (message != null && message.conversation() != null && message.messageId() > 0L) {
            GlobalTagEntityParam param = new GlobalTagEntityParam.Builder()
                .setEntityType(GlobalTagEntityTypeEnum.ChatMsg.getEntityType())
                .setEntityId(CommonUtils.getAppendString(message.messageId(), "~", message.conversation().conversationId()))
                .setSubType(GlobalTagMsgSubTypeEnum.IM_IMAGE.getType())
                .setSource(GlobalTagSourceEnum.IM_MSG_LIST.getSource())
                .build();
            GlobalTagInterface globalTag = GlobalTagInterface.getInstance();
            if (globalTag == null) {
                return;
            }
            globalTag.openTagPanel(this, param);
        }
    }


    /* 查询文件管控后刷新图片设置 */
    public final void loadEncryptFlag(SpaceDo dentry) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1656899698");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1656899698", new Object[]{this, dentry});
            return;
        }

        // Realm file control for this dentry answers through the callback, and its Boolean feeds
        // loadImageSettings. In paging mode the save and recognize flags are therefore recomputed
        // for each page. Errors leave the previous flags in place.
        RealmInterface.getInstance().checkFileControl(dentry, new Callback<Boolean>() {
            private static transient IpChange $ipChange;

            @Override
            public void onProgress(Boolean aBoolean, int i) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1595393426");
                if (isLongValid) {
                    ipChange.ipc$dispatch("-1595393426", new Object[]{this, aBoolean, Integer.valueOf(i)});
                }

            }

            @Override
            public void onSuccess(final Boolean enable) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "14260331");
                if (isLongValid) {
                    ipChange.ipc$dispatch("14260331", new Object[]{this, enable});
                    return;
                }

                loadImageSettings(enable);
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-699368982");
                if (isLongValid) {
                    ipChange.ipc$dispatch("-699368982", new Object[]{this, code, reason});
                    return;
                }

            }
        });

    }


    public final void loadImageSettings(boolean enable) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1561079998");
        if (isLongValid) {
            ipChange.ipc$dispatch("1561079998", new Object[]{this, enable});
            return;
        }

        // Both realm settings default to true when absent. With enable false both flags are reset
        // to true first, but the scene and realm rules below can still switch them off.
        final boolean save = RealmInterface.getInstance().getBooleanSetting("save_image_to_ablum", true);
        final boolean recognize = RealmInterface.getInstance().getBooleanSetting("recognize_text", true);

        if (enable) {
            saveToAlbumEnabled = save;
            recognizeTextEnabled = recognize;
        } else {
            saveToAlbumEnabled = true;
            recognizeTextEnabled = true;
        }

        if (RealmInterface.getInstance().isRealmEnabled() && MessageUtils.isSceneControlEnabled()) {
            List<String> scenes = null;
            try {
                // A parse failure is logged and leaves scenes null, which skips the loop.
                scenes = JsonParser.parseArray(RealmInterface.getInstance().getStringSetting("img_ctrl_scenes", "[]"), String.class);
            } catch (Exception e) {
                ImLogger2.logBiz("img", "PicViewActivity", "scene parse error ");
            }
            if (!CollectionUtils2.isEmpty(scenes)) {
                for (String scene : scenes) {
                    if (!TextUtils.isEmpty(scene) && scene.startsWith("urlRegex:")) {
                        try {
                            // substring(9) drops exactly the nine characters of "urlRegex:".
                            // String.matches must match the whole URL, so "doc" alone fails
                            // against "a/doc/1" while ".*doc.*" succeeds. An invalid pattern
                            // throws, and only that entry is logged and skipped.
                            if (!TextUtils.isEmpty(previewPageUrl) && previewPageUrl.matches(scene.substring(9))) {
                                saveToAlbumEnabled = false;
                                recognizeTextEnabled = false;
                            }
                        } catch (Exception e) {
                            ImLogger2.logBiz("img", "PicViewActivity", "scene match error " + scene);
                        }
                        continue;
                    }
                    if (TextUtils.equals(scene, previewScene)) {
                        saveToAlbumEnabled = false;
                        recognizeTextEnabled = false;
                    }
                }
            }
        } else if (RealmInterface.getInstance().isRealmEnabled() && MessageUtils.isSceneListControlEnabled()) {
            List<String> scenes = null;
            try {
                scenes = JsonParser.parseArray(RealmInterface.getInstance().getStringSetting("img_ctrl_scenes", "[]"), String.class);
            } catch (Exception e) {
                ImLogger2.logBiz("img", "PicViewActivity", "scene parse error ");
            }
            if (scenes != null && scenes.contains(previewScene)) {
                if (!save) {
                    saveToAlbumEnabled = false;
                }

                if (!recognize) {
                    recognizeTextEnabled = false;
                }
            }
        }

        // Realm control applies on its own after either branch. A false setting switches its flag
        // off, and this step never turns a flag back on.
        if (RealmInterface.getInstance().isRealmEnabled() && MessageUtils.isRealmControlEnabled()) {
            if (!save) {
                saveToAlbumEnabled = false;
            }

            if (!recognize) {
                recognizeTextEnabled = false;
            }

            return;
        }
    }

    public final void likeSpaceComment(final SpaceDo entity) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "2080866985");
        if (isLongValid) {
            ipChange.ipc$dispatch("2080866985", new Object[]{this, entity});
            return;
        }

        // Success shows a like toast and failure shows the error. The listener is wrapped with
        // this activity through CallbackWrapper.wrap before it goes to likeFile.
        ApiEventListener callback = CallbackWrapper.wrap(new ApiEventListener<CommentIContentModel>() {
            private static transient IpChange $ipChange;

            @Override
            public void onDataReceived(final CommentIContentModel resultData) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-101765423");
                if (isLongValid) {
                    ipChange.ipc$dispatch("-101765423", new Object[]{this, resultData});
                    return;
                }

                ActivityUtils.showToast(CommonResIds.dt_comment_like_success);
            }

            @Override
            public void onException(final String code, final String reason) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-693477811");
                if (isLongValid) {
                    ipChange.ipc$dispatch("-693477811", new Object[]{this, code, reason});
                    return;
                }

                ActivityUtils.showError(code, reason);
            }

            @Override
            public void onProgress(final Object data, final int progress) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1881740722");
                if (isLongValid) {
                    ipChange.ipc$dispatch("1881740722", new Object[]{this, data, Integer.valueOf(progress)});
                    return;
                }

            }
        }, ApiEventListener.class, this);
        // Likes the file identified by the entity's fileId and spaceId, with 0 passed as the
        // second argument.
        SpaceInterface.getInstance().likeFile(entity.fileId, 0, entity.spaceId, callback);
    }

    /**
     * 构建空间图片的菜单
     */
    public final void buildSpaceMenu(final PhotoObject photoObject, SpaceDo entity) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1152287816");
        if (isLongValid) {
            ipChange.ipc$dispatch("1152287816", new Object[]{this, photoObject, entity});
            return;
        }

        // Items appear in the order they are added: forward, then send-to-myself when
        // isDarkModeEnabled, then extract text, email forward, save and edit with tangle-marker
        // items, save to space, print, comments and like. Each item is dropped by its
        // PhotoExtensionUtils hide check. Expired photos get no menu.
        if (photoObject == null || entity == null) {
            return;
        }
        final boolean isExpired = isPhotoExpired(photoObject);
        if (isExpired) {
            return;
        }

        if (GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IMAGE_PREVIEW_COMMENT_AND_LIKE_ENTER_CONFIG_ENABLE, false)) {
            if (getIntent() != null) {
                // Under the comment-and-like config, applyExtras receives the intent extras and
                // the photo before any hide check below reads the photo.
                PhotoExtensionUtils.applyExtras(getIntent().getExtras(), photoObject);
            }
        }

        final DingtalkMenuAdapter adapter = new DingtalkMenuAdapter(this);
        final int currentIndex = currentFragment.getCurrentIndex();
        boolean hideForwards = PhotoExtensionUtils.isForwardHidden(photoObject);
        if (!hideForwards) {
            adapter.addItem(new PicMenuItem(CommonResIds.space_file_forward, CommonResIds.space_file_forward), false);
            if (IMInterface.getInstance().isDarkModeEnabled()) {
                adapter.addItem(new PicMenuItem(CommonResIds.dt_me_chat_send_myself, CommonResIds.dt_me_chat_send_myself), false);
            }
        }

        boolean disableEntry = PhotoExtensionUtils.isExtractTextHidden(photoObject);
        if (!disableEntry && recognizeTextEnabled) {
            // The extract-text item carries a preference flag read with a default of true.
            boolean isEnable = PreferenceStore.getBoolean("k_point_extract_img_txt", true);
            adapter.addItem(new PicMenuItem(CommonResIds.extract_img_txt, CommonResIds.extract_img_txt, isEnable), false);
        }
        boolean mapEntry = PhotoExtensionUtils.isEmailForwardHidden(photoObject);
        if (!mapEntry && !entity.isEncrypt()) {
            adapter.addItem(new PicMenuItem(CommonResIds.cspace_menu_forward_email, CommonResIds.cspace_menu_forward_email), false);
        }


        boolean enableSaveToAlbum = saveToAlbumEnabled;
        boolean disableSaveToAlbum = PhotoExtensionUtils.isSaveToPhoneHidden(photoObject);
        // Save and edit share one gate: the photo must not hide save-to-phone, and
        // saveToAlbumEnabled must be true. Tangle-marker items are added only inside that gate,
        // and only when the plugin is enabled.
        if (!disableSaveToAlbum && enableSaveToAlbum) {
            adapter.addItem(new PicMenuItem(CommonResIds.save_to_phone, CommonResIds.save_to_phone), false);
            adapter.addItem(new PicMenuItem(CommonResIds.dt_photo_edit, CommonResIds.dt_photo_edit), false);
            if (isPluginEnabled()) {
                this.pluginManager.addTangleMarkerMenu(photoObject, adapter);
            }
        }

        // Save to space needs a space type that supports saving and an entity that is not
        // encrypted. Encrypted entities also lose email forward and print.
        if (CSpaceType.isSaveSupported(entity.spaceType)) {
            boolean disableSaveToCspace = PhotoExtensionUtils.isSaveToSpaceHidden(photoObject);
            if (!disableSaveToCspace && !entity.isEncrypt()) {
                adapter.addItem(new PicMenuItem(CommonResIds.space_save, CommonResIds.space_save), false);
            }
        }

        String cookie = null;
        // The Cookie header of the original URL, if present, goes to both the QR check and the
        // click listener.
        if (photoObject.originUrlHeader != null && photoObject.originUrlHeader.containsKey("Cookie")) {
            cookie = photoObject.originUrlHeader.get("Cookie");
        }

        // The QR scan starts before the remaining items are added, and its result may add a
        // barcode item later.
        scheduleQrCodeCheck(photoObject, adapter, entity, currentIndex, cookie);

        if (!PhotoExtensionUtils.isPrintHidden(photoObject)) {
            if (SpaceInterface.getInstance().isPrintSupported(null, "png", true) && !entity.isEncrypt()) {
                // With the strategy enabled, the print item depends on the interceptor. It is
                // added only when not intercepted, and the strategy context carries the source
                // realm flag.
                if (RealmInterface.getInstance().isStrategyEnabled()) {
                    StrategyContext strategyContext = new StrategyContext();
                    strategyContext.setSourceRealmContext(isBelongRealm);
                    RealmInterface.getInstance().intercept("hookId", "home_im_image_print", strategyContext, new InterceptListener() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onInterceptResult(boolean intercepted) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-2145122801");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("-2145122801", new Object[]{this, Boolean.valueOf(intercepted)});
                                return;
                            }
                            if (!intercepted) {
                                adapter.addItem(new PicMenuItem(CommonResIds.dt_cspace_action_print, CommonResIds.dt_cspace_action_print), false);
                            } else {
                                ImLogger2.log(null, "print menu item hidden, exclusive user strategy intercept.");
                            }
                        }
                    });
                } else {
                    adapter.addItem(new PicMenuItem(CommonResIds.dt_cspace_action_print, CommonResIds.dt_cspace_action_print), false);
                }
            }
        }
        boolean disableCommentMenu = PhotoExtensionUtils.isCommentHidden(photoObject);
        if (!disableCommentMenu) {
            adapter.addItem(new PicMenuItem(CommonResIds.dt_common_comments, CommonResIds.dt_common_comments), false);
        }

        if (!PhotoExtensionUtils.isLikeHidden(photoObject)) {
            adapter.addItem(new PicMenuItem(CommonResIds.dt_cspace_file_like, CommonResIds.dt_cspace_file_like), false);
        }
        // The dialog opens only if at least one item has been added by now.
        showMenuDialog(photoObject, entity, currentIndex, adapter, cookie);
    }

    /* 构造image menu */
    public final void showPicViewMenu(PhotoObject photoObject) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-430809854");
        if (isLongValid) {
            ipChange.ipc$dispatch("-430809854", new Object[]{this, photoObject});
            return;
        }
        if (null == photoObject) {
            return;
        }
        // Any throwable from building the context, collecting items or showing the dialog is
        // logged and swallowed, so a failing plugin leaves the long press without a menu.
        try {
            PicMenuContext menuContext = buildPicMenuContext(photoObject);
            collectMenuPlugins(menuContext);
            // 没拿到有效的菜单数据，直接不走后续流程
            if (CollectionUtils2.isEmpty(menuContext.primaryMenuItems) && CollectionUtils2.isEmpty(menuContext.secondaryMenuItems)) {
                ImLogger2.logBiz("im", "PicView", "[showPicViewMenu]No matched plugin found.");
                return;
            }
            tryShowMenuDialog(menuContext);
        } catch (Throwable t) {
            ImLogger2.logBiz("im", "PicView", "showPicViewMenu error: " + t.getMessage());
        }
    }

    public final void readIntentConfig() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1458261766");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1458261766", new Object[]{this});
            return;
        }
        // The new-browser switch is read once here. It decides between the encrypt fragment and
        // its V2 variant in every later initBrowserFragment call.
        useV2Fragment = MessageUtils.isNewBrowserEnabled();
        initialOrientation = IntentExtras.getInt(getIntent(), "orientation", -1);
        if (getResources() != null && getResources().getConfiguration() != null) {
            currentOrientation = getResources().getConfiguration().orientation;
        }

        // 未传 orientation 时使用当前方向
        if (initialOrientation == -1) {
            initialOrientation = currentOrientation;
        }
        previewScene = IntentExtras.getString(getIntent(), "preview_image_scene");

        previewPageUrl = IntentExtras.getString(getIntent(), "preview_image_page_url");
        saveToPhoneEnterHide = IntentExtras.getBoolean(getIntent(), "save_to_phone_enter_hide", false);
        saveToPhoneEnterHide = IntentExtras.getBoolean(getIntent(), "save_to_phone_enter_hide", false);
        saveSpaceEnterHide = IntentExtras.getBoolean(getIntent(), "save_space_enter_hide", false);
        forwardEnterHide = IntentExtras.getBoolean(getIntent(), "forward_enter_hide", false);
        allEntersHide = IntentExtras.getBoolean(getIntent(), "all_enters_hide", false);
        this.showWaterMark = IntentExtras.getBoolean(getIntent(), "show_water_mark", false);
        // The comment and like hides are read only while the comment-and-like config is on;
        // otherwise they keep their earlier values.
        if (GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IMAGE_PREVIEW_COMMENT_AND_LIKE_ENTER_CONFIG_ENABLE, false)) {
            commentEnterHide = IntentExtras.getBoolean(getIntent(), "comment_enter_hide", false);
            likeEnterHide = IntentExtras.getBoolean(getIntent(), "like_enter_hide", false);
        }
        isBelongRealm = IntentExtras.getBoolean(getIntent(), "is_belong_realm", false);
        tangleMarkDisabled = IntentExtras.getBoolean(getIntent(), "is_disable_tangle_mark", false);
        if (getIntent() != null && getIntent().getExtras() != null) {
            docRoomId = getIntent().getStringExtra("doc_room_id");
        }


        // The cid extra drives both the expiry lookup and the chat-context fetch, and an empty cid
        // skips both.
        final String fileId = IntentExtras.getString(getIntent(), "cid");
        loadFileExpireTime(fileId);
        // This runs with the intent's realm flag alone. parseIntent runs it again if the
        // organisation turns out to belong to a realm.
        loadImageSettings(isBelongRealm);
        // Page arguments are loaded before getPageName and getPageSpmCnt need them.
        utPageArgs = readPageArgs();
        bizType = IntentExtras.getString(getIntent(), "biz_type");
        browsePicOpt = IntentExtras.getBoolean(getIntent(), "browse_pic_opt", false);
        loadMediaExtApp(fileId);
    }

    public final void loadFileExpireTime(String fileId) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1154201704");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1154201704", new Object[]{this, fileId});
            return;
        }
        if (TextUtils.isEmpty(fileId)) {
            return;
        }

        // The Long from this callback becomes expireTime. The fragment is updated only for a
        // positive value once it exists. If the answer arrives before the fragment is created,
        // initBrowserFragment applies the stored value later.
        IMInterface.getInstance().fetchGroupId(fileId, CallbackWrapper.wrap(new Callback<Long>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Long data) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1676682466");
                if (isLongValid) {
                    ipChange.ipc$dispatch("-1676682466", new Object[]{this, data});
                    return;
                }

                expireTime = NumberParser.toLong(data);
                if (expireTime > 0 && currentFragment != null) {
                    currentFragment.setExpireTime(expireTime);
                    PhotoObject object = currentFragment.getCurrentPhotoObject();
                    // The expired toast is checked against the photo shown when the answer
                    // arrives.
                    if (isPhotoExpired(object)) {
                        ActivityUtils.showToast(CommonResIds.dt_im_image_expire_tips);
                    }
                }

            }

            @Override
            public void onProgress(Long data, int progress) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1784625289");
                if (isLongValid) {
                    ipChange.ipc$dispatch("1784625289", new Object[]{this, data, Integer.valueOf(progress)});
                    return;
                }
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "782263655");
                if (isLongValid) {
                    ipChange.ipc$dispatch("782263655", new Object[]{this, code, reason});
                    return;
                }

                ImLogger2.logBiz("img", "PicViewActivity", StringUtils4.concat("getFileExpireTime exception ", code, "reason ", reason));
            }
        }, Callback.class, this));
    }

    public final void loadMediaExtApp(String cid) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1937966310");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1937966310", new Object[]{this, cid});
            return;
        }
        // Skipped when the media-ext feature is off or cid is empty.
        if (!ChatFeatureChecker.isMediaExtAppEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        IMInterface.getInstance().fetchChatContext(cid, CallbackWrapper.wrap(new Callback<ChatSceneContextMediaApp>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(ChatSceneContextMediaApp data) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "534319123");
                if (isLongValid) {
                    ipChange.ipc$dispatch("534319123", new Object[]{this, data});
                    return;
                }
                // The result is stored even when null; a null result only stops the dispatch. The
                // dispatched context carries currentMessage, which may still be null this early.
                mediaExtApp = data;
                if (mediaExtApp == null) {
                    return;
                }
                if (pluginGroup == null) {
                    return;
                }

                AbstractPicViewPlugin.PluginContext pluginContext = new AbstractPicViewPlugin.PluginContext(currentMessage, PicViewActivity.this);
                pluginContext.setMediaExtApp(mediaExtApp);
                pluginGroup.dispatchContext(pluginContext);
            }

            @Override
            public void onProgress(ChatSceneContextMediaApp data, int progress) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "369739606");
                if (isLongValid) {
                    ipChange.ipc$dispatch("369739606", new Object[]{this, data, Integer.valueOf(progress)});
                    return;
                }

            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1143269656");
                if (isLongValid) {
                    ipChange.ipc$dispatch("-1143269656", new Object[]{this, code, reason});
                    return;
                }

                ImLogger2.logBiz("img", "PicViewActivity", StringUtils4.concat("getMediaExtApp exception ", code, "reason ", reason));
            }
        }, Callback.class, this));
    }

    public final synchronized Map<String, String> readPageArgs() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1072488222");
        if (isLongValid) {
            return (Map)ipChange.ipc$dispatch("-1072488222", new Object[]{this});
        }

        // Returns the ut_page_args extra only when it is a Map, and null otherwise. Any throwable
        // is logged and also gives null. The map's entries are cast unchecked.
        final Intent intent = getIntent();
        if (intent == null) {
            return null;
        }

        try {
            Serializable pageArgs = IntentExtras.getSerializable(intent, "ut_page_args");
            return pageArgs instanceof Map ? (Map<String, String>)pageArgs : null;
        } catch (Throwable t) {
            ImLogger2.logBiz("im", null, StringUtils4.concat("error=", t.getMessage()));
        }
        return null;
    }

    public final void registerSaveReceiver() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "837195423");
        if (isLongValid) {
            ipChange.ipc$dispatch("837195423", new Object[]{this});
            return;
        }
        // The receiver reacts only to the two actions added to the filter below.
        saveReceiver = new BroadcastReceiver() {
            private static transient IpChange $ipChange;

            @Override
            public void onReceive(Context context, Intent intent) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1118427741");
                if (isLongValid) {
                    ipChange.ipc$dispatch("1118427741", new Object[]{this, context, intent});
                    return;
                }

                // Action names are compared ignoring case.
                if ("action_ding_create_result".equalsIgnoreCase(intent.getAction())) {
                    long seed = intent.getLongExtra("key_ding_create_result_seed", 0L);
                    if (seed == dingCreateSeed) {
                        ActivityUtils.showToast(CommonResIds.dt_ding_sent_success);
                    }
                } else if ("com.alibaba.laiwang.photokit.browser.close".equalsIgnoreCase(intent.getAction()) && docRoomId != null) {
                    String roomId;
                    if (intent.getExtras() != null) {
                        roomId = intent.getExtras().getString("doc_room_id");
                    } else {
                        roomId = null;
                    }
                    if (docRoomId.equals(roomId)) {
                        PicViewActivity.this.finish();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_ding_create_result");
        filter.addAction("com.alibaba.laiwang.photokit.browser.close");
        // LocalBroadcastManager keeps delivery within this process. unregisterSaveReceiver removes
        // the receiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(saveReceiver, filter);
    }

    public BroadcastReceiver saveReceiver;

    public final void unregisterSaveReceiver() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-246204392");
        if (isLongValid) {
            ipChange.ipc$dispatch("-246204392", new Object[]{this});
            return;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(saveReceiver);
    }

    public final void updateWindowFlags() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1681625447");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1681625447", new Object[]{this});
            return;
        }
        // FLAG_SECURE is added only when missing and cleared only when present. onNewIntent calls
        // this again, so a new intent without burnChat or the screenshot flag lifts the
        // protection.
        if (burnChat || forbidScreenShot) {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        try {
            // Fullscreen layout flags are ORed onto the existing system UI flags. On P and later
            // the window also extends into short-edge display cutouts. Any failure here is logged
            // and ignored.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            View content = findViewById(getContentId());
            if (content != null) {
                // The content view stops fitting system windows, so images can draw under the
                // status bar.
                content.setFitsSystemWindows(false);
            }
        } catch (Throwable t) {
            ImLogger2.logBiz("im", null, StringUtils4.concat("updateWindowFlag failed, error=", t.getMessage()));
        }
    }

    public final void parseIntent() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "8540233");
        if (isLongValid) {
            ipChange.ipc$dispatch("8540233", new Object[]{this});
            return;
        }

        // Without an intent the page finishes at once.
        final Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        isEncryptFragment = intent.getBooleanExtra("is_encrypt_fragment", false);
        isPagingFragment = intent.getBooleanExtra("is_paging_fragment", false);
        isCacheList = intent.getBooleanExtra("is_cache_list", false);
        longClickDisabled = intent.getBooleanExtra("long_click_disable", false);
        orgId = intent.getLongExtra("org_id", 0L);
        if (!isCacheList) {
            dentryList = intent.getParcelableArrayListExtra("dentry_list");
        } else {
            String cacheKey = intent.getStringExtra("cache_key");
            dentryList = (ArrayList<SpaceDo>)SpaceInterface.getInstance().getCachedList(cacheKey);
        }
        // Realm is consulted only for a positive organisation id when the intent did not already
        // mark the page as realm. loadImageSettings then reruns with the answer before
        // initBrowserFragment reads saveToAlbumEnabled.
        if (orgId > 0 && !isBelongRealm) {
            isBelongRealm = RealmInterface.getInstance().isRealmOrg(orgId);
            loadImageSettings(isBelongRealm);
        }
        // File control for the first entry answers asynchronously and reruns loadImageSettings.
        // Errors leave the flags unchanged.
        if (null != dentryList && dentryList.size() > 0) {
            SpaceDo dentry = dentryList.get(0);
            RealmInterface.getInstance().checkFileControl(dentry, new Callback<Boolean>() {
                private static transient IpChange $ipChange;

                @Override
                public void onProgress(Boolean aBoolean, int i) {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1729631432");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-1729631432", new Object[]{this, aBoolean, Integer.valueOf(i)});
                    }

                }

                @Override
                public void onSuccess(final Boolean enable) {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1916603467");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-1916603467", new Object[]{this, enable});
                        return;
                    }

                    loadImageSettings(enable);
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1656960608");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("1656960608", new Object[]{this, code, reason});
                        return;
                    }

                    // do nothing
                }
            });
        }
        isSpaceAdmin = intent.getBooleanExtra("is_space_admin", false);
        checkSpaceAdmin = intent.getBooleanExtra("check_space_admin", false);
        mailAttachFlags = intent.getBooleanArrayExtra("mail_attach_urls");
        mailAttachNames = intent.getStringArrayExtra("mail_attach_names");
        burnChat = intent.getBooleanExtra("burnChat", false);
        forbidScreenShot = intent.getBooleanExtra("k_forbiden_screen_shot", false);
        fileName = intent.getStringExtra("file_name");
        findInChat = IntentExtras.getBoolean(intent, "intent_key_find_in_chat", false);
        finishOnViewButton = IntentExtras.getBoolean(intent, "intent_key_finish_when_click_view_button", false);
        fromSource = IntentExtras.getString(intent, "from");
        // initBrowserFragment reads burnChat, saveToAlbumEnabled, bizType and browsePicOpt, so it
        // must run after they are set.
        initBrowserFragment(intent);

        final FragmentManager fm = getSupportFragmentManager();

        showRemove = intent.getBooleanExtra("showRemove", false);
        // Listeners and display options go to whichever fragment was picked. The list button is
        // always hidden in paging mode and otherwise hidden only by hide_list_button.
        currentFragment.setOnBrowserListener(browserListener);
        currentFragment.setOnPageChangeListener(pageChangeListener);
        currentFragment.setShowListButton(isPagingFragment ? false : !intent.getBooleanExtra("hide_list_button", false));
        currentFragment.setShowOrigin(intent.getBooleanExtra("showOrigin", false));
        // On a new intent the reused fragment is already added, so it is not added a second time.
        if (!currentFragment.isAdded()) {
            fm.beginTransaction().add(PicViewViewIds.fragment_container, currentFragment).commit();
        }
    }

    /**
     * 是否是加密文件
     *
     * @return
     */
    public final boolean isCryptoImage(PhotoObject photoObject) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1680245866");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("-1680245866", new Object[]{this, photoObject});
        }
        // True only when the extension's open_crypto value is exactly "1"; a missing photo or
        // extension gives false.
        if (photoObject == null || photoObject.extension == null) {
            return false;
        }
        return TextUtils.equals(photoObject.extension.get("open_crypto"), "1");
    }

    public final void initBrowserFragment(final Intent intent) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "2146324458");
        if (isLongValid) {
            ipChange.ipc$dispatch("2146324458", new Object[]{this, intent});
            return;
        }
        // Intent.getExtras returns a copy, so the keys put below reach the fragment arguments but
        // not the activity's intent. A null bundle skips them and is passed on as null.
        final Bundle extras = intent.getExtras();

        if (extras != null) {
            // Burn chats and disabled saving both set is_disable_save.
            if (burnChat || !saveToAlbumEnabled) {
                extras.putBoolean("is_disable_save", true);
            }

            if (!TextUtils.isEmpty(bizType)) {
                extras.putString("biz_type", bizType);
            }

            extras.putBoolean("browse_pic_opt", browsePicOpt);
        }

        // Encrypt takes priority over paging. Each branch creates its fragment once and later only
        // updates its arguments.
        if (isEncryptFragment) {
            if (useV2Fragment) {
                if (encryptFragmentV2 == null) {
                    encryptFragmentV2 = EncryptPhotoFragmentV2.newInstance(extras);
                } else {
                    encryptFragmentV2.updateArguments(extras);
                }
                currentFragment = encryptFragmentV2;
            } else {
                if (encryptFragment == null) {
                    encryptFragment = EncryptPhotoFragment.newInstance(extras);
                } else {
                    encryptFragment.updateArguments(extras);
                }
                currentFragment = encryptFragment;
            }
        } else if (isPagingFragment) {
            if (pagingFragment == null) {
                pagingFragment = PagingPhotoFragment.newInstance(extras);
            } else {
                pagingFragment.updateArguments(extras);
            }
            currentFragment = pagingFragment;
        } else {
            if (browserFragment == null) {
                browserFragment = BrowserFragment.newInstance(extras);
            } else {
                browserFragment.updateArguments(extras);
            }
            currentFragment = browserFragment;
        }
        // The dismiss callback points back to this activity's shouldDismissAnimation. A positive
        // expireTime already known is applied to the fragment.
        if (null != currentFragment) {
            currentFragment.setDismissAnimationCallback(this);
            if (expireTime > 0) {
                currentFragment.setExpireTime(expireTime);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1075045969");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1075045969", new Object[]{this, newConfig});
            return;
        }
        // The new orientation is recorded before anything else, so back presses compare against
        // it.
        if (newConfig != null) {
            currentOrientation = newConfig.orientation;
        }

        if (getWindow() == null || getWindow().getDecorView() == null || getWindow().getDecorView().getViewTreeObserver() == null) {
            super.onConfigurationChanged(newConfig);
            return;
        }
        // The decor size before the change is captured. Example: a 1080x2340 portrait window
        // becomes 2340x1080, and the listener fires once both values differ from the captured
        // ones.
        final int height = getWindow().getDecorView().getHeight();
        final int width = getWindow().getDecorView().getWidth();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onGlobalLayout() {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1392518719");
                if (isLongValid) {
                    ipChange.ipc$dispatch("-1392518719", new Object[]{this});
                    return;
                }

                if (getWindow() == null || getWindow().getDecorView() == null || getWindow().getDecorView().getViewTreeObserver() == null) {
                    return;
                }
                // While either dimension still equals its old value, the listener stays registered
                // and waits for a later layout.
                if (getWindow().getDecorView().getHeight() == height || getWindow().getDecorView().getWidth() == width) {
                    return;
                }
                // The listener removes itself before telling the fragment, so onLayoutChanged runs
                // once per change.
                getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                currentFragment.onLayoutChanged();
            }
        });
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1537076656");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1537076656", new Object[]{this});
            return;
        }

        // Only when the orientation matches the one at entry does the fragment get the back press,
        // for example to run its dismiss animation. If it returns false, or the page was rotated,
        // the default back handling runs.
        if (shouldDismissAnimation()) {
            if (!currentFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean shouldDismissAnimation() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "323867669");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("323867669", new Object[]{this});
        }
        // Example: opened in portrait with no orientation extra, so both values are portrait and
        // this gives true. After rotating to landscape it gives false until the page returns to
        // portrait.
        return initialOrientation == currentOrientation;
    }

    @Override
    public void collectRemovedImage(PhotoObject removedImageObject) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "104148190");
        if (isLongValid) {
            ipChange.ipc$dispatch("104148190", new Object[]{this, removedImageObject});
            return;
        }
        try {
            // The photo id is cast to int for the key. Any exception while storing is swallowed.
            if (removedImageObject != null) {
                removedImages.put((int)removedImageObject.id, removedImageObject);
            }
        } catch (Exception e) {
            //do nothing
        }


    }


    public final JSONArray buildRemovedImagesJson() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "390807127");
        if (isLongValid) {
            return (JSONArray)ipChange.ipc$dispatch("390807127", new Object[]{this});
        }
        JSONArray results = null;
        // Returns null when nothing was removed. SparseArray iterates in ascending key order, and
        // each id is reduced by the number of smaller removed ids. Example: removed ids 2 and 5
        // give indexes 2 and 4. A JSONException stops the loop and keeps the elements already
        // added.
        if (removedImages.size() > 0) {
            results = new JSONArray();
            try {
                for (int idx = 0, size = removedImages.size(); idx < size; idx++) {
                    PhotoObject photo = removedImages.valueAt(idx);
                    JSONObject elem = new JSONObject();
                    elem.put("index", photo.id - idx);
                    elem.put("url", photo.url);
                    results.put(elem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "527609393");
        if (isLongValid) {
            ipChange.ipc$dispatch("527609393", new Object[]{this});
            return;
        }
        // Removed images are broadcast as a JSON string. Only when none were removed does a page
        // opened from videoMeeting send a close broadcast instead.
        JSONArray results = buildRemovedImagesJson();
        if (results != null) {
            Intent intent = new Intent();
            intent.setAction("com.alibaba.laiwang.photokit.browser.remove");
            intent.putExtra("com.alibaba.laiwang.photokit.browser.remove.urls", results.toString());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            if ("videoMeeting".equalsIgnoreCase(fromSource)) {
                Intent intent = new Intent();
                intent.setAction("com.alibaba.laiwang.photokit.browser.close");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
        // The receiver and message listener are unregistered before super.onDestroy.
        unregisterSaveReceiver();
        unregisterMessageListener();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1446964");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1446964", new Object[]{this, intent});
            return;
        }

        // readIntentConfig and initMessageFetcher are not repeated, so the first intent's scene
        // rules, hide flags and fetcher remain. parseIntent reuses the cached fragment, and
        // updateWindowFlags applies the new burn-chat and screenshot flags.
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        setIntent(intent);
        parseIntent();
        updateWindowFlags();

    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1710660494");
        if (isLongValid) {
            ipChange.ipc$dispatch("-1710660494", new Object[]{this});
            return;
        }

        super.onResume();
        // Restores a watermark hidden earlier, but only while showWaterMark is on.
        if (showWaterMark && waterMarkView != null && waterMarkView.getVisibility() != View.VISIBLE) {
            waterMarkView.setVisibility(View.VISIBLE);
        }
        // 刷新plugin UI
        if (isPluginEnabled()) {
            // The tangle-mark UI is redrawn for the current message on every resume while the
            // plugin is supported.
            pluginManager.refreshCurrentImage(this, currentFragment, currentMessage);
        }
    }

    public ImageView waterMarkView;

    public final boolean isPhotoExpired(@Nullable PhotoObject photoObject) {

        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "269889140");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("269889140", new Object[]{this, photoObject});
        }


        // An is_expired key in the extension decides on its own, and only "true" counts. Otherwise
        // the photo's data field is compared with expireTime. Example: expireTime 1000 and data
        // 900 give expired, and while expireTime is 0 nothing non-negative is expired.
        if (null == photoObject) {
            return false;
        }
        if (null != photoObject.extension && photoObject.extension.containsKey("is_expired")) {
            return TextUtils.equals(photoObject.extension.get("is_expired"), String.valueOf(Boolean.TRUE));
        } else {
            return photoObject.data < expireTime;
        }
    }

    // 所有菜单数据收集完之后，尝试弹窗
    @Override
    public void tryShowMenuDialog(final PicMenuContext menuContext) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "996456708");
        if (isLongValid) {
            ipChange.ipc$dispatch("996456708", new Object[]{this, menuContext});
            return;
        }
        // The dialog is stored back in the context, so the plugins that receive the context on
        // click can reach it.
        PicOptionsMenuDialog menuDialog = PicOptionsMenuDialog.newInstance(menuContext.primaryMenuItems, menuContext.secondaryMenuItems);
        menuContext.menuDialog = menuDialog;
        menuDialog.setOnPicMenuItemClickListener(new PicOptionsMenuDialog.OnPicMenuItemClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(PicMenuItem item) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "855619108");
                if (isLongValid) {
                    ipChange.ipc$dispatch("855619108", new Object[]{this, item});
                    return;
                }
                if (item == null || CollectionUtils2.isEmpty(menuContext.menuPlugins)) {
                    return;
                }
                // 命中菜单项 回调给所有参与扩展的插件
                for (PicViewMenuPlugin plugin : menuContext.menuPlugins) {
                    // The clicked item goes to every non-null plugin from both registries. This
                    // code does not pick which plugin owns the item.
                    if (plugin != null) {
                        plugin.onClick(item, menuContext);
                    }
                }
            }
        });
        menuDialog.show(this);
    }

    public final void requestSaveImage(final int idx) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "2040779308");
        if (isLongValid) {
            ipChange.ipc$dispatch("2040779308", new Object[]{this, Integer.valueOf(idx)});
            return;
        }

        // Counts the save, checks storage permission and saves through the fragment. On grant, the
        // save uses the fragment current at that moment with the index captured at the call.
        CallbackWrapper.getStatistics().ctrlClicked("chat_image_save_to_album");

        if (!PermissionUtils.hasPermissions(this, STORAGE_PERMISSIONS)) {
            PermissionUtils.requestPermissions(this, 1041, STORAGE_PERMISSIONS, new PermissionCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void grant() {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "901505609");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("901505609", new Object[]{this});
                        return;
                    }

                    currentFragment.saveImage(idx, true);
                }

                @Override
                public void onDenied() {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1418670229");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-1418670229", new Object[]{this});
                        return;
                    }

                    super.onDenied();
                }

                @Override
                public void onNeverAsk() {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-566361799");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-566361799", new Object[]{this});
                        return;
                    }

                    super.onNeverAsk();
                }
            });
        } else {
            currentFragment.saveImage(idx, true);
        }
    }

    public final void requestSaveToAlbum(final int idx) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-484331150");
        if (isLongValid) {
            ipChange.ipc$dispatch("-484331150", new Object[]{this, Integer.valueOf(idx)});
            return;
        }

        // Same steps and the same statistics key as requestSaveImage. MenuClickListener reaches it
        // through invokeSaveToAlbum.
        CallbackWrapper.getStatistics().ctrlClicked("chat_image_save_to_album");

        if (!PermissionUtils.hasPermissions(this, STORAGE_PERMISSIONS)) {
            PermissionUtils.requestPermissions(this, 1041, STORAGE_PERMISSIONS, new PermissionCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void grant() {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1596510328");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-1596510328", new Object[]{this});
                        return;
                    }

                    currentFragment.saveImage(idx, true);
                }

                @Override
                public void onDenied() {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-913111604");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-913111604", new Object[]{this});
                        return;
                    }

                    super.onDenied();
                }

                @Override
                public void onNeverAsk() {
                    IpChange ipChange = $ipChange;
                    boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-55827622");
                    if (isLongValid) {
                        ipChange.ipc$dispatch("-55827622", new Object[]{this});
                        return;
                    }

                    super.onNeverAsk();
                }
            });
        } else {
            currentFragment.saveImage(idx, true);
        }
    }

    public PhotoViewPager.OnPageChangeListener pageChangeListener = new PhotoViewPager.OnPageChangeListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onPageSelected(final int position) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "901380993");
            if (isLongValid) {
                ipChange.ipc$dispatch("901380993", new Object[]{this, Integer.valueOf(position)});
                return;
            }

            // With a fetcher, the page's message becomes currentMessage. Everything below that
            // reads the message depends on this assignment.
            if (messageFetcher != null) {
                currentMessage = getMessageAt(position);
                // Swipes are reported only under the new-browser switch.
                if (MessageUtils.isNewBrowserEnabled()) {
                    reportSwipeUt(currentMessage);
                }

                // The expiry toast uses the message creation time against expireTime.
                if (isMessageExpired(currentMessage)) {
                    ActivityUtils.showToast(CommonResIds.dt_im_image_expire_tips);
                }
                if (null != currentMessage) {
                    checkMessageRecalled(currentMessage);
                    if (currentMessage.conversation() != null) {
                        // The conversation is marked read up to this message, and a new plugin
                        // context with the current media context is dispatched to the button
                        // plugins.
                        IMInterface.getInstance().markConversationRead(currentMessage.conversation().conversationId(), currentMessage.messageId());

                        AbstractPicViewPlugin.PluginContext pluginContext = new AbstractPicViewPlugin.PluginContext(currentMessage, PicViewActivity.this);
                        pluginContext.setMediaExtApp(mediaExtApp);
                        pluginGroup.dispatchContext(pluginContext);

                    }
                    boolean editable = IMInterface.getInstance().isEditable(currentMessage);
                    // The like state shown follows IMInterface.isEditable for the message.
                    currentFragment.setLikeState(editable ? true : false);
                    if (isPluginEnabled()) {
                        // When tangle marks are supported and the show_tangle_mark_android config
                        // is on, the flag is written into the fragment arguments and the fragment
                        // refreshes on every page change. Failures are logged.
                        if (currentFragment != null && currentFragment.getArguments() != null && isTangleMarkEnabled()) {
                            try {
                                currentFragment.getArguments().putBoolean("is_enable_tangle_mark", true);
                                currentFragment.refresh();
                            } catch (Exception e) {
                                LogUtil2.logError("PicViewActivity", "mFragment.onStart() error " + e.getMessage());
                            }
                        }
                        pluginManager.refreshCurrentImage(PicViewActivity.this, currentFragment, currentMessage);
                    } else {
                        // When marks are not supported, the argument is removed only if it was set
                        // earlier, so the refresh happens only on that change.
                        if (currentFragment != null && currentFragment.getArguments() != null && currentFragment.getArguments().getBoolean("is_enable_tangle_mark")) {
                            currentFragment.getArguments().remove("is_enable_tangle_mark");
                            currentFragment.refresh();
                        }
                    }
                }
            } else if (null != currentFragment) {
                PhotoObject photoObject = currentFragment.getCurrentPhotoObject();
                if (isPhotoExpired(photoObject)) {
                    ActivityUtils.showToast(CommonResIds.dt_im_image_expire_tips);
                }
                // Without a fetcher and with realm checks on, the photo's message id becomes the
                // watched id. The message is then fetched by conversation and id so its recall
                // state can be checked.
                if (realmEnabled && photoObject != null && photoObject.extension != null) {
                    targetMessageId = MessageUtils.getMessageId(photoObject);
                    String conversationId = photoObject.extension.get("conversation_id");
                    IMInterface.getInstance().fetchMessage(conversationId, targetMessageId, new ApiEventListener<Message>() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onDataReceived(Message data) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1409898946");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("-1409898946", new Object[]{this, data});
                                return;
                            }

                            checkMessageRecalled(data);
                        }

                        @Override
                        public void onException(String errorCode, String reason) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1914679120");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("-1914679120",
                                    new Object[]{this, errorCode, reason});
                                return;
                            }

                            ImLogger2.logBiz("im", null, "picViewActivity onPageSelected：fail");
                        }

                        @Override
                        public void onProgress(Object data, int progress) {
                            IpChange ipChange = $ipChange;
                            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-251729195");
                            if (isLongValid) {
                                ipChange.ipc$dispatch("-251729195",
                                    new Object[]{this, data, Integer.valueOf(progress)});
                                return;
                            }

                        }
                    });
                } else {
                    // Clearing the watched id stops onChanged from matching old messages.
                    targetMessageId = 0;
                }
            }
            // In paging mode the watermark follows each photo's own setting, and file control is
            // queried again for each SpaceDo page.
            if (isPagingFragment) {
                PhotoObject photoObject = currentFragment.getCurrentPhotoObject();
                showWaterMark = PhotoExtensionUtils.isShowWaterMark(photoObject);
                setupWaterMark();
                Object object = currentFragment.getCurrentDentryObject();
                if (object instanceof SpaceDo) {
                    SpaceDo dentry = (SpaceDo)object;
                    loadEncryptFlag(dentry);
                }
            }
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-977636523");
            if (isLongValid) {
                ipChange.ipc$dispatch("-977636523", new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                return;
            }

        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            IpChange ipChange = $ipChange;
            boolean isLongValid = AndroidInstantRuntime.support(ipChange, "195350710");
            if (isLongValid) {
                ipChange.ipc$dispatch("195350710", new Object[]{this, Integer.valueOf(state)});
                return;
            }
        }
    };

    @Override
    public boolean isFixedOrientation() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1679876828");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("1679876828", new Object[]{this});
        }
        // The page always reports a fixed orientation to its base class.
        return true;
    }

    public final boolean isMessageExpired(@Nullable Message message) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-2094430275");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("-2094430275", new Object[]{this, message});
        }
        // A null message is never expired. Otherwise the message is expired when createdAt is
        // earlier than expireTime, so while expireTime is 0 none is.
        if (null == message) {
            return false;
        }
        return message.createdAt() < expireTime ? true : false;
    }


    @Override
    public RawConfig getRawConfig() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-350535990");
        if (isLongValid) {
            return (RawConfig)ipChange.ipc$dispatch("-350535990", new Object[]{this});
        }
        // The setter below replaces the config that later lookups, such as getWaterMarkPlugin,
        // read.
        return rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1994335674");
        if (isLongValid) {
            ipChange.ipc$dispatch("1994335674", new Object[]{this, rawConfig});
            return;
        }

        this.rawConfig = rawConfig;
    }

    @Slot(value = "waterMark", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public PicViewWaterMarkPlugin getWaterMarkPlugin() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "765343127");
        if (isLongValid) {
            return (PicViewWaterMarkPlugin)ipChange.ipc$dispatch("765343127", new Object[]{this});
        }
        // The waterMark slot is resolved from rawConfig. A null result sends setupWaterMark to the
        // built-in watermark.
        return PluginLookup.findPlugin(rawConfig, "waterMark", this, "", PicViewWaterMarkPlugin.class, false);
    }

    @Override
    @Nullable
    public Map<String, String> getPageArgs() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1555748001");
        if (isLongValid) {
            return (Map)ipChange.ipc$dispatch("-1555748001", new Object[]{this});
        }
        // Returns the map read by readPageArgs, which may be null.
        return utPageArgs;
    }

    @Override
    public boolean isFileExpired(AbstractPicViewPlugin.PluginContext pluginContext) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-565579057");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("-565579057", new Object[]{this, pluginContext});
        }
        // Plugins ask through their context. A null context is not expired; otherwise the answer
        // is isMessageExpired for the context's message.
        if (pluginContext == null) {
            return false;
        }
        return isMessageExpired(pluginContext.message) ? true : false;
    }

    @Nullable
    @Override
    public List<IButtonPlugin> getPlugins() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1943901485");
        if (isLongValid) {
            return (List)ipChange.ipc$dispatch("-1943901485", new Object[]{this});
        }
        // The button plugins come from pluginGroup, the same group that receives each dispatched
        // context.
        return pluginGroup.getPlugins();
    }


    @Override
    public void showLoadingDialog() {
        // This override has an empty body, so createPrintCallback's call displays nothing here.
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-290257115");
        if (isLongValid) {
            ipChange.ipc$dispatch("-290257115", new Object[]{this});
            return;
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Also an empty body. The base class's dialog can still be dismissed through
        // dismissLoadingDialogBase.
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "586729444");
        if (isLongValid) {
            ipChange.ipc$dispatch("586729444", new Object[]{this});
            return;
        }

    }

    public void dismissLoadingDialogBase() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-468144071");
        if (isLongValid) {
            ipChange.ipc$dispatch("-468144071", new Object[]{this});
            return;
        }
        // Reaches the base implementation that the override above bypasses.
        super.dismissLoadingDialog();
    }

    /**
     * Page arguments from the intent. The page name, spm and swipe source are taken from them when
     * present.
     */
    public Map<String, String> utPageArgs;

    @Override
    public String getPageName() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "801462756");
        if (isLongValid) {
            return (String)ipChange.ipc$dispatch("801462756", new Object[]{this});
        }
        // A non-empty ut_page_name in the page arguments wins; otherwise the fixed default name is
        // returned.
        String pageName = null;
        if (utPageArgs != null) {
            pageName = utPageArgs.get("ut_page_name");
            if (!TextUtils.isEmpty(pageName)) {
                return pageName;
            }
        }
        return "Chat_Detail_MWPhotoBrowser";
    }

    @Override
    public String getPageSpmCnt() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "2073423474");
        if (isLongValid) {
            return (String)ipChange.ipc$dispatch("2073423474", new Object[]{this});
        }
        // A non-empty ut_page_spm in the page arguments wins; otherwise the fixed default is
        // returned.
        String pageSpm = null;
        if (utPageArgs != null) {
            pageSpm = utPageArgs.get("ut_page_spm");
            if (!TextUtils.isEmpty(pageSpm)) {
                return pageSpm;
            }
        }
        return "a2o5v.12696708";
    }


    /**
     * 图片进行再加工
     *
     * @param photoObject
     */
    public final Callback<String> createDownloadCallback(final PhotoObject photoObject) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "256947991");
        if (isLongValid) {
            return (Callback)ipChange.ipc$dispatch("256947991", new Object[]{this, photoObject});
        }

        // Returns the shared downloadCallback unless the edit-source switch is on and the photo
        // yields a non-empty source URL. In that case a new callback opens the editor with that
        // URL as well.
        Callback<String> callback = downloadCallback;
        if (MessageUtils.isEditSourceEnabled()) {
            final String url = PhotoExtensionUtils.getEditSourceUrl(photoObject);
            if (!TextUtils.isEmpty(url)) {
                callback = new Callback<String>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProgress(String data, int progress) {
                        IpChange ipChange = $ipChange;
                        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-1142071083");
                        if (isLongValid) {
                            ipChange.ipc$dispatch("-1142071083", new Object[]{this, data, progress});
                        }

                    }

                    @Override
                    public void onSuccess(final String path) {
                        IpChange ipChange = $ipChange;
                        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-20422560");
                        if (isLongValid) {
                            ipChange.ipc$dispatch("-20422560", new Object[]{this, path});
                            return;
                        }

                        PhotoDealActivity.startWithSourceUrl(PicViewActivity.this, path, true, url);

                    }

                    @Override
                    public void onException(String code, String reason) {
                        IpChange ipChange = $ipChange;
                        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1213059934");
                        if (isLongValid) {
                            ipChange.ipc$dispatch("1213059934", new Object[]{this, code, reason});
                            return;
                        }

                        ActivityUtils.showError(code, reason);
                    }
                };
            }
        }
        return callback;

    }

    public final ApiEventListener<String> createPrintCallback() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "315420219");
        if (isLongValid) {
            return (ApiEventListener)ipChange.ipc$dispatch("315420219", new Object[]{this});
        }
        // The loading call comes first, and the returned listener dismisses it on both success and
        // failure. A received URL opens in a web view titled with the print label. The listener is
        // wrapped with this activity through CallbackFactory.wrap.
        showLoadingDialog();

        ApiEventListener<String> callback = new ApiEventListener<String>() {
            private static transient IpChange $ipChange;

            @Override
            public void onDataReceived(final String jumpUrl) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1542847044");
                if (isLongValid) {
                    ipChange.ipc$dispatch("1542847044", new Object[]{this, jumpUrl});
                    return;
                }
                dismissLoadingDialog();
                WebViewInterface.getInstance().openUrl(PicViewActivity.this, jumpUrl, WebViewInterface.titleExtras(getString(CommonResIds.dt_cspace_action_print)));
            }

            @Override
            public void onException(final String code, final String reason) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "788154826");
                if (isLongValid) {
                    ipChange.ipc$dispatch("788154826", new Object[]{this, code, reason});
                    return;
                }
                dismissLoadingDialog();

                ActivityUtils.showError(code, reason);

            }

            @Override
            public void onProgress(final Object data, final int progress) {
                IpChange ipChange = $ipChange;
                boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1000265327");
                if (isLongValid) {
                    ipChange.ipc$dispatch("1000265327", new Object[]{this, data, Integer.valueOf(progress)});
                    return;
                }

            }
        };
        return CallbackFactory.wrap(callback, ApiEventListener.class, this);

    }

    public final PicMenuContext buildPicMenuContext(final PhotoObject photoObject) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "278465060");
        if (isLongValid) {
            return (PicMenuContext)ipChange.ipc$dispatch("278465060", new Object[]{this, photoObject});
        }
        // Copies the page's current flags and state into a fresh context, so plugins see one
        // consistent snapshot for this menu.
        PicMenuContext menuContext = new PicMenuContext();
        menuContext.photoObject = photoObject;
        menuContext.host = this;
        menuContext.fragment = currentFragment;
        menuContext.showRemove = showRemove;
        menuContext.saveToAlbumEnabled = saveToAlbumEnabled;
        menuContext.saveToPhoneEnterHide = saveToPhoneEnterHide;
        menuContext.forwardEnterHide = forwardEnterHide;
        menuContext.checkSpaceAdmin = checkSpaceAdmin;
        menuContext.orgId = orgId;
        menuContext.saveSpaceEnterHide = saveSpaceEnterHide;
        menuContext.fileName = fileName;
        menuContext.showMenuOnly = showMenuOnly;
        menuContext.recognizeTextEnabled = recognizeTextEnabled;
        // The menu seed comes straight from intent_key_menu_seed, defaulting to 0.
        menuContext.menuSeed = getIntent().getLongExtra("intent_key_menu_seed", 0L);
        menuContext.findInChat = findInChat;
        menuContext.dentryList = dentryList;
        menuContext.isSpaceAdmin = isSpaceAdmin;
        menuContext.message = currentMessage;
        menuContext.isBelongRealm = isBelongRealm;
        menuContext.tangleMarkerManager = pluginManager;
        menuContext.tangleMarkDisabled = tangleMarkDisabled;
        menuContext.mediaExtApp = mediaExtApp;
        if (GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IMAGE_PREVIEW_COMMENT_AND_LIKE_ENTER_CONFIG_ENABLE, false)) {
            menuContext.commentEnterHide = commentEnterHide;
            menuContext.likeEnterHide = likeEnterHide;
        }
        // Extension keys OR into this context only, unlike showImageMenu, which writes the
        // activity fields. Presence of a key is enough.
        if (photoObject.extension != null) {
            menuContext.saveToPhoneEnterHide |= photoObject.extension.containsKey("save_to_phone_enter_hide");
            menuContext.saveSpaceEnterHide |= photoObject.extension.containsKey("save_space_enter_hide");
            menuContext.forwardEnterHide |= photoObject.extension.containsKey("forward_enter_hide");
            if (GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IMAGE_PREVIEW_COMMENT_AND_LIKE_ENTER_CONFIG_ENABLE, false)) {
                menuContext.commentEnterHide |= photoObject.extension.containsKey("comment_enter_hide");
                menuContext.likeEnterHide |= photoObject.extension.containsKey("like_enter_hide");
            }
        }

        final int currentIndex = currentFragment.getCurrentIndex();

        // A space message carries its own dentry, so the context returns early, with no list
        // lookup and no cookie.
        Object object = currentFragment.getCurrentMessageObject();
        if (null != object && object instanceof Message) {
            Message msg = (Message)object;
            if (MessageUtils.isSpaceMessage(msg)) {
                menuContext.dentry = MessageUtils.getSpaceDo(msg);
                return menuContext;
            }
        }

        // The dentry is looked up by the fragment's current index only when that index is inside
        // the list. Example: with three entries, index 3 gives null.
        menuContext.dentry = (null != dentryList && dentryList.size() > currentIndex) ? dentryList.get(currentIndex) : null;

        // The Cookie header is copied only when the remove option is off.
        if (!showRemove && photoObject.originUrlHeader != null && photoObject.originUrlHeader.containsKey("Cookie")) {
            menuContext.cookie = photoObject.originUrlHeader.get("Cookie");
        }

        return menuContext;
    }

    public final void collectMenuPlugins(PicMenuContext menuContext) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-2104000906");
        if (isLongValid) {
            ipChange.ipc$dispatch("-2104000906", new Object[]{this, menuContext});
            return;
        }
        // 主要菜单收集
        List<PicViewMenuPlugin> plugins = PrimaryMenuPluginRegistry.getInstance().getPlugins();
        collectMenuItems(menuContext, menuContext.primaryMenuItems, plugins);
        menuContext.menuPlugins.addAll(plugins);

        // 次要菜单收集
        plugins = SecondaryMenuPluginRegistry.getInstance().getPlugins();
        collectMenuItems(menuContext, menuContext.secondaryMenuItems, plugins);
        menuContext.menuPlugins.addAll(plugins);
    }

    public final void collectMenuItems(PicMenuContext menuContext, List<PicMenuItem> allMenuItems, List<PicViewMenuPlugin> plugins) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-588164299");
        if (isLongValid) {
            ipChange.ipc$dispatch("-588164299", new Object[]{this, menuContext, allMenuItems, plugins});
            return;
        }
        // A null target list or no plugins leaves the menu unchanged. Null plugins, empty results
        // and null items are skipped, and items keep the plugins' order.
        if (allMenuItems == null || CollectionUtils2.isEmpty(plugins)) {
            return;
        }
        for (PicViewMenuPlugin plugin : plugins) {
            if (plugin == null) {
                continue;
            }
            List<PicMenuItem> menuItems = plugin.createMenuObject(menuContext);
            if (CollectionUtils2.isEmpty(menuItems)) {
                continue;
            }
            // 合并所有获取到的菜单选项
            for (PicMenuItem item : menuItems) {
                if (item != null) {
                    allMenuItems.add(item);
                }
            }
        }
    }
    public final boolean isPluginEnabled() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-2108763821");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("-2108763821", new Object[]{this});
        }
        // Tangle-mark support for the current message also depends on burnChat and
        // tangleMarkDisabled.
        return MessageUtils.isTangleMarkSupported(currentMessage, burnChat, tangleMarkDisabled);
    }

    /**
     * 是否开启图片标记展示
     */
    public final boolean isTangleMarkEnabled() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "1110890585");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("1110890585", new Object[]{this});
        }
        // Reads the im module flag show_tangle_mark_android, defaulting to false.
        return GaeaConfigInterface.getInstance().getModuleBoolean("im", "show_tangle_mark_android", false);
    }

    public final void reportSwipeUt(Message message) {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "-220710522");
        if (isLongValid) {
            ipChange.ipc$dispatch("-220710522", new Object[]{this, message});
            return;
        }
        // A null message reports nothing, and the same instance is never reported twice in a row.
        // The type is rich or normal. A ut_pic_swipe_page_from page name, when present, is passed
        // along with the event.
        if (message == null) {
            return;
        }
        if (lastSwipeMessage != null && lastSwipeMessage == message) {
            // 不重复上报
            return;
        }
        lastSwipeMessage = message;
        Map<String, String> args = new HashMap<String, String>(1);
        String msgType = MessageUtils.isRichMessage(message) ? "rich" : "normal";
        args.put("type", msgType);
        String pageName = null;
        if (utPageArgs != null) {
            pageName = utPageArgs.get("ut_pic_swipe_page_from");
        }
        if (TextUtils.isEmpty(pageName)) {
            DoraemonUT.ctrlClicked("Button-Swipe", args);
        } else {

            DoraemonUT.ctrlClicked(pageName, "Button-Swipe", args);
        }
    }

    public final boolean isNewWatermarkColorEnabled() {
        IpChange ipChange = $ipChange;
        boolean isLongValid = AndroidInstantRuntime.support(ipChange, "319531749");
        if (isLongValid) {
            return (Boolean)ipChange.ipc$dispatch("319531749", new Object[]{this});
        }
        // Reads the IM module switch enable_new_watermark_color_ft_android with both defaults
        // false. A true result makes setupWaterMark use the colored drawer.
        return GaeaConfigInterface.getInstance().getModuleSwitch(com.alibaba.android.dingtalk.config.base.constant.Module.IM.getValue(), "enable_new_watermark_color_ft_android", false, false);
    }

    /* The page's state and actions as MenuClickListener and its permission handlers reach them. */
    static Message getCurrentMessage(PicViewActivity activity) {
        return activity.currentMessage;
    }

    static BaseBrowserFragment getBrowserFragment(PicViewActivity activity) {
        return activity.currentFragment;
    }

    static long getOrgId(PicViewActivity activity) {
        return activity.orgId;
    }

    static String getFileName(PicViewActivity activity) {
        return activity.fileName;
    }

    static boolean isShowMenuOnly(PicViewActivity activity) {
        return activity.showMenuOnly;
    }

    static boolean isTangleMarkDisabled(PicViewActivity activity) {
        return activity.tangleMarkDisabled;
    }

    static TangleMarkerManager getPluginManager(PicViewActivity activity) {
        return activity.pluginManager;
    }

    static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Returns the single shared printCallback field, while createPrintCallbackFor builds and wraps
     * a new listener on each call.
     */
    static Callback<String> getPrintCallbackField(PicViewActivity activity) {
        return activity.printCallback;
    }

    /**
     * Gives the same result as createDownloadCallback, so the edit-source choice is made per
     * photo.
     */
    static Callback<String> getDownloadCallback(PicViewActivity activity, PhotoObject photoObject) {
        return activity.createDownloadCallback(photoObject);
    }

    static ApiEventListener<String> createPrintCallbackFor(PicViewActivity activity) {
        return activity.createPrintCallback();
    }

    static void invokeSaveToAlbum(PicViewActivity activity, int index) {
        activity.requestSaveToAlbum(index);
    }

    static void invokeLoadEncryptFlag(PicViewActivity activity, SpaceDo dentry) {
        activity.loadEncryptFlag(dentry);
    }

    static boolean invokeIsCryptoImage(PicViewActivity activity, PhotoObject photoObject) {
        return activity.isCryptoImage(photoObject);
    }

    static void invokeAddGlobalTag(PicViewActivity activity, Message message) {
        activity.openGlobalTag(message);
    }
}
