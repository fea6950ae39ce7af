/*
 * Shows a search card that hosts a mini-app page, with a header (icon, app name, producer) and a
 * close action. Data arrives through updateData or setCardModel, which swap in the
 * HubCardMiniAppContainer carried by the model, register this fragment as its listener and start
 * its init. The container then reports back: on success its page view is added to hubCardView and
 * start/resume are replayed; on failure a fail view is shown. Fragment lifecycle calls and
 * activity results are forwarded to whichever container is current. Closing asks the presenter to
 * remove the card once or permanently, while tapping the card only sends a click log.
 */
package com.alibaba.android.search.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheet;
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.search.miniApp.HubCardMiniAppContainer;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.HubCardModel;
import com.alibaba.android.search.model.SearchClickLogModel;
import com.alibaba.android.search.presenter.HubCardSearchContract;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.android.search.utils.log.SearchMonitor;
import com.alibaba.android.search.utils.log.SearchStatisticUtils;
import com.alibaba.android.search.widget.hubcard.HubCardView;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.lightapp.runtime.miniapp.IMiniPageInstance;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionSheetItemAdapter;
import unnamed.ActionSheetItemStyle;
import unnamed.AppContextHolder;
import unnamed.MsgLog;
import unnamed.SearchLayouts;
import unnamed.SearchResIds;
import unnamed.SearchViewIds;

public class HubCardFragment
        extends Fragment
        implements HubCardMiniAppContainer.Listener, View.OnClickListener, IVisibleFragment {
    /**
     * Set in onCreateView, as are the views below, so bindCardData, updateData and the page
     * callbacks expect the view to have been created first.
     */
    public View rootView;

    //承载小程序页面的卡片View
    public HubCardView hubCardView;

    //卡片对应的小程序容器
    public HubCardMiniAppContainer miniAppContainer;

    //失败时的View
    public View failView;

    public ImageView avatarView;
    public TextView appNameView;
    public TextView closeView;
    public TextView producerView;

    /**
     * The card currently shown; null means no card, which getVisibility reports as not visible.
     * setCardModel compares it by reference.
     */
    public HubCardModel hubCardModel;
    public HubCardSearchContract.Presenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Subclasses can override getLayoutId, but their layout must still contain every id looked
        // up below.
        rootView = inflater.inflate(getLayoutId(), container, false);
        hubCardView = rootView.findViewById(SearchViewIds.hub_card_view);
        // Card taps and close taps share onClick, which tells them apart by comparing the view
        // instances.
        hubCardView.setCardClickListener(this);
        avatarView = rootView.findViewById(SearchViewIds.avatar);
        appNameView = rootView.findViewById(SearchViewIds.tv_app_name);
        closeView = rootView.findViewById(SearchViewIds.tv_close);
        producerView = rootView.findViewById(SearchViewIds.tv_producer);
        closeView.setOnClickListener(this);
        return rootView;
    }

    /**
     * 绑定卡片头部数据
     */
    public final void bindCardData() {
        // Does nothing without a model; the avatar is hidden when the icon is null or empty so no
        // empty image slot remains.
        if (hubCardModel != null) {
            if (!TextUtils.isEmpty(hubCardModel.getAppIcon())) {
                loadAvatar(hubCardModel.getAppIcon(), avatarView);
                avatarView.setVisibility(View.VISIBLE);
            } else {
                avatarView.setVisibility(View.GONE);
            }

            appNameView.setText(hubCardModel.getAppName());
            // The producer name is formatted into a string resource rather than shown raw.
            producerView.setText(getString(SearchResIds.dt_search_hub_card_producer_statement, hubCardModel.getProducer()));
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, getActivity() returns null, so the application context
        // from AppContextHolder is used for inflation and dialog building instead.
        return null == getActivity() ? AppContextHolder.getInstance().getContext() : getActivity();
    }

    /**
     * 通过MediaId加载头像
     */
    public void loadAvatar(String url, ImageView imageView) {
        // Null or empty ids and a null view are skipped. If the media id cannot be converted to a
        // URL, the exception is printed and the image is left as it was.
        if (!TextUtils.isEmpty(url) && null != imageView) {
            try {
                String mediaUrl = MediaIdManager.convertToUrl(url);
                ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
                magician.setImageDrawable(imageView, mediaUrl, null, 22, true, true,
                        null);

            } catch (MediaIdEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateData(List<BaseModel> modelList) {
        // Only the first element counts, and only when it is a HubCardModel; a first element of
        // another type leaves the current card untouched. A null or empty list clears everything:
        // the container is destroyed, the model dropped and the card views removed, so
        // getVisibility turns false.
        if (modelList != null && modelList.size() > 0) {
            BaseModel model = modelList.get(0);
            if (model instanceof HubCardModel) {
                setCardModel((HubCardModel) model);
            }
        } else {
            hubCardModel = null;
            if (null != miniAppContainer) {
                miniAppContainer.destroy();
            }
            miniAppContainer = null;
            hubCardView.removeAllViews();
        }
    }

    public void setCardModel(HubCardModel model) {
        // Reference equality: passing the instance already shown returns early, so repeated
        // updates with the same model do not re-initialise its container. A different model first
        // tears down the old container and views.
        if (hubCardModel == model) {
            return;
        } else {
            if (null != hubCardModel) {
                if (null != miniAppContainer) {
                    miniAppContainer.destroy();
                }
                hubCardModel = null;
                hubCardView.removeAllViews();
            }
        }

        // A null model, or one without a container, leaves the fragment empty with hubCardModel
        // null.
        if (null != model && null != model.getHubCardMiniAppContainer()) {
            this.hubCardModel = model;
            this.miniAppContainer = model.getHubCardMiniAppContainer();
            // The listener is registered before init so the container's init results reach
            // onPageInitSuccess or onPageInitError here.
            miniAppContainer.setListener(this);
            miniAppContainer.init();
            // Runs after hubCardModel is assigned because bindCardData reads that field.
            bindCardData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != miniAppContainer) {
            // Forwarded so pages started from the mini app receive their results.
            miniAppContainer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // The sheet's item order defines the meaning of which below: index 0 closes once and index
        // 1 hides permanently, so reordering the builders changes the action taken.
        if (v == closeView) {
            List<DtActionSheetItemBuilder> creators = new ArrayList<>();
            creators.add(new DtActionSheetItemBuilder(getContext())
                    .setStyle(new ActionSheetItemStyle())
                    .setContentText(SearchResIds.dt_search_hub_card_close_once));
            creators.add(new DtActionSheetItemBuilder(getContext())
                    .setStyle(new ActionSheetItemStyle())
                    .setContentText(SearchResIds.dt_search_hub_card_show_not_more));

            DtActionSheet.Builder builder = new DtActionSheet.Builder(getContext());
            builder.setAdapter(new ActionSheetItemAdapter(getContext(), creators), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With no presenter, either choice only dismisses the dialog. The boolean
                    // passed to removeCard is false for close once and true for never show again.
                    if (which == 0) {
                        //确认关闭一次
                        if (null != presenter) {
                            presenter.removeCard(hubCardModel, false);
                        }
                    } else if (which == 1) {
                        //确认永久不显示
                        if (null != presenter) {
                            presenter.removeCard(hubCardModel, true);
                        }
                    }

                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else if (v == hubCardView) {
            //点击卡片，只记录点击日志
            if (null != hubCardModel) {
                SearchClickLogModel clickLog = hubCardModel.getSearchClickLogModel();
                if (clickLog != null) {
                    // The tab is always forced to ALL before the click log is sent.
                    clickLog.setTab(SearchLogConsts.SearchTabCode.ALL.getValue());
                    SearchStatisticUtils.sendClickLog(clickLog);
                    MsgLog.log(
                            "HubCardFragment.cardClick:type=%s,tab=%s,entry=%s,position_code=%s,position_value=%s,position_type=%s",
                            clickLog.getType(), clickLog.getTab(), clickLog.getEntry(), clickLog.getPositionCode(),
                            clickLog.getPositionValue(), clickLog.getPositionType());
                } else {
                    MsgLog.log("HubCardFragment.cardClick:clickLog=null");
                }
            }
        }
    }

    @Override
    public void onPageInitError(HubCardMiniAppContainer container, int appId) {
        if (null != hubCardView) {
            // The fail view is inflated lazily once, without a parent, and reused. It is added
            // with -1 for width and height, which is ViewGroup.LayoutParams.MATCH_PARENT, so it
            // fills the card.
            if (null == failView) {
                failView = LayoutInflater.from(getContext()).inflate(SearchLayouts.fragment_hub_card_search_fail, null);
            }
            hubCardView.addView(failView, -1, -1);
        }

        // The error is logged and counted even when no card view exists.
        MsgLog.logError("HubCardFragment.onPageInitError:%d", appId);
        SearchMonitor.countWithParam("search_hub_card_page_init_fail", "error", appId);
    }

    @Override
    public void onPageInitSuccess(HubCardMiniAppContainer container, IMiniPageInstance iMiniPageInstance) {
        //初始化成功后设置添加PageView到View中
        if (container == this.miniAppContainer) {
            View page = iMiniPageInstance.getMainContentView();
            if (page != null) {
                hubCardView.addView(page);
            }

            //同步容器的start/resume生命周期
            if (null != miniAppContainer) {
                // Init can finish after the fragment has already started and resumed, so those
                // lifecycle steps are replayed on the new container.
                miniAppContainer.onStart();
                miniAppContainer.onResume();
            }
        }

        SearchMonitor.count("search_hub_card_page_init_succ");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle forward is skipped while no card container is set.
        if (null != miniAppContainer) {
            miniAppContainer.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != miniAppContainer) {
            miniAppContainer.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != miniAppContainer) {
            miniAppContainer.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != miniAppContainer) {
            miniAppContainer.onStop();
        }
    }

    public void setPresenter(HubCardSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public int getLayoutId() {
        return SearchLayouts.fragment_hub_card_search;
    }

    @Override
    public boolean getVisibility() {
        return hubCardModel != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container is destroyed with the fragment, but the model and container references are
        // kept.
        if (null != miniAppContainer) {
            miniAppContainer.destroy();
        }
    }
}
