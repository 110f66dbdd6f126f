/*
 * Backs the shopping cart screen with three independent requests: the cart list, a paged list of
 * hot items, and deletion of cart entries. Each builds its parameters with ReqParmUtils, runs one
 * API case and forwards the result to an IShopCartView method. Only the cart-list request reports
 * failures, and it sends null exactly as it does for an empty response.
 */
package com.core.sxtx.zsw.shopping.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CartHotListModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.ShopListModel;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.CartDelApiCase;
import com.core.sxtx.zsw.common.data.requsecase.CartHotApiCase;
import com.core.sxtx.zsw.common.data.requsecase.ShopListApiCase;
import com.core.sxtx.zsw.shopping.view.IShopCartView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxDataTool;

import easymvp.AbstractPresenter;

import java.util.List;

public class ShopCartPresenter extends AbstractPresenter<IShopCartView> {

    /**
     * 购物车列表
     */
    public void getShopListData() {
        new ShopListApiCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage resultMessage) {
                // An empty response and a failed request both end in setCartListData(null), so the
                // view must treat null as no cart items.
                if (!RxDataTool.isEmpty(resultMessage.getData())) {
                    Gson gson = MyApplication.getGson();
                    // The data is serialized back to JSON and parsed again with a TypeToken. This
                    // turns whatever generic form the data was held in into a typed List of
                    // ShopListModel.
                    String json = gson.toJson(resultMessage.getData());
                    List<ShopListModel> cartList = gson.fromJson(json, new TypeToken<List<ShopListModel>>() {
                    }.getType());
                    getView().setCartListData(cartList);
                } else {
                    getView().setCartListData(null);
                }
            }

            @Override
            public void exception(Throwable e) {
                // Unlike the success path, this checks that the view is still attached before
                // calling it.
                if (isViewAttached()) {
                    getView().setCartListData(null);
                }
            }
        });
    }

    /**
     * 猜你喜欢(热门购物车)
     * <p>
     * page      当前页
     */
    public void getCartHotData(int page) {
        // page goes straight into the request parameters; the presenter keeps no paging state.
        new CartHotApiCase().execute(ReqParmUtils.hotCartList(page), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage resultMessage) {
                getView().cartHotDataSuccess((CartHotListModel) resultMessage.getData());
            }

            @Override
            public void exception(Throwable e) {
            }
        });
    }

    /*************
     ********** 删除购物车商品
     ********************************/
    public void delCart(List<Integer> cartIds, List<Integer> goodsIds, List<String> specId) {
        // The three lists identify the entries to delete. The view is told only that deletion
        // succeeded, without the response data.
        new CartDelApiCase().execute(ReqParmUtils.delCart(cartIds, goodsIds, specId), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage resultMessage) {
                getView().delCartSuccess();
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

}
