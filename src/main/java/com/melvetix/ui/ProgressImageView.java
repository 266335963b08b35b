/*
 * ImageView subclass that only forwards the three standard view constructors, so layouts can
 * declare it and it behaves as a plain ImageView.
 */
package com.melvetix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProgressImageView extends ImageView {

    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
