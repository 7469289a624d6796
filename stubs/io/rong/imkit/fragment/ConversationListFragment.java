// Stand-in for the RongCloud IM kit's ConversationListFragment: a plain support Fragment with a
// ListView, built in code, of the private chats started in this process; tapping one reopens it.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;

public class ConversationListFragment extends Fragment {

    private Uri uri;
    private ListView listView;
    private final List<String> targetIds = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public void setUri(Uri uri) {
        // The Uri is kept but never read, so every started chat is listed. In the library, the Uri
        // picks which conversation types the list shows.
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.getInstance().startPrivateChat(getContext(), targetIds.get(position), titles.get(position));
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        targetIds.clear();
        titles.clear();
        for (Map.Entry<String, String> chat : RongIM.getInstance().getPrivateChats().entrySet()) {
            targetIds.add(chat.getKey());
            titles.add(chat.getValue());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(titles)));
    }
}
