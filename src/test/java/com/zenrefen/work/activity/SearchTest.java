/*
 * Drives the search screen from MainActivity. openSearch switches to a bottom tab, clicks the
 * title bar of whichever fragment is then visible and takes the SerachActivity it opens. search
 * types into that activity's title bar and presses the right-hand bar text. result then digs the
 * wanted results page out of the child fragments of the SerachResultFragment. Each test first
 * creates its own data through api() under accounts built from a fresh newPhone number, so the
 * titles and names it looks for are unique to that run.
 */
package com.zenrefen.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrefen.work.R;
import com.zenrefen.work.entity.ZenreFenItem;
import com.zenrefen.work.fragment.SerachGrideListFragment;
import com.zenrefen.work.fragment.SerachResultFragment;
import com.zenrefen.work.fragment.SerachResultUserFragment;
import com.zenrefen.work.fragment.SerachResultWorkListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Search from the work and talent tabs: empty text, results for the typed text, history and recommendations, the result lists' indicators. */
public class SearchTest extends AppTest {

    /**
     * settle runs before the loop so that the tab switch has taken effect by the time isVisible is
     * checked; the fragments of the other tabs stay in the manager, and the visibility check picks
     * the tab just chosen.
     */
    private SerachActivity openSearch(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) f.getView().findViewById(R.id.title_bar).performClick();
        }
        return follow(SerachActivity.class);
    }

    /**
     * On the search screen R.id.title_bar is the text box and tv_bar_right_text is the search
     * button; the empty-text case is checked directly in the first test instead of through this
     * helper.
     */
    private static void search(SerachActivity search, String text) {
        ((EditText) search.findViewById(R.id.title_bar)).setText(text);
        search.findViewById(R.id.tv_bar_right_text).performClick();
        settle();
    }

    /**
     * Two-level lookup: first the activity's fragments, then the child pages of each
     * SerachResultFragment, giving the first page of the asked type. It returns null when there is
     * none, so call it only after search has run.
     */
    private static <T extends Fragment> T result(SerachActivity search, Class<T> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SerachResultFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) return type.cast(page);
                }
            }
        }
        return null;
    }

    @Test
    public void workSearchFindsTheTypedRecruitmentAndKeepsItInTheHistory() {
        // The fresh number n goes into the title and the account names, so contains checks cannot
        // match rows left by other tests.
        String n = newPhone(), title = "夜戏" + n;
        loginGroup("剧组" + n);
        api().addRecruit("0", title, "2019-01-01", "2019-01-02", "10", "横店", "2", "不限", "古装", "夜里拍", "").blockingFirst();
        // A second recruitment from the same group whose title differs only in its first word; it
        // must not show in the results for the first title.
        api().addRecruit("0", "日戏" + n, "2019-01-01", "2019-01-02", "10", "横店", "2", "不限", "古装", "白天拍", "").blockingFirst();
        // The app is started as a new artist, so the searcher is not the group that posted the
        // recruitments.
        loginArtist("艺人" + n);
        MainActivity main = startApp();
        SerachActivity search = openSearch(main, com.app.taoren.R.id.work_tab);
        View content = search.findViewById(R.id.content);
        // The recommendations are there before any search; waiting for them lets the empty-search
        // check compare against this first state.
        waitFor(() -> texts(content).contains("为你推荐"));

        // Pressing search with the box still empty only toasts, and the recommendations stay on
        // screen.
        search.findViewById(R.id.tv_bar_right_text).performClick();
        assertEquals("请输入搜索内容", lastToast());
        assertTrue(texts(content).contains("为你推荐"));

        search(search, title);
        waitFor(() -> texts(content).contains(title));
        assertTrue(texts(content).containsAll(java.util.Arrays.asList("工作", "用户")));
        assertFalse(texts(content).contains("日戏" + n));
        // The screen is closed and reopened so that the typed title can only come back through the
        // search history.
        search.finish();

        SerachActivity again = openSearch(main, com.app.taoren.R.id.work_tab);
        View history = again.findViewById(R.id.label_recyclerView);
        waitFor(() -> texts(history).contains(title));
        // Clicks the visible history entry holding the title. The next steps check that this click
        // both fills the box and runs the search again.
        for (int i = 0; i < ((RecyclerView) history).getChildCount(); i++) {
            if (texts(((RecyclerView) history).getChildAt(i)).contains(title)) ((RecyclerView) history).getChildAt(i).performClick();
        }
        settle();
        assertEquals(title, ((EditText) again.findViewById(R.id.title_bar)).getText().toString());
        waitFor(() -> texts(again.findViewById(R.id.content)).contains(title));
    }

    @Test
    public void talentSearchSendsTheTypedTextToTheVideoAndUserTabs() {
        String name = "搜我" + newPhone(), other = "别人" + newPhone();
        loginArtist(other);
        loginArtist(name);
        // The id is read while the searched artist is still the session, before logging out, so
        // the search runs with no session at all.
        String id = TRSession.getSession().getId();
        TRSession.logOut();
        SerachActivity search = openSearch(startApp(), com.app.taoren.R.id.zenrefen_tab);
        search(search, name);

        RecyclerView videos = result(search, SerachGrideListFragment.class).getView().findViewById(R.id.recyclerView);
        List<String> ids = new ArrayList<>();
        // ids is cleared and refilled on each poll, so when the wait ends it holds exactly the
        // adapter data present at that moment. The wait stops at the first non-empty list.
        waitFor(() -> {
            ids.clear();
            for (Object item : ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getData()) ids.add(((ZenreFenItem) item).getId());
            return !ids.isEmpty();
        });
        // Exactly one grid item is expected, and it is the searched artist; the other artist must
        // not appear.
        assertEquals(java.util.Collections.singletonList(id), ids);
        View users = result(search, SerachResultUserFragment.class).getView();
        waitFor(() -> texts(users).contains(name));
        assertFalse(texts(users).contains(other));
    }

    /**
     * Each result list wraps its RecyclerView in R.id.layout_refresh, and pull, spinning and
     * failedPullDownsEnd are given that layout.
     */
    private static View refreshLayout(Fragment list) {
        return list.getView().findViewById(R.id.layout_refresh);
    }

    @Test
    public void theResultListsEndTheirIndicatorsOnAnEmptyPageOrAFailedPullDown() {
        String n = newPhone(), title = "夜戏" + n;
        loginGroup("剧组" + n);
        api().addRecruit("0", title, "2019-01-01", "2019-01-02", "10", "横店", "2", "不限", "古装", "夜里拍", "").blockingFirst();
        loginArtist("艺人" + n);
        MainActivity main = startApp();
        SerachActivity work = openSearch(main, com.app.taoren.R.id.work_tab);
        search(work, title);
        View works = refreshLayout(result(work, SerachResultWorkListFragment.class));
        waitFor(() -> texts(works).contains(title));
        pull(works, -400); // the one result fills page 1, so page 2 comes back empty
        settle();
        // After a load-more that brings nothing back, the indicator must have stopped.
        assertFalse(spinning(works));

        // Going offline comes first, then the talent search is opened and run, so all three
        // layouts handed on below are used with no network.
        offline();
        SerachActivity talent = openSearch(main, com.app.taoren.R.id.zenrefen_tab);
        search(talent, n);
        failedPullDownsEnd(works, // 0 works, 1 their users, 2 the talent grid
                refreshLayout(result(work, SerachResultUserFragment.class)), refreshLayout(result(talent, SerachGrideListFragment.class)));
    }
}
