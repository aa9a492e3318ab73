/*
 * Pairs the classification screen's requests on Presenter with result callbacks on View. The
 * requests cover category data, a filtered recommendation search returned as a SearchBean, a
 * category's goods list and a notification check by app token. The presenter binds to View through
 * IPresenter, and BaseActivity attaches it.
 */
package com.example.alhuigou.base.interfaces.contract.classify;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.SearchBean;

public interface ClassifyContract {

    interface Presenter extends IPresenter<View> {
        void getClassifyData();


        /**
         * The filters are all strings, so swapped arguments still compile. The Boolean flags are
         * boxed and may be null.
         */
        void getClassifyRecomment(String deviceOs,String appToken,String pageNo,String pageSize,String searchName,
                                  String sort,String startPrice,String endPrice,String searchType
        ,Boolean tmall,Boolean hasCoupon,String cat,Boolean is_overseas);

        /**
         * Page number and size travel as strings, not ints.
         */
        void getClassifyGoodListApi(String deviceOs,String appToken,String pageNo,String pageSize,String categoryId );

        void getHaveNotify(String appToken);
    }

    interface View extends IBaseView {

        void showClassifyData(ClassifyDataBean data);

        /**
         * Recommendation searches report back as a SearchBean, the same type that
         * HomeContract.HomeView.showRecomment takes.
         */
        void showClassifyRecomment(SearchBean data);

        void showClassifyGoodList(ClassifyGoodListBean data);

        void showHaveNotify(HaveNotifyBean data);
    }

}
