/*
 * Group profile screen, built the same way as the artist screen and on the same layout. It shows
 * avatar, nickname and a signature line above four tabs: info, recruitment, works and daily. The
 * intent extras fill the autowired fields, ButterKnife binds the views, initUI builds the pager
 * and initData fills the header. Each tab fragment comes from an ARouter route with the same
 * UserInfo and role type, and the position extra selects the first tab.
 */
package com.zenrefen.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;
import com.app.taoren.widget.slidingtab.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenrefen.home.R;
import com.zenrefen.home.fragment.GroupDetailInfoFragment;
import com.zenrefen.home.fragment.HomeArtistDetailDailyFragment;
import com.zenrefen.home.fragment.HomeArtistDetailVideoFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/activity_main_group_detail")
public class HomeGroupDetailActivity extends BaseActivity
{


    private static final String TAG = HomeGroupDetailActivity.class.getName();
    @Autowired(name = "title")
    String title;
    /**
     * Starting tab index. ViewPager clamps it into 0..3, so 5 opens the daily tab.
     */
    @Autowired(name = "position")
    int postion;
    @Autowired(name = "role_type")
    int roleType;
    /**
     * When null, the header keeps its layout defaults, but the tabs are still built with a null
     * data argument.
     */
    @Autowired(name = "data")
    UserInfo userInfo;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.user_page_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.user_viewpager)
    ViewPager mPager;

    @BindView(R.id.pic)
    RoundedImageView pic;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.desc_tv)
    TextView descTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must be inflated before views are bound, and binding must happen before initUI
     * and initData use the views.
     */
    @Override
    protected void setContentView() {
        // Reuses the artist screen's layout, so every id bound here must exist in
        // activity_home_art_detail.
        setContentView(R.layout.activity_home_art_detail);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(view -> finish());
        titleBar.setRightBtn1Icon(null);
        initViewpager();

    }

    private void initData() {
        if (userInfo != null) {
            GlideApp.with(this).load(userInfo.getHeadimg()).placeholder(R.drawable.head_icon).into(pic);
            nameTv.setText(userInfo.getNickname());
            // TextUtils.isEmpty treats null and "" alike, so a missing signature shows only the
            // prefix, never the text null.
            descTv.setText("签名: " + (TextUtils.isEmpty(userInfo.getQianming()) ? "" : userInfo.getQianming()));
        }
    }

    private void initViewpager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Each cast requires the route to produce that fragment class. Any other class throws
        // ClassCastException.
        GroupDetailInfoFragment infoFragment = (GroupDetailInfoFragment) ARouter.getInstance().build("/home/fragment_home_group_info").withParcelable("data", userInfo).withInt("role_type", roleType).navigation();
        // The recruitment tab comes from a works route and is only cast to Fragment, so any
        // fragment class registered there fits.
        Fragment hireFragment = (Fragment) ARouter.getInstance().build("/works/fragment_work_recruit_list").withParcelable("data", userInfo).withInt("role_type", roleType).navigation();
        HomeArtistDetailVideoFragment videoFragment = (HomeArtistDetailVideoFragment) ARouter.getInstance().build("/home/fragment_home_artist_video").withParcelable("data", userInfo).withInt("role_type", roleType).navigation();
        HomeArtistDetailDailyFragment dailyFragment = (HomeArtistDetailDailyFragment) ARouter.getInstance().build("/home/fragment_home_artist_daily").withParcelable("data", userInfo).withInt("role_type", roleType).navigation();


        // Order fixes the tab indexes used by the position extra: 0 info, 1 recruitment, 2 works,
        // 3 daily.
        adapter.addFragment(infoFragment, "资料");
        adapter.addFragment(hireFragment, "招募");
        adapter.addFragment(videoFragment, "作品");
        adapter.addFragment(dailyFragment, "日常");

        mPager.setAdapter(adapter);
        mPager.setCurrentItem(postion);
        // A limit equal to the page count keeps all four fragments alive once created.
        mPager.setOffscreenPageLimit(adapter.getCount());
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabLayout.setViewPager(mPager);
        // Selects the tab for the page the pager actually shows, after any clamping of postion.
        mTabLayout.setTabSelected(mPager.getCurrentItem());
    }


    /**
     * Fragments and titles are parallel lists filled together by addFragment, so one index
     * addresses both.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();
        private List<String> fragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * Calls onDestroyView on the stored fragment after the superclass removes the page. The
         * entry stays in the list for reuse by getItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if (fragmentList != null) {
                fragmentList.get(position).onDestroyView();
            }
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }

        /**
         * Yields null for an index at or past the list size rather than throwing.
         */
        public Fragment getFragment(int position) {
            if (fragmentList != null && fragmentList.size() > position) {
                return fragmentList.get(position);
            }
            return null;

        }
    }

}
