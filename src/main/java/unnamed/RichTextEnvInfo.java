/*
 * Bundles what a rich text view renders with: its environment, its text parameters, and callbacks
 * for at-mentions, links, layout and images, all set together in the constructor.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.widgets.richtext.IAtCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.IImageCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.ILayoutCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.ILinkCallback;

/** What a rich text view renders with: its environment, text params and callbacks. */
public class RichTextEnvInfo {
    /**
     * The fields are public and not final, so other code may replace them after construction, and
     * each getter returns whatever the field holds at that moment.
     */
    public RichTextEnvironment environment;
    public TextParam textParam;
    public IAtCallback atCallback;
    public ILinkCallback linkCallback;
    public ILayoutCallback layoutCallback;
    public IImageCallback imageCallback;

    /**
     * No argument is checked. Any argument may be null, and its getter then returns null.
     */
    public RichTextEnvInfo(RichTextEnvironment environment, TextParam textParam, IAtCallback atCallback,
            ILinkCallback linkCallback, ILayoutCallback layoutCallback, IImageCallback imageCallback) {
        this.environment = environment;
        this.textParam = textParam;
        this.atCallback = atCallback;
        this.linkCallback = linkCallback;
        this.layoutCallback = layoutCallback;
        this.imageCallback = imageCallback;
    }

    public RichTextEnvironment getEnvironment() {
        return environment;
    }

    public TextParam getTextParam() {
        return textParam;
    }

    public IAtCallback getAtCallback() {
        return atCallback;
    }

    public ILinkCallback getLinkCallback() {
        return linkCallback;
    }

    public ILayoutCallback getLayoutCallback() {
        return layoutCallback;
    }

    public IImageCallback getImageCallback() {
        return imageCallback;
    }
}
