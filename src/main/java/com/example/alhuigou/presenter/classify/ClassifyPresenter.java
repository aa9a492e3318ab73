/*
 * Fetches classify-screen data and hands it to the attached view. Each of the four request methods
 * makes one call through the ClassifyApis proxy cached by HttpManager and composes it with
 * RxUtils.rxScheduler. It then observes the call with a CommonSubscriber built around mView and
 * registers the subscription through addSubscribe. Three of the methods first copy their arguments
 * into a request bean, serialize it with Gson and send it as a UTF-8 JSON RequestBody;
 * getClassifyData sends no body. On each non-null result, onNext calls the matching show method on
 * mView, and errors are left to CommonSubscriber's handling.
 */
package com.example.alhuigou.presenter.classify;

import android.util.Log;

import com.example.alhuigou.base.BasePresenter;
import com.example.alhuigou.base.interfaces.contract.classify.ClassifyContract;
import com.example.alhuigou.component.CommonSubscriber;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;
import com.example.alhuigou.model.bean.ClassifyGood_canBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.HaveNotify_canBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.model.bean.Search_canBean;
import com.example.alhuigou.model.http.HttpManager;
import com.example.alhuigou.util.RxUtils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.View> implements ClassifyContract.Presenter {
    /**
     * Only delegates to BasePresenter; nothing classify-specific happens on attach.
     */
    @Override
    public void attachView(ClassifyContract.View view) {
        super.attachView(view);
    }

    /**
     * 分类数据
     */
    @Override
    public void getClassifyData() {
        // Takes no arguments and sends no request body; the result reaches the view through
        // showClassifyData.
        addSubscribe(HttpManager.getClassifyApis().getClassifyDataApi()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ClassifyDataBean>(mView) {
                    @Override
                    public void onNext(ClassifyDataBean classifyDataBean) {
                        // A null emission is dropped silently, so the view is not told anything in
                        // that case.
                        if (classifyDataBean != null) {
                            mView.showClassifyData(classifyDataBean);
                        }
                    }
                })
        );
    }

    /**
     * 获取商品列表
     *
     * @param deviceOs
     * @param appToken
     * @param pageNo
     * @param pageSize
     * @param categoryId
     */
    @Override
    public void getClassifyGoodListApi(String deviceOs, String appToken, String pageNo, String pageSize, String categoryId) {
        ClassifyGood_canBean classifyGoodCanBean = new ClassifyGood_canBean();
        classifyGoodCanBean.setAppToken(appToken);
        classifyGoodCanBean.setDeviceOs("android");
        classifyGoodCanBean.setPageNo(pageNo);
        classifyGoodCanBean.setPageSize(pageSize);
        classifyGoodCanBean.setCategoryId(categoryId);

        // Gson serializes the bean's fields by name into a JSON string, which is wrapped as an
        // application/json UTF-8 request body for getClassifyGoodListApi.
        String postInfo = new Gson().toJson(classifyGoodCanBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postInfo);

        addSubscribe(HttpManager.getClassifyApis().getClassifyGoodListApi(requestBody)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ClassifyGoodListBean>(mView) {
                    @Override
                    public void onNext(ClassifyGoodListBean classifyGoodListBean) {
                        if (classifyGoodListBean != null) {
                            mView.showClassifyGoodList(classifyGoodListBean);
                        }
                    }
                })
        );
    }

    /**
     * 获取分类推荐
     *
     * @param deviceOs
     * @param appToken
     * @param pageNo
     * @param pageSize
     * @param searchName
     * @param sort
     * @param startPrice
     * @param endPrice
     * @param searchType
     * @param tmall
     * @param hasCoupon
     * @param cat
     * @param is_overseas
     */
    @Override
    public void getClassifyRecomment(String deviceOs, String appToken, String pageNo, String pageSize,
                                     String searchName, String sort, String startPrice, String endPrice,
                                     String searchType, Boolean tmall, Boolean hasCoupon, String cat, Boolean is_overseas) {

        // All thirteen values are copied as given. With Gson's default settings, any null among
        // them, such as a null tmall, hasCoupon or is_overseas Boolean, is left out of the JSON
        // rather than sent as null.
        Search_canBean searchCanBean = new Search_canBean();
        searchCanBean.setCat(cat);
        searchCanBean.setAppToken(appToken);
        searchCanBean.setDeviceOs(deviceOs);
        searchCanBean.setEndPrice(endPrice);
        searchCanBean.setHasCoupon(hasCoupon);
        searchCanBean.setIs_overseas(is_overseas);
        searchCanBean.setPageNo(pageNo);
        searchCanBean.setPageSize(pageSize);
        searchCanBean.setSearchName(searchName);
        searchCanBean.setSearchType(searchType);
        searchCanBean.setSort(sort);
        searchCanBean.setStartPrice(startPrice);
        searchCanBean.setTmall(tmall);

        String postInfo = new Gson().toJson(searchCanBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postInfo);
        // The response is read as a SearchBean and passed to showClassifyRecomment when non-null.
        addSubscribe(HttpManager.getClassifyApis().getClassifyRecommendApi(requestBody)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SearchBean>(mView) {
                    @Override
                    public void onNext(SearchBean searchBean) {
                        if (searchBean != null) {
                            mView.showClassifyRecomment(searchBean);
                        }
                    }

                    // Only defers to CommonSubscriber's error handling; no classify-specific
                    // recovery happens here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The parent's completion handling runs first, then a debug line is logged
                        // under the tag dataBean.
                        super.onComplete();
                        Log.d("dataBean", "onComplete: ");
                    }
                })
        );

    }

    /**
     * Sends only the app token in a JSON body and passes a non-null HaveNotifyBean to
     * showHaveNotify; as with the other requests, errors go to CommonSubscriber's default
     * handling.
     */
    @Override
    public void getHaveNotify(String appToken) {
        HaveNotify_canBean haveNotifyCanBean = new HaveNotify_canBean();
        haveNotifyCanBean.setAppToken(appToken);
        String postInfo = new Gson().toJson(haveNotifyCanBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postInfo);
        addSubscribe(HttpManager.getClassifyApis().getHaveNotifyApi(requestBody)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<HaveNotifyBean>(mView) {
                    @Override
                    public void onNext(HaveNotifyBean haveNotifyBean) {
                        if (haveNotifyBean != null) {
                            mView.showHaveNotify(haveNotifyBean);
                        }
                    }
                })

        );
    }

}
