/*
 * Shows whether a payment succeeded, based on the int "result" extra. A missing extra defaults to
 * -1, which shows failure. Any other value, such as the 0 SbpayActivity sends on success, shows
 * success. The single button ends the screen with result code 1000.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;

public class SbpayResultActivity extends GXBaseActivity implements View.OnClickListener {

    TextView tvResult;
    String result = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getIntExtra("result", -1) == -1) {
            result = "支付失败";
        } else {
            result = "支付成功";
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbpay_result);
        this.setTitle("支付结果");
        Button button = findViewById(R.id.backmer_button);
        button.setText("返回商户");
        button.setOnClickListener(this);
        tvResult = findViewById(R.id.result);
        tvResult.setText(result);
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.backmer_button) {
            // Result code 1000 is a custom value, not RESULT_OK or RESULT_CANCELED.
            setResult(1000);
            finish();
        }
    }
}
