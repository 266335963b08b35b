/*
 * Builds a PopupWindow that wraps a caller's view in a tinted FrameLayout backdrop. Settings go
 * into the nested Builder through chained setters and are read only when build() runs, so a window
 * that is already built ignores later setter calls. The outer class has only a private
 * constructor, so it cannot be instantiated from outside.
 */
package com.melvetix.ui;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.List;

public class PopWin  {
    private PopWin(){}

    public static final class Builder{
        /**
         * Size defaults to MATCH_PARENT both ways and is applied to the window itself in build(),
         * not to the backdrop.
         */
        int height = ViewGroup.LayoutParams.MATCH_PARENT ;
        int width = ViewGroup.LayoutParams.MATCH_PARENT ;
        View contentView ;
        Boolean canCanceledOnTouchOutside = false ;
        Context context ;
        /**
         * Default backdrop tint, painted on the FrameLayout behind the content view.
         */
        int backgroundColor = 0x60000000 ;

        /**
         * build() passes context to the FrameLayout constructor, and only the other constructor
         * sets it.
         */
        public Builder(){

        }

        public Builder(Context context){
            this.context = context ;
        }

        public Builder setHeight(int height){
            this.height = height ;
            return this ;
        }

        public Builder setWidth(int width){
            this.width = width ;
            return this ;
        }

        public Builder setView(View view){
            this.contentView = view ;
            return this ;
        }

        public Builder setCanceledOnTouchOutside(boolean yes){
            this.canCanceledOnTouchOutside = yes ;
            return this ;
        }

        public Builder setBackgroundColor(@ColorInt  int color){
            this.backgroundColor = color ;
            return this ;
        }

        public Builder setChoiceItem(List<String> strings,BaseAdapter listAdapter){

            return this ;
        }

        public View getView(){
            return contentView ;
        }

        public PopupWindow build(){
            // Declared final so the click listener below can call dismiss on it.
            final PopupWindow window = new PopupWindow();

            FrameLayout frameLayout = new FrameLayout(context);
            // The backdrop fills the window, so with cancel-on-touch enabled, a tap on the tint,
            // or on any part of the content that does not handle touches, reaches its click
            // listener and dismisses the window.
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.setBackgroundColor(backgroundColor);
            // addView throws if contentView already has a parent, so a view can sit in only one
            // built window at a time.
            frameLayout.addView(contentView);
            window.setContentView(frameLayout);

            if(canCanceledOnTouchOutside){
                window.setOutsideTouchable( true);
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
            // Focusable lets the window take input focus, including key events, while it is shown.
            window.setFocusable(true);
            return window ;
        }
    }
}
