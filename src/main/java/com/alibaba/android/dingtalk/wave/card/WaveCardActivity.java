package com.alibaba.android.dingtalk.wave.card;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;

import unnamed.CardRenderParams;
import unnamed.WaveCardController;

/**
 * Shows one wave card in a page of its own, as a chat or a feed embeds it: the card of the extra
 * "card_instance_id" in the space of "space_type_code" and "space_id", on the controller of
 * "biz_type", drawn by the mini app and widget of "mini_app_id" and "widget_name".
 */
public class WaveCardActivity extends Activity {
    private WaveCardController controller;
    private IWaveCardWidget widget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long cardId = getIntent().getLongExtra("card_instance_id", 0L);
        String bizType = getIntent().getStringExtra("biz_type");
        CardRequestObject request = CardRequestObject.createObject(cardId, bizType);
        request.spaceTypeCode = getIntent().getStringExtra("space_type_code");
        request.spaceId = getIntent().getStringExtra("space_id");
        CardRenderParams renderParams = new CardRenderParams();
        renderParams.uniqueId = bizType + "_" + request.spaceId + "_" + cardId;
        renderParams.cardId = cardId;
        renderParams.miniAppId = getIntent().getStringExtra("mini_app_id");
        renderParams.widgetName = getIntent().getStringExtra("widget_name");
        controller = WaveCardController.getController(bizType);
        widget = controller.createWaveCardWidget(this, request, renderParams, null);
        setContentView(widget.getWaveCardView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        controller.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.resume();
    }

    @Override
    protected void onPause() {
        controller.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        controller.stop();
        super.onStop();
    }
}
