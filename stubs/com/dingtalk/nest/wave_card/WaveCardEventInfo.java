// Stand-in for the Nest wave card module's (outside code) card event: its name, the context that
// the card's view gave it (JSON), and its data.
package com.dingtalk.nest.wave_card;

public class WaveCardEventInfo {
    public final String eventName;
    public final String eventContext;
    public final String eventData;

    public WaveCardEventInfo(String eventName, String eventContext, String eventData) {
        this.eventName = eventName;
        this.eventContext = eventContext;
        this.eventData = eventData;
        this.eventType = eventName;
        this.arguments = eventData;
    }

    /** The card that sent the event, and the event as a card action: its type and its arguments (JSON). */
    public long cardInstanceId;
    public String eventType;
    public String arguments;
}
