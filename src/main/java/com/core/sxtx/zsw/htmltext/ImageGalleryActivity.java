/*
 * Builds one PhotoViewWrapper page per address in a ViewPager. Each page's view is created when
 * the pager needs it and removed when the pager drops it. A page-change listener keeps the title
 * in step.
 */
package com.core.sxtx.zsw.htmltext;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.htmltext.photoview.PhotoViewWrapper;

import java.util.ArrayList;

/**
 * Pages through the pictures of a description (extra "images", a list of addresses), each in a
 * zoomable PhotoView; the toolbar shows "n/total".
 */
public class ImageGalleryActivity extends BaseActivity {

    private ArrayList<String> images;

    @Override
    public int setContentView2() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra("images");
        // Without the extra, the pager is empty and the title blank.
        if (images == null) {
            images = new ArrayList<>();
        }
        ViewPager vp = (ViewPager) findViewById(R.id.vp_gallery);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoViewWrapper wrapper = new PhotoViewWrapper(ImageGalleryActivity.this);
                // Each page fills the pager; its picture comes from the address at that position.
                container.addView(wrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                wrapper.setUrl(images.get(position));
                return wrapper;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page's object is the wrapper itself, as instantiateItem returns it.
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The listener is not called for the first page, so its title is set here.
        showIndex(0);
    }

    private void showIndex(int position) {
        // Position is 0-based: the third of five shows "3/5".
        setTopTitle(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
