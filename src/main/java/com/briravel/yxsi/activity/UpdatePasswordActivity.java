/*
 * Collects the old and new password, sends a change request through UserAction, and reacts to the
 * result through the Redux store. onCreate registers an UpdtPwReduce with the singleton Store, and
 * onDestroy removes it along with its state, so the two calls must stay paired. A tap on the
 * update button first validates the input. The resulting UpdtPwReduce.State then drives one of
 * three outcomes: a progress dialog, a success toast that closes the screen, or an error toast
 * that keeps it open.
 */
package com.briravel.yxsi.activity;

import android.app.ProgressDialog;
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
import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.UpdtPwReduce;

//密码修改
public class UpdatePasswordActivity extends GXBaseReduxActivity implements View.OnClickListener{

    @BindView(R.id.old_edittext)
    EditText etOld;
    @BindView(R.id.new_edittext)
    EditText etNew;
    @BindView(R.id.update_button)
    Button button;

    private ProgressDialog progressDialog;
    /**
     * Kept as a field so onDestroy removes the same reducer instance that onCreate added.
     */
    private UpdtPwReduce updtPwReduce;
    /**
     * checkInput writes both fields as a side effect, and onClick reads them straight after.
     */
    private String oPw;//原密码
    private String nPw;//新密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        setTitle("修改密码");
        setBack(this);

        button.setText("确定修改");

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("正在提交修改");
        progressDialog.setCanceledOnTouchOutside(false);

        updtPwReduce=new UpdtPwReduce();
        Store.getInstance().addReduce(updtPwReduce);
    }

    @Override
    protected void onDestroy() {
        Store.getInstance().removeReduceAndState(updtPwReduce);
        super.onDestroy();
    }

    /**
     * ButterKnife binds this only to the update button; the back branch runs only if the back view
     * is also given this activity as its listener.
     */
    @OnClick(R.id.update_button)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {//返回
            finish();
        } else if (v.getId() == R.id.update_button) {//修改
            if(checkInput()){
                new UserAction().updatePasv(oPw,nPw);
            }

        }
    }

    /**
     * Reports the first empty field with a toast and returns false; only emptiness is checked, so
     * any non-empty text passes.
     */
    private boolean checkInput(){
        oPw=etOld.getText().toString();
        nPw=etNew.getText().toString();

        if(TextUtils.isEmpty(oPw)){
            ToastUtil.showText(this, "请输入原密码");
        }else if(TextUtils.isEmpty(nPw)){
            ToastUtil.showText(this, "请输入新密码");
        }else{
            return true;
        }

        return false;
    }

    @Override
    protected void onStateChange(IState state) {
        if(state instanceof UpdtPwReduce.State){
            UpdtPwReduce.State updtState= (UpdtPwReduce.State) state;
            // An error state takes priority over pending: it dismisses the dialog and shows its
            // message without closing the screen.
            if(!updtState.isError()){
                // A state that is neither pending nor an error is treated as success.
                if(updtState.isPending()){
                    progressDialog.show();
                }else{
                    progressDialog.dismiss();
                    ToastUtil.showText(this,"修改成功");
                    finish();
                }
            }else{
                progressDialog.dismiss();
                ToastUtil.showText(this,updtState.getErrorMsg());
            }
        }
    }

}
