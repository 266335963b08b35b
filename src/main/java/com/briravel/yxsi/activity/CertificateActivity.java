/*
 * Asks for an electronic voucher number, prefilled with a fixed value. When the field is not
 * empty, it opens VoucherActivity with the number in the "pzhm" extra; otherwise it shows a toast
 * asking for the number.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;

public class CertificateActivity extends GXBaseActivity implements View.OnClickListener {
    private EditText editText;
    private String pzhm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        setTitle("电子凭证");
        setBack(this);
        Button button = findViewById(R.id.ok_button);
        button.setText("确定");
        button.setOnClickListener(this);
        editText = findViewById(R.id.edittext);
        editText.setText("1254781234587965");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.public_back) {
            finish();
        } else if (v.getId() == R.id.ok_button) {
            // checkInput also stores the field text in pzhm, so it must run before the extra is
            // added.
            if(checkInput()) {
                Intent intent = new Intent(this, VoucherActivity.class);
                intent.putExtra("pzhm", pzhm);
                startActivity(intent);
            } else {
                ToastUtil.showText(this, "请输入凭证号码");
            }
        }
    }


    private boolean checkInput() {
        pzhm = editText.getText().toString();
        // Only emptiness is checked; any non-empty text, including spaces, is accepted.
        return !TextUtils.isEmpty(pzhm);
    }
}
