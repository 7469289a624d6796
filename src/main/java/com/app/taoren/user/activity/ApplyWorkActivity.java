/*
 * Shows the "apply work" lists as two tabs of ApplyWorkFragment, chosen by the session role.
 * Artist accounts get types 0 and 1 (my applications, crew invitations). Group accounts get types
 * 2 and 3 (my invitations, artist applications). Any other role leaves the pager without an
 * adapter and the tab bar empty. The back icon simply finishes the screen.
 */
package com.app.taoren.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.Base2Activity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.R;
import com.app.taoren.user.fragment.ApplyWorkFragment;
import com.app.taoren.widget.viewpager.CommonFragmentPagerAdapter;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/user/activity_apply_work")
public class ApplyWorkActivity extends Base2Activity {
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_work;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These ids must exist in activity_apply_work, or the calls below fail on null views.
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        View back = findViewById(R.id.iv_bar_left_icon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTabView();
    }

    private void initTabView() {
        // The role is read once per initView. Only ACCOUNT_ARTIST and ACCOUNT_GROUP build tabs.
        int role = TRSession.getRole();
        if (role == TRSession.ACCOUNT_ARTIST) {
            CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
            // With only two pages, a limit of 1 keeps both fragments alive while swiping.
            viewPager.setOffscreenPageLimit(1);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            Bundle bundle1 = new Bundle();
            // The "type" argument tells each fragment which list to load; across both roles the
            // values run from 0 to 3.
            bundle1.putInt("type", 0);

            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 1);

            ApplyWorkFragment applyFragment1 = new ApplyWorkFragment();
            applyFragment1.setArguments(bundle1);
            ApplyWorkFragment applyFragment2 = new ApplyWorkFragment();
            applyFragment2.setArguments(bundle2);
            adapter.addFragment(applyFragment1, "我的申请");
            adapter.addFragment(applyFragment2, "剧组邀请");
            // Tab titles come from the adapter in the order added, so tab 0 and page 0 match; the
            // first tab starts selected.
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(0)), true);
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(1)));
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        } else if (role == TRSession.ACCOUNT_GROUP) {
            CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
            viewPager.setOffscreenPageLimit(1);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 2);
            Bundle bundle3 = new Bundle();
            bundle3.putInt("type", 3);

            ApplyWorkFragment applyFragment2 = new ApplyWorkFragment();
            applyFragment2.setArguments(bundle2);
            ApplyWorkFragment applyFragment3 = new ApplyWorkFragment();
            applyFragment3.setArguments(bundle3);
            adapter.addFragment(applyFragment2, "我的邀请");
            adapter.addFragment(applyFragment3, "艺人申请");
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(0)), true);
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(1)));
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Nothing to load; all setup happens in initView from the session role.
     */
    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }
}
