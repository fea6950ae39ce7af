package com.alibaba.android.teleconf.mozi.biz.beautify.data;

/** The preset filters, by their index in the filter list; None is no filter. */
public final class TeleBeautifyFilterType {
    public static final int None = -1;
    public static final int Film = 0;
    public static final int HKStyle = 1;
    public static final int KRStyle = 2;
    public static final int BlackWhite = 3;
    public static final int MilkSummer = 4;
    public static final int Freshness = 5;
    public static final int JPStyle = 6;
    public static final int ForestStyle = 7;
    public static final int Spirit = 8;
    public static final int Nature = 9;
    public static final int Blue = 10;

    private TeleBeautifyFilterType() {
    }
}
