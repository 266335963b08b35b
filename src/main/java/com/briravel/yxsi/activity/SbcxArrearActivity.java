/*
 * Shows a menu of insurance types for arrears history and opens the matching detail screen when a
 * row is tapped. initView inflates one row per type into the bound LinearLayout and tags each row
 * with an int constant. onClick reads that tag back to choose the activity to start. The back
 * button is recognised by its view id before any tag is read.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;

/**
 * 社保查询-参保历史
 */
public class SbcxArrearActivity extends GXBaseActivity
        implements View.OnClickListener {

    private static final String title = "参保历史";
    /**
     * Tag values are stored on each row view by addItemView and read back in onClick; each one has
     * to be distinct for the switch to tell the rows apart.
     */
    private static final int TAG_INJURY = 0;
    private static final int TAG_ENDOWMENT = 1;
    private static final int TAG_MEDICAL = 2;
    private static final int TAG_UNEMPLOYED = 3;
    private static final int TAG_MATERNITY = 4;
    @BindView(R.id.history_types_ll)
    LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbcx_history);
        ButterKnife.bind(this);
        setTitle(title);
        setBack(this);

        initView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            finish();
        } else {
            // The tag holds the Integer set in addItemView, and the cast unboxes it. A value with
            // no case reaches default and opens nothing.
            switch ((int) v.getTag()) {

                case TAG_ENDOWMENT://养老
                    startActivity(new Intent(this, SbcxArrearPensionActivity.class));
                    break;
                case TAG_INJURY://工伤
                    startActivity(new Intent(this, SbcxArrearInjuryActivity.class));
                    break;
                case TAG_MEDICAL://医疗
                    startActivity(new Intent(this, SbcxArrearMedicalActivity.class));
                    break;
                case TAG_UNEMPLOYED://失业
                    startActivity(new Intent(this, SbcxArrearUnempActivity.class));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Rows appear in the order of these calls, so pension comes first even though its tag is 1.
     */
    private void initView() {
        addItemView("养老保险", ll, TAG_ENDOWMENT);
        addItemView("医疗保险", ll, TAG_MEDICAL);
        addItemView("工伤保险", ll, TAG_INJURY);
        addItemView("失业保险", ll, TAG_UNEMPLOYED);
    }

    /**
     * 添加分类标签
     */
    private void addItemView(String name, LinearLayout ll, int tag) {
        // Passing ll as the parent with attachToRoot false gives the row layout params for the
        // container, while addView below does the actual attaching.
        View view = getLayoutInflater().inflate(
                R.layout.item_canbao_history_type, ll, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(name);
        view.setTag(tag);
        view.setOnClickListener(this);
        ll.addView(view);
    }
}
