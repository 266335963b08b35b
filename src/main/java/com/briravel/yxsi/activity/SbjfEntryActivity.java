/*
 * Serves as a menu screen that opens the shared number-entry screen for one of two arrears
 * queries. Each button puts a different query_what code in the intent, and SbjfInputBhActivity
 * reads that code to choose its hint, title and next screen.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;

public class SbjfEntryActivity extends GXBaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_entry);

        setTitle("社保缴费");
        setBack(this);

        findViewById(R.id.pay_endowmnt).setOnClickListener(this);
        findViewById(R.id.pay_medical).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // setBack(this) routes the back control here, and onCreate registers the two pay buttons,
        // so any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.public_back:
                finish();
                break;

            case R.id.pay_endowmnt: {
                Intent intent = new Intent(this, SbjfInputBhActivity.class);
                intent.putExtra("query_what", SbjfInputBhActivity.QUERY_ENDWMT_ARREAS);
                startActivity(intent);
                break;
            }

            case R.id.pay_medical: {
                Intent payIntent = new Intent(this, SbjfInputBhActivity.class);
                payIntent.putExtra("query_what", SbjfInputBhActivity.QUERY_MEDICAL_ARREAS);
                startActivity(payIntent);
                break;
            }
        }
    }
}
