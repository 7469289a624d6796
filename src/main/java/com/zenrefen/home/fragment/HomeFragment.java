/*
 * Hosts the home screen's two tabs, recommended artists and recommended groups, in a ViewPager and
 * switches between them when their labels are tapped; the search icon opens the search screen.
 * Views are bound in onCreateView, and the pager is filled in onViewCreated, after binding has set
 * vp. onDestroyView unregisters from EventBus and unbinds the views.
 */
package com.zenrefen.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.event.Events;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.app.taoren.widget.viewpager.CommonFragmentPagerAdapter;
import com.zenrefen.home.R;
import com.zenrefen.home.R2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R2.id.vp)
    ViewPager vp;
    @BindView(R2.id.artist_tv)
    TextView artistTv;
    @BindView(R2.id.group_tv)
    TextView groupTv;
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound views.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private boolean checkLogin() {
        // Returns false and shows a toast when no user id is stored, and true otherwise.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getUserId(getContext()))) {
            Toast.makeText(getContext(), "登录之后才能操作!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ArtistFragment artistFragment = new ArtistFragment();
        final GroupFragment groupFragment = new GroupFragment();
        // The child fragment manager ties both pages to this fragment rather than to the activity.
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager());
        // The order of these calls fixes the page indices, artists at 0 and groups at 1, which
        // onViewClicked relies on.
        adapter.addFragment(artistFragment, "推荐艺人");
        adapter.addFragment(groupFragment, "推荐剧组");
        vp.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both alive while either one is shown.
        vp.setOffscreenPageLimit(1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the bound views and removes their click listeners.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccessUpdated(Events.OnLoginSuccessUpdated event) {
    }

    /**
     * 点击事件
     */
    @OnClick({R2.id.artist_tv, R2.id.group_tv, R2.id.search_iv})
    public void onViewClicked(View view) {
        // Library R.id values are not constants, so no switch here
        int id = view.getId();
        // The tab labels select pages 0 and 1; the vp checks skip a click that arrives without a
        // bound pager.
        if (id == R.id.artist_tv) {
            if (vp != null) {
                vp.setCurrentItem(0);
            }
        } else if (id == R.id.search_iv) {
            ARouter.getInstance()
                    .build("/zenrefen/activity_serach")
                    .navigation();
        } else if (id == R.id.group_tv) {
            if (vp != null) {
                vp.setCurrentItem(1);
            }
        }
    }
}
