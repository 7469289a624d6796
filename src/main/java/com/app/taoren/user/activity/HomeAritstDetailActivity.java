/*
 * Hosts the artist detail screen. After the layout with main_container is set, initView asks
 * ARouter for a detail fragment, passes it the injected data and roleType, and places it in the
 * container. Only a roleType equal to Constants.TYPE_ROLE_HOME_ART produces a fragment; any other
 * value leaves the container empty.
 */
package com.app.taoren.user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.router.Constants;
import com.app.taoren.user.R;
import com.app.taoren.user.fragment.HomeArtistDetailFragment;

@Route(path = "/user/activity_aritst_detail")
public class HomeAritstDetailActivity extends BaseActivity {
    @Autowired(name = "data")
    HomeArtistItemModel data;
    @Autowired(name = "role_type")
    int roleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_common_container);
        // initView reads data and roleType, so both must be injected before this hook runs. The
        // layout must be set first so that main_container exists for the transaction.
        initView();
    }

    private void initView() {
        HomeArtistDetailFragment frag = null;
        if (roleType == Constants.TYPE_ROLE_HOME_ART) {
            //达人详情
            frag = (HomeArtistDetailFragment) ARouter.getInstance().build("/user/fragment_aritst_detail")
                    .withParcelable("data", data)
                    .withInt("role_type", roleType)
                    .navigation();
        }
        // frag stays null for an unmatched roleType, and this guard skips the transaction in that
        // case.
        if (frag != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_container, frag)
                    .commit();
        }
    }
}
