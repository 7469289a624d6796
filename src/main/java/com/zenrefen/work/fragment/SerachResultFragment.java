/*
 * Builds a tabbed search result screen whose tabs depend on type: type 0 shows two item grids and
 * a user list, type 1 one grid and users, type 2 a work list and users. setArguments must run
 * before onCreateView, because initTabView reads the stored type and content there. Each tab
 * fragment then loads its own pages on its own. getData is a separate path that fetches results
 * once and pushes the lists into the visible tabs through their setData methods.
 */
package com.zenrefen.work.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.widget.viewpager.CommonFragmentPagerAdapter;
import com.zenrefen.work.R;
import com.zenrefen.work.RetroApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SerachResultFragment extends BaseFragment {

    /**
     * Chooses the tab set: 0, 1 or 2; any other value leaves the pager with no adapter and no
     * tabs.
     */
    int type=0;
    String content ="";
    SerachGrideListFragment yirenFragment,juzuFragment;
    SerachResultUserFragment userFragment;
    SerachResultWorkListFragment workListFragment;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        // A null bundle throws here, so callers must always pass one; a missing key gives type 0
        // and an empty content.
        type = bundle.getInt("type",0);
        content = bundle.getString("content","");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_serach_result, container, false);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        initTabView(type);
        return view;
    }

    private void initTabView(int type) {

        // All four children are created on every call, even the ones the chosen type does not
        // show.
        yirenFragment = new SerachGrideListFragment();
        juzuFragment = new SerachGrideListFragment();
        userFragment = new SerachResultUserFragment();
        workListFragment = new SerachResultWorkListFragment();
        // userFragment and workListFragment share this one Bundle, which holds only content.
        Bundle args = new Bundle();
        args.putString("content",content);
        userFragment.setArguments(args);
        workListFragment.setArguments(args);

        if (type==0){
            CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager());
            // Keeps one page on each side alive: with three tabs, the third is created only once
            // the second is selected.
            viewPager.setOffscreenPageLimit(1);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            Bundle yirenArgs = new Bundle();
            yirenArgs.putString("content",content);
            // In the grid, type 0 reads ylist and type 1 reads jlist.
            yirenArgs.putInt("type",0);
            yirenFragment.setArguments(yirenArgs);

            Bundle juzuArgs = new Bundle();
            juzuArgs.putString("content",content);
            juzuArgs.putInt("type",1);
            juzuFragment.setArguments(juzuArgs);

            adapter.addFragment(yirenFragment, "艺人视频");
            adapter.addFragment(juzuFragment, "剧组视频");
            adapter.addFragment(userFragment, "用户");

            // setupWithViewPager below removes these tabs and rebuilds them from the adapter's
            // page titles.
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(0)), true);
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(1)));
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(2)));

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);


            return;
        }
        if (type==1){
            CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager());
            viewPager.setOffscreenPageLimit(1);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            Bundle yirenArgs = new Bundle();
            yirenArgs.putString("content",content);
            yirenArgs.putInt("type",0);
            // In type 1 only the ylist grid is attached; juzuFragment is created but never added.
            yirenFragment.setArguments(yirenArgs);

            adapter.addFragment(yirenFragment, "视频");
            adapter.addFragment(userFragment, "用户");

            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(0)), true);
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(1)));

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            return;
        }
        if (type==2){
            CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager());
            viewPager.setOffscreenPageLimit(1);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Type 2 uses the work list in place of a grid; both grids are created but never
            // attached.
            adapter.addFragment(workListFragment, "工作");
            adapter.addFragment(userFragment, "用户");

            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(0)), true);
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(1)));

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sends one search request and passes each list to the tabs that the current type shows. A
     * null ylist, jlist or hlist throws inside the consumer, and Rx hands that to the error
     * callback.
     */
    public void getData(){
        RetroAdapter.createService(RetroApiService.class).getSerachResult(content,1,50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .filter(result->result!=null)
                .subscribe(result->{
                    if (type==0){
                        // setData on a grid replaces its adapter data, so that grid's view must
                        // already exist.
                        yirenFragment.setData(result.getYlist().getList());
                        juzuFragment.setData(result.getJlist().getList());
                        userFragment.setData(result.getHlist().getList());
                    }else if (type==1){
                        yirenFragment.setData(result.getYlist().getList());
                        userFragment.setData(result.getHlist().getList());
                    }else if (type==2){
                        userFragment.setData(result.getHlist().getList());
                    }
                },e->e.printStackTrace());
    }
}
