/*
 * Static UI helpers that build a tab indicator bound to a ViewPager, cap displayed counts at
 * "999+", and inflate empty-state views with optional text and image. The navigator's adapter
 * reads the title list each time it is asked, and each title's click moves the pager to that
 * title's index, so title order has to match page order. The string count overload parses its
 * input and delegates to the int overload, returning "0" when parsing fails. Each empty-view
 * helper inflates a new view with no parent and fills its children by id.
 */
package com.core.sxtx.zsw.wrapUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class Myuutils {

    /**
     * 获取指示器
     * @param mContext
     * @param mViewPager
     * @param mTitleDataList
     * @return
     */
    public static CommonNavigator getSimpleCommonNavigator(Context mContext, ViewPager mViewPager, List<String> mTitleDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the navigator's full width rather than letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs, so getTitleView is never called with an index.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.black_33));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.clr_4C9CFE));
                // The index runs from 0 to getCount()-1 and is used directly as the list position.
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to the same position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is 1dp tall and, in exact mode, a fixed 30dp wide regardless of the
                // title's width.
                indicator.setLineHeight(ScreenUtils.dp2px(1));
                indicator.setLineWidth(ScreenUtils.dp2px(30));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(mContext, R.color.clr_4C9CFE));
                return indicator;
            }
        });
        return commonNavigator;
    }

    /**
     * 优化显示数字
     * @param number
     * @return
     */
    public static String getNumber(String number) {
        try {
            // A null or non-numeric input makes parseInt throw; the stack trace is printed and "0"
            // is returned, so "abc" gives "0" while "1500" gives "999+".
            return getNumber(Integer.parseInt(number));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static String getNumber(int number) {
        // Only values above 999 are capped: 999 stays "999", 1000 becomes "999+", and negatives
        // pass through unchanged, so -5 gives "-5".
        if (number > 999) {
            return "999+";
        }
        return number + "";
    }
    /**
     * 默认为空显示view
     * @param mContext
     * @return
     */
    public static View getEmptyView(Context mContext) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout's root layout params, and the caller must
        // attach the returned view itself.
        View emptyView = inflater.inflate(
                R.layout.status_list_empty, null);
        return emptyView;
    }

    /**
     * 带自定义文字的为空显示view
     * @param mContext
     * @return
     */
    public static View getEmptyView(Context mContext,String text) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyView = inflater.inflate(
                R.layout.status_list_empty, null);
        // findViewById returns null if the layout lacks this id, and setText would then throw.
        TextView textView =  emptyView.findViewById(R.id.textView);
        textView.setText(text);
        return emptyView;
    }

    /**
     * 带自定义文字的横向为空显示view
     * @param mContext
     * @return
     */
    public static View getHorizontalEmptyView(Context mContext,String text) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same steps as the text variant, but inflates the horizontal layout, which also has to
        // contain a textView id.
        View emptyView = inflater.inflate(
                R.layout.status_horizontal_empty, null);
        TextView textView =  emptyView.findViewById(R.id.textView);
        textView.setText(text);
        return emptyView;
    }
    /**
     * 带自定义图片和文字的为空显示view
     * @param mContext
     * @return
     */
    public static View getEmptyView(Context mContext,int kongId,String text) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyView = inflater.inflate(
                R.layout.status_list_empty, null);
        TextView textView =  emptyView.findViewById(R.id.textView);
        ImageView imageView = emptyView.findViewById(R.id.iv_kong);
        // kongId must be an image resource id; it replaces the image shown in the iv_kong view.
        imageView.setImageResource(kongId);
        textView.setText(text);
        return emptyView;
    }
}
