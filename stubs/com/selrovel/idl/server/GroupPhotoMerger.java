// Part of the in-process stand-in for the app's server (see LocalServer): the merge of a meeting's
// group photo, drawn from the members' photos in the image store.
package com.selrovel.idl.server;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.protocol.media.MediaIdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppContextHolder;

final class GroupPhotoMerger {
    private static final int CELL = 240;
    private static final int FOOTER = 48;

    private GroupPhotoMerger() {
    }

    /** Draws the photos in that many columns above the footer; the image's media id. */
    static String merge(MoziGroupPhotoInfoModel info, String footer, int columns) throws LocalServer.ServerError {
        ImageMagician images = (ImageMagician) Doraemon.getArtifact("IMAGE");
        int count = info.photoMediaIds.size();
        int cols = Math.max(1, Math.min(columns, count));
        int rows = (count + cols - 1) / cols;
        Bitmap merged = Bitmap.createBitmap(cols * CELL, rows * CELL + FOOTER, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.BLACK);
        try {
            for (int i = 0; i < count; i++) {
                String path = images.getCachePath(MediaIdManager.transferToHttpUrl(info.photoMediaIds.get(i)));
                Bitmap photo = path == null ? null : BitmapFactory.decodeFile(path);
                if (photo == null) {
                    throw new LocalServer.ServerError("404", "photo not found: " + info.photoMediaIds.get(i));
                }
                int left = (i % cols) * CELL;
                int top = (i / cols) * CELL;
                canvas.drawBitmap(photo, null, new Rect(left, top, left + CELL, top + CELL), null);
            }
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.WHITE);
            text.setTextSize(FOOTER / 2f);
            canvas.drawText(footer == null ? "" : footer, 12, rows * CELL + FOOTER * 0.7f, text);
            Context context = AppContextHolder.getInstance().getContext();
            File file = new File(context.getCacheDir(), "group_photo_" + info.groupPhotoId + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                merged.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String mediaId = "@group_photo_" + info.groupPhotoId;
            images.fillImage2Cache(MediaIdManager.transferToHttpUrl(mediaId), file.getPath());
            return mediaId;
        } catch (IOException | com.selrovel.protocol.media.MediaIdEncodingException e) {
            throw new LocalServer.ServerError("500", e.getMessage());
        }
    }
}
