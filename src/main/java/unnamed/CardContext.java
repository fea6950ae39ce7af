package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.wave.card.WaveCardWidget;
import com.alibaba.lightapp.runtime.miniwidget.dx.renderer.DXSelectContactHelper;
import com.dingtalk.nest.wave_card.ServiceWaveCard;

/** What a card's event is handled with: the page, the card's controller, service and contact picker, and the card's widget that sends its requests. */
public class CardContext {
    public Context context;
    public WaveCardController waveCardController;
    public ServiceWaveCard serviceWaveCard;
    public DXSelectContactHelper selectContactHelper;
    public WaveCardWidget eventDispatcher;
}
