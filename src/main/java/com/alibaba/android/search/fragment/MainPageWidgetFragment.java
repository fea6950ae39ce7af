/*
 * Shows one mini-app page as a hub card widget, driven by a MainPageWidgetDataModel and an
 * optional Listener that callers inject through the setters before the view is created.
 * onCreateView sizes the card from the model and then calls initContainer, which builds a
 * HubCardModel and its HubCardMiniAppContainer and sets the model only when the package is ready.
 * Init success and failure callbacks from the container pass through this fragment to the
 * listener. The close button opens a two-item action sheet whose choice decides whether removeCard
 * also writes a flag to shared preferences.
 */
package com.alibaba.android.search.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheet;
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.search.miniApp.HubCardMiniAppContainer;
import com.alibaba.android.search.model.HubCardModel;
import com.alibaba.android.search.model.MainPageWidgetDataModel;
import com.alibaba.lightapp.runtime.miniapp.IMiniPageInstance;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionSheetItemAdapter;
import unnamed.ActionSheetItemStyle;
import unnamed.ActivityUtils;
import unnamed.MsgLog;
import unnamed.SearchResIds;
import unnamed.StringUtils;
import unnamed.AppContextHolder;
import unnamed.SearchLayoutIds;

public class MainPageWidgetFragment extends HubCardFragment {
    /**
     * Adds a removal notice to the container callbacks, so one listener gets page init results and
     * widget removal.
     */
    public interface Listener extends HubCardMiniAppContainer.Listener {
        void onWidgetRemove();
    }

    public Listener listener;
    public MainPageWidgetDataModel dataModel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Without a model, initContainer would dereference null, so the view is returned without a
        // card and the listener gets the error directly.
        if (dataModel == null) {
            if (listener != null) {
                // -3: invalid parameter
                listener.onPageInitError(null, -3);
            }
            MsgLog.warn("ERR_INVALID_PARAM Model == null");
            return view;
        }

        // The model's containerHeight is passed through ActivityUtils.dipToPx and used as the card
        // height only when it is positive; otherwise the layout's own height stays.
        if (hubCardView != null && dataModel != null && dataModel.containerHeight > 0) {
            ViewGroup.LayoutParams lp = hubCardView.getLayoutParams();
            // A view without layout params gets full-width params so it can take the height.
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.height = ActivityUtils.dipToPx(getActivity(), dataModel.containerHeight);
            hubCardView.setLayoutParams(lp);
        }

        initContainer();
        return view;
    }

    /**
     * Requires dataModel to be non-null. pageId fills both the full page and the page fields.
     */
    public final void initContainer() {
        HubCardModel model = new HubCardModel();
        model.setAppName(dataModel.appName);
        model.setMiniAppId(dataModel.appId);
        model.setAppIcon(dataModel.appIcon);
        model.setMiniAppVersion(dataModel.appVersion);
        model.setFullPage(dataModel.pageId);
        model.setPage(dataModel.pageId);
        model.setProducer(dataModel.producer);
        model.setProducerUrl(dataModel.producerUrl);
        // A blank producer hides the producer row instead of showing an empty label.
        if (TextUtils.isEmpty(dataModel.producer) && producerView != null) {
            producerView.setVisibility(View.GONE);
        }

        HubCardMiniAppContainer container = new HubCardMiniAppContainer(getActivity(), model);
        // The card model is set only when the package is ready. The -2 error goes straight to the
        // listener, bypassing this fragment's onPageInitError override, so the superclass is not
        // told.
        if (container.isPackageReady()) {
            model.setHubCardMiniAppContainer(container);
            setCardModel(model);
        } else {
            if (listener != null) {
                // -2: mini app package not ready
                listener.onPageInitError(null, -2);
            }
            MsgLog.error("ERR_PACKAGE_NOT_READY");
        }
    }

    @Override
    public int getLayoutId() {
        return SearchLayoutIds.fragment_main_page_widget;
    }

    /**
     * Hides the card and destroys its container. With saveInPreference, it also records a per-app,
     * per-page flag under the "removed_card_" prefix in the "pref_search_hub_card" preferences.
     */
    public void removeCard(HubCardModel card, boolean saveInPreference) {
        View view = getView();
        // onWidgetRemove fires only when the fragment still has a view; the container teardown
        // below runs either way.
        if (view != null) {
            if (listener != null) {
                listener.onWidgetRemove();
            }
            view.setVisibility(View.GONE);
        }
        if (card != null) {
            if (card.getHubCardMiniAppContainer() != null) {
                card.getHubCardMiniAppContainer().destroy();
            }
            if (saveInPreference) {
                String key = StringUtils.concat("removed_card_", card.getMiniAppId(), card.getPage());
                AppContextHolder.getInstance().getContext().getSharedPreferences("pref_search_hub_card", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(key, true)
                        .apply();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            List<DtActionSheetItemBuilder> actionSheetItemBuilders = new ArrayList<>();
            // Item order matters: the dialog's index 0 is this "close once" entry and index 1 is
            // the next one.
            actionSheetItemBuilders.add(new DtActionSheetItemBuilder(getContext()).setStyle(new ActionSheetItemStyle()).setContentText(SearchResIds.dt_search_hub_card_close_once));
            actionSheetItemBuilders.add(new DtActionSheetItemBuilder(getContext()).setStyle(new ActionSheetItemStyle()).setContentText(SearchResIds.dt_search_hub_card_show_not_more));

            AlertDialog.Builder builder = new DtActionSheet.Builder(getContext());
            builder.setAdapter(new ActionSheetItemAdapter(getContext(), actionSheetItemBuilders), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both choices act on the current hubCardModel; any other index only dismisses
                    // the dialog.
                    if (which == 0) {
                        // once - remove card from ui
                        if (hubCardModel != null) {
                            removeCard(hubCardModel, false);
                        }
                    } else if (which == 1) {
                        // not show - remove card from ui & save in Preference
                        if (hubCardModel != null) {
                            removeCard(hubCardModel, true);
                        }
                    }

                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onPageInitError(HubCardMiniAppContainer container, int error) {
        // Lets the superclass handle the failure before the listener hears of it.
        super.onPageInitError(container, error);

        if (listener != null) {
            listener.onPageInitError(container, error);
        }
    }

    @Override
    public void onPageInitSuccess(HubCardMiniAppContainer container, IMiniPageInstance miniPageInstance) {
        super.onPageInitSuccess(container, miniPageInstance);

        if (listener != null) {
            listener.onPageInitSuccess(container, miniPageInstance);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before onCreateView, which reads the model once to size and build the card.
     */
    public void setDataModel(MainPageWidgetDataModel dataModel) {
        this.dataModel = dataModel;
    }
}
