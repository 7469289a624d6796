/*
 * Builds the message tab: four icons open their own screens through ARouter, the title bar gets a
 * fixed label, and for a logged-in user the RongIM conversation list is placed in the
 * conversationlist container as a child fragment. onCreateView, the login event and the
 * token-refresh event all make the same choice. When RongIM or its client is missing, they connect
 * first and attach the list only on success; otherwise they attach it at once. EventBus
 * registration starts in onCreateView and ends in onDestroyView, so the handlers run only while
 * the view exists. A logout event hides the container but does not remove the list.
 */
package com.app.taoren.message.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.message.R;
import com.app.taoren.utils.RongYunUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends BaseFragment {
    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay public and take no parameters.
     */
    public MsgFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        // Paired with the unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so each created view must be matched by one destroyed view.
        EventBus.getDefault().register(this);


        /**
         * 粉丝   点赞   评论   通知
         */
        view.findViewById(R.id.fans_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes here are plain literals; each of the four equals a PathConfig constant
                // built from "/message/", "activity_" and its name.
                ARouter.getInstance().build("/message/activity_fans").navigation();
            }
        });
        view.findViewById(R.id.zan_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/message/activity_zan").navigation();
            }
        });
        view.findViewById(R.id.comment_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/message/activity_comment").navigation();
            }
        });
        view.findViewById(R.id.notice_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/message/activity_notice").navigation();
            }
        });

        initTitleBar(view);

        // A logged-out user gets no list and no connect attempt until a login event arrives.
        if (TRSession.isLogin()) {
            // A null instance or client is treated as not connected, so reconnect uses the stored
            // token; otherwise the list is attached directly. Unlike the event handlers, this path
            // does not change the container's visibility.
            if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                reconnect(TRSession.getRytoken());
            } else {
                enterFragment();
            }
        }
        return view;
    }

    /**
     * Runs on the main thread because it touches views and commits a fragment transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccessUpdated(Events.OnLoginSuccessUpdated params) {
        if (params != null && TRSession.isLogin()) {
            if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                reconnect(TRSession.getRytoken());
            } else {
                enterFragment();
                // Reverses the GONE set by OnLoginOut, so logging in again after a logout shows
                // the list again. The reconnect branch above leaves visibility as it is.
                getActivity().findViewById(R.id.conversationlist).setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshToken(Events.RefreshToken params) {
        // The event object is only null-checked; the token used comes from TRSession, not from the
        // event.
        if (params != null && TRSession.isLogin()) {
            if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                reconnect(TRSession.getRytoken());
            } else {
                enterFragment();
                getActivity().findViewById(R.id.conversationlist).setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginOut(Events.OnLoginOut params) {
        if (params != null) {
            // Only hides the container. The attached list stays in the child fragment manager
            // until the next enterFragment replaces it.
            getActivity().findViewById(R.id.conversationlist).setVisibility(View.GONE);
        }
    }

    private void initTitleBar(View view) {
        TextView head_titlebar_text = view.findViewById(R.id.tv_bar_title);
        head_titlebar_text.setText("消息");
    }

    private void enterFragment() {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        fragment.setUri(uri);
        // replace swaps out any list attached earlier, so repeated login or token events never
        // stack lists. The connect callback may arrive after the host's state is saved.
        getChildFragmentManager().beginTransaction().replace(R.id.conversationlist, fragment).commitAllowingStateLoss();
    }

    private void reconnect(String token) {
        // Connects only when the current process name equals the app's package name, that is, in
        // the main process. In any other process nothing happens and no list is attached.
        if (getActivity().getApplicationInfo().packageName.equals(RongYunUtil.getCurProcessName(getContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                }

                /*
                反馈连接融云服务器成功。
                @param userId 返回当前连接的用户 Id
                 */
                @Override
                public void onSuccess(String userId) {
                    // Only success attaches the list, to a fragment still on screen. A wrong token or
                    // any other error leaves the container empty.
                    if (isAdded()) enterFragment();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onDestroy, matches the registration in onCreateView. A view
        // recreated from the back stack therefore registers afresh without a duplicate.
        EventBus.getDefault().unregister(this);
    }
}
