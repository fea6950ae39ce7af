package unnamed;

import com.alibaba.android.rimet.R;

/** Style ids under their resource names. */
public final class StyleIds {

    private StyleIds() {
    }
    public static final int CustomDialog = R.style.CustomDialog;
    public static final int FlutterDialogTheme = R.style.FlutterDialogTheme;
    public static final int DtTheme_FlutterBottomDialogStyle = R.style.DtTheme_FlutterBottomDialogStyle;
    public static final int DtTheme_FlutterBottomDialogAnimationStyle = R.style.DtTheme_FlutterBottomDialogAnimationStyle;

    public static final int Theme_ImageFolderDialog = R.style.Theme_ImageFolderDialog;
}
