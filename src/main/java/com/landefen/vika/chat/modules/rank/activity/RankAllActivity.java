/*
 * Hosts a ranking screen: on creation it pushes the header below the status bar, reads two link
 * extras from the launch intent, wires the back and rule buttons, and adds a RankAllFragment to
 * its container. Code holding the activity can then push the title and rule text through
 * setRankTitle and setRule, and read the links back through the two getters. These setters touch
 * views found in onCreate, so they need onCreate to have run first.
 */
package com.landefen.vika.chat.modules.rank.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.landefen.utils.ScreenUtil;
import com.landefen.vika.R;
import com.landefen.vika.chat.base.BaseActivity;
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog;
import com.landefen.vika.chat.modules.rank.fragment.RankAllFragment;

public class RankAllActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout mFragment;
    private TextView mRule;
    private TextView mTitle;
    private ImageView mBack;
    private String mRuleName;
    private String mContent;
    private String mIntentClickLink;
    private String mIntentDetailLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_all);
        View headView = findViewById(R.id.rank_all_head_layout);
        // The cast assumes the header's parent is a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headView.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        headView.setLayoutParams(layoutParams);
        if (getIntent() != null) {
            mIntentClickLink = getIntent().getStringExtra("click_link");
            mIntentDetailLink = getIntent().getStringExtra("detail_link");
        }
        mFragment = findViewById(R.id.rank_all_fragment);
        mRule = findViewById(R.id.rank_all_rule);
        mTitle = findViewById(R.id.rank_all_title);
        mBack = findViewById(R.id.rank_all_back);
        findViewById(R.id.rank_all_back).setOnClickListener(this);
        mRule.setOnClickListener(this);
        initFragment();
    }

    private void initFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        RankAllFragment rankAllFragment = new RankAllFragment();
        ft.add(R.id.rank_all_fragment, rankAllFragment);
        // Unlike commit(), this does not throw if the activity state has already been saved, but
        // the add may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rank_all_back:
                finish();
                break;
            case R.id.rank_all_rule:
                // The rule dialog opens only after setRule has supplied non-empty content; until
                // then a tap does nothing.
                if (!TextUtils.isEmpty(mContent)) {
                    new RankRuleDialog(this, mContent).show();
                }
                break;
            default:
                break;
        }
    }

    public void setRule(String ruleName, String content) {
        mRuleName = ruleName;
        mContent = content;
        mRule.setText(ruleName);
        // The rule button is hidden when the content is null or empty, so it can only be tapped
        // when there is something to show.
        mRule.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setRankTitle(String title) {
        mTitle.setText(title);
    }

    public String getmIntentClickLink() {
        return mIntentClickLink;
    }

    public String getmIntentDetailLink() {
        return mIntentDetailLink;
    }
}
