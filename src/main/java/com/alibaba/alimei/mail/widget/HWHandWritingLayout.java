package com.alibaba.alimei.mail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * The handwriting pad of the compose page: strokes drawn with a finger. Before the page sends or
 * leaves, what is drawn is saved as a picture and handed to the attachments.
 */
public class HWHandWritingLayout extends View {
    /** Told, once the pad is checked, whether a drawing was added to the attachments. */
    public interface OnHandWritingAddToAttachmentsCallback {
        void onResult(boolean added);
    }

    /** Takes the picture files of the drawings. */
    public interface AttachmentsSink {
        void addAttachments(List<Uri> uris);
    }

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawn;
    private AttachmentsSink sink;

    public HWHandWritingLayout(Context context) {
        this(context, null);
    }

    public HWHandWritingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.BLACK);
        setBackgroundColor(0xFFF2F2F6);
        setVisibility(GONE);
    }

    public void setAttachmentsSink(AttachmentsSink sink) {
        this.sink = sink;
    }

    /** Shows the pad, or hides it. */
    public void toggleHandWriting() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public boolean isHandWriting() {
        return getVisibility() == VISIBLE;
    }

    /** Adds what is drawn to the attachments (and clears the pad), then tells the callback. */
    public void checkHandWriting(OnHandWritingAddToAttachmentsCallback callback) {
        boolean added = false;
        if (drawn && sink != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            File file = new File(getContext().getCacheDir(), "handwriting_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                added = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                added = false;
            }
            if (added) {
                sink.addAttachments(Collections.singletonList(Uri.fromFile(file)));
                path.reset();
                drawn = false;
                invalidate();
            }
        }
        if (callback != null) {
            callback.onResult(added);
        }
    }

    public void checkHandWritingBeforeAction(OnHandWritingAddToAttachmentsCallback callback) {
        checkHandWriting(callback);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            path.lineTo(event.getX(), event.getY());
            drawn = true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
