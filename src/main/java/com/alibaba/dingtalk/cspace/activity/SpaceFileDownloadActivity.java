package com.alibaba.dingtalk.cspace.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.dingtalk.cspace.task.tasks.CSpaceBaseTask;
import com.alibaba.dingtalk.cspace.task.tasks.CSpaceDownloadTask;

import unnamed.FileUtils2;

/**
 * A space file's page as the file preview shows it: "Download" runs the file's download task
 * (object store first, https as the fallback), with its progress and then the local file or the
 * error. Extras: "space_id", "file_id" and "file_name".
 */
public class SpaceFileDownloadActivity extends DingtalkBaseActivity implements CSpaceBaseTask.TaskListener {
    public Button downloadButton;
    public TextView progressText;
    public TextView resultText;
    public CSpaceDownloadTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView nameText = new TextView(this);
        nameText.setText(getIntent().getStringExtra("file_name"));
        downloadButton = new Button(this);
        downloadButton.setText(com.alibaba.android.rimet.R.string.dt_space_download);
        progressText = new TextView(this);
        resultText = new TextView(this);
        content.addView(nameText);
        content.addView(downloadButton);
        content.addView(progressText);
        content.addView(resultText);
        setContentView(content);
        downloadButton.setOnClickListener(v -> download());
    }

    public final void download() {
        String name = getIntent().getStringExtra("file_name");
        DentryModel dentry = new DentryModel(getIntent().getStringExtra("space_id"), "/", "/" + name);
        dentry.setServerId(getIntent().getStringExtra("file_id"));
        dentry.name = name;
        task = new CSpaceDownloadTask(new CSpaceBaseTask.UuidGenerator().genUUID(dentry), dentry, 2, 0, "cspace_download");
        task.setListener(this);
        downloadButton.setEnabled(false);
        task.start();
    }

    @Override
    public void onProgress(CSpaceBaseTask task, Object data, long total, long done) {
        progressText.setText(FileUtils2.formatFileSize(done) + "/" + FileUtils2.formatFileSize(total));
    }

    @Override
    public void onSuccess(CSpaceBaseTask task, String localPath) {
        downloadButton.setEnabled(true);
        resultText.setText(localPath);
    }

    @Override
    public void onFailed(CSpaceBaseTask task, String code, String message) {
        downloadButton.setEnabled(true);
        resultText.setText(code + ": " + message);
    }
}
