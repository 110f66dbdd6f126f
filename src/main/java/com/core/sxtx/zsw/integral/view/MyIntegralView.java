/*
 * Callbacks through which a view receives the loaded integral summary and the integral detail
 * data.
 */
package com.core.sxtx.zsw.integral.view;

import com.core.sxtx.zsw.bean.IntegralDetails;
import com.core.sxtx.zsw.bean.MyIntegral;

public interface MyIntegralView {
    /**
     * 获取数据
     */
    void requestData(MyIntegral myIntegralEntity);

    /**
     * 获取明细数据
     */
    void requestDetailData(IntegralDetails integralDetails);
}
