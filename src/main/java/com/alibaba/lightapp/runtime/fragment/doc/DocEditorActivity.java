package com.alibaba.lightapp.runtime.fragment.doc;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * Hosts the document editor's web container; the intent's extras (url, activityRoot, bottomPadding, ...)
 * become its arguments, and the extra "cached" picks the container that keeps its web view per url.
 */
public class DocEditorActivity extends DingtalkBaseActivity {
    public DocEditorBaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.primary);
        setContentView(container);
        fragment = getIntent().getBooleanExtra("cached", false) ? new DocEditorCacheFragment() : new DocEditorFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
    }
}
