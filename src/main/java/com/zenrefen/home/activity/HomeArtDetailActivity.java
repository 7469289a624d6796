/*
 * Artist profile screen: a header with avatar, nickname and a place, sex and type line sits above
 * a tab strip and a ViewPager of four fragments. The intent extras fill the autowired fields.
 * ButterKnife then binds the layout's views, initUI builds the pager, and initData fills the
 * header. Each tab fragment is created through an ARouter path and gets the same UserInfo and role
 * type. The position extra picks the tab shown first. The inner adapter keeps fragments and their
 * titles in two parallel lists.
 */
package com.zenrefen.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.zenrefen.home.fragment.ArtistDetailInfoFragment;
import com.zenrefen.home.fragment.HomeArtistDetailDailyFragment;
import com.zenrefen.home.fragment.HomeArtistDetailMovieFragment;
import com.zenrefen.home.fragment.HomeArtistDetailVideoFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/activity_main_art_detail")
public class HomeArtDetailActivity extends BaseActivity
{


    private static final String TAG = HomeArtDetailActivity.class.getSimpleName();
    @Autowired(name = "title")
    String title;
    /**
     * Index of the first tab shown. ViewPager clamps it into 0..3, so 9 opens the daily tab and -1
     * the info tab.
     */
    @Autowired(name = "position")
    int postion;
    /**
     * Passed unchanged to every tab fragment as the role_type argument; this activity does not
     * read it otherwise.
     */
    @Autowired(name = "role_type")
    int roleType;
    /**
     * If the data extra is absent this stays null, the header keeps its layout defaults, and the
     * fragments still receive a null data argument.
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
     * Order matters here. The layout must be inflated before ButterKnife can bind the annotated
     * views, and initUI and initData both use those views. Both also rely on the autowired fields
     * already holding the intent values.
     */
    @Override
    protected void setContentView() {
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
            // Java string concatenation prints a null getter result as the text null. For example,
            // place A, a null sex and type B show as "A | null | B".
            descTv.setText(userInfo.getPlace() + " | " + userInfo.getSex() + " | " + userInfo.getTypename());
        }
    }

    private void initViewpager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Each cast needs the ARouter path to resolve to that exact fragment class. If the route
        // produces another class, this throws ClassCastException.
        ArtistDetailInfoFragment infoFragment = (ArtistDetailInfoFragment) ARouter.getInstance().build("/home/fragment_home_artist_info").withParcelable("data", userInfo).withInt("role_type", roleType).navigation();
        HomeArtistDetailMovieFragment movieFragment = (HomeArtistDetailMovieFragment) ARouter.getInstance().build("/home/fragment_home_artist_movie").withParcelable("data", userInfo).withInt("role_type", roleType).navigation();
        HomeArtistDetailVideoFragment videoFragment = (HomeArtistDetailVideoFragment) ARouter.getInstance().build("/home/fragment_home_artist_video").withParcelable("data", userInfo).withInt("role_type", roleType).navigation();
        HomeArtistDetailDailyFragment dailyFragment = (HomeArtistDetailDailyFragment) ARouter.getInstance().build("/home/fragment_home_artist_daily").withParcelable("data", userInfo).withInt("role_type", roleType).navigation();


        // Insertion order fixes both tab order and indexes: 0 info, 1 movie, 2 video, 3 daily. The
        // position extra refers to these indexes.
        adapter.addFragment(infoFragment, "资料");
        adapter.addFragment(movieFragment, "影像");
        adapter.addFragment(videoFragment, "演出");
        adapter.addFragment(dailyFragment, "日常");

        mPager.setAdapter(adapter);
        // Set before the tab strip is attached, so the strip's initial selection below is read
        // back from the pager after clamping.
        mPager.setCurrentItem(postion);
        // A limit equal to the page count keeps every tab's fragment alive once created, so
        // switching tabs does not rebuild it.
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
        // Highlights the tab matching the page the pager actually shows, which may differ from
        // postion after clamping.
        mTabLayout.setTabSelected(mPager.getCurrentItem());
    }


    /**
     * Fragments and titles sit in two lists kept in step by addFragment. Every index-based method
     * assumes a position is valid in both lists.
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
         * After the superclass removes the page, onDestroyView is also called directly on the
         * stored fragment. The list entry is kept, so getItem hands back the same instance if the
         * page is recreated.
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
         * Returns null instead of throwing when position is past the end, for example 4 with four
         * fragments.
         */
        public Fragment getFragment(int position) {
            if (fragmentList != null && fragmentList.size() > position) {
                return fragmentList.get(position);
            }
            return null;

        }
    }

}
