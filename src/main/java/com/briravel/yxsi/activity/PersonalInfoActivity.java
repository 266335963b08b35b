/*
 * Shows the signed-in user's profile, read from stored JSON, as a vertical list of labeled rows,
 * and lets the user edit each field. Plain text rows open UpdateInfoActivity for a result, the
 * birthday row opens a date-picker popup, and the sex row is a radio group. Picker and radio
 * changes are sent through UserAction under a progress dialog. Both paths end in onUpdateSuccess,
 * which finds the row whose tag equals the key, updates its text, writes the value into the
 * same-named UserInfo field by reflection and saves the object back to preferences.
 */
package com.briravel.yxsi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvetix.ui.PopWin;
import com.melvetix.util.StringUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.common.GXBaseActivity;
import com.briravel.yxsi.model.UserInfo;
import com.briravel.yxsi.util.MyPreference;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;

public class PersonalInfoActivity extends GXBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private final static String tag = PersonalInfoActivity.class.getName();



    private LinearLayout layout;
    /**
     * Built lazily on the first birthday click and reused on every later click.
     */
    private PopupWindow popWin;
    /**
     * Created in onCreate. updateUserInfo shows it, so no update may start before onCreate has
     * run.
     */
    private ProgressDialog progressDialog;

    /**
     * Each TAG_ value has four roles: the row's view tag, the key sent to updatePersonalInfo, the
     * "key" extra for the editor, and the UserInfo field name that onUpdateSuccess looks up by
     * reflection. It must therefore match a declared field name exactly.
     */
    private static final String TAG_NICKNAME = "nickname";
    private static final String TAG_SIGNATURE = "signature";
    private static final String TAG_DESCRIPTION = "description";
    private static final String TAG_NAME = "name";
    private static final String TAG_SEX = "sex";
    private static final String TAG_BIRTHDAY = "birthday";
    private static final String TAG_EMAIL = "email";
    private static final String TAG_QQ = "qq";
    private static final String TAG_WEIXIN = "weixin";
    private static final String TAG_WEIBO = "weibo";
    private static final String TAG_ADDRESS = "address";
    private static final String TAG_PHONE = "phone";

    /**
     * Sends one field change to the server. The response string is checked in onNext, and the
     * dialog is dismissed in onCompleted or onError.
     */
    private void updateUserInfo(final String tag, final String newValue){
        progressDialog.show();
        new UserAction().updatePersonalInfo(tag, newValue).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ToastUtil.showText(PersonalInfoActivity.this, "修改失败");
            }

            @Override
            public void onNext(String s) {
                // Only the exact string "200" counts as success. Any other reply shows the failure
                // toast and leaves the row and the cached user unchanged.
                if (s.equals("200")) {
                    ToastUtil.showText(PersonalInfoActivity.this, "修改成功");
                    onUpdateSuccess(tag, newValue);
                } else {
                    ToastUtil.showText(PersonalInfoActivity.this, "修改失败");
                }
            }
        });
    }

    /**
     * Parsed in onCreate and read for the old values passed to the editor. onUpdateSuccess changes
     * it and saves it again.
     */
    private UserInfo info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info);
        setTitle("个人信息");
        setBack(this);
        String json = MyPreference.getInstance().getUserJson();
        // Must be parsed before renderItemView, because every row reads its initial value from
        // info.
        info = new Gson().fromJson(json, UserInfo.class);

        layout = findViewById(R.id.list);
        // Rows are added in a fixed order. Later lookups in onUpdateSuccess find a row by its tag,
        // not by its position.
        renderItemView();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交修改");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void renderItemView(){
        addItemView("昵称", info.getNickname(), layout, TAG_NICKNAME);
        addItemView("签名", info.getSignature(), layout, TAG_SIGNATURE);
        addItemView("说明", info.getDescription(), layout, TAG_DESCRIPTION);
        addItemView("姓名", info.getName(), layout, TAG_NAME);
        addItemViewForSex(R.layout.item_user_info_sex, "性别", info.getSex(), layout, TAG_SEX);

        // A missing birthday or the value "0" is treated as unset, and StringUtil formats time 0
        // for display instead.
        if (info.getBirthday() == null || info.getBirthday().equals("0")){
            String date = StringUtil.dateToStr(0L);
            addItemView("生日", date, layout, TAG_BIRTHDAY);
        }else{
            addItemView("生日", info.getBirthday(), layout, TAG_BIRTHDAY);
        }

        addItemView("邮箱", info.getEmail(), layout, TAG_EMAIL);
        addItemView("QQ", info.getQq(), layout, TAG_QQ);
        addItemView("微信", info.getWeixin(), layout, TAG_WEIXIN);
        addItemView("微博", info.getWeibo(), layout, TAG_WEIBO);
        addItemView("地址", info.getAddress(), layout, TAG_ADDRESS);
        addItemView("电话", info.getPhone(), layout, TAG_PHONE);
    }

    /**
     * Inflates with attachToRoot false so the container's layout params apply, then adds the row
     * explicitly. The tag lets onClick and onUpdateSuccess tell which field a row holds.
     */
    private void addItemView(String name, String value, LinearLayout container, String tag){
        View item = getLayoutInflater().inflate(R.layout.item_user_info, container, false);
        TextView nameView = item.findViewById(R.id.name);
        nameView.setText(name);

        TextView valueView = item.findViewById(R.id.value);
        valueView.setText(value);

        item.setTag(tag);
        item.setOnClickListener(this);  // 设置监听器
        container.addView(item);
    }

    /**
     * Value "1" checks the woman button and "2" the man button. Empty, "0" or any other value
     * leaves both unchecked. This row gets no click listener, so sex changes arrive only through
     * onCheckedChanged.
     */
    private void addItemViewForSex(int layoutId, String name, String value, LinearLayout container, String tag){
        View item = getLayoutInflater().inflate(layoutId, container, false);
        TextView nameView = item.findViewById(R.id.name);
        nameView.setText(name);

        RadioButton woman = item.findViewById(R.id.woman_radiobutton);
        RadioButton man = item.findViewById(R.id.man_radiobutton);

        if (TextUtils.isEmpty(value) || value.equals("0")){

        }else if (value.equals("1")){
            woman.setChecked(true);
        }else if (value.equals("2")){
            man.setChecked(true);
        }

        RadioGroup group = item.findViewById(R.id.sex_radiogroup);
        // The listener is attached after the initial setChecked, so filling in the stored value
        // does not send an update to the server.
        group.setOnCheckedChangeListener(this);

        item.setTag(tag);
        container.addView(item);
    }

    @Override
    public void onClick(View v) {
        // The back button goes through this same listener because setBack(this) registers the
        // activity.
        if (v.getId() == R.id.public_back){
            finish();

        }else{
            Intent intent = new Intent(this, UpdateInfoActivity.class);
            // The tag names the field. Birthday returns early to show the picker, and every other
            // matched tag fills the three extras that UpdateInfoActivity reads.
            switch ((String) v.getTag()){
                case TAG_NICKNAME:
                    intent.putExtra("name", "昵称");
                    intent.putExtra("key", TAG_NICKNAME);
                    intent.putExtra("oldvalue", info.getNickname());
                    break;
                case TAG_SIGNATURE:
                    intent.putExtra("name", "签名");
                    intent.putExtra("key", TAG_SIGNATURE);
                    intent.putExtra("oldvalue", info.getSignature());
                    break;
                case TAG_DESCRIPTION:
                    intent.putExtra("name", "说明");
                    intent.putExtra("key", TAG_DESCRIPTION);
                    intent.putExtra("oldvalue", info.getDescription());
                    break;
                case TAG_NAME:
                    intent.putExtra("name", "姓名");
                    intent.putExtra("key", TAG_NAME);
                    intent.putExtra("oldvalue", info.getName());
                    break;
                case TAG_BIRTHDAY:
                    renderSelectBirthday();
                    return;
                case TAG_EMAIL:
                    intent.putExtra("name", "邮箱");
                    intent.putExtra("key", TAG_EMAIL);
                    intent.putExtra("oldvalue", info.getEmail());
                    break;
                case TAG_QQ:
                    intent.putExtra("name", "QQ");
                    intent.putExtra("key", TAG_QQ);
                    intent.putExtra("oldvalue", info.getQq());
                    break;
                case TAG_WEIXIN:
                    intent.putExtra("name", "微信");
                    intent.putExtra("key", TAG_WEIXIN);
                    intent.putExtra("oldvalue", info.getWeixin());
                    break;
                case TAG_WEIBO:
                    intent.putExtra("name", "微博");
                    intent.putExtra("key", TAG_WEIBO);
                    intent.putExtra("oldvalue", info.getWeibo());
                    break;
                case TAG_ADDRESS:
                    intent.putExtra("name", "地址");
                    intent.putExtra("key", TAG_ADDRESS);
                    intent.putExtra("oldvalue", info.getAddress());
                    break;
                case TAG_PHONE:
                    intent.putExtra("name", "电话");
                    intent.putExtra("key", TAG_PHONE);
                    intent.putExtra("oldvalue", info.getPhone());
                    break;
            }

            // onActivityResult does not check this request code. It only requires RESULT_OK and
            // non-null data carrying "key" and "newvalue".
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each check change is sent at once. Man maps to "2" and woman to "1", the same mapping
        // addItemViewForSex uses when reading.
        if (checkedId == R.id.man_radiobutton){
            updateUserInfo(TAG_SEX, "2");

        }else if (checkedId == R.id.woman_radiobutton){
            updateUserInfo(TAG_SEX, "1");
        }
    }

    /**
     * The popup and its picker are set up only once. The picker's start date therefore comes from
     * info the first time only, and later openings show whatever date was last left in the picker.
     */
    private void renderSelectBirthday(){
        if (popWin == null){
            View contentView = getLayoutInflater().inflate(R.layout.popwin_datepicker, null);
            popWin = new PopWin.Builder(this).setView(contentView).setCanceledOnTouchOutside(false).build();
            popWin.setAnimationStyle(R.style.PopupAnimation);

            TextView cancel = contentView.findViewById(R.id.cancel);
            TextView ok = contentView.findViewById(R.id.ok);
            final DatePicker datePicker = contentView.findViewById(R.id.datepicker);

            Calendar c = Calendar.getInstance();
            // Falls back to today when the birthday is unset or "0", or when StringUtil.strToDate
            // returns null.
            if (TextUtils.isEmpty(info.getBirthday()) || info.getBirthday().equals("0")){
                c.setTime(new Date());
            }else{
                Date date = StringUtil.strToDate(info.getBirthday());
                c.setTime(date == null ? new Date() : date);
            }
            // Calendar.MONTH is zero-based, the same as DatePicker, so the values pass across
            // unchanged.
            datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWin.dismiss();
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the request goes out, and the progress dialog takes
                    // over.
                    popWin.dismiss();
                    // DatePicker months are zero-based, so the code adds one, with no zero
                    // padding. For example, 5 March 2020 gives getMonth() 2 and the string
                    // "2020-3-5".
                    String date = String.format("%d-%d-%d", datePicker.getYear(), datePicker.getMonth()+1, datePicker.getDayOfMonth());
                    updateUserInfo(TAG_BIRTHDAY, date);
                }
            });
        }

        // Shown centered over the whole window on each call, whether the popup was just built or
        // reused.
        popWin.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a result without data changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null){
            String key = data.getStringExtra("key");
            String newvalue = data.getStringExtra("newvalue");
            onUpdateSuccess(key, newvalue);
        }
    }

    /**
     * Both successful server updates and returned editor results come here. The UI is updated
     * first, then the cached model.
     */
    private void onUpdateSuccess(String key, String newvalue) {
        int count = layout.getChildCount();
        for (int i=0; i<count; i++){
            View child = layout.getChildAt(i);
            String tag = (String) child.getTag();
            // Stops at the first row with this tag that has an R.id.value view. A matching row
            // without such a view is passed over and the search continues.
            if (key.equals(tag)){
                TextView value = child.findViewById(R.id.value);
                if (value != null){
                    value.setText(newvalue);
                    break;
                }
            }
        }

        try {
            // getDeclaredField finds only fields declared directly on UserInfo. If the key matches
            // none, the stack trace is printed and nothing is saved, although the row text has
            // already changed.
            Field field = info.getClass().getDeclaredField(key);
            try {
                field.setAccessible(true);
                // The value is stored as a String, so the matching field must accept a String.
                field.set(info, newvalue);
                // Saves the whole updated object, so the next onCreate parses the new value from
                // preferences.
                MyPreference.getInstance().setUserJson(info);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
