package unnamed;

/** Told once the web core's setup has been started. */
public interface UCInitListener {
    void onUCCoreInit();
}
