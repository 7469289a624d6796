/*
 * Exercises the recruitment list of the work tab and the screens opened from it. workTab posts two
 * recruitments as a new group through api() and then opens the work tab as a new artist. The first
 * recruitment has the labels 古装 and 现代 and sex 男; the second has 广告 and 女. Rows are found by their
 * unique titles with tapRow. The condition panel is the same ZenreFenFilterConditionFragment as on
 * the talent tab, here showing 工作标签 with publish_area hidden. The last test follows the publisher
 * into their own recruit list and checks its refresh indicator.
 */
package com.zenrefen.work.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.user.activity.HomeGroupDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrefen.work.R;
import com.zenrefen.work.activity.WorkInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The recruitment list of the work tab, its label and sex filter and their reset; a recruitment's detail, its publisher and their recruit list, and applying to it. */
public class WorkListTest extends AppTest {

    /** Posts the two recruitments as a new group, then opens the work tab as a new artist. */
    private WorkFragment workTab(String costume, String advert) {
        loginGroup("剧组" + costume);
        // The space-separated label field holds two labels, and the detail test later expects
        // both.
        api().addRecruit("0", costume, "2019-01-01", "2019-01-31", "10", "横店", "3", "男", "古装 现代", "宫廷戏", "").blockingFirst();
        api().addRecruit("0", advert, "2019-02-01", "2019-02-02", "10", "上海", "1", "女", "广告", "饮料广告", "").blockingFirst();
        loginArtist("艺人" + costume);
        // The app starts after the artist login, so it runs as the artist and not the publishing
        // group.
        MainActivity main = startApp();
        main.findViewById(com.app.taoren.R.id.work_tab).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment) return (WorkFragment) f;
        }
        throw new AssertionError("no work tab");
    }

    private static RecyclerView list(WorkFragment tab) {
        return tab.getView().findViewById(R.id.list_content).findViewById(R.id.recyclerView);
    }

    /** Taps the row showing the title, or the view of that row with the id. */
    private static void tapRow(RecyclerView list, String title, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                View row = list.getChildAt(i);
                (id == 0 ? row : row.findViewById(id)).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void labelFilterNarrowsTheListAndARowOpensTheDetail() {
        String costume = "古装戏" + newPhone(), advert = "广告片" + newPhone();
        WorkFragment tab = workTab(costume, advert);
        RecyclerView list = list(tab);
        // Both titles must be listed before any filter, so a later absence comes from the filter
        // alone.
        waitFor(() -> texts(list).contains(costume) && texts(list).contains(advert));

        tab.getView().findViewById(R.id.filter_condition).performClick();
        settle();
        ZenreFenFilterConditionFragment panel = tab.filterConditionFragment;
        assertTrue(texts(panel.getView()).contains("工作标签"));
        assertEquals(View.GONE, panel.getView().findViewById(R.id.publish_area).getVisibility());
        TalentGridTest.tapCell(panel, "古装");
        panel.getView().findViewById(R.id.ok).performClick();
        waitFor(() -> texts(list).contains(costume) && !texts(list).contains(advert));

        tab.getView().findViewById(R.id.filter_condition).performClick();
        settle();
        // 古装 is tapped again before 现代 and 女 are chosen. The costume recruitment has both labels
        // but is for 男, and the advert has neither label, so an empty list is expected in either
        // case.
        TalentGridTest.tapCell(panel, "古装");
        TalentGridTest.tapCell(panel, "现代");
        clickText(panel.getView(), "女");
        panel.getView().findViewById(R.id.ok).performClick();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()); // every 现代 recruitment is for 男

        tab.getView().findViewById(R.id.filter_condition).performClick();
        settle();
        // Cancel resets the panel, and the advert comes back.
        panel.getView().findViewById(R.id.cancel).performClick();
        waitFor(() -> texts(list).contains(advert));
        tab.getView().findViewById(R.id.filter_condition).performClick();
        settle();
        // Keeps the current data list so that the wait below can detect, by identity, that a new
        // reply replaced it even if its contents are the same.
        Object shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        panel.getView().findViewById(R.id.ok).performClick(); // the reset sex is not sent again
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != shown);
        settle();
        assertTrue(texts(list).containsAll(java.util.Arrays.asList(costume, advert)));

        // Id 0 opens the row itself, which leads to the detail screen.
        tapRow(list, costume, 0);
        WorkInfoActivity info = follow(WorkInfoActivity.class);
        waitFor(() -> texts(info.getWindow().getDecorView()).contains(costume));
    }

    @Test
    public void detailShowsTheRecruitmentAndApplyingHidesTheButtonOnce() {
        String costume = "古装戏" + newPhone(), advert = "广告片" + newPhone();
        RecyclerView list = list(workTab(costume, advert));
        waitFor(() -> texts(list).contains(costume));
        tapRow(list, costume, R.id.juzu_area); // 查看发布人主页
        HomeGroupDetailActivity publisher = follow(HomeGroupDetailActivity.class);
        waitFor(() -> texts(publisher.getWindow().getDecorView()).contains("剧组" + costume));
        // The work list is still alive behind the publisher page, so its row can be tapped again.
        tapRow(list, costume, 0);
        WorkInfoActivity info = follow(WorkInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains(costume));
        List<String> shown = texts(screen);
        // The collected texts are the failure message, so a failed check prints everything the
        // screen showed.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("招募信息", "2019-01-01--2019-01-31", "横店", "3", "男",
                "剧组" + costume, "古装", "现代")));

        info.findViewById(R.id.apply_work).performClick();
        waitFor(() -> info.findViewById(R.id.apply_work).getVisibility() == View.GONE);
        assertEquals("已经申请", lastToast());

        // A second WorkInfoActivity for the same recruitment is started from the first one's
        // intent.
        WorkInfoActivity again = launch(WorkInfoActivity.class, info.getIntent());
        waitFor(() -> texts(again.getWindow().getDecorView()).contains(costume));
        // The toast count before the second click: that click must show no toast and must leave
        // the button visible.
        int toasts = ShadowToast.shownToastCount();
        again.findViewById(R.id.apply_work).performClick();
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(again.findViewById(R.id.apply_work).getVisibility() == View.GONE);
    }

    @Test
    public void thePublishersRecruitListEndsItsIndicatorOnAnEmptyPageOrAFailedPullDown() {
        String costume = "古装戏" + newPhone(), advert = "广告片" + newPhone();
        RecyclerView list = list(workTab(costume, advert));
        waitFor(() -> texts(list).contains(costume));
        tapRow(list, costume, R.id.juzu_area);
        HomeGroupDetailActivity publisher = follow(HomeGroupDetailActivity.class);
        waitFor(() -> texts(publisher.getWindow().getDecorView()).contains("剧组" + costume));
        // This row opens the com.zenrefen.home HomeGroupDetailActivity, a different class from the
        // publisher page followed above.
        publisher.findViewById(R.id.my_richang_rl).performClick();
        View hires = null;
        // If several RecruitListFragment instances are present, the loop keeps the last one's
        // refresh layout.
        for (Fragment f : follow(com.zenrefen.home.activity.HomeGroupDetailActivity.class).getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitListFragment) hires = f.getView().findViewById(R.id.layout_refresh);
        }
        View layout = hires;
        RecyclerView rows = layout.findViewById(R.id.recyclerView);
        // Both recruitments come from this group, so the list is complete at two rows.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        // The list is scrolled far past its end so that the upward pull acts at the bottom of the
        // list.
        rows.scrollBy(0, 100000);
        settle();
        pull(layout, -400); // both came on page 1, so page 2 comes back empty
        settle();
        assertFalse(spinning(layout));
        // The list is scrolled back to the top before the pull-downs that failedPullDownsEnd
        // checks.
        rows.scrollBy(0, -100000);
        settle();
        failedPullDownsEnd(layout);
    }
}
