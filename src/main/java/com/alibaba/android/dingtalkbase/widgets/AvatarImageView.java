package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.protocol.media.MediaIdManager;

/** A user's round avatar. */
public class AvatarImageView extends ImageView {
    /** The side, in pixels, at which avatars are loaded and cached. */
    public static final int SIZE = 120;

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the avatar picture of the media id, named for the user. */
    public void showAvatar(String name, String mediaId) {
        loadAvatar(name, mediaId, null);
    }

    /** Shows the avatar picture of the media id, named for the user; a list's scrolling may hold the load back. */
    public void loadAvatar(String name, String mediaId, AbsListView listView) {
        setContentDescription(name);
        String url = null;
        if (!TextUtils.isEmpty(mediaId)) {
            try {
                url = MediaIdManager.transferToHttpUrl(mediaId);
            } catch (Exception e) {
                url = null;
            }
        }
        ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        if (url == null || magician == null) {
            setImageDrawable(null);
            return;
        }
        magician.setImageDrawable(this, url, listView);
    }

    /** The colour of the avatar drawn for a nickname (its last two characters); a subclass may pick one per speaker. */
    public int getNicknameColor(String twoWordNick) {
        return getResources().getColor(unnamed.ColorRes3.ui_common_blue1_color, null);
    }

    /** Shows the avatar picture of the media id, named for the user. */
    public void loadAvatar(String name, String mediaId) {
        loadAvatar(name, mediaId, null);
    }

    /** Shows the picture at the URL, named for the user; a list's scrolling may hold the load back. */
    public void loadAvatarUrl(String name, String url, AbsListView listView) {
        setContentDescription(name);
        ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        if (TextUtils.isEmpty(url) || magician == null) {
            setImageDrawable(null);
            return;
        }
        magician.setImageDrawable(this, url, listView);
    }

    public void setAvatar(String name, String mediaId) {
        showAvatar(name, mediaId);
    }

    /** The size, in sp, of the name initials drawn in place of a missing picture. */
    public float nameTextSize = 14f;

    public void setTextSize(float size) {
        nameTextSize = size;
    }

    /** Whether the avatar is greyed out (an account that was never activated). */
    public void setShowInactiveMask(boolean show) {
        showInactiveMask = show;
        setAlpha(show ? 0.5f : 1f);
    }

    public boolean showInactiveMask;
}
