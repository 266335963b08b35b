/*
 * Collects identity number, reserved mobile number, bank card number and real name for adding a
 * bank card, checks each field locally, and sends them to MyCardAction.openToken2 only when all
 * four pass. The result returns through the singleton Store: CupOpenResultReducer is registered in
 * onCreate and removed in onDestroy, and its state reaches onStateChange. A pending state shows
 * the progress bar, a success opens WebviewActivity with the returned HTML and closes this screen,
 * and an error shows a toast.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.MyCardAction;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.CupOpenResultReducer;

/**
 * 功能：添加银行卡
 */
public class MyCardAddActivity extends GXBaseReduxActivity implements View.OnClickListener {

	// 身份证号
	@BindView(R.id.id_edittext)
	EditText etId;
	// 预留手机号
	@BindView(R.id.mobile_edittext)
	EditText etMobile;
	// 银行卡号
	@BindView(R.id.accno_edittext)
	EditText etAccNo;
	// 真实姓名
	@BindView(R.id.name_edittext)
	EditText etName;
	// 添加银行卡按钮
	@BindView(R.id.add_button)
	Button btAdd;

    private final CupOpenResultReducer cupOpenResultReducer = new CupOpenResultReducer();
	private final MyCardAction action = new MyCardAction();
	/**
	 * These four fields are filled by validator from the edit texts and then read by onClick as
	 * the openToken2 arguments, so validator must run first.
	 */
	private String id;
	private String mobile;
	private String accNo;
	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_card_add);
		setBack(this);
		setTitle("添加银行卡");
		ButterKnife.bind(this);

        // Without this registration the Store would not deliver CupOpenResultReducer.State to
        // onStateChange, and the request's result would never reach this screen.
        Store.getInstance().addReduce(cupOpenResultReducer);
	}

	@Override
	protected void onDestroy() {
        // Pairs with the addReduce in onCreate, dropping the reducer and its state from the
        // singleton store before the activity goes away.
        Store.getInstance().removeReduceAndState(cupOpenResultReducer);
		super.onDestroy();
	}

	@OnClick(R.id.add_button)
	@Override
	public void onClick(View v) {
		// The back arrow reaches this handler because setBack was given this activity as its
		// listener.
		if (v.getId() == R.id.public_back) {
			finish();
		} else if (v.getId() == R.id.add_button) {
			// The request only starts when every field passes, and its outcome arrives later
			// through onStateChange, not as a return value.
			if (validator()) {
                action.openToken2(id, mobile, accNo, name);
			}
		}
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, so only one toast is
	 * shown and the result is false unless all four pass.
	 */
	private boolean validator() {
		boolean isValid;

		id = etId.getText().toString();
		mobile = etMobile.getText().toString();
		accNo = etAccNo.getText().toString();
		name = etName.getText().toString();
		isValid = false;

		// matches tests the whole string, so the input must be exactly 18 characters, the first 17
		// of them digits.
		if (TextUtils.isEmpty(id) || !id.matches("\\d{17}[\\d|X|x]")) {
			ToastUtil.showText(this, "请输入正确的身份证号");
		} else if (TextUtils.isEmpty(mobile) || !mobile.matches("1[3-9]\\d{9}")) {
			ToastUtil.showText(this, "请输入正确的手机号");
		} else if (TextUtils.isEmpty(accNo) || !accNo.matches("\\d*")) {
			ToastUtil.showText(this, "请输入正确银行卡号");
		} else if (TextUtils.isEmpty(name) || !name.matches("[\u4e00-\u9fa5]{2,5}")) {
			ToastUtil.showText(this, "请输入正确的真实姓名");
		} else {
			isValid = true;
		}

		return isValid;
	}

    @Override
    protected void onStateChange(IState state) {
        if (state instanceof CupOpenResultReducer.State) {
            CupOpenResultReducer.State s = (CupOpenResultReducer.State) state;
            // Every non-pending state hides the progress bar, whether it succeeded or failed.
            if (s.isPending()) {
                setProgressBar(true);
            } else {
                setProgressBar(false);
                // On success the server's HTML is shown in WebviewActivity, and finish removes
                // this form so Back does not return to it.
                if (!s.isError()) {
                    Intent intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("html", s.getData().getHtml());
                    intent.putExtra("title", "添加银行卡");
                    startActivity(intent);
                    this.finish();
                } else {
                    ToastUtil.showText(this, "服务器内部错误");
                }
            }
        }
    }
}
