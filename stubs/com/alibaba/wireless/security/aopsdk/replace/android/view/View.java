// Stand-in for the security SDK's wrapper of android.view.View (outside code): hands on to View.
package com.alibaba.wireless.security.aopsdk.replace.android.view;

import android.graphics.drawable.Drawable;

public class View {
    public static void setBackground(android.view.View view, Drawable background) {
        view.setBackground(background);
    }
}
