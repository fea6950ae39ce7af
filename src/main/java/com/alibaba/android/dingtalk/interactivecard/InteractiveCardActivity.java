package com.alibaba.android.dingtalk.interactivecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.circle.profession.interactive.PCCardInfo;
import com.alibaba.android.search.interactive.SearchInteractiveCardInfo;

import unnamed.InteractiveCardView;
import unnamed.PCInteractiveCardView;

/**
 * A page that embeds one interactive card as the search list and the circle feed embed theirs: for
 * the extra "card_space" "circle" a post's card (PCInteractiveCardView), else a search result's
 * card (InteractiveCardView). The card is made on the device from the extras "unique_id",
 * "mini_app_id", "widget_name", "card_data" and "height" (dp).
 */
public class InteractiveCardActivity extends Activity {
    public InteractiveCardView searchCard;
    public PCInteractiveCardView circleCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        Intent intent = getIntent();
        String uniqueId = intent.getStringExtra("unique_id");
        if ("circle".equals(intent.getStringExtra("card_space"))) {
            PCCardInfo card = new PCCardInfo();
            card.uniqueId = uniqueId;
            card.appId = intent.getStringExtra("mini_app_id");
            card.widgetName = intent.getStringExtra("widget_name");
            card.data = intent.getStringExtra("card_data");
            card.height = intent.getFloatExtra("height", 0f);
            circleCard = new PCInteractiveCardView(this, container, "circle_" + uniqueId);
            circleCard.updateCardInfo(card);
        } else {
            searchCard = new InteractiveCardView(this, container, "search_card");
            searchCard.setCardInfo(new SearchInteractiveCardInfo(uniqueId, intent.getStringExtra("mini_app_id"),
                    intent.getStringExtra("widget_name"), intent.getStringExtra("card_data"), intent.getFloatExtra("height", 0f)));
        }
    }
}
