/*
 * Collects feedback text. Submitting non-empty text shows a thank-you toast, and empty text does
 * nothing.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;

public class FeedbackActivity extends GXBaseActivity implements View.OnClickListener {
    @BindView(R.id.edit_text)
    EditText et;
    @BindView(R.id.public_button)
    Button bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle("意见反馈");
        setBack(this);
        bt.setText("提交");
    }

    /**
     * ButterKnife sends submit-button clicks here; the back branch depends on setBack(this)
     * registering this activity as the back button's listener.
     */
    @OnClick(R.id.public_button)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            finish();
        } else if (v.getId() == R.id.public_button) {
            String s = et.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showText(this, "我们已收到您的宝贵意见，谢谢！");
            }
        }
    }
}
