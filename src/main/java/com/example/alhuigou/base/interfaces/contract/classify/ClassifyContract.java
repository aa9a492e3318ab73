package com.example.alhuigou.base.interfaces.contract.classify;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.SearchBean;

public interface ClassifyContract {

    /**
     * Requests made by the classify screen; results come back through View.
     */
    interface Presenter extends IPresenter<View> {
        void getClassifyData();


        /**
         * The filters are all strings, so swapped arguments still compile. The Boolean flags are
         * boxed and may be null. keywords comes before show_total here, unlike
         * HomeContract.getRecommendList.
         */
        void getClassifyRecomment(String cateid,String page,String pageSize,String quan,String sale_max,
                                  String sale_min,String price_max,String price_min,String keywords
        ,Boolean show_total,Boolean is_fan,String sort,Boolean is_new);

        void getClassifyGoodListApi(String headerId,String ids,String key,String openId,String page );

        void getHaveNotify(String headerId);
    }

    interface View extends IBaseView {

        void showClassifyData(ClassifyDataBean data);

        void showClassifyRecomment(SearchBean data);

        void showClassifyGoodList(ClassifyGoodListBean data);

        void showHaveNotify(HaveNotifyBean data);
    }

}
