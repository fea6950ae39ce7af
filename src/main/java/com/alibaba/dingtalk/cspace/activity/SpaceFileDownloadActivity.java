package com.alibaba.dingtalk.cspace.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2;
import com.alibaba.dingtalk.cspace.task.tasks.CSpaceBaseTask;
import com.alibaba.dingtalk.cspace.task.tasks.CSpaceDownloadTask;
import com.alibaba.dingtalk.cspace.widget.SpaceMenuBottomView;

import unnamed.CSpaceApi;
import unnamed.DentryPermissionUtils;

import unnamed.FileUtils2;
import unnamed.SpaceMenuItem;

/**
 * A space file's page as the file preview shows it: "Download" runs the file's download task
 * (object store first, https as the fallback), with its progress and then the local file or the
 * error. Extras: "space_id", "file_id" and "file_name". Under it, the preview's bottom menu
 * (SpaceMenuBottomView) with the items of "menu_ids" (download and forward when not given): its
 * download item downloads here, with the progress in the bar; the others go to their handlers.
 */
public class SpaceFileDownloadActivity extends DingtalkBaseActivity implements CSpaceBaseTask.TaskListener {
    public Button downloadButton;
    public TextView progressText;
    public TextView resultText;
    public CSpaceDownloadTask task;
    public SpaceMenuBottomView menuBar;
    public DentryModel dentry;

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
        dentry = createDentry();
        menuBar = new SpaceMenuBottomView(this);
        content.addView(menuBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                unnamed.ActivityUtils.dp2px(this, 56)));
        setContentView(content);
        downloadButton.setOnClickListener(v -> download());
        menuBar.setDentryModel(dentry);
        int[] menuIds = getIntent().getIntArrayExtra("menu_ids");
        for (int id : menuIds == null ? new int[] {10, 200} : menuIds) {
            menuBar.addMenuItemOf(id, 0, dentry);
        }
        menuBar.setMenuPressed(!DentryPermissionUtils.isReadOnly(dentry));
        menuBar.refreshMenuItems();
        menuBar.setOnMenuClickListener(item -> {
            if (item.id == 10) {
                download();
            } else {
                com.alibaba.dingtalk.cspace.menus.SpaceMenuHandlerFactory.getHandler(item.id).handle(this, dentry, item);
            }
        });
        loadInfo();
    }

    /**
     * Asks the space server for the file's info (size, creator, date), as the download task does,
     * and hands it to the menu and its sheet; the intent's read-only stays in force.
     */
    private void loadInfo() {
        CSpaceInfoDentryParamV2 param = new CSpaceInfoDentryParamV2();
        param.spaceId = dentry.getSpaceId();
        param.id = dentry.getServerId();
        CSpaceApi.getInstance().infoDentry(param, new ApiEventListener<DentryModel>() {
            @Override
            public void onDataReceived(DentryModel info) {
                if (info != null) {
                    info.readOnly |= dentry.readOnly;
                    dentry = info;
                    menuBar.setDentryModel(info);
                }
            }

            @Override
            public void onException(String code, String reason) {
            }
        });
    }

    private DentryModel createDentry() {
        String name = getIntent().getStringExtra("file_name");
        DentryModel dentry = new DentryModel(getIntent().getStringExtra("space_id"), "/", "/" + name);
        dentry.setServerId(getIntent().getStringExtra("file_id"));
        dentry.name = name;
        dentry.readOnly = getIntent().getBooleanExtra("read_only", false);
        return dentry;
    }

    public final void download() {
        if (task != null) {
            return;
        }
        task = new CSpaceDownloadTask(new CSpaceBaseTask.UuidGenerator().genUUID(dentry), dentry, 2, 0, "cspace_download");
        task.setListener(this);
        downloadButton.setEnabled(false);
        task.start();
    }

    @Override
    public void onProgress(CSpaceBaseTask task, Object data, long total, long done) {
        progressText.setText(FileUtils2.formatFileSize(done) + "/" + FileUtils2.formatFileSize(total));
        SpaceMenuItem downloadItem = menuBar.findMenuItem(10);
        if (downloadItem != null) {
            menuBar.showDownloadProgress(total, downloadItem);
            menuBar.updateDownloadProgress(done, total);
        }
    }

    @Override
    public void onSuccess(CSpaceBaseTask task, String localPath) {
        this.task = null;
        downloadButton.setEnabled(true);
        resultText.setText(localPath);
        menuBar.showMenuViews();
    }

    @Override
    public void onFailed(CSpaceBaseTask task, String code, String message) {
        this.task = null;
        downloadButton.setEnabled(true);
        resultText.setText(code + ": " + message);
        menuBar.showMenuViews();
    }

    @Override
    protected void onDestroy() {
        // A download still running goes on, but no longer reports to this page.
        if (task != null) {
            task.setListener(null);
        }
        super.onDestroy();
    }
}
