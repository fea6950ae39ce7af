/*
 * A checkbox-like view that shows the selection order number inside a circle when checked and an
 * empty box when not. initView inflates the layout and finds the two child views, and both
 * constructors run it before check or unCheck can be used. The checked state is not stored
 * separately. isChecked reads it back from the number label, so check and unCheck keep the icon,
 * the text and the accessibility description in step.
 */
package com.alibaba.selrovel.photokit.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DrawableIds;
import unnamed.PhotoKitLayoutIds;
import unnamed.StringIds2;
import unnamed.PhotoKitViewIds;

public class IndexedCheckBox extends FrameLayout implements AlbumAdapter.AlbumSelectListener.ICheckedListener {

    public TextView numberText;
    public ImageView imageView;

    public IndexedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
    	LayoutInflater.from(getContext()).inflate(PhotoKitLayoutIds.num_checkbox_layout, this);
        imageView = (ImageView) findViewById(PhotoKitViewIds.checkbox);
        numberText = (TextView) findViewById(PhotoKitViewIds.check_num);
    }

    @Override
    public void check(int number) {
        // Example: check(3) shows the numbered circle drawable with "3" on it and announces the
        // view as selected.
        imageView.setImageResource(DrawableIds.num_circle);
        numberText.setText(String.valueOf(number));
        
        if (getContext() != null) {
            setContentDescription(getContext().getString(StringIds2.dt_accessibility_selected));
        }
    }

    @Override
    public void unCheck() {
        imageView.setImageResource(DrawableIds.checkbox_album_normal);
        numberText.setText("");
        
        if (getContext() != null) {
            setContentDescription(getContext().getString(StringIds2.dt_accessibility_unselected));
        }
    }

    @Override
    public boolean isChecked() {
        // Checked means the number label holds text; unCheck clears it, so any call to check reads
        // as checked.
        return !"".equals(numberText.getText().toString());
    }

    public IndexedCheckBox(Context context) {
        super(context);
        initView();
    }
}
