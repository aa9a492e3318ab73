/*
 * Contract between a search-based invite screen and its presenter: getSearchList sends paging,
 * sort, price and filter values, and the view gets the resulting SearchBean through showInvite.
 */
package com.example.alhuigou.base.interfaces.contract.inviite;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.model.bean.SearchBean;

public interface InviteContract {
    interface View extends IBaseView {
        void showInvite(SearchBean searchBean);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Paging and price values are all strings, while isTmall and hasCoupon are boxed Boolean,
         * so the types also accept null.
         */
        void getSearchList(String deviceOs, String appToken, String pageNo, String pageSize,
                           String searchName, String sort, String startPrice, String endPrice,
                           String searchType, Boolean isTmall, Boolean hasCoupon);
    }
}
