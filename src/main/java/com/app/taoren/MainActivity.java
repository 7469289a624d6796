/*
 * Hosts the main tab bar and switches tab fragments in one frame by hiding the shown one and
 * showing the chosen one, so each keeps its state. setContentView builds the views, sets which of
 * the work and zenrefen tabs appears from the session, creates the fragments and shows home. With
 * a session at creation, it fetches user info, stores and connects its chat token, and posts a
 * RefreshToken event. Login-success events re-run the tab check.
 */
package com.app.taoren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.message.fragment.MsgFragment;
import com.app.taoren.user.fragment.MainUserFragment;
import com.app.taoren.utils.RongYunUtil;
import com.zenrefen.home.fragment.HomeFragment;
import com.zenrefen.work.fragment.ZenreFenFragment;
import com.zenrefen.work.fragment.WorkFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/activity_main")
public class MainActivity extends BaseActivity {

    private RadioGroup tabGroup;
    private RadioButton tabGroupWork;
    private RadioButton tabGroupZenreFen;

    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    private HomeFragment mHomeFragment;
    private MsgFragment mMsgFragment;
    private ZenreFenFragment zenreFenFragment;
    private WorkFragment workFragment;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long lastTime = 0;
    /**
     * Set from the "id" intent extra by MainActivity$$ARouter$$Autowired.inject.
     */
    @Autowired(name = "id")
    String id;

    private MainUserFragment userFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (TRSession.isLogin()) refrashToken();
    }

    private void refrashToken() {
        // The request runs on the io scheduler and its result is handled on the main thread. If
        // getData returns null, RxJava's map raises a NullPointerException, which lands in the
        // error branch and is only printed, so no token is stored or connected.
        RetroAdapter.createService(RetroApiService.class)
                .getHomeUserInfo(TRSession.getSession().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .subscribe(info->{
                    TRSession.setRytoken(info.getRytoken());
                    RongYunUtil.connect(info.getRytoken());
                    EventBus.getDefault().post(new Events.RefreshToken());
                }, e->{
                    e.printStackTrace();
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // tabGroup is null until setContentView has run; after that, arriving with a new intent
        // selects home and re-checks which role tab to show.
        if (tabGroup != null) {
            tabGroup.check(R.id.home_tab);
            roleStatus();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
        tabGroup = findViewById(R.id.home_tab_group);
        tabGroupWork = findViewById(R.id.work_tab);
        tabGroupZenreFen = findViewById(R.id.zenrefen_tab);
        roleStatus();
        tabGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.home_tab:
                    switchFragment(mHomeFragment);
                    break;
                case R.id.message_tab:
                    switchFragment(mMsgFragment);
                    break;
                case R.id.mine_tab:
                    // A guest tapping the mine tab is sent to the login screen instead. clearCheck
                    // then fires this listener again with -1, which matches no case, so the
                    // fragment already shown stays on screen with no tab selected.
                    if (!TRSession.isLogin()) {
                        ARouter.getInstance().build("/user/activity_login_sms").navigation();
                        tabGroup.clearCheck();
                    } else {
                        switchFragment(userFragment);
                    }
                    break;
                case R.id.zenrefen_tab:
                    switchFragment(zenreFenFragment);
                    break;
                case R.id.work_tab:
                    switchFragment(workFragment);
                    break;
            }
        });
        // Runs before fragmentManager and the fragments are set, so the listener's switchFragment
        // receives a null home fragment and returns on its null check; home is actually shown by
        // the call at the end. Creating the fragments before this line without the manager would
        // make that call fail on a null fragmentManager.
        tabGroup.check(R.id.home_tab);
        fragmentManager = getSupportFragmentManager();
        // On a re-creation the fragments restored from the saved state go: new ones take their place.
        for (Fragment restored : fragmentManager.getFragments()) fragmentManager.beginTransaction().remove(restored).commitNow();
        userFragment = new MainUserFragment();
        mMsgFragment = new MsgFragment();
        mHomeFragment = new HomeFragment();
        zenreFenFragment = new ZenreFenFragment();
        workFragment = new WorkFragment();
        switchFragment(mHomeFragment);
    }

    /**
     * Exactly one of the work and zenrefen tabs is visible: role 1 shows work, and every other role
     * and guests show zenrefen. This is re-run after login.
     */
    private void roleStatus() {
        if (!TRSession.isLogin()) {
            tabGroupZenreFen.setVisibility(View.VISIBLE);
            tabGroupWork.setVisibility(View.GONE);
        } else {
            switch (TRSession.getRole()) {
                case TRSession.ACCOUNT_ARTIST:
                    tabGroupZenreFen.setVisibility(View.GONE);
                    tabGroupWork.setVisibility(View.VISIBLE);
                    break;
                case TRSession.ACCOUNT_GROUP:
                    tabGroupZenreFen.setVisibility(View.VISIBLE);
                    tabGroupWork.setVisibility(View.GONE);
                    break;
                default:
                    tabGroupZenreFen.setVisibility(View.VISIBLE);
                    tabGroupWork.setVisibility(View.GONE);
                    break;
            }
        }
    }


    private void switchFragment(Fragment target) {
        if ((target == null) || (target == currentFragment)) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Each fragment is added only once; later switches just toggle hide and show, so the
        // fragment and its views survive tab changes.
        if (!target.isAdded()) {
            transaction.add(R.id.home_frame, target);
        }
        transaction.show(target);
        // commit is applied asynchronously, but currentFragment is updated at once so the next
        // switch hides the right fragment.
        transaction.commit();
        currentFragment = target;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the hint and stores t. A press at t+1500 ms then
            // finishes the activity and disconnects chat, while one at t+2500 ms shows the hint
            // again and restarts the window.
            if (System.currentTimeMillis() - lastTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastTime = System.currentTimeMillis();
            } else {
                finish();
                RongYunUtil.disconnect();
            }
            // The back key is consumed in both branches, so the default back handling never runs
            // for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.OnLoginSuccessUpdated event) {
        roleStatus();
    }
}
