package unnamed;

import com.alibaba.android.rimet.R;

/** Styleable attribute sets under their resource names. */
public final class StyleableIds {
    public static final int[] MsgItemOperationsView = R.styleable.MsgItemOperationsView;
    public static final int MsgItemOperationsView_textLeft = R.styleable.MsgItemOperationsView_textLeft;
    public static final int MsgItemOperationsView_textMiddle = R.styleable.MsgItemOperationsView_textMiddle;
    public static final int MsgItemOperationsView_textRight = R.styleable.MsgItemOperationsView_textRight;

    private StyleableIds() {
    }
    public static final int[] TeleConfMicStatusViewV3 = R.styleable.TeleConfMicStatusViewV3;
    public static final int TeleConfMicStatusViewV3_micOnTextColor = R.styleable.TeleConfMicStatusViewV3_micOnTextColor;
    public static final int TeleConfMicStatusViewV3_micOffTextColor = R.styleable.TeleConfMicStatusViewV3_micOffTextColor;
    public static final int TeleConfMicStatusViewV3_useSlashIcon = R.styleable.TeleConfMicStatusViewV3_useSlashIcon;
    public static final int TeleTheme_tele_ui_micOnTextColor = R.styleable.TeleTheme_tele_ui_micOnTextColor;
    public static final int TeleTheme_tele_ui_micOffTextColor = R.styleable.TeleTheme_tele_ui_micOffTextColor;
}
