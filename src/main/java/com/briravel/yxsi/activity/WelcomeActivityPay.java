/*
 * Shows a full-screen payment splash, then uses a background thread to close it after two seconds
 * and open MainActivityPay. Releasing the back key interrupts that thread, so the launch is
 * cancelled.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.briravel.yxsi.R;

public class WelcomeActivityPay extends AppCompatActivity {

    private MyThread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or requesting the window feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_welcome_pay);
        thread=new MyThread();
        thread.start();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // If the thread is sleeping, the interrupt surfaces as InterruptedException in run, which
        // finishes without opening MainActivityPay.
        if(keyCode==KeyEvent.KEYCODE_BACK&&thread!=null){
            thread.interrupt();
        }
        return super.onKeyUp(keyCode, event);
    }

    class MyThread extends Thread{

        @Override
        public void run() {
            try {
                // Handles an interrupt that landed before the two-second sleep started.
                if(!thread.isInterrupted()){
                    sleep(2000);
                    finish();
                    startActivity(new Intent(WelcomeActivityPay.this,MainActivityPay.class));
                } else {
                    finish();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                finish();
            }
        }
    }
}
