// Stand-in for the Nest wave card module's (outside code) widget of a card that may be preloaded.
package com.dingtalk.nest.wave_card;

public class WaveCardWidgetInfoModel {
    public String miniAppId;
    public String widgetName;
}
