package com.example.alhuigou.base.interfaces.contract.discover;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.model.bean.DiscoverGoodBean;
import com.example.alhuigou.model.bean.DiscoverJingBean;
import com.example.alhuigou.model.bean.GoodDetailBean;

public interface DiscoverContract {

    interface Presenter extends IPresenter<DiscoverContract.View> {
        void getDiscover(String headerId, String brandId, String key ,String page);
        /**
         * Takes the same first four parameters as getDiscover, plus categoryId.
         */
        void getDiscoverDetail(String headerId, String brandId, String key ,String page,String categoryId );
        void getDiscoverGood(String headerId, String id, String deviceType);
    }

    /**
     * showDiscoverDetail receives GoodDetailBean, the same type HomeView.showDetailList receives.
     */
    interface View extends IBaseView {

        void showDisciverJing(DiscoverJingBean data);

        // 发现详情
        void showDiscoverDetail(GoodDetailBean data);
        void showDiscoverGood(DiscoverGoodBean data);
    }
}
