/*
 * Edits one personal-info field. The caller passes a display name, used as the title, a field key,
 * and the current value, which prefills the input. On confirm, the keyboard is hidden and an empty
 * value is rejected. Otherwise UserAction.updatePersonalInfo is called with the key and new value.
 * A reply of "200" returns RESULT_OK carrying name, key, old and new values. Any other reply or an
 * error toasts a failure and leaves the screen open for another try.
 */
package com.briravel.yxsi.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.common.GXBaseActivity;

import rx.Subscriber;

public class UpdateInfoActivity extends GXBaseActivity implements View.OnClickListener {

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate; the title and the result intent both depend on
        // them. Missing extras stay null.
        name = getIntent().getStringExtra("name");
        key = getIntent().getStringExtra("key");
        oldValue = getIntent().getStringExtra("oldvalue");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        this.setTitle(name);
        this.setBack(this);
        etNewValue = this.findViewById(R.id.new_value);
        etNewValue.setText(oldValue);
        Button button = findViewById(R.id.ok_button);
        button.setText("确定修改");
        button.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交修改");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private EditText etNewValue;
    String name;
    String key;
    String oldValue;
    String newValue;
    private ProgressDialog progressDialog;

    @Override public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            this.finish();
        } else if (v.getId() == R.id.ok_button) {
            hideInputMethod();
            // checkInput also stores newValue, which update sends and later returns to the caller.
            if (checkInput()) {
                update();
            } else {
                ToastUtil.showText(this, "请输入内容");
            }
        }
    }

    private void update() {
        progressDialog.show();
        // The dialog is closed in onCompleted and onError, not in onNext. On success, onNext
        // finishes the activity first.
        new UserAction().updatePersonalInfo(key, newValue)
            .subscribe(new Subscriber<String>() {
                @Override public void onCompleted() {
                    progressDialog.dismiss();
                }

                @Override public void onError(Throwable e) {
                    progressDialog.dismiss();
                    ToastUtil.showText(UpdateInfoActivity.this, "修改失败");
                }

                @Override public void onNext(String s) {
                    // Success is decided only by the emitted string being exactly "200". Any other
                    // value shows the failure toast.
                    if (s.equals("200")) {
                        ToastUtil.showText(UpdateInfoActivity.this, "修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("key", key);
                        intent.putExtra("oldvalue", oldValue);
                        intent.putExtra("newvalue", newValue);
                        // The caller receives both the old and new value under the same extra
                        // names it passed in, plus "newvalue".
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showText(UpdateInfoActivity.this, "修改失败");
                    }
                }
            });
    }

    private boolean checkInput() {
        newValue = etNewValue.getText().toString();
        return !TextUtils.isEmpty(newValue);
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private static final String tag = UpdateInfoActivity.class.getName();
}
