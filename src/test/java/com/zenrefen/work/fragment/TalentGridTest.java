/*
 * Checks the talent grid of ZenreFenFragment and its type and condition panels. openTab logs out
 * and starts the app on the talent tab, so the grid is browsed with no session. Each test creates
 * its artists first, keeping their ids from TRSession, and then compares those ids with the
 * adapter data of the grid. tapCell is package-visible and is also used by WorkListTest on the
 * shared condition panel.
 */
package com.zenrefen.work.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.HomeAritstDetailActivity;
import com.zenrefen.work.R;
import com.zenrefen.work.entity.ZenreFenItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The talent grid of the zenrefen tab, its type and condition filters (one matching nobody), a cell opening the artist. */
public class TalentGridTest extends AppTest {

    private ZenreFenFragment openTab() {
        // Logging out drops the session left by the last loginArtist, so the grid is loaded
        // anonymously.
        TRSession.logOut();
        MainActivity main = startApp();
        main.findViewById(com.app.taoren.R.id.zenrefen_tab).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZenreFenFragment) return (ZenreFenFragment) f;
        }
        throw new AssertionError("no talent tab");
    }

    private static RecyclerView grid(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads the adapter's data rather than the attached children, so items scrolled out of view
     * still count.
     */
    static List<String> ids(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            out.add(((ZenreFenItem) item).getId());
        }
        return out;
    }

    /** Taps the panel's cell showing the text. */
    static void tapCell(Fragment panel, String text) {
        RecyclerView cells = grid(panel);
        // The loop only sees cells already laid out, so it waits for at least one before scanning.
        waitFor(() -> cells.getChildCount() > 0);
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (texts(cells.getChildAt(i)).contains(text)) {
                cells.getChildAt(i).performClick();
                settle();
                // Only the first cell holding the text is tapped.
                return;
            }
        }
        throw new AssertionError("no cell " + text);
    }

    @Test
    public void typeFilterNarrowsTheGridAndACellOpensTheArtist() {
        String n = newPhone();
        // Only this artist gets the extra second argument; the other one is created without it,
        // which is what the type filter later separates.
        loginArtist("歌手" + n, "3");
        String singer = TRSession.getSession().getId();
        loginArtist("无类型" + n);
        String plain = TRSession.getSession().getId();
        ZenreFenFragment tab = openTab();
        RecyclerView list = grid(tab.zenreFenListFragment);
        // The test waits for the artist created last, so the grid holds both newcomers before
        // filtering.
        waitFor(() -> ids(list).contains(plain));

        tab.getView().findViewById(R.id.filter_type).performClick();
        settle();
        tapCell(tab.filterTypeFragment, "歌手");
        tab.filterTypeFragment.getView().findViewById(R.id.ok).performClick();
        // Both conditions sit in one wait, so it ends only once the filtered data has replaced the
        // full list.
        waitFor(() -> ids(list).contains(singer) && !ids(list).contains(plain));
        assertEquals(View.GONE, tab.getView().findViewById(R.id.filter_fragment).getVisibility());

        // The view holder is found by the artist's position in the adapter data, which relies on
        // that cell being laid out.
        list.findViewHolderForAdapterPosition(ids(list).indexOf(singer)).itemView.performClick();
        Intent artist = follow(HomeAritstDetailActivity.class).getIntent();
        // The detail screen gets the artist as a HomeArtistItemModel parcelable under the extra
        // key data.
        assertEquals(singer, ((HomeArtistItemModel) artist.getParcelableExtra("data")).getId());

        tab.getView().findViewById(R.id.filter_type).performClick();
        settle();
        // Cancel clears the type filter, so the artist without it comes back.
        tab.filterTypeFragment.getView().findViewById(R.id.cancel).performClick();
        waitFor(() -> ids(list).contains(plain));
    }

    @Test
    public void conditionLabelsNarrowTheGridAndResetClearsThem() {
        String n = newPhone();
        loginArtist("甜美" + n);
        // The label is set while the first artist's session is current, before the second login
        // replaces it.
        api().editJuzuInfo("", "", "甜美" + n, "甜美", "", "").blockingFirst();
        String sweet = TRSession.getSession().getId();
        loginArtist("无标签" + n);
        String plain = TRSession.getSession().getId();
        ZenreFenFragment tab = openTab();
        RecyclerView list = grid(tab.zenreFenListFragment);
        waitFor(() -> ids(list).contains(plain));

        tab.getView().findViewById(R.id.filter_condition).performClick();
        settle();
        ZenreFenFilterConditionFragment panel = tab.filterConditionFragment;
        assertTrue(texts(panel.getView()).contains("演员标签"));
        // Two labels are selected, and only the second is on that artist; the wait below still
        // expects the artist to show and the unlabelled one to be gone.
        tapCell(panel, "可爱");
        tapCell(panel, "甜美");
        panel.getView().findViewById(R.id.ok).performClick();
        waitFor(() -> ids(list).contains(sweet) && !ids(list).contains(plain));

        tab.getView().findViewById(R.id.filter_condition).performClick();
        settle();
        // The age option is added on top of the labels already chosen, which is why nobody is
        // left.
        clickText(panel.getView(), "少年");
        panel.getView().findViewById(R.id.ok).performClick();
        waitFor(() -> ids(list).isEmpty()); // the 甜美 artist has no birthday, so is no 少年

        tab.getView().findViewById(R.id.filter_condition).performClick();
        settle();
        panel.getView().findViewById(R.id.cancel).performClick();
        waitFor(() -> ids(list).contains(plain));
        // Besides refilling the grid, cancel must leave the panel's first option unselected.
        assertFalse(panel.adapter.getData().get(0).isSelected());
    }
}
