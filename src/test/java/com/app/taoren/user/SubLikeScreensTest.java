/*
 * Opens the follows screen from the mine tab and the likes screen from an artist page launched
 * directly, and checks that each shows its title and a list of nine items.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.app.taoren.AppTest;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.user.activity.HomeAritstDetailActivity;
import com.app.taoren.user.activity.UserLikeActivity;
import com.app.taoren.user.activity.UserSubActivity;

import org.junit.Test;

/** The follows screen (mine tab) and the likes screen (an artist page) open with their list as the code builds it. */
public class SubLikeScreensTest extends AppTest {

    @Test
    public void followsAndLikesScreensOpenWithTheirList() {
        login();
        openMine().findViewById(R.id.subscribe_content_ll).performClick();
        UserSubActivity follows = follow(UserSubActivity.class);
        settle();
        assertTrue(texts(follows.getWindow().getDecorView()).contains("我的关注"));
        // The count comes from the adapter, not from the children on screen, so rows that are not
        // laid out still count.
        assertEquals(9, ((RecyclerView) follows.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        // An empty artist model is enough to start the page, because only the likes row is
        // clicked.
        HomeArtistItemModel artist = new HomeArtistItemModel();
        // The cast to Parcelable picks the putExtra overload that takes a Parcelable.
        HomeAritstDetailActivity page = launch(HomeAritstDetailActivity.class, new Intent().putExtra("data", (android.os.Parcelable) artist).putExtra("role_type", 3));
        settle();
        page.findViewById(R.id.like_content_ll).performClick();
        UserLikeActivity likes = follow(UserLikeActivity.class);
        settle();
        assertTrue(texts(likes.getWindow().getDecorView()).contains("我的喜欢"));
        assertEquals(9, ((RecyclerView) likes.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
