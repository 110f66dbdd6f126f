/*
 * Lists the sessions of a live series with a Chinese issue label and a title. Each row shows an
 * unlocked or locked icon and handles taps. A row is unlocked when the series is bought or its
 * total price is exactly 0. Tapping the current session only shows a toast. Tapping an unlocked
 * session opens LiveDetailActivity and, if asked, finishes the host activity. Tapping a locked one
 * asks the user to buy first. All of this state is fixed in the constructor.
 */
package com.core.sxtx.zsw.live.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.NumberConventerUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.LiveDetails;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;

import java.util.List;

public class PastLiveAdapter extends BaseQuickAdapter<LiveDetails.LiveBean, BaseViewHolder> {

    private boolean mIsBuy;//是否已经购买
    private double mLiveTotalCoin; // 直播统一扣钱
    /**
     * Id of the session that is open now; the row with the same id is not opened again.
     */
    private String mInfoId;
    private Activity mActivity;
    /**
     * When true, the host activity is finished after another session is opened.
     */
    private boolean mIsClose;

    public PastLiveAdapter(Activity activity, String infoId, @Nullable List<LiveDetails.LiveBean> data,
                           boolean isBuy, boolean isClose, double innerLiveTotal) {
        super(R.layout.item_past_live, data);
        this.mActivity = activity;
        this.mIsBuy = isBuy;
        this.mInfoId = infoId;
        this.mIsClose = isClose;
        this.mLiveTotalCoin = innerLiveTotal;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveDetails.LiveBean item) {
        final LiveDetails.LiveBean bean = item;
        ImageView ivPastLive = helper.getView(R.id.iv_past_live);
        LinearLayout llPastLive = helper.getView(R.id.ll_past_live);
        // The issue is parsed with Integer.valueOf, so an issue that is not numeric throws. The
        // number then goes through NumberConventerUtils.ToCH into the live_number string.
        helper.setText(R.id.tv_number, mContext.getString(R.string.live_number,
                NumberConventerUtils.ToCH(Integer.valueOf(item.getIssue()))))
                .setText(R.id.tv_title, item.getName());
        // The double is compared with == 0, so only a total of exactly 0.0 counts as free. The
        // click handler below uses the same test.
        if (mIsBuy || mLiveTotalCoin == 0) {
            ivPastLive.setImageResource(R.drawable.ic_past_live);
        } else {
            ivPastLive.setImageResource(R.drawable.ic_past_live_normal);
        }
        // A new listener is set on each bind, so a recycled row always acts on its current bean.
        llPastLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with mInfoId "12" the row for id 12 only shows the "当前直播" toast and
                // opens nothing.
                if (mInfoId.equals(String.valueOf(bean.getId()))) {
                    ToastUtils.showShort("当前直播");
                } else {
                    if (mIsBuy || mLiveTotalCoin == 0) {
                        // Passes the item's lid and id as strings; the third argument is always
                        // true here.
                        LiveDetailActivity.openActivity(mContext, String.valueOf(bean.getLid()),
                                String.valueOf(bean.getId()), true);
                        if (mIsClose) {
                            mActivity.finish();
                        }
                    } else {
                        ToastUtils.showShort("需要先购买哦");
                    }
                }
            }
        });
    }
}
