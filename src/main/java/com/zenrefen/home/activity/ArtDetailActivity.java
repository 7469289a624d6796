/*
 * Shows one ArtistFragment in the R.id.fragment container of activity_art_detail, under a title
 * bar with an emptied title and a back icon that finishes the activity. initData is empty, so no
 * intent values are read.
 */
package com.zenrefen.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.Base2Activity;
import com.zenrefen.home.R;
import com.zenrefen.home.fragment.ArtistFragment;

@Route(path = "/home/activity_artDetail")
public class ArtDetailActivity extends Base2Activity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_art_detail;
    }

    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        // replace leaves only this fragment in the container, and commit schedules the transaction
        // rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new ArtistFragment()).commit();
    }

    private void initTitleBar() {

        // The title bar ids come from the com.zenrefen.work R class, so activity_art_detail must
        // contain views with those ids.
        TextView title = findViewById(com.zenrefen.work.R.id.tv_bar_title);
        ImageView leftIcon = findViewById(com.zenrefen.work.R.id.iv_bar_left_icon);
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title text is set to an empty string, overriding whatever the layout gave it.
        title.setText("");

    }
}
