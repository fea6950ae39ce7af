package unnamed;

import com.alibaba.lightapp.runtime.miniapp.DXSendOutDataAbilityCallback;

/** What a card's view carries (as its widget-info tag) for the abilities it calls. */
public class WidgetParam {
    public DXSendOutDataAbilityCallback sendOutDataCallback;
}
