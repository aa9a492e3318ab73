/*
 * Sends three discover-screen requests and passes each non-null response to the attached view.
 * Each method fills a parameter bean, turns it into JSON with Gson, and wraps that JSON in a UTF-8
 * JSON RequestBody. The request stream then goes through RxUtils.rxScheduler and is consumed by a
 * CommonSubscriber built with mView. Every subscription is handed to addSubscribe, and each
 * callback reads mView, so a view should be attached before any request starts.
 */
package com.example.alhuigou.presenter.discover;

import android.util.Log;

import com.example.alhuigou.base.BasePresenter;
import com.example.alhuigou.base.interfaces.contract.discover.DiscoverContract;
import com.example.alhuigou.component.CommonSubscriber;
import com.example.alhuigou.model.bean.DiscoverGoodBean;
import com.example.alhuigou.model.bean.DiscoverGood_canBean;
import com.example.alhuigou.model.bean.DiscoverJingBean;
import com.example.alhuigou.model.bean.DiscoverJing_canBean;
import com.example.alhuigou.model.bean.GoodDetailBean;
import com.example.alhuigou.model.bean.GoodDetail_canBean;
import com.example.alhuigou.model.http.HttpManager;
import com.example.alhuigou.util.RxUtils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DiscoverPresenter extends BasePresenter<DiscoverContract.View> implements DiscoverContract.Presenter {


    @Override
    public void attachView(DiscoverContract.View view) {
        super.attachView(view);
    }

    @Override
    public void getDiscover(String appToken, String deviceOs, String pageSize, String pageNo) {
        // The field names in the JSON come from the bean's Gson mapping, so renaming bean fields
        // changes the request the server receives.
        DiscoverJing_canBean canBean=new DiscoverJing_canBean();
        canBean.setAppToken(appToken);
        canBean.setDeviceOs(deviceOs);
        canBean.setPageNo(pageNo);
        canBean.setPageSize(pageSize);
        String json= new Gson().toJson(canBean);
        // The body is marked as UTF-8 JSON to match the string Gson just produced.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        // Registering through addSubscribe lets the base presenter hold this subscription
        // alongside the others.
        addSubscribe(HttpManager.getDiscoverApis().getDiscoverApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DiscoverJingBean>(mView){


                    @Override
                    public void onNext(DiscoverJingBean bean) {
                        // A null response is dropped here, so the view never receives null.
                        if (bean!=null){
                            mView.showDisciverJing(bean);
                            // Logs the item count, or 0 when data is null, so an empty page still
                            // logs without failing.
                            Log.i("KKKKKKKL","==========>"+(bean.getData()==null?0:bean.getData().size()));
                            // Item logs only for entries that exist, so short pages don't fail
                            if (bean.getData()!=null&&bean.getData().size()>0){
                                Log.i("KKKKKKKL","==========>"+bean.getData().get(0).getCopy_text());
                                Log.i("KKKKKKKL","==========>"+bean.getData().get(0).getCouponmoney());
                            }
                            // Code and message are logged whatever data holds, since they do not
                            // depend on the list.
                            Log.i("KKKKKKKL","==========>"+bean.getCode());
                            Log.i("KKKKKKKL","==========>"+bean.getMessage());
                            if (bean.getData()!=null&&bean.getData().size()>0){
                                Log.i("KKKKKKKL","==========>"+bean.getData().get(0).getItempic());
                            }
                            // Item 1 needs a size of at least 2. For example, a one-item page logs
                            // item 0's picture and skips this line.
                            if (bean.getData()!=null&&bean.getData().size()>1){
                                Log.i("KKKKKKKL","==========>"+bean.getData().get(1).getItempic());
                            }



                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Handling is left entirely to CommonSubscriber's onError.
                        super.onError(e);

                    }
                }));

    }




    @Override
    public void getDiscoverGood(String deviceOs, String appToken, String pageNo) {
        // Unlike getDiscover, no page size is sent, only the page number.
        DiscoverGood_canBean canBean=new DiscoverGood_canBean();
        canBean.setDeviceOs(deviceOs);
        canBean.setAppToken(appToken);
        canBean.setPageNo(pageNo);
        String json= new Gson().toJson(canBean);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        addSubscribe(HttpManager.getDiscoverApis().getDiscoverGoodApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DiscoverGoodBean>(mView) {
                    // With no onError override here, failures use CommonSubscriber's default
                    // handling.
                    @Override
                    public void onNext(DiscoverGoodBean discoverGoodBean) {
                        if (discoverGoodBean!=null){
                            mView.showDiscoverGood(discoverGoodBean);
                        }

                    }


                }));


    }

    @Override
    public void getDiscoverDetail(String deviceOs, String appToken, String mid, String rebateAmount, String flgs) {
        // mid, rebateAmount and flgs are copied into the bean unchanged as strings, with no
        // checks.
        GoodDetail_canBean canBean=new GoodDetail_canBean();
        canBean.setDeviceOs(deviceOs);
        canBean.setAppToken(appToken);
        canBean.setMid(mid);
        canBean.setRebateAmount(rebateAmount);
        canBean.setFlgs(flgs);
        String json= new Gson().toJson(canBean);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        addSubscribe(HttpManager.getDiscoverApis().getDiscoverDetailApi(body)
        .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GoodDetailBean>(mView){
                    @Override
                    public void onNext(GoodDetailBean goodDetailBean) {
                        if (goodDetailBean!=null){

                            // Only a non-null detail response reaches the view.
                            mView.showDiscoverDetail(goodDetailBean);
                        }


                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                }));


    }
}
