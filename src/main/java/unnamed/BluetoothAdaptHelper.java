package unnamed;

/**
 * Follows a Bluetooth headset for an RTMP push's audio: started with the session, prepared when
 * the live is created, released at the end. No Bluetooth device is on this machine.
 */
public class BluetoothAdaptHelper {
    public volatile boolean started;
    public volatile boolean prepared;

    public void start() {
        started = true;
    }

    public void prepare() {
        prepared = started;
    }

    public void release() {
        started = false;
        prepared = false;
    }
}
