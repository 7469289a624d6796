/*
 * Hosts a search screen that starts with the history fragment in the content container. Tapping
 * the right-hand title-bar text with non-empty input replaces it with a result fragment given the
 * typed text and the launching intent's type extra. History items call clickSerachHistoryItem,
 * which reuses that same tap path.
 */
package com.zenrefen.work.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.zenrefen.work.R;
import com.zenrefen.work.fragment.SerachHistoryFragment;
import com.zenrefen.work.fragment.SerachResultFragment;

@Route(path = "/zenrefen/activity_serach")
public class SerachActivity extends BaseActivity {
    EditText title_bar_serach;
    TextView serachTv;
    int type=0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_serach);
        // Defaults to 0 when the launching intent has no type extra; the value is forwarded
        // unchanged to every result fragment.
        type = getIntent().getIntExtra("type",0);
        title_bar_serach = findViewById(R.id.title_bar);
        serachTv = findViewById(R.id.tv_bar_right_text);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new SerachHistoryFragment()).commit();
        serachTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(title_bar_serach.getText().toString())) {
                    Toast.makeText(SerachActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                SerachResultFragment serachResultFragment = new SerachResultFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putString("content", title_bar_serach.getText().toString());
                serachResultFragment.setArguments(bundle);
                // replace is not added to the back stack, so pressing back closes the activity
                // rather than returning to the history view.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, serachResultFragment).commit();
            }
        });
        findViewById(R.id.iv_bar_left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void clickSerachHistoryItem(String serchContent) {
        title_bar_serach.setText(serchContent);
        // performClick runs the same empty-input check and fragment swap as a manual tap on the
        // search text.
        serachTv.performClick();
    }

   

}
