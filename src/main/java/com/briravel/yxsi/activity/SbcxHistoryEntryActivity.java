/*
 * Lists five insurance-history categories as inflated rows in a LinearLayout and opens the
 * matching history screen when one is tapped. initView adds each row through addItemView, which
 * stores an int tag on the row and makes this activity its click listener. onClick reads that tag
 * back to choose the target screen. The back button shares the same listener and is checked first.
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

public class SbcxHistoryEntryActivity extends GXBaseActivity implements View.OnClickListener {


    private static final String title = "参保历史";
    @BindView(R.id.history_types_ll)

    LinearLayout ll;


    /**
     * Tags stored on each row. initView adds rows in a different order from these values, so the
     * tag, not the row's position, decides which screen opens.
     */
    private static final int TAG_INJURY = 0;
    private static final int TAG_ENDOWMENT = 1;
    private static final int TAG_MEDICAL = 2;
    private static final int TAG_UNEMPLOYED = 3;
    private static final int TAG_MATERNITY = 4;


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
        // The back view is handled and returned from first, so only rows tagged by addItemView
        // reach the Integer cast below.
        if (v.getId() == R.id.public_back) {
            this.finish();
            return;
        }
        switch ((Integer) (v.getTag())) {
            case TAG_INJURY:                //工伤保险

                startActivity(new Intent(SbcxHistoryEntryActivity.this, SbcxHistoryInjuryActivity.class));


                break;
            case TAG_ENDOWMENT:           //养老保险
                startActivity(new Intent(SbcxHistoryEntryActivity.this, SbcxHistoryEdmntActivity.class));
                break;
            case TAG_MEDICAL:            //医疗保险
                startActivity(new Intent(SbcxHistoryEntryActivity.this, SbcxHistoryMedicalActivity.class));
                break;
            case TAG_UNEMPLOYED:             //失业保险
                startActivity(new Intent(SbcxHistoryEntryActivity.this, SbcxHistoryUnemployedActivity.class));

                break;
            case TAG_MATERNITY:

                startActivity(new Intent(SbcxHistoryEntryActivity.this, SbcxHistoryMaternityActivity.class));

                break;
            default:
                break;
        }
    }

    private void initView() {

        addItemView("养老保险", ll, TAG_ENDOWMENT);
        addItemView("医疗保险", ll, TAG_MEDICAL);
        addItemView("工伤保险", ll, TAG_INJURY);
        addItemView("失业保险", ll, TAG_UNEMPLOYED);
        addItemView("生育保险", ll, TAG_MATERNITY);

    }

    private void addItemView(String name, LinearLayout container, int tag) {

        // Inflating with attachToRoot false gives the row the container's layout params without
        // adding it. addView below attaches it once its text, tag and listener are set.
        View item = getLayoutInflater().inflate(R.layout.item_canbao_history_type, container, false);

        TextView tv = item.findViewById(R.id.tv);
        tv.setText(name);
        item.setTag(tag);

        item.setOnClickListener(this);

        container.addView(item);
    }

}
