// Stand-in for the Nest wave card module's (outside code) hooks into the app: whether a card is on
// screen, a card's event, the widgets to preload, and the formatting of fetched cards.
package com.dingtalk.nest.wave_card;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class WaveCardModelProcessor {
    public abstract void checkCardVisible(WaveCardUniqueInfo uniqueInfo, WaveCardCheckVisibleCallBack callBack);

    public abstract void onTriggerCardEvent(WaveCardEventInfo eventInfo, WaveCardEventCallBack callBack);

    public abstract void preloadWidgetData(ArrayList<WaveCardWidgetInfoModel> widgets, HashMap<String, String> extras);

    public abstract void processModelList(HashMap<String, WaveCardModel> models, HashMap<String, String> extras,
                                          WaveCardModelProcessorCallBack callBack);
}
