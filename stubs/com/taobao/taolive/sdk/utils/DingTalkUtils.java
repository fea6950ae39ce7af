// Stand-in for the live SDK's (outside code) URL helpers: the play URL with its key, the replay's
// authorised URL, the auto-play flag of an opening intent, and a digest.
package com.taobao.taolive.sdk.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DingTalkUtils {
    public static boolean isAutoPlay(Intent intent) {
        return intent == null || intent.getBooleanExtra("autoPlay", true);
    }

    /** The play URL with the live's play key, when it has one. */
    public static String getUrl(String videoPath, LivePlayObject playObject, String playKey) {
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(playKey)) {
            return videoPath;
        }
        return Uri.parse(videoPath).buildUpon().appendQueryParameter("key", playKey).build().toString();
    }

    public static String getAuthUrl(String url, String uuid, String authToken, String cid) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(authToken)) {
            builder.appendQueryParameter("auth_key", encrypt(uuid + ":" + authToken));
        }
        if (!TextUtils.isEmpty(cid)) {
            builder.appendQueryParameter("cid", cid);
        }
        return builder.build().toString();
    }

    /** The MD5 digest of the text, in hex. */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return text;
        }
    }

    public static void setAutoPlay(Intent intent) {
        if (intent != null) {
            intent.putExtra("autoPlay", true);
        }
    }

    /** Tells the viewer that the anchor (anchorUid) ended or refused the link mic. */
    public static void showLinkMicRefuseToast(android.app.Activity activity, long anchorUid, int messageRes) {
        if (activity != null && !activity.isFinishing()) {
            android.widget.Toast.makeText(activity, messageRes, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
