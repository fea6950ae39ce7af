package com.alibaba.android.dingtalk.live.video.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the IM's forward picker for a video page and reads what the user picked. The picker
 * answers with the local broadcast "intent_action_forward_pick_data", carrying the caller's seed
 * and the picked chats under "intent_key_forward_pick_data": one bundle each, with the group's
 * "cid" or the user's "uid".
 */
public final class IMForwardUtils {
    /** The IM's forward picker page. */
    public static final String FORWARD_PAGE_URL = "https://qr.dingtalk.com/im/forward.html";

    private IMForwardUtils() {
    }

    /** Tells the picked users and group chats. */
    public interface ForwardExplainCallback {
        void onResult(@NonNull List<Long> uidList, @NonNull List<String> cidList);
    }

    /** Opens the picker; its answer carries seed. */
    public static void openSelectPage(Activity activity, final long seed) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(FORWARD_PAGE_URL, intent -> {
            intent.putExtra("intent_key_im_forward_mode", 1);
            intent.putExtra("intent_key_menu_seed", seed);
            return intent;
        });
    }

    /** Splits the picked chats into users (single chats) and group chats. */
    public static void explainForwardData(ArrayList<? extends Parcelable> picked, ForwardExplainCallback callback) {
        List<Long> uidList = new ArrayList<>();
        List<String> cidList = new ArrayList<>();
        if (picked != null) {
            for (Parcelable item : picked) {
                if (!(item instanceof Bundle)) {
                    continue;
                }
                Bundle chat = (Bundle) item;
                long uid = chat.getLong("uid", 0L);
                String cid = chat.getString("cid");
                if (uid > 0) {
                    uidList.add(uid);
                } else if (!TextUtils.isEmpty(cid)) {
                    cidList.add(cid);
                }
            }
        }
        if (callback != null) {
            callback.onResult(uidList, cidList);
        }
    }
}
