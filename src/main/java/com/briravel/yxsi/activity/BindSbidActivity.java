/*
 * Lists the user's bound social-security IDs and lets the user add one through a popup or pick one
 * by tapping a row. Two reducers are registered with the shared Store in onCreate and removed in
 * onDestroy. Their states reach onStateChange, which shows toasts and fills or refreshes the list.
 * After a successful add, the cached binding list in MyPreference is cleared and the list is
 * fetched again through SbidAction.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbidAction;
import com.briravel.yxsi.adapter.BindSbidAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.AddBindSbidReduce;
import com.briravel.yxsi.reducer.BindSbidsReduce;
import com.briravel.yxsi.util.MyPreference;

public class BindSbidActivity extends GXBaseReduxActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private String title = "社保查询绑定信息";
    private AddBindSbidReduce addBindSbidReduce;
    private BindSbidsReduce sbidsReduce;
    @BindView(R.id.lv)
    ListView lv;
    private BindSbidAdapter adapter;
    private PopupWindow popWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_sbid);
        ButterKnife.bind(this);
        setTitle(title);
        setRightText("添加", this);
        setBack(this);
        addBindSbidReduce = new AddBindSbidReduce();
        sbidsReduce = new BindSbidsReduce();
        Store.getInstance().addReduces(addBindSbidReduce, sbidsReduce);
        // The first fetch starts right after the reducers are registered, so its result reaches
        // onStateChange.
        new SbidAction().sbids();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before teardown so its window is not left attached to a destroyed
        // activity.
        if (popWin != null && popWin.isShowing()) {
            popWin.dismiss();
        }
        // The add reducer is removed together with its state, while the list reducer is removed
        // with removeReduce only.
        Store.getInstance().removeReduceAndState(addBindSbidReduce);
        Store.getInstance().removeReduce(sbidsReduce);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // can_button is the cancel button inside the popup, which uses this activity as its
            // click listener.
            case R.id.can_button:
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                }
                break;
            case R.id.public_back:
                finish();
                break;
            case R.id.public_right_text:
                popwin();
                break;
        }
    }

    @Override
    protected void onStateChange(IState state) {
        if (state instanceof AddBindSbidReduce.State) {
            AddBindSbidReduce.State addState = (AddBindSbidReduce.State) state;
            if (addState.isError()) {
                ToastUtil.showText(this, "绑定失败");
            } else {
                // Only a finished add that is not an error counts as success. It clears the cached
                // bindings with null so the following sbids call does not reuse the old list.
                if (!addState.isPending()) {
                    ToastUtil.showText(this, "绑定成功");
                    MyPreference.getInstance().setBindSbids(null);
                    new SbidAction().sbids();
                }
            }
        } else if (state instanceof BindSbidsReduce.State) {
            BindSbidsReduce.State sbidsState = (BindSbidsReduce.State) state;
            if (!sbidsState.isError() && !sbidsState.isPending()) {
                // The adapter is built once from the first list that loads. Later list states only
                // notify the existing adapter, and error or pending states leave the list as it
                // is.
                if (adapter == null) {
                    adapter = new BindSbidAdapter(this, sbidsState.getSbids());
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(this);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * The popup and its listeners are built on first use and reused afterwards; each press of the
     * add button only shows it again.
     */
    private void popwin() {
        if (popWin == null) {
            popWin = new PopupWindow();
            View contentView = getLayoutInflater().inflate(R.layout.popwin_sbid_input, null);
            contentView.findViewById(R.id.content).setOnClickListener(this);
            popWin.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popWin.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popWin.setContentView(contentView);
            popWin.setTouchable(true);
            popWin.setFocusable(true);
            contentView.findViewById(R.id.entr_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText idEt = contentView.findViewById(R.id.id_et);
                    EditText pwEt = contentView.findViewById(R.id.pw_et);
                    String id = idEt.getText().toString();
                    String pw = pwEt.getText().toString();
                    // Both fields must be non-empty. If either is empty, nothing happens and the
                    // popup stays open.
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(pw)) {
                        new SbidAction().add(id, pw);
                        popWin.dismiss();
                    }
                }
            });
            contentView.findViewById(R.id.can_button).setOnClickListener(this);
        }
        // The isShowing check stops a second show call while the popup is already up.
        if (!popWin.isShowing()) {
            View parent = findViewById(R.id.activity_bind_sbic);
            popWin.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's position is passed as is; SbidAction.select decides what selecting it
        // means.
        new SbidAction().select(position);
    }
}
