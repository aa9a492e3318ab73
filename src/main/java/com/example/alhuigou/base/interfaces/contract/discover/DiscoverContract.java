/*
 * Declares the discover screen's requests on Presenter and the callbacks its View receives,
 * including a goods detail delivered as a GoodDetailBean.
 */
package com.example.alhuigou.base.interfaces.contract.discover;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.model.bean.DiscoverGoodBean;
import com.example.alhuigou.model.bean.DiscoverJingBean;
import com.example.alhuigou.model.bean.GoodDetailBean;

public interface DiscoverContract {

    interface Presenter extends IPresenter<DiscoverContract.View> {
        /**
         * Takes appToken before deviceOs, the reverse of the other two requests here.
         */
        void getDiscover(String appToken, String deviceOs, String pageSize ,String pageNo);
        void getDiscoverDetail(String deviceOs, String appToken, String mid ,String rebateAmount,String flgs );
        /**
         * Only pageNo is passed; there is no pageSize.
         */
        void getDiscoverGood(String deviceOs, String appToken, String pageNo);
    }

    interface View extends IBaseView {

        void showDisciverJing(DiscoverJingBean data);

        // 发现详情
        void showDiscoverDetail(GoodDetailBean data);
        void showDiscoverGood(DiscoverGoodBean data);
    }
}
