/*
 * Shows the user's avatar in the profession circle and serves as the profile presenter's view.
 * onCreate makes a bare ImageView the whole screen. It hands the presenter this activity as both
 * view and activity, plus its own hashCode as the identify, then calls start. onDestroy calls
 * destroy. The presenter answers through showAvatar or showUploadAvatarFailed, and only while
 * isActive holds.
 */
package com.alibaba.android.dingtalk.circle.profession;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.dingtalk.circle.profession.presenter.ProfessionCircleProfilePresenter;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

/**
 * The user's profile in the profession circle, the profile presenter's view: the avatar that a picture
 * cropped for this page (its activity identify, the page's hash) becomes once uploaded.
 */
public class ProfessionCircleProfileActivity extends DingtalkBaseActivity implements ProfessionCircleProfilePresenter.IProfessionCircleProfileView {
    public ImageView avatarView;
    private ProfessionCircleProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatarView = new ImageView(this);
        setContentView(avatarView);
        // The presenter is built after setContentView, so avatarView exists before any answer can
        // arrive. hashCode tells this screen instance apart from others.
        presenter = new ProfessionCircleProfilePresenter(this, this, hashCode());
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with start in onCreate, so no crop broadcast
        // reaches a torn-down screen.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void showAvatar(String avatarUrl) {
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).setImageDrawable(avatarView, avatarUrl, null);
    }

    @Override
    public void showUploadAvatarFailed(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }
}
