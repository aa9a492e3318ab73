/*
 * Turns a product search request from the view into a JSON POST and hands the decoded SearchBean
 * back to the view. getSearchList copies its eleven arguments into a Search_canBean and serializes
 * it with Gson. The JSON becomes an application/json body for the invite API's getSearchApi call.
 * The resulting stream goes through RxUtils.rxScheduler and is subscribed with a CommonSubscriber
 * bound to mView, and the subscription is passed to addSubscribe. attachView only delegates to
 * BasePresenter, which is where mView comes from.
 */
package com.example.alhuigou.presenter.invite;

import com.example.alhuigou.base.BasePresenter;
import com.example.alhuigou.base.interfaces.contract.inviite.InviteContract;
import com.example.alhuigou.component.CommonSubscriber;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.model.bean.Search_canBean;
import com.example.alhuigou.model.http.HttpManager;
import com.example.alhuigou.util.RxUtils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InvitePresenter extends BasePresenter<InviteContract.View> implements InviteContract.Presenter{
    @Override
    public void attachView(InviteContract.View mRootView) {
        super.attachView(mRootView);
    }

    @Override
    public void getSearchList( String deviceOs, String appToken,
                                 String pageNo,
                                  String pageSize,
                                 String searchName,
                                  String sort,
                                  String startPrice,
                                  String endPrice,
                                  String searchType,
                                   Boolean isTmall,
                                   Boolean hasCoupon ) {
        // Each argument maps to exactly one setter, and the order of the setter calls does not
        // change the request. With a default Gson, any argument left null, for example a null
        // Boolean for isTmall or hasCoupon, is dropped from the JSON rather than sent as null.
        Search_canBean search_canBean = new Search_canBean();
        search_canBean.setHasCoupon(hasCoupon);
        search_canBean.setTmall(isTmall);
        search_canBean.setSearchType(searchType);
        search_canBean.setEndPrice(endPrice);
        search_canBean.setSearchName(searchName);
        search_canBean.setSort(sort);
        search_canBean.setPageNo(pageNo);
        search_canBean.setPageSize(pageSize);
        search_canBean.setDeviceOs(deviceOs);
        search_canBean.setAppToken(appToken);
        search_canBean.setStartPrice(startPrice);

        String toJson = new Gson().toJson(search_canBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        addSubscribe(HttpManager.getInviteApis().getSearchApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SearchBean>(mView) {
                    @Override
                    public void onNext(SearchBean searchBean) {
                        // The unbraced if still guards the next statement despite the blank line,
                        // so a null SearchBean produces no showInvite call.
                        if (searchBean != null)

                        mView.showInvite(searchBean);
                    }
                }));

    }
}
