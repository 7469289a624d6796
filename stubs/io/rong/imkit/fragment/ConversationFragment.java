// Stand-in for the RongCloud IM kit's ConversationFragment: a plain support Fragment that shows,
// as a single text line built in code, which conversation its Uri names.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {

    private Uri uri;
    private TextView textView;

    public void setUri(Uri uri) {
        this.uri = uri;
        show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        show();
        return textView;
    }

    private void show() {
        if (textView == null || uri == null) return;
        String targetId = uri.getQueryParameter("targetId");
        UserInfo user = RongIM.getInstance().getUserInfo(targetId);
        textView.setText(user != null && user.getName() != null ? user.getName() : targetId);
    }
}
