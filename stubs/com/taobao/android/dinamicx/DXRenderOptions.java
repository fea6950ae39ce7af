// Stand-in for the DinamicX card template engine (outside code: a renderer, not rebuilt): the
// options of one render, its width and height measure specs, made by the builder `b` (the SDK's
// short names: t the width spec, m the height spec, k builds).
package com.taobao.android.dinamicx;

public class DXRenderOptions {
    public final int widthSpec;
    public final int heightSpec;

    DXRenderOptions(int widthSpec, int heightSpec) {
        this.widthSpec = widthSpec;
        this.heightSpec = heightSpec;
    }

    public static class b {
        private int widthSpec;
        private int heightSpec;

        public b t(int widthSpec) {
            this.widthSpec = widthSpec;
            return this;
        }

        public b m(int heightSpec) {
            this.heightSpec = heightSpec;
            return this;
        }

        public DXRenderOptions k() {
            return new DXRenderOptions(widthSpec, heightSpec);
        }
    }
}
