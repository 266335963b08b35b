/*
 * Builds a PopupWindow that places a caller-supplied view inside a full-size FrameLayout painted
 * with a translucent backdrop colour. Callers chain Builder setters and then call build, which
 * reads every builder field at that moment. When outside-cancel is enabled, a click on the
 * backdrop frame dismisses the window.
 */
package com.briravel.yxsi.ui;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.List;

public class PopWin {

    /**
     * Private and empty: PopWin only hosts the Builder and is never instantiated.
     */
    private PopWin() {

    }

    /**
     * Every setter returns this so calls can be chained; build needs the Context passed to the
     * one-argument constructor.
     */
    public final static class Builder {

        Context context;
        /**
         * Both sizes default to MATCH_PARENT, so by default the window and its backdrop cover the
         * whole screen.
         */
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        View contentView;
        /**
         * Only setCanceledOnTouchOutside changes this flag, and it starts false, so by default a
         * backdrop tap does nothing.
         */
        Boolean canCanceledOnTouchOutside = false;
        /**
         * ARGB colour: alpha 0x60 out of 0xFF over black, giving a dimmed, see-through backdrop.
         */
        int backgroundColor = 0x60000000;

        public Builder() {

        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeight(int height) {

            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {

            this.width = width;
            return this;
        }

        public Builder setView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canCanceledOnTouchOutside) {
            this.canCanceledOnTouchOutside = canCanceledOnTouchOutside;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setChoiceItem(List<String> data,BaseAdapter adapter){

            return this;
        }

        /**
         * Returns whatever setView stored, or null if setView was never called.
         */
        public View getView() {
            return contentView;
        }

        /**
         * A new window and frame are made on each call.
         */
        public PopupWindow build() {
            final PopupWindow window = new PopupWindow();
            FrameLayout frameLayout = new FrameLayout(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);
            frameLayout.setBackgroundColor(backgroundColor);
            // A View can have only one parent, so a content view that is already attached,
            // including one added by an earlier build, makes addView throw.
            frameLayout.addView(contentView);
            window.setContentView(frameLayout);
            if (canCanceledOnTouchOutside) {
                window.setOutsideTouchable(true);
                // Clicks that land on the frame itself, which is the backdrop around the content,
                // dismiss the window.
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                    }
                });
            }
            window.setHeight(height);
            window.setWidth(width);
            window.setTouchable(true);
            // A focusable popup receives key input instead of the activity beneath it.
            window.setFocusable(true);
            return window;
        }
    }

}
