package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;

/** The "more" mark of a content's bar: it keeps the content, the scene and the data key that its menu is for. */
public class ProfessionCircleMoreView extends IconFontTextView {
    public ContentObject content;
    public String scene;
    public int dataKey;
    public boolean showSharePanel = true;

    public ProfessionCircleMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowSharePanel(boolean showSharePanel) {
        this.showSharePanel = showSharePanel;
    }

    public void bindData(ContentObject content) {
        this.content = content;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setDataKey(int dataKey) {
        this.dataKey = dataKey;
    }

    public void release() {
        content = null;
    }
}
