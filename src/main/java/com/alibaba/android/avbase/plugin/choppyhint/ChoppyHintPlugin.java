package com.alibaba.android.avbase.plugin.choppyhint;

public class ChoppyHintPlugin {
    public interface IChoppyCallback {
        void onChoppy(int level);
    }
    public Object showHint(android.view.ViewGroup a0, int a1, int a2, com.alibaba.android.avbase.plugin.choppyhint.ChoppyHintPlugin.IChoppyCallback a3) { return null; }
    public com.alibaba.android.avbase.plugin.choppyhint.ChoppyHintPlugin getPlugin(Class<com.alibaba.android.avbase.plugin.choppyhint.ChoppyHintPlugin> a0) { return null; }
}
