/*
 * Shows the order-detail layout only; it registers no reducer and requests no data.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseReduxActivity;

public class OrderDetailActivity extends GXBaseReduxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }
}
