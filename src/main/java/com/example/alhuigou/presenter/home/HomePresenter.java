/*
 * Turns each home-screen request into one network call and sends the reply back to the attached
 * view. Every method except getLunBo fills a request bean from its arguments and serializes it
 * with Gson. It wraps the JSON in an OkHttp RequestBody typed "application/json; charset=utf-8"
 * and passes it to the matching method of HttpManager.getHomeApis(). The returned stream is
 * composed with RxUtils.rxScheduler() and subscribed through a CommonSubscriber built on mView,
 * and the resulting Disposable goes to addSubscribe. The class declares no fields of its own; its
 * methods share only the inherited mView and the disposables handed to addSubscribe, so a view
 * must be attached before any request is made.
 */
package com.example.alhuigou.presenter.home;

import android.util.Log;

import com.example.alhuigou.base.BasePresenter;
import com.example.alhuigou.base.interfaces.contract.home.HomeContract;
import com.example.alhuigou.component.CommonSubscriber;
import com.example.alhuigou.model.bean.AddZuJiBean;
import com.example.alhuigou.model.bean.AddZuJi_canBean;
import com.example.alhuigou.model.bean.BaiCaiBean;
import com.example.alhuigou.model.bean.BaiCaiJiaBean;
import com.example.alhuigou.model.bean.BaiCaiJia_canBean;
import com.example.alhuigou.model.bean.BaiCai_canBean;
import com.example.alhuigou.model.bean.CheckCollBean;
import com.example.alhuigou.model.bean.CheckColl_canBean;
import com.example.alhuigou.model.bean.Collect_canBean;
import com.example.alhuigou.model.bean.CollecttionBean;
import com.example.alhuigou.model.bean.GoodDetailBean;
import com.example.alhuigou.model.bean.GoodDetail_canBean;
import com.example.alhuigou.model.bean.GuessBean;
import com.example.alhuigou.model.bean.Guess_canBean;
import com.example.alhuigou.model.bean.HomeBean;
import com.example.alhuigou.model.bean.Home_canBean;
import com.example.alhuigou.model.bean.JiuBaoBean;
import com.example.alhuigou.model.bean.JiuBao_canBean;
import com.example.alhuigou.model.bean.LunBoBean;
import com.example.alhuigou.model.bean.PingPaiClearBean;
import com.example.alhuigou.model.bean.PingPai_canBean;
import com.example.alhuigou.model.bean.QianGouBean;
import com.example.alhuigou.model.bean.QiangGou_canBean;
import com.example.alhuigou.model.bean.QuIdBean;
import com.example.alhuigou.model.bean.QuId_canBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.model.bean.Search_canBean;
import com.example.alhuigou.model.bean.SellPersonBean;
import com.example.alhuigou.model.bean.SellPerson_canBean;
import com.example.alhuigou.model.bean.TaoBaoShouBean;
import com.example.alhuigou.model.bean.TaoBao_canBean;
import com.example.alhuigou.model.bean.TaoKouBean;
import com.example.alhuigou.model.bean.TaoKou_canBean;
import com.example.alhuigou.model.bean.TopBean;
import com.example.alhuigou.model.bean.Top_canBean;
import com.example.alhuigou.model.bean.XianBean;
import com.example.alhuigou.model.bean.Xian_canBean;
import com.example.alhuigou.model.http.HttpManager;
import com.example.alhuigou.util.RxUtils;
import com.google.gson.Gson;

import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each public get method starts its own request, independent of the others, so several can be in
 * flight at once and their replies reach the view in whatever order the network completes them.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.Presenter {
    /**
     * Adds nothing to the base attach, but the get methods read mView both when they build their
     * subscribers and when replies arrive, so this must run before any of them.
     */
    @Override
    public void attachView(HomeContract.HomeView view) {
        super.attachView(view);

    }

    @Override
    public void getHomeList(String deviceOs, String appToken, String pageNo, String pageSize, String searchName) {
        // The deviceOs argument is not used here; the body always carries "android" whatever the
        // caller passes, while the other four arguments are copied as given.
        final Home_canBean homeCanBean = new Home_canBean();
        homeCanBean.setDeviceOs("android");
        homeCanBean.setAppToken(appToken);
        homeCanBean.setPageNo(pageNo);
        homeCanBean.setPageSize(pageSize);
        homeCanBean.setSearchName(searchName);
        // Gson writes the bean's fields as JSON text, and RequestBody.create encodes that text
        // with the UTF-8 charset named in the media type.
        String
                json = new Gson().toJson(homeCanBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // subscribeWith returns the CommonSubscriber it was given, so d is that subscriber, seen
        // as a Disposable.
        Disposable d = HttpManager.getHomeApis().getHomeApi(requestBody)
                .compose(RxUtils.<HomeBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<HomeBean>(mView) {
                    @Override
                    public void onNext(HomeBean homeBean) {

                    }

                });
      // Handing d to the base presenter keeps this request together with every other subscription
      // this presenter has started.
      addSubscribe(d);
    }

   /**
    * Unlike getHomeList, every argument, deviceOs included, is copied into the bean unchanged, so
    * the caller fully controls the search filters.
    */
   @Override
    public void getRecommendList(String deviceOs, String appToken, String pageNo, String pageSize, String searchName, String sort, String startPrice, String endPrice, String searchType, Boolean tmall, Boolean hasCoupon, String cat,Boolean is_overseas) {
        // The order of the setter calls has no effect on the body, because Gson writes fields in
        // the order the bean class declares them.
        Search_canBean canBean = new Search_canBean();
       canBean.setHasCoupon(hasCoupon);
       canBean.setTmall(tmall);
       canBean.setSearchType(searchType);
       canBean.setEndPrice(endPrice);
       canBean.setSearchName(searchName);
       canBean.setSort(sort);
       canBean.setPageNo(pageNo);
       canBean.setPageSize(pageSize);
       canBean.setDeviceOs(deviceOs);
       canBean.setAppToken(appToken);
       canBean.setStartPrice(startPrice);
       canBean.setCat(cat);
       canBean.setIs_overseas(is_overseas);
        String
                json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d = HttpManager.getHomeApis().getRecommendApi(requestBody)
                .compose(RxUtils.<SearchBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<SearchBean>(mView) {
                    @Override
                    public void onNext(SearchBean searchBean) {
                        // Both the reply and the view are checked, so a reply that arrives while
                        // mView is null is dropped instead of throwing a NullPointerException.
                        if (searchBean!=null&&mView!=null){
                            mView.showRecomment(searchBean);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so CommonSubscriber's own error handling still
                        // happens before the local logging; removing the call would skip that
                        // handling.
                        super.onError(e);
                        // String concatenation turns a null message into the text "null", so both
                        // log calls below still receive a non-null string even when the exception
                        // carries no message.
                        String error=e.getMessage();
                        Log.i("dataBean",e.getMessage()+"======>");
                        Log.i("baicai", error+"&&&&&&&&&&&&&&&&&" );
                    }

                    @Override
                    public void onComplete() {
                        // Keeps the base completion handling and then only logs, so the view hears
                        // nothing extra when the stream ends.
                        super.onComplete();
                        Log.d("dataBean", "onComplete: ");
                    }
                });
       addSubscribe(d);
    }

    /**
     * Uses the same Top_canBean request and TopBean reply as getHotSell; only the API method and
     * the view callback differ, so a change to one bean affects both requests.
     */
    @Override
    public void getTop(String appToken, String saleType, String cid, String pageNo, String pageSize) {
        Top_canBean topCanBean=new Top_canBean();
        topCanBean.setAppToken(appToken);
        topCanBean.setSaleType(saleType);
        topCanBean.setCid(cid);
        topCanBean.setPageNo(pageNo);
        topCanBean.setPageSize(pageSize);
        String json = new Gson().toJson(topCanBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d = HttpManager.getHomeApis().getTopApi(requestBody)
                .compose(RxUtils.<TopBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<TopBean>(mView) {
                    @Override
                    public void onNext(TopBean topBean) {
                        // The view is checked here as well as the reply, so a late reply with no
                        // attached view is dropped.
                        if (mView!=null&&topBean!=null) {
                            mView.showTop(topBean);
                        }
                    }
                });
       addSubscribe(d);
    }

    /**
     * rebateAmount and flgs are passed through as strings without any parsing or checks; the
     * server receives exactly what the caller supplied.
     */
    @Override
    public void getDetailList(String deviceOs, String appToken, String mid, String rebateAmount,String flgs) {
        GoodDetail_canBean canBean = new GoodDetail_canBean();
        canBean.setDeviceOs(deviceOs);
        canBean.setAppToken(appToken);
        canBean.setMid(mid);
        canBean.setRebateAmount(rebateAmount);
        canBean.setFlgs(flgs);
        String json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d = HttpManager.getHomeApis().getShopDetailApi(requestBody)
                .compose(RxUtils.<GoodDetailBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<GoodDetailBean>(mView) {
                    @Override
                    public void onNext(GoodDetailBean goodDetailBean) {
                        // A null reply or a missing view leaves showDetailList uncalled, so the
                        // screen keeps whatever it showed before.
                        if (goodDetailBean!=null&&mView!=null){
                            mView.showDetailList(goodDetailBean);
                        }
                    }
                });
       addSubscribe(d);
    }

    /**
     * The only request in this class with no body: the API method takes no arguments, so no bean,
     * Gson or RequestBody step is needed.
     */
    @Override
    public void getLunBo() {
        Disposable d = HttpManager.getHomeApis().getLunBo()
                .compose(RxUtils.<LunBoBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<LunBoBean>(mView) {
                    @Override
                    public void onNext(LunBoBean lunBoBean) {
                        // Only the reply is checked, not mView, so a view must still be attached
                        // when the reply arrives or the showLunBo call throws a
                        // NullPointerException.
                        if (lunBoBean!=null) {
                            mView.showLunBo(lunBoBean);
                        }
                    }
                });
        addSubscribe(d);

    }

    /**
     * Takes the same eight parameters as getJiuBaoYou, but here deviceOs is not used and "android"
     * is always sent in its place.
     */
    @Override
    public void getBaiCai(String deviceOs, String appToken, String pageNo, String pageSize, String sort, String itemType, String nav, String cid) {
        BaiCai_canBean baiCai_canBean = new BaiCai_canBean();
        baiCai_canBean.setAppToken(appToken);
        baiCai_canBean.setCid(cid);
        baiCai_canBean.setDeviceOs("android");
        baiCai_canBean.setItemType(itemType);
        baiCai_canBean.setNav(nav);
        baiCai_canBean.setPageNo(pageNo);
        baiCai_canBean.setPageSize(pageSize);
        baiCai_canBean.setSort(sort);

        String
                json = new Gson().toJson(baiCai_canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Same flow as the other requests: the JSON body goes to getBaiCaiApi and the BaiCaiBean
        // reply is delivered through the subscriber below.
        Disposable d = HttpManager.getHomeApis().getBaiCaiApi(requestBody)
                .compose(RxUtils.<BaiCaiBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<BaiCaiBean>(mView) {
                    @Override
                    public void onNext(BaiCaiBean baiCaiBean) {
                        // As in getLunBo, only the reply is checked, so mView must be attached
                        // when this reply comes back.
                        if (baiCaiBean!=null) {
                            mView.showBaiCai(baiCaiBean);
                        }
                    }

                });
        addSubscribe(d);

    }

    /**
     * Both deviceOs and pageNo are ignored. For example, a call with pageNo "3" still sends
     * deviceOs "android" and pageNo "1", so only hourType and appToken vary between calls.
     */
    @Override
    public void getXian(String deviceOs, String appToken, String pageNo, String hourType) {
        Xian_canBean canBean = new Xian_canBean();
        canBean.setDeviceOs("android");
        canBean.setAppToken(appToken);
        canBean.setPageNo("1");
        canBean.setHourType(hourType);
        String
                json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d = HttpManager.getHomeApis().getXianApi(requestBody)
                .compose(RxUtils.<XianBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<XianBean>(mView) {
                    @Override
                    public void onNext(XianBean xianBean) {
                        // A non-null reply is shown through showXian; a null reply leaves the view
                        // unchanged.
                        if (xianBean!=null) {
                            mView.showXian(xianBean);

                        }
                    }
                });
        addSubscribe(d);

    }

    /**
     * The body holds only materialId, with no app token or device field, so the reply depends on
     * that one value.
     */
    @Override
    public void getGuess(String materialId) {
        Guess_canBean canBean=new Guess_canBean();
        canBean.setMaterialId(materialId);
        String
                json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d = HttpManager.getHomeApis().getGuessApi(requestBody)
                .compose(RxUtils.<GuessBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<GuessBean>(mView) {
                    @Override
                    public void onNext(GuessBean guessBean) {
                        if (guessBean!=null){
                            mView.showGuess(guessBean);
                        }
                    }
                });
        addSubscribe(d);
    }

    /**
     * The three arguments are copied as given into the seller request; the reply goes to
     * showSellPerson only when it is non-null.
     */
    @Override
    public void getSellPerson(String appToken, String mid, String deviceOs) {
        SellPerson_canBean canBean=new SellPerson_canBean();
        canBean.setAppToken(appToken);
        canBean.setDeviceOs(deviceOs);
        canBean.setMid(mid);
        String
                json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d = HttpManager.getHomeApis().getSellApi(requestBody)
                .compose(RxUtils.<SellPersonBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<SellPersonBean>(mView) {
                    @Override
                    public void onNext(SellPersonBean sellPersonBean) {
                        if (sellPersonBean!=null){
                            mView.showSellPerson(sellPersonBean);
                        }
                    }
                });
        addSubscribe(d);
    }

    /**
     * Copies all fifteen item fields, from price and coupon data to smallImages and userType, into
     * the request. getAddZhuJi takes the same fifteen arguments but sends them in a different bean
     * to a different endpoint.
     */
    @Override
    public void getGoodCollect(String appToken, String mid, String favStatus, String couponAfterPrice, String zkFinalPrice, String reservePrice, String commissionRate, String volume, String title,String coupon, String couponStartTime, String couponEndTime, String shopTitle, List<String> smallImages, String userType) {
        Collect_canBean canBean=new Collect_canBean();
        canBean.setAppToken(appToken);
        canBean.setMid(mid);
        canBean.setFavStatus(favStatus);
        canBean.setCouponAfterPrice(couponAfterPrice);
        canBean.setZkFinalPrice(zkFinalPrice);
        canBean.setReservePrice(reservePrice);
        canBean.setCommissionRate(commissionRate);
        canBean.setVolume(volume);
        canBean.setTitle(title);
        canBean.setCoupon(coupon);
        canBean.setCouponStartTime(couponStartTime);
        canBean.setCouponEndTime(couponEndTime);
        canBean.setShopTitle(shopTitle);
        // Gson writes smallImages as a JSON array of strings inside the same body as the scalar
        // fields.
        canBean.setSmallImages(smallImages);
        canBean.setUserType(userType);
        String
                json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d = HttpManager.getHomeApis().getCollectionApi(requestBody)
                .compose(RxUtils.<CollecttionBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<CollecttionBean>(mView) {
                    @Override
                    public void onNext(CollecttionBean collecttionBean) {
                        if (collecttionBean!=null){
                            // showGoodCollect gets the server's reply to this change, so the view
                            // learns the outcome only here, after the network call.
                            mView.showGoodCollect(collecttionBean);
                        }
                    }
                });
        addSubscribe(d);
    }

    /**
     * Takes the same parameter list as getBaiCai, but every argument, deviceOs included, is sent
     * exactly as passed.
     */
    @Override
    public void getJiuBaoYou(String deviceOs, String appToken, String pageNo, String pageSize, String sort, String itemType, String nav, String cid) {
        JiuBao_canBean canBean=new JiuBao_canBean();
        canBean.setDeviceOs(deviceOs);
        canBean.setAppToken(appToken);
        canBean.setPageSize(pageSize);
        canBean.setPageNo(pageNo);
        canBean.setSort(sort);
        canBean.setItemType(itemType);
        canBean.setNav(nav);
        canBean.setCid(cid);
        String
                json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
       Disposable d= HttpManager.getHomeApis().getJiuBaoApi(requestBody)
        .compose(RxUtils.<JiuBaoBean>rxScheduler())
        .subscribeWith(new CommonSubscriber<JiuBaoBean>(mView) {
            @Override
            public void onNext(JiuBaoBean jiuBaoBean) {
                if (jiuBaoBean!=null) {
                    mView.showJiuBaoYou(jiuBaoBean);
                }
            }

            // Only delegates to CommonSubscriber, so errors here are handled exactly as in the
            // methods that don't override onError.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        addSubscribe(d);
    }

    /**
     * The tkl string is sent as given, together with deviceOs and appToken; no trimming or
     * checking happens before the request.
     */
    @Override
    public void getTaoKou(String tkl, String deviceOs, String appToken) {
        TaoKou_canBean canBean=new TaoKou_canBean();
        canBean.setTkl(tkl);
        canBean.setDeviceOs(deviceOs);
        canBean.setAppToken(appToken);
        String
                json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d=HttpManager.getHomeApis().getTaoKouApi(requestBody)
                .compose(RxUtils.<TaoKouBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<TaoKouBean>(mView) {
                    @Override
                    public void onNext(TaoKouBean taoKouBean) {
                        if (taoKouBean!=null){
                            mView.showTaoKou(taoKouBean);
                        }
                    }
                });
        addSubscribe(d);
    }

    /**
     * The paging values are strings and are forwarded unchanged, so the caller is responsible for
     * sending values the server accepts.
     */
    @Override
    public void getPingPaiClear(String materialId, String pageNo, String pageSize) {
        PingPai_canBean canBean=new PingPai_canBean();
        canBean.setMaterialId(materialId);
        canBean.setPageNo(pageNo);
        canBean.setPageSize(pageSize);
        String
                json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable  d=HttpManager.getHomeApis().getPingPaiClearApi(requestBody)
                .compose(RxUtils.<PingPaiClearBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<PingPaiClearBean>(mView) {
                    @Override
                    public void onNext(PingPaiClearBean pingPaiClearBean) {
                        if (pingPaiClearBean!=null){
                            mView.showPingPai(pingPaiClearBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null", so the log
                        // call below always gets a non-null string.
                        String error=e.getMessage();
                        Log.i("error",String.valueOf(error));
                    }

                });
        addSubscribe(d);

    }

    /**
     * Builds the same Top_canBean as getTop from the same five arguments; only getHotSellApi and
     * showHotSell set it apart.
     */
    @Override
    public void getHotSell(String appToken, String saleType, String cid, String pageNo, String pageSize) {
        Top_canBean topCanBean=new Top_canBean();
        topCanBean.setAppToken(appToken);
        topCanBean.setSaleType(saleType);
        topCanBean.setCid(cid);
        topCanBean.setPageNo(pageNo);
        topCanBean.setPageSize(pageSize);
        String json = new Gson().toJson(topCanBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
      Disposable d=  HttpManager.getHomeApis().getHotSellApi(requestBody)
                .compose(RxUtils.<TopBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<TopBean>(mView) {
                    @Override
                    public void onNext(TopBean topBean) {
                        if (topBean!=null){
                            mView.showHotSell(topBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first; the log line then records the message,
                        // or "null" when the exception has none.
                        super.onError(e);
                        Log.i("dataBean",e.getMessage()+"======>");
                    }

                    @Override
                    public void onComplete() {
                        // The completion is only logged after the base handling; no view method is
                        // called when the stream ends.
                        super.onComplete();
                        Log.d("dataBean", "onComplete: ");
                    }
                });
        addSubscribe(d);
    }

    /**
     * Has the same parameters as getXian, but here deviceOs and pageNo are sent as passed, so
     * paging through the results works only through this method.
     */
    @Override
    public void getQiangGou(String deviceOs, String appToken, String pageNo, String hourType) {
        QiangGou_canBean qiangGou_canBean=new QiangGou_canBean();
        qiangGou_canBean.setDeviceOs(deviceOs);
        qiangGou_canBean.setAppToken(appToken);
        qiangGou_canBean.setPageNo(pageNo);
        qiangGou_canBean.setHourType(hourType);
        String
                json = new Gson().toJson(qiangGou_canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d= HttpManager.getHomeApis().getQiangGouApi(requestBody)
                .compose(RxUtils.<QianGouBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<QianGouBean>(mView) {
                    @Override
                    public void onNext(QianGouBean qianGouBean) {
                        if (qianGouBean!=null){
                            mView.showQiangGou(qianGouBean);
                        }
                    }
                });
        addSubscribe(d);
    }

    /**
     * The request carries only the token and device fields; the reply goes to showQuId.
     */
    @Override
    public void getQuId(String appToken, String deviceOs) {
        QuId_canBean quId_canBean=new QuId_canBean();
        quId_canBean.setAppToken(appToken);
        quId_canBean.setDeviceOs(deviceOs);
        String json = new Gson().toJson(quId_canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
       Disposable d= HttpManager.getHomeApis().getQuIdApi(requestBody)
                .compose(RxUtils.<QuIdBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<QuIdBean>(mView) {
                    @Override
                    public void onNext(QuIdBean quIdBean) {
                        if (quIdBean!=null){
                            mView.showQuId(quIdBean);
                        }
                    }
                });
        addSubscribe(d);
    }

    /**
     * tmall and hasCoupon are primitive booleans here, so callers cannot pass null, unlike the
     * boxed Boolean flags of getRecommendList.
     */
    @Override
    public void getBaiCaiJia(String deviceOs, String appToken, String pageNo, String pageSize, String sort, String searchName, boolean tmall, String startPrice, String endPrice, boolean hasCoupon) {
        BaiCaiJia_canBean caiJia_canBean=new BaiCaiJia_canBean();
        caiJia_canBean.setDeviceOs(deviceOs);//0
        caiJia_canBean.setAppToken(appToken);//1
        caiJia_canBean.setPageNo(pageNo);//2
        caiJia_canBean.setPageSize(pageSize);//3
        caiJia_canBean.setSort(sort);//4
        caiJia_canBean.setSearchName(searchName);//5
        caiJia_canBean.setTmall(tmall);//6
        caiJia_canBean.setStartPrice(startPrice);//7
        caiJia_canBean.setEndPrice(endPrice);//8
        caiJia_canBean.setHasCoupon(hasCoupon);//9
        String
                json = new Gson().toJson(caiJia_canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d= HttpManager.getHomeApis().getBaiCaiJiaApi(requestBody)
                .compose(RxUtils.<BaiCaiJiaBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<BaiCaiJiaBean>(mView) {
                    @Override
                    public void onNext(BaiCaiJiaBean baiCaiJiaBean) {
                        if (baiCaiJiaBean!=null){
                            mView.showBaiCaiJia(baiCaiJiaBean);
                        }
                    }
                });
        addSubscribe(d);
    }

    /**
     * code and state are copied into the request unchanged alongside the token and device fields;
     * nothing here checks them before sending.
     */
    @Override
    public void getTaoBao(String appToken, String code, String state, String deviceOs) {
        TaoBao_canBean taoBao_canBean=new TaoBao_canBean();
        taoBao_canBean.setAppToken(appToken);
        taoBao_canBean.setCode(code);
        taoBao_canBean.setState(state);
        taoBao_canBean.setDeviceOs(deviceOs);
        String
                json = new Gson().toJson(taoBao_canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Disposable d= HttpManager.getHomeApis().getTaoBaoApi(requestBody)
                .compose(RxUtils.<TaoBaoShouBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<TaoBaoShouBean>(mView) {
                    @Override
                    public void onNext(TaoBaoShouBean taoBaoShouBean) {
                        if (taoBaoShouBean!=null){
                            mView.showTaoBao(taoBaoShouBean);

                        }
                    }
                });
        addSubscribe(d);
    }

    /**
     * Mirrors getGoodCollect field for field; keep the two in step when the item fields change,
     * because each fills its own bean.
     */
    @Override
    public void getAddZhuJi(String appToken, String mid, String favStatus, String couponAfterPrice, String zkFinalPrice, String reservePrice, String commissionRate, String volume, String title, String coupon, String couponStartTime, String couponEndTime, String shopTitle, List<String> smallImages, String userType) {
        AddZuJi_canBean zuJi_canBean=new AddZuJi_canBean();
        zuJi_canBean.setAppToken(appToken);
        zuJi_canBean.setMid(mid);
        zuJi_canBean.setFavStatus(favStatus);
        zuJi_canBean.setCouponAfterPrice(couponAfterPrice);
        zuJi_canBean.setZkFinalPrice(zkFinalPrice);
        zuJi_canBean.setReservePrice(reservePrice);
        zuJi_canBean.setCommissionRate(commissionRate);
        zuJi_canBean.setVolume(volume);
        zuJi_canBean.setTitle(title);
        zuJi_canBean.setCoupon(coupon);
        zuJi_canBean.setCouponStartTime(couponStartTime);
        zuJi_canBean.setCouponEndTime(couponEndTime);
        zuJi_canBean.setShopTitle(shopTitle);
        zuJi_canBean.setSmallImages(smallImages);
        zuJi_canBean.setUserType(userType);
        String json = new Gson().toJson(zuJi_canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
       Disposable d= HttpManager.getHomeApis().getAddZuJiApi(requestBody)
                .compose(RxUtils.<AddZuJiBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<AddZuJiBean>(mView) {
                    @Override
                    public void onNext(AddZuJiBean addZuJiBean) {
                        if (addZuJiBean!=null){
                            mView.showAddZuJi(addZuJiBean);
                        }
                    }

                    // Only delegates, so a failed request is reported through CommonSubscriber and
                    // showAddZuJi is not called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscribe(d);
    }

    /**
     * Sends only the token, item mid and userType; the reply goes to showCheckColl only when it is
     * non-null.
     */
    @Override
    public void getCheckColl(String appToken, String mid, String userType) {
        CheckColl_canBean canBean=new CheckColl_canBean();
        canBean.setAppToken(appToken);
        canBean.setMid(mid);
        canBean.setUserType(userType);
        String json = new Gson().toJson(canBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
       Disposable  d= HttpManager.getHomeApis().getCheckCollApi(requestBody)
                .compose(RxUtils.<CheckCollBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<CheckCollBean>(mView) {
                    @Override
                    public void onNext(CheckCollBean checkCollBean) {
                        if (checkCollBean!=null){
                            mView.showCheckColl(checkCollBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates to CommonSubscriber without extra logging, as the other plain
                        // overrides do.
                        super.onError(e);
                    }
                });
        addSubscribe(d);
    }
}
