/*
 * Declares what the photo kit asks of the app. Most members are boolean switches with no
 * arguments. A few open pages or fragments, one returns a String, and one wraps a Context.
 * PhotoKitConfig holds the installed implementation, which is null until setFeatureProvider runs,
 * so callers reaching it through getFeatureProvider must allow for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** The app's answers to the photo kit's feature questions: switches, pages it opens and the context it draws in. */
public interface PhotoKitFeatureProvider {
    boolean adaptColorSpace();

    boolean adaptDarkMode();

    boolean adaptSaveOrientation();

    boolean allowOriginalSize();

    boolean allowOriginalSizeDefault();

    boolean checkAlbumLoad();

    boolean checkImageCount();

    boolean deleteTempFile();

    boolean disableTakePhotoBroadcast();

    boolean downgradeGifToNormal();

    boolean executeAsyncTaskForEdit();

    boolean fixCameraOrientation();

    boolean fixNpeFinishPage();

    /**
     * This is the only query that returns text, and the caller passes in the value it would use
     * otherwise.
     */
    String getOppoCameraParam(String defaultValue);

    boolean isMediaStatisticsEnabled();

    boolean isOriginalAllowed();

    boolean isPhotoEditEnabled();

    boolean isRealmSupported();

    boolean isSupported();

    boolean isUserVerified();

    /**
     * The request code is the one the fragment's result comes back under.
     */
    void openFragment(Fragment fragment, int requestCode);

    void openPage(Activity activity, String url, String title);

    /**
     * Takes the same arguments as PhotoPageNavigator.openPageWithExtra, but reports a boolean to
     * the caller instead of returning nothing.
     */
    boolean openPageWithExtra(Activity activity, String url, String title, String extra);

    boolean moveEditingImgToCache();

    boolean saveEditingImgToCache();

    boolean usePickImgWide();

    boolean saveImagePath();

    boolean shouldSkipEnvCheck();

    boolean useAlbumRefreshOpt();

    boolean useArgb8888();

    boolean useBitmapSampling();

    boolean useCameraImagingArea();

    boolean useCompressThumbAdapter();

    boolean useDownloadQualityValue();

    boolean useGestureRecalc();

    boolean useLoadVideoV2();

    boolean useLocalPreview();

    boolean usePenSizeFix();

    boolean usePhotoOriginEntrance();

    boolean useSelectOptimization();

    boolean useTaopaiCamera();

    boolean useTileBackgroundOpt();

    /**
     * Gives back the Context the kit should draw with, built from the one it is handed.
     */
    Context wrapContext(Context context);
}
