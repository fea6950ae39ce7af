package com.alibaba.android.teleconf.mozi.biz.beautify.data;

/** The skin entries of the beauty panel; None is its on/off switch. */
public final class TeleBeautifySkinType {
    public static final int None = -1;
    public static final int SkinWhitening = 0;
    public static final int SkinBuffing = 1;
    public static final int NasolabialFolds = 2;
    public static final int Pouch = 3;
    public static final int BrightEyes = 4;
    public static final int WhitenTeeth = 5;
    public static final int SkinSharpen = 6;
    public static final int SkinResolution = 7;

    private TeleBeautifySkinType() {
    }
}
