package com.app.taoren.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts exactly one profile fragment, chosen by the session role, inside R.id.main_container. Only
 * the child for the current role is created.
 */
public class MainUserFragment extends BaseFragment {

    private Fragment currentFragment;
    private UserFragment userFragment;
    private UserRoleArtFragment userRoleArtFragment;
    private UserRoleGroupFragment userRoleGroupFragment;
    private FragmentManager fragmentManager;
    private UserInfo userInfo;

    public MainUserFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_container_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registered for login events for as long as the view lives. It is unregistered in
        // onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        initUI();
        initData();
        return view;
    }

    private void initUI() {
        // Children are added through the activity's manager, not through
        // getChildFragmentManager().
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    /**
     * Reads the role again on every call, so after a login the child shown matches the new account
     * type.
     */
    private void initData() {
        TRSession.getSession();
        int role = TRSession.getRole();
        // 1 = art account, 2 = group account, anything else = ordinary user
        switch (role) {
            case TRSession.ACCOUNT_ARTIST:
                userRoleArtFragment = new UserRoleArtFragment();
                // its ARouter injection reads the arguments, so they must not be null
                userRoleArtFragment.setArguments(new Bundle());
                switchFragment(userRoleArtFragment);
                break;
            case TRSession.ACCOUNT_GROUP:
                userRoleGroupFragment = new UserRoleGroupFragment();
                userRoleGroupFragment.setArguments(new Bundle());
                switchFragment(userRoleGroupFragment);
                break;
            default:
                userFragment = new UserFragment();
                switchFragment(userFragment);
                break;
        }
    }

    /**
     * Does nothing on null or on the fragment already shown. Otherwise it removes the previous
     * child, adds the new one once, and shows it.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment == null)
            return;
        if (fragment == currentFragment)
            return;
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            mTransaction.remove(currentFragment);
        }

        if (!fragment.isAdded()) { // 避免重复添加不必要的fragment
            mTransaction.add(R.id.main_container, fragment);
        }

        mTransaction.show(fragment);
        // Allows the commit after state is saved, for example when a login event arrives in the
        // background. The change may then be lost on state restore.
        mTransaction.commitAllowingStateLoss();
        // Set only after the transaction is built, so the next switch removes this fragment.
        currentFragment = fragment;
    }

    /**
     * Delivered on the main thread because initData runs fragment transactions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.OnLoginSuccessUpdated event) {
        initData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
