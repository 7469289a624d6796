/*
 * Shows a full-screen image browser. The injected list of image URLs feeds a pager whose adapter
 * builds one zoomable PhotoView per page and loads it with Glide. A dot indicator follows the
 * pages, and the pager opens at the injected index. The title bar's left button closes the screen.
 * Views are bound before initViews runs, and arr must already be set then, because its size sets
 * the dot count.
 */
package com.app.taoren.user.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;
import com.app.taoren.widget.viewpager.CustomViewPager;
import com.app.taoren.widget.viewpager.PagerDotIndex;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/activity_photo_image")
public class ImagePhotoViewActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R2.id.dot_index)
    PagerDotIndex dotIndex;
    @Autowired(name = "position")
    int index;
    @Autowired(name = "data")
    ArrayList<String> arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_img_photo_view);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(v -> finish());
        titleBar.setRightBtn1Icon(null);
        ImageAdapter adapter = new ImageAdapter(arr);
        viewPager.setAdapter(adapter);
        // The dot count equals the number of URLs; for example, three URLs give three dots.
        dotIndex.setViewPager(viewPager, arr.size());
        // This is set after the adapter so that the target page exists; with three URLs, index 2
        // opens the last image.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class ImageAdapter extends PagerAdapter {

        private List<String> list;
        /**
         * Counts how many pages still have to answer POSITION_NONE since the last
         * notifyDataSetChanged().
         */
        private int mChildCount = 0;

        public ImageAdapter(List<String> list) {
            this.list = list;
        }

        public List<String> getList() {
            return list;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages; in every other case the count is the list
            // size.
            if (list == null || list.size() == 0) {
                return 0;
            } else if (list.size() == 1) {
                return 1;
            }
            return list.size();
        }


        @Override
        public void notifyDataSetChanged() {
            // Stores the page count before the refresh so that getItemPosition, which ViewPager
            // calls for each live page, can answer POSITION_NONE that many times.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        // Forces every page to be recreated after notifyDataSetChanged()
        @Override
        public int getItemPosition(Object object) {
            // With two pages, the first two calls after a refresh return POSITION_NONE and bring
            // the counter to 0; later calls get the default answer.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = list.get(position);
            PhotoView photoView = new PhotoView(container.getContext());
            // Center-crop is set on both the view and the Glide request, and dontAnimate skips the
            // fade when the image loads.
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(ImagePhotoViewActivity.this)
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .into(photoView);
            // The PhotoView itself is returned as the page key; isViewFromObject matches it by
            // identity, and destroyItem removes it.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
