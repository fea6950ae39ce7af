package com.taobao.android.dinamicx.widget;

import android.view.View;

/** Stand-in for the DinamicX engine's widget node: only its measure specs, which are Android's. */
public class DXWidgetNode {
    public static class DXMeasureSpec {
        public static int getMode(int measureSpec) {
            return View.MeasureSpec.getMode(measureSpec);
        }

        public static int getSize(int measureSpec) {
            return View.MeasureSpec.getSize(measureSpec);
        }

        public static int makeMeasureSpec(int size, int mode) {
            return View.MeasureSpec.makeMeasureSpec(size, mode);
        }

        /** The spec's size (the SDK's short name b). */
        public static int b(int measureSpec) {
            return getSize(measureSpec);
        }
    }
}
