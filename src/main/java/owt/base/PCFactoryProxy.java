package owt.base;

import android.content.Context;

import org.webrtc.mozi.NativeLibraryLoader;

/**
 * The peer connection factory of one OWT context. The media engine's native library is loaded
 * through the given loader; the engine here is a stand-in with no library of its own, so without a
 * loader nothing is loaded.
 */
public class PCFactoryProxy {
    public static final String LIBRARY = "mozi_owt";

    private final OWTContext owtContext;
    private Context context;

    public PCFactoryProxy(OWTContext owtContext) {
        this.owtContext = owtContext;
    }

    public static boolean loadLibrary(NativeLibraryLoader loader, Context context) {
        return loader != null && loader.load(LIBRARY);
    }

    public void initialise(Context context) {
        this.context = context;
    }

    public void unInitialise() {
        context = null;
    }

}
