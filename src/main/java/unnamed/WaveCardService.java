package unnamed;

import com.dingtalk.nest.wave_card.ServiceWaveCard;

/** The wave card service that the app hands out: the Nest module's card service, whichever instance is up. */
public abstract class WaveCardService extends ServiceWaveCard {
}
