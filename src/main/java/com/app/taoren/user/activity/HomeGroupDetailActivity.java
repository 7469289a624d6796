/*
 * Hosts the artist group detail screen. Once the shared container layout is set, it asks ARouter
 * for the group detail fragment, hands it the injected data parcelable, and swaps it into
 * main_container. No role is checked, so every launch shows the same fragment.
 */
package com.app.taoren.user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.user.R;
import com.app.taoren.user.fragment.HomeArtistGroupFragment;

@Route(path = "/user/activity_aritst_group_detail")
public class HomeGroupDetailActivity extends BaseActivity {
    @Autowired(name = "data")
    HomeArtistItemModel data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_common_container);
        initView();

    }

    private void initView() {
        // For a fragment path, navigation() returns the fragment instance instead of starting a
        // screen, which is why its result is cast here.
        HomeArtistGroupFragment groupFragment = (HomeArtistGroupFragment) ARouter.getInstance().build("/user/fragment_aritst_group_detail")
                .withParcelable("data", data)
                .navigation();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, groupFragment)
                .commit();

    }
}
