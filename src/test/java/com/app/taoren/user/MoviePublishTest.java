/*
 * Tests UserEditMovieActivity, reached through the create button on HomeArtDetailActivity's
 * HomeArtistDetailMovieFragment. Progress is tracked by reading the activity's private
 * homeArtYXModel; uploaded counts how many of its six URLs point into /files/. After publishing,
 * the test clicks the third photo on the still-open tab and checks that the viewer receives all
 * five photos at index 2. The other tests check that the video slot asks for videos and that five
 * filled slots are refused.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.taoren.AppTest;
import com.app.taoren.common.model.HomeArtYXModel;
import com.app.taoren.user.activity.ImagePhotoViewActivity;
import com.app.taoren.user.activity.UserEditMovieActivity;
import com.app.taoren.utils.PermissionConstant;
import com.zenrefen.home.activity.HomeArtDetailActivity;
import com.zenrefen.home.fragment.HomeArtistDetailMovieFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Stream;

/** An artist publishes its 影像 (a video and five photos) from its 影像 tab, which then shows them. */
public class MoviePublishTest extends AppTest {

    /**
     * Index 0 is the video slot and 1 to 5 are the photos. The publish test names its files so
     * that photo i goes to img_i.
     */
    private static final int[] SLOTS = {R.id.videoplayer, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5};

    /**
     * Counts non-null URLs containing /files/, giving 0 to 6; a null or any other URL is not
     * counted.
     */
    private static long uploaded(HomeArtYXModel model) {
        return Stream.of(model.getVideo(), model.getImg1(), model.getImg2(), model.getImg3(), model.getImg4(), model.getImg5())
                .filter(url -> url != null && url.contains("/files/")).count();
    }

    @Test
    public void artistPublishesItsImagesAndTheTabShowsThem() {
        loginArtist("艺人" + newPhone());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        // For an artist, the my_team_rl row opens the artist detail screen.
        openMine().findViewById(R.id.my_team_rl).performClick();
        HomeArtDetailActivity detail = follow(HomeArtDetailActivity.class);
        View tab = null;
        // The tab is found by fragment class among the detail screen's fragments.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeArtistDetailMovieFragment) tab = f.getView();
        }
        TextView create = tab.findViewById(R.id.createTvGo);
        // The test waits for createTvGo to become visible before clicking it.
        waitFor(() -> create.getVisibility() == View.VISIBLE);
        create.performClick();
        UserEditMovieActivity edit = follow(UserEditMovieActivity.class);
        for (int i = 0; i < SLOTS.length; i++) {
            edit.findViewById(SLOTS[i]).performClick();
            // Slot 0 gets clip.mp4 and slots 1 to 5 get photo1.png to photo5.png, so img_3 holds
            // photo3.png.
            pick(edit, (i == 0 ? "clip.mp4" : "photo" + i + ".png"));
        }
        HomeArtYXModel model = ReflectionHelpers.getField(edit, "homeArtYXModel");
        // Publish only once all six URLs are uploaded ones.
        waitFor(() -> uploaded(model) == 6);
        clickText(edit.getWindow().getDecorView(), "发布");
        waitFor(edit::isFinishing);

        View shown = tab;
        // The click is repeated inside the wait until one of them starts an activity, since the
        // tab may not yet show the published photos.
        waitFor(() -> {
            shown.findViewById(R.id.img_3).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        ImagePhotoViewActivity viewer = follow(ImagePhotoViewActivity.class);
        List<String> photos = viewer.getIntent().getStringArrayListExtra("data");
        assertEquals(5, photos.size());
        assertTrue(photos.get(2), photos.get(2).endsWith("photo3.png"));
        // img_3 is the third photo, hence index 2, and photos.get(2) ends with photo3.png.
        assertEquals(2, viewer.getIntent().getIntExtra("position", -1));
    }

    @Test
    public void theVideoSlotOffersVideos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        UserEditMovieActivity edit = launch(UserEditMovieActivity.class, new Intent());
        edit.findViewById(R.id.videoplayer).performClick();
        // The slot starts a chooser whose wrapped EXTRA_INTENT is the picker, and the picker must
        // target external video media.
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, picker.getData());
    }

    @Test
    public void incompleteImagesAreRefused() {
        loginArtist("艺人" + newPhone());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        UserEditMovieActivity edit = launch(UserEditMovieActivity.class, new Intent());
        // Only slots 0 to 4, with a png even in the video slot, so img_5 stays empty and the count
        // reaches 5.
        for (int i = 0; i < 5; i++) {
            edit.findViewById(SLOTS[i]).performClick();
            pick(edit, "some" + i + ".png");
        }
        HomeArtYXModel model = ReflectionHelpers.getField(edit, "homeArtYXModel");
        waitFor(() -> uploaded(model) == 5);
        clickText(edit.getWindow().getDecorView(), "发布");
        // Five of six filled slots must be refused.
        assertEquals("请完善信息", lastToast());
        assertFalse(edit.isFinishing());
    }
}
