package owt.conference.api;

/** Which beauty filter a client prefers. */
public enum BeautifyStrategy {
    PreferRace,
    PreferV2P1
}
