/*
 * Lists a book's chapters and opens the reader for a tapped chapter. openActivity packs the book
 * code, the purchase flag and the off-shelf flag into the Intent. onCreate reads them and hands
 * the two flags to CataLogAdapter, and loads chapters only when the network check passes. A tap
 * opens ReadBookActivity and records the read for a logged-in user, and sends anyone else to
 * LoginActivity.
 */
package com.core.sxtx.zsw.book.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.book.ReadBookActivity;
import com.core.sxtx.zsw.book.adapter.CataLogAdapter;
import com.core.sxtx.zsw.book.bean.CatalogBean;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.BookChaptersCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookAddReadRecordCase;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.vondear.rxtools.RxActivityTool;

public class CatalogActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.catalog_num)
    TextView catalogNum;


    private CataLogAdapter mCataLogAdapter;
    private String mBookCode;
    // 是否已购买
    private int mIsBuy;
    // 是否下架
    private int mOffStatus;

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static void openActivity(Context mActivity, String bookCode, int isBuy, int offStatus) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(mActivity, CatalogActivity.class);
        bundle.putString("bookCode", bookCode);
        bundle.putInt("isBuy", isBuy);
        bundle.putInt("offStatus", offStatus);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle("目录");
        mBookCode = getIntent().getStringExtra("bookCode");
        // Both flags default to 0 when the extra is absent.
        mIsBuy = getIntent().getIntExtra("isBuy", 0);
        mOffStatus = getIntent().getIntExtra("offStatus", 0);
        // The adapter starts with no data and is filled by setNewData once the chapter request
        // returns.
        mCataLogAdapter = new CataLogAdapter(null, mIsBuy, mOffStatus);
        recyclerView.setAdapter(mCataLogAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // When the check returns false, only the no-network state is shown. No request is made and
        // there is no retry from this screen.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            getCatalogList();
        }

        mCataLogAdapter.setOnClick(chapterId -> {
            if (MyApplication.isLogin()) {
                ReadBookActivity.openActivity(mActivity, chapterId);
                // The read record is sent after the reader is opened. Its outcome is ignored.
                addBookReadRecord();
            } else {
                RxActivityTool.skipActivity(mActivity, LoginActivity.class);
            }
        });
    }

    private void getCatalogList() {
        new BookChaptersCase().execute(ReqParmUtils.requestBookChapters(mBookCode), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage r) {
                // The generic data payload is serialized back to JSON and then parsed as
                // CatalogBean, which turns it into the typed bean.
                String data = MyApplication.getGson().toJson(r.getData());
                CatalogBean catalogBean = MyApplication.getGson().fromJson(data, CatalogBean.class);
                // A count of zero or below shows the empty view and leaves the chapter-count label
                // unset.
                if (catalogBean.getCatalogueCount() > 0) {
                    mCataLogAdapter.setNewData(catalogBean.getCatalogues());
                    // The count fills the book_chapter_number format string, so a count of 12 is
                    // inserted as 12.
                    catalogNum.setText(getString(R.string.book_chapter_number, catalogBean.getCatalogueCount()));
                } else {
                    mCataLogAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, "没有目录哦"));
                }

            }

            @Override
            public void exception(Throwable e) {
                // On failure only a toast appears, and the list stays empty.
                ToastUtils.showShort("请求异常？？？");
            }
        });
    }

    /**
     * 添加阅读记录
     */
    private void addBookReadRecord() {
        // This is only reached for a logged-in user, so getUserInfo supplies the user id. Both
        // callbacks are empty, so the request's result is discarded.
        new EBookAddReadRecordCase().execute(ReqParmUtils.addBookReadRecord(MyApplication.getUserInfo().getUserId(), mBookCode), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage r) {

            }

            @Override
            public void exception(Throwable e) {

            }
        });

    }


    @Override
    public int setContentView2() {
        return R.layout.activity_bookdetail_catalog;
    }
}
