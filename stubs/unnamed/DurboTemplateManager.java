package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.wave.card.durbo.IDurboComponent;

/**
 * Stand-in for the DinamicX template store that Durbo "dx" nodes draw with. The DinamicX engine
 * and its template downloads are not in this build, so the store holds no template: every "dx"
 * node of a schema becomes an empty placeholder, and no component is ever made.
 */
public final class DurboTemplateManager {
    private static final DurboTemplateManager INSTANCE = new DurboTemplateManager();

    public static DurboTemplateManager getInstance() {
        return INSTANCE;
    }

    public TemplateInfo getTemplateInfo(String name) {
        return null;
    }

    public IDurboComponent createComponent(Context context) {
        throw new UnsupportedOperationException("DinamicX components are not rendered in this build");
    }
}
