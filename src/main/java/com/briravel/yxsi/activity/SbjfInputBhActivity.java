/*
 * Collects an identity or payment number and forwards it to the list screen that matches the code
 * received in the query_what extra. onCreate picks the hint and title from that code. The button
 * click checks that the field is not empty. login() then either starts the login flow or launches
 * the result screen with the code and the number under CBH, and closes this screen.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;
import com.briravel.yxsi.util.LoginUtil;
import com.briravel.yxsi.util.MyPreference;

public class SbjfInputBhActivity extends GXBaseActivity implements View.OnClickListener {

    private String cbh;
    private EditText etCbh;
    /**
     * Zero means no code was supplied, and onCreate then returns before setting a layout or any
     * listeners.
     */
    private int queryWhat = 0;

    /**
     * These query codes are passed between screens as query_what, and callers and
     * SbjfMedicalQfListActivity compare against these values, so renumbering one changes behaviour
     * on both sides.
     */
    public final static int QUERY_MEDICAL_SBH = 1;
    public final static int QUERY_MEDICAL_ARREAS = 2;
    public final static int QUERY_ENDWMT_ARREAS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryWhat = getIntent().getIntExtra("query_what", 0);
        if (queryWhat == 0) {
            return;
        }


        setContentView(R.layout.activity_sbjf_input_bh);
        setBack(this);
        findViewById(R.id.login_button).setOnClickListener(this);
        etCbh = findViewById(R.id.cbh_edittext);

        if (queryWhat == QUERY_ENDWMT_ARREAS) {
            etCbh.setHint("请输入身份证号或缴费编号");
            setTitle("城乡居民养老保险查询");
        } else if (queryWhat == QUERY_MEDICAL_ARREAS) {
            etCbh.setHint("请输入身份证号或缴费编号");
            setTitle("城乡居民医疗保险查询");
        } else if (queryWhat == QUERY_MEDICAL_SBH) {
            etCbh.setHint("请输入身份证号码");
            setTitle("城乡居民医疗保险查询缴费编号");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_back:
                finish();
                break;

            case R.id.login_button:
                if (validateInput()) {
                    login();
                }
                break;
        }
    }

    private boolean validateInput() {

        // Stores the text in cbh as a side effect, and login() later sends that value as the CBH
        // extra. Only emptiness is checked, so text made only of spaces passes.
        cbh = etCbh.getText().toString();
        if (TextUtils.isEmpty(cbh)) {
            return false;
        } else {
            return true;
        }
    }

    private void login() {
        // When not logged in, the user is sent to login and this screen stays open, so the button
        // must be pressed again afterwards to continue.
        if (!MyPreference.getInstance().isLogin()) {
            LoginUtil.login(this);
        } else {
            Intent intent = null;
            if (queryWhat == QUERY_MEDICAL_SBH) {
                intent = new Intent(this, SbjfSbidsActivity.class);
            } else if (queryWhat == QUERY_ENDWMT_ARREAS) {
                intent = new Intent(this, SbjfEndowmntQfListActivity.class);
            } else if (queryWhat == QUERY_MEDICAL_ARREAS) {
                intent = new Intent(this, SbjfMedicalQfListActivity.class);
            }
            intent.putExtra("query_what", queryWhat);
            intent.putExtra("CBH", cbh);
            startActivity(intent);
            finish();
        }
    }

}
