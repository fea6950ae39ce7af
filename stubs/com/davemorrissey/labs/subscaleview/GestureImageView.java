// Stand-in for the zoomable picture view of a gesture-image library fork (outside code): the
// picture fits the view, as a plain ImageView shows it.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;

public class GestureImageView extends BaseGestureImageView {
    public GestureImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
