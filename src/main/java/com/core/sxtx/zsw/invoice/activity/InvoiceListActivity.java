/*
 * Shows two tabs of invoices, not yet invoiced and invoiced, each as an InvoiceFragment created
 * with its own type constant. The titles feed the indicator's navigator, ViewPagerHelper links the
 * indicator to the pager, and a pager adapter serves the two stored fragments. Titles and
 * fragments are added in the same order, so tab i shows fragment i.
 */
package com.core.sxtx.zsw.invoice.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.invoice.fragment.InvoiceFragment;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class InvoiceListActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * The order must match the fragments list: index 0 is "未开发票" (not invoiced) and index 1 is
     * "已开发票" (invoiced).
     */
    private List<String> titleList = new ArrayList<>();

    private List<InvoiceFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(mActivity);

        setTopTitle("发票");

        titleList.add("未开发票");
        titleList.add("已开发票");


        // The navigator is built from titleList, so both titles are added before this call.
        magicIndicator.setNavigator(Myuutils.getSimpleCommonNavigator(this, vp, titleList));


        ViewPagerHelper.bind(magicIndicator, vp);

        fragments.add(InvoiceFragment.newInstance(InvoiceFragment.TYPE_NO_TICKET));
        fragments.add(InvoiceFragment.newInstance(InvoiceFragment.TYPE_TICKET));

        // getItem returns the instances stored above, so each tab's fragment is created once in
        // onCreate and not by the adapter.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        vp.setOffscreenPageLimit(2);
    }

    @Override
    public int setContentView2() {
        return com.core.sxtx.zsw.R.layout.activity_invoice_list;
    }
}
