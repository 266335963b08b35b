/*
 * Offers two medical insurance choices, each opening SbjfInputBhActivity with its own query code.
 * The query frame asks for the payment number lookup (QUERY_MEDICAL_SBH), and the pay frame asks
 * for the arrears list (QUERY_MEDICAL_ARREAS). ButterKnife binds both frames and routes their
 * clicks to onClick, while setBack routes the back control there too.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;

/**
 * 城乡居民医疗保险
 */

public class SbjfMedicalEntryActivity extends GXBaseActivity implements View.OnClickListener {

    @BindView(R.id.pay)
    FrameLayout pay;
    @BindView(R.id.query)
    FrameLayout query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_medical_entry);
        // Must run after setContentView so the bound fields and the @OnClick handler find views in
        // the inflated layout.
        ButterKnife.bind(this);

        setTitle("城乡居民医疗保险");
        setBack(this);
    }

    @Override
    @OnClick({R.id.pay, R.id.query})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.query: {
                Intent sbhIntent = new Intent(this, SbjfInputBhActivity.class);
                sbhIntent.putExtra("query_what", SbjfInputBhActivity.QUERY_MEDICAL_SBH);
                startActivity(sbhIntent);
                break;
            }

            case R.id.pay: {
                Intent payIntent = new Intent(this, SbjfInputBhActivity.class);
                payIntent.putExtra("query_what", SbjfInputBhActivity.QUERY_MEDICAL_ARREAS);
                startActivity(payIntent);
                break;
            }

            case R.id.public_back:
                finish();
                break;
        }
    }

}
