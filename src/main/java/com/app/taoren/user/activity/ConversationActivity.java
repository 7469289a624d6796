/*
 * Shows a chat screen for the conversation described by the data Uri of the launching Intent.
 * onCreate sets the layout and hands the Intent to getIntentDate, which reads targetId, title and
 * the conversation type into fields, sets up the title bar and then calls isReconnect. For "rong"
 * Uris, isReconnect either connects to the RongIM server with the session token first or goes
 * straight to enterFragment. enterFragment points the layout's ConversationFragment at a
 * conversation Uri built from those fields. The fields must be filled before isReconnect runs,
 * because the connect callback reads them later.
 */
package com.app.taoren.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.R;
import com.app.taoren.utils.RongYunUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends AppCompatActivity {

    private TextView mTitle;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    String titleString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_conversation);
        View vi = findViewById(R.id.layout_title);
        // Colours the title bar included in the conversation layout.
        vi.setBackgroundColor(getResources().getColor(R.color.bg_invite_color));
        getIntentDate(getIntent());

    }

    /**
     * 展示如何从 Intent 中得到 融云会话页面传递的 Uri
     */
    private void getIntentDate(Intent intent) {

        mTargetId = intent.getData().getQueryParameter("targetId");
        titleString = intent.getData().getQueryParameter("title").toString();
        // The conversation type is the Uri's last path segment in upper case, so a segment
        // "private" maps to PRIVATE; valueOf throws IllegalArgumentException for a segment that
        // names no constant.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.ROOT));

        //设置聊天会话 title 名称
        initTitleBar();
        //重连
        isReconnect(intent);
    }

    private void initTitleBar() {
        // These ids come from the utils module's R, not this module's.
        ImageView back = findViewById(com.app.taoren.utils.R.id.iv_bar_left_icon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConversationActivity.this.finish();
            }
        });
        TextView tv_bar_title = findViewById(com.app.taoren.utils.R.id.tv_bar_title);
        tv_bar_title.setText(titleString);
    }


    /**
     * 加载 会话页面 Fragment
     */
    private void isReconnect(Intent intent) {
        String rytoken = TRSession.getRytoken();
        // Only Uris with the "rong" scheme lead to a connect or to a fragment Uri; any other
        // scheme leaves the fragment without one.
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            //通过intent.getData().getQueryParameter("push") 为true，判断是否是push消息
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {
                // A push launch always connects first, whatever the client's state.
                reconnect(rytoken);
            } else {
                // Without a push flag, a connect happens only when no RongIM instance or client
                // exists yet; otherwise the fragment gets its Uri at once.
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                    reconnect(rytoken);
                } else {
                    enterFragment(mConversationType, mTargetId);
                }
            }
        }
    }

    /**
     * 连接融云服务器
     *
     * @param token 融云 token
     */
    private void reconnect(String token) {

        // Connects only when the current process name equals the app's package name; in any other
        // process nothing happens and the fragment gets no Uri.
        if (getApplicationInfo().packageName.equals(RongYunUtil.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    Toast.makeText(ConversationActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    // The fragment is given its Uri only after a successful connect. A wrong token
                    // or a connection error leaves it empty and shows a notice.
                    enterFragment(mConversationType, mTargetId);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Toast.makeText(ConversationActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    /**
     * 加载会话页面 ConversationFragment
     */

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        // The fragment is declared in the layout under R.id.conversation, and the cast expects a
        // ConversationFragment there.
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

        String uri = "rong://" + getApplicationInfo().packageName;

        fragment.setUri(Uri.parse(uri)
                .buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId)
                .build());
    }
}
