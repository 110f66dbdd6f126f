/*
 * Empty fragment with layout id zero and nothing else declared.
 */
package com.core.sxtx.zsw.search;

import com.core.sxtx.zsw.base.BaseFragment;

public class SearchFragment extends BaseFragment {

    @Override
    public int layoutid() {
        return 0;
    }

}
