/*
 * Shared activity base class whose onCreate only forwards the saved state to AppCompatActivity,
 * adding no behavior of its own.
 */
package com.melvetix.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class BaseCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }
}
