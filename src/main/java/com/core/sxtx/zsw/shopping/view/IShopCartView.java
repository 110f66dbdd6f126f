/*
 * Callbacks through which ShopCartPresenter hands cart results to the screen; setCartListData
 * receives null when the cart is empty or its request fails.
 */
package com.core.sxtx.zsw.shopping.view;

import com.core.sxtx.zsw.bean.CartHotListModel;
import com.core.sxtx.zsw.bean.ShopListModel;

import java.util.List;

public interface IShopCartView {

    void setCartListData(List<ShopListModel> data);   // 购物车列表
    void cartHotDataSuccess(CartHotListModel data);        // 猜你喜欢(热门购物车数据)
    void delCartSuccess();                            // 删除购物车成功
}
