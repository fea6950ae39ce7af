// Stand-in for the Nest wave card module's (outside code) listener of changed cards.
package com.dingtalk.nest.wave_card;

import java.util.ArrayList;
import java.util.HashMap;

public interface WaveCardModelChangeListener {
    void cardInfoChanged(ArrayList<WaveCardChangeModel> models, HashMap<String, String> extra);
}
