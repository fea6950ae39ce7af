/*
 * Extends EditText into a note editor that embeds bitmap thumbnails as CidImageSpan objects, each
 * tagged with a generated cid string and the URI of the full picture. insertImage places an image
 * either in a caller's builder or at the current selection, scaled to the width cached by
 * getMaximumThumbnailWidth. getImageCount, recycleImages and getPostContent then scan those spans
 * across the whole text, and getPostContent turns the content into HTML through MailHtml and
 * collapses repeated tags. The view also handles its own touches to tell taps from drags, and
 * reports back-key releases and selection changes to optional listeners.
 */
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.richtext.MailHtml;
import com.alibaba.doraemon.DoraemonSwitch;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityUtils;
import unnamed.CidImageSpan;
import unnamed.StringUtils4;

public class NoteEditText extends EditText implements View.OnTouchListener {
    private static transient IpChange $ipChange;
    public Context context;
    /**
     * Advanced by two on every insertImage call whose arguments pass the null checks, even one
     * that then returns false. This class never resets it, so cids from one view differ in their
     * trailing number even within the same millisecond.
     */
    public int cidCounter;
    public EditTextImeBackListener imeBackListener;
    /**
     * lastTouchY holds the Y of the previous touch event, not of ACTION_DOWN, and moved records
     * whether any step between events passed the threshold. Both carry state from one onTouch call
     * to the next.
     */
    public float lastTouchY = 0.0f;
    /**
     * Zero means not yet computed; getMaximumThumbnailWidth fills it on first use.
     */
    public int maxThumbnailWidth;
    public boolean moved;
    public int savedSelectionStart;
    public OnSelectionChangedListener selectionListener;

    public interface EditTextImeBackListener {
        void onImeBack(NoteEditText noteEditText, String text);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * Each constructor registers the view as its own touch listener, which onTouch relies on when
     * it casts v to TextView.
     */
    public NoteEditText(Context context) {
        super(context);
        this.context = context;
        setOnTouchListener(this);
    }

    public NoteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnTouchListener(this);
    }

    public NoteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOnTouchListener(this);
    }

    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1398765152")) {
            this.imeBackListener = listener;
        } else {
            ipChange.ipc$dispatch("-1398765152", new Object[]{this, listener});
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1790851827")) {
            this.selectionListener = listener;
        } else {
            ipChange.ipc$dispatch("1790851827", new Object[]{this, listener});
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-956366237")) {
            // "window" is the value of Context.WINDOW_SERVICE; the metrics describe the default
            // display, not this view's size.
            WindowManager wm = (WindowManager) context.getSystemService("window");
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics;
        }
        return (DisplayMetrics) ipChange.ipc$dispatch("-956366237", new Object[]{context});
    }

    public int getMaximumThumbnailWidth() {
        IpChange ipChange = $ipChange;
        boolean isPrecondition = AndroidInstantRuntime.support(ipChange, "493999734");
        Object[] objArr = {this};
        if (isPrecondition) {
            return ((Number) ipChange.ipc$dispatch("493999734", objArr)).intValue();
        }
        // The shorter screen side is used, so the width is the same in either orientation, less
        // twice dp2px(50). On a 1080 x 2340 px screen where dp2px(50) gives 150, the result is
        // 1080 - 300 = 780. It is computed once per view and kept, so later display changes are
        // not picked up.
        if (this.maxThumbnailWidth == 0) {
            DisplayMetrics dm = getDisplayMetrics(this.context);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            if (screenWidth > screenHeight) {
                screenWidth = screenHeight;
            }
            this.maxThumbnailWidth = screenWidth - (ActivityUtils.dp2px(this.context, 50.0f) * 2);
        }
        return this.maxThumbnailWidth;
    }

    /**
     * Returns false and inserts nothing when context, fullPicUri or bmp is null, or when the
     * field has no text. With appendText the image goes at the end of that builder; otherwise it
     * goes at this field's current selection.
     */
    public boolean insertImage(Bitmap bmp, Uri fullPicUri, SpannableStringBuilder appendText, Context context) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1712759222")) {
            if (!(context == null || fullPicUri == null || bmp == null)) {
                int thumbnailMaxWidth = getMaximumThumbnailWidth();
                int width = bmp.getWidth();
                int height = bmp.getHeight();
                StringBuilder sb = new StringBuilder();
                sb.append("cid:_aliyun");
                sb.append(System.currentTimeMillis());
                sb.append("_");
                // The id built here goes to the span constructor and is then replaced by setCid
                // below, which takes the next counter value and a fresh timestamp.
                int counter = this.cidCounter;
                this.cidCounter = counter + 1;
                sb.append(counter);
                String cid = sb.toString();
                BitmapDrawable drawable = new BitmapDrawable(bmp);
                // Every thumbnail is drawn at the full maximum width, scaled up or down, with the
                // height kept in proportion: a 400 x 300 bitmap at width 780 gets bounds of 780 x
                // 585.
                drawable.setBounds(0, 0, thumbnailMaxWidth, (int) ((((float) thumbnailMaxWidth) / ((float) width)) * ((float) height)));
                CidImageSpan imageSpan = new CidImageSpan(drawable, fullPicUri, cid);
                String time = "" + System.currentTimeMillis();
                int spanCounter = this.cidCounter;
                this.cidCounter = spanCounter + 1;
                imageSpan.setCid(StringUtils4.concat("cid:_aliyun", time, "_", "" + spanCounter));
                // With appendText the field's own text is neither read nor changed, and the image
                // is one space followed by a newline.
                if (appendText != null) {
                    appendText.append(" ");
                    // The span covers the single space just appended. It is exclusive at both
                    // ends, so text typed at either edge does not join the image span.
                    appendText.setSpan(imageSpan, appendText.length() - 1, appendText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    appendText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), appendText.length() - 1, appendText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    appendText.append("\n");
                } else {
                    this.savedSelectionStart = getSelectionStart();
                    int startOffset = this.savedSelectionStart;
                    int endOffset = getSelectionEnd();
                    // A selection made backwards has its start after its end; the swap puts the
                    // two in document order before they are used as offsets.
                    if (startOffset > endOffset) {
                        int swap = endOffset;
                        endOffset = startOffset;
                        startOffset = swap;
                    }
                    Editable text = getText();
                    if (text == null) {
                        return false;
                    }
                    // leftlen is the cursor's column within its line, that is, the offset minus
                    // the start of the line that holds it. Before the first layout pass it stays
                    // 0, so no line break is added.
                    int leftlen = 0;
                    if (getLayout() != null) {
                        leftlen = startOffset - getLayout().getLineStart(getLayout().getLineForOffset(startOffset));
                    }
                    // When the selection overlaps an image, two line breaks keep the new image
                    // apart from it; when the cursor is mid-line, one break moves it to a fresh
                    // line. Both offsets shift by what was inserted. For example, with the cursor
                    // at 5 in the single line "hello", leftlen is 5, so a newline goes in at 5,
                    // the space at 6, the span covers 6 to 7, and two line breaks go in at 7.
                    if (text.getSpans(startOffset, endOffset, CidImageSpan.class).length != 0) {
                        text.insert(startOffset, "\n\n");
                        startOffset += 2;
                        endOffset += 2;
                    } else if (leftlen != 0) {
                        text.insert(startOffset, "\n");
                        startOffset++;
                        endOffset++;
                    }
                    // Only one space is inserted, so with a non-empty selection the span runs from
                    // the space over the selected text, which stays in place under the image.
                    text.insert(startOffset, " ");
                    int imageEnd = endOffset + 1;
                    text.setSpan(imageSpan, startOffset, imageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), startOffset, imageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.insert(imageEnd, "\n\n");
                }
                return true;
            }
            return false;
        }
        return ((Boolean) ipChange.ipc$dispatch("1712759222", new Object[]{this, bmp, fullPicUri, appendText, context})).booleanValue();
    }

    /**
     * Drawing a recycled bitmap fails, so call this only when the spans will not be drawn again,
     * because they stay in the text. The DoraemonSwitch flag is checked for each bitmap, and while
     * it returns true nothing is recycled.
     */
    public void recycleImages() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "640209814")) {
            Editable text = getEditableText();
            CidImageSpan[] imageSpans = text.getSpans(0, text.length(), CidImageSpan.class);
            if (imageSpans != null) {
                for (CidImageSpan imageSpan : imageSpans) {
                    if (imageSpan != null) {
                        Drawable drawable = imageSpan.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            if (!DoraemonSwitch.isBitmapRecycleForbidden() && bitmap != null) {
                                bitmap.recycle();
                            }
                        }
                    }
                }
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("640209814", new Object[]{this});
    }

    /**
     * Applies the same check as recycleImages to a single span; the span is not removed from the
     * text.
     */
    public void recycleImage(CidImageSpan imageSpan) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1771489549")) {
            if (imageSpan != null) {
                Drawable drawable = imageSpan.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (!DoraemonSwitch.isBitmapRecycleForbidden() && bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        } else {
            ipChange.ipc$dispatch("1771489549", new Object[]{this, imageSpan});
        }
    }

    public int getImageCount() {
        IpChange ipChange = $ipChange;
        boolean isPrecondition = AndroidInstantRuntime.support(ipChange, "-1724769364");
        Object[] objArr = {this};
        if (isPrecondition) {
            return ((Number) ipChange.ipc$dispatch("-1724769364", objArr)).intValue();
        }
        Editable text = getEditableText();
        CidImageSpan[] imageSpans = text.getSpans(0, text.length(), CidImageSpan.class);
        if (imageSpans != null) {
            return imageSpans.length;
        }
        return 0;
    }

    public String getPostContent() {
        IpChange ipChange = $ipChange;
        boolean isPrecondition = AndroidInstantRuntime.support(ipChange, "833059388");
        Object[] objArr = {this};
        if (isPrecondition) {
            return (String) ipChange.ipc$dispatch("833059388", objArr);
        }
        if (getText() == null) {
            return null;
        }
        // The copy keeps the span removal below away from the live field text. If copying throws
        // IndexOutOfBoundsException the live text is used instead, and suggestion spans are then
        // removed from the field itself.
        Editable editable = null;
        try {
            editable = new SpannableStringBuilder(getText());
        } catch (IndexOutOfBoundsException e) {
            editable = getText();
        }
        if (editable == null) {
            return null;
        }
        // Suggestion spans must not end up in the generated HTML
        for (CharacterStyle characterStyle : editable.getSpans(0, editable.length(), CharacterStyle.class)) {
            if (characterStyle.getClass().getName().equals("android.text.style.SuggestionSpan")) {
                editable.removeSpan(characterStyle);
            }
        }
        // Each replace makes one left-to-right pass over non-overlapping matches, so
        // "<br><br><br>" becomes "<br><br>", not "<br>". Dropping a closing tag that is directly
        // followed by the same opening tag merges neighbouring runs:
        // "<strong>a</strong><strong>b</strong>" becomes "<strong>ab</strong>".
        return MailHtml.toHtml(editable).replace("<p><p>", "<p>").replace("</p></p>", "</p>").replace("<br><br>", "<br>").replace("</strong><strong>", "").replace("</em><em>", "").replace("</u><u>", "").replace("</strike><strike>", "").replace("</blockquote><blockquote>", "");
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1693567934")) {
            // The listener fires once per back press with the current text, before the IME handles
            // the key.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && this.imeBackListener != null) {
                this.imeBackListener.onImeBack(this, getText().toString());
            }
            // The back key is not consumed here; the result is whatever EditText returns.
            return super.onKeyPreIme(keyCode, event);
        }
        return ((Boolean) ipChange.ipc$dispatch("-1693567934", new Object[]{this, Integer.valueOf(keyCode), event})).booleanValue();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "800997056")) {
            // The new positions are not passed on, so a listener has to read them from
            // getSelectionStart and getSelectionEnd.
            if (this.selectionListener != null) {
                this.selectionListener.onSelectionChanged();
            }
        } else {
            ipChange.ipc$dispatch("800997056", new Object[]{this, Integer.valueOf(selStart), Integer.valueOf(selEnd)});
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        IpChange ipChange = $ipChange;
        boolean isPrecondition = AndroidInstantRuntime.support(ipChange, "674591496");
        Object[] objArr = {this, v, event};
        if (isPrecondition) {
            return ((Boolean) ipChange.ipc$dispatch("674591496", objArr)).booleanValue();
        }
        float currentY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastTouchY = currentY;
            this.moved = false;
        }
        // Any action above ACTION_UP is checked, including ACTION_MOVE and ACTION_CANCEL. Because
        // lastTouchY is updated on every event, the 2 dp threshold applies to each step, not to
        // the distance from the down point, so a slow drag whose steps each stay under 2 dp never
        // sets moved.
        if (event.getAction() > MotionEvent.ACTION_UP) {
            // A vertical move beyond the threshold marks the gesture as a scroll
            float threshold = (float) ActivityUtils.dp2px(this.context, 2.0f);
            if (this.lastTouchY - currentY > threshold || currentY - this.lastTouchY > threshold) {
                this.moved = true;
            }
        }
        this.lastTouchY = currentY;
        // A release without movement counts as a tap: the movement method becomes
        // ArrowKeyMovementMethod and a valid current selection is set again. Without a layout the
        // tap changes nothing here.
        if (event.getAction() == MotionEvent.ACTION_UP && !this.moved) {
            Layout layout = ((TextView) v).getLayout();
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (layout != null) {
                layout.getOffsetForHorizontal(layout.getLineForVertical(y + v.getScrollY()), x + v.getScrollX());
                if (getText() == null) {
                    return false;
                }
                setMovementMethod(ArrowKeyMovementMethod.getInstance());
                int selectionStart = getSelectionStart();
                if (selectionStart >= 0 && getSelectionEnd() >= selectionStart) {
                    setSelection(selectionStart, getSelectionEnd());
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A drag's release clears moved for the next gesture, as ACTION_DOWN also does.
            this.moved = false;
        }
        // Returning false lets EditText's own touch handling run for every event.
        return false;
    }
}
