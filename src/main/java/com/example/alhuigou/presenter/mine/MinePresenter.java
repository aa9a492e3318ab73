/*
 * Drives the MineContract.View screens through sixteen request methods. Each method builds one
 * request bean from its String arguments, serializes it with Gson into an application/json
 * RequestBody and calls one MineApis endpoint. The stream passes through RxUtils.rxScheduler and
 * is subscribed with a CommonSubscriber bound to mView, and the subscription is handed to
 * addSubscribe. Every onNext ignores a null reply and otherwise calls the view method for that
 * request; only getZhuJiList also checks that mView is non-null. No fields are kept here: page
 * numbers, sizes, amounts and tokens go out exactly as passed, with no range checks or defaults,
 * and the requests are independent of one another.
 */
package com.example.alhuigou.presenter.mine;

import android.util.Log;

import com.example.alhuigou.base.BasePresenter;
import com.example.alhuigou.base.interfaces.contract.mine.MineContract;
import com.example.alhuigou.component.CommonSubscriber;
import com.example.alhuigou.model.bean.AboutAs_canBean;
import com.example.alhuigou.model.bean.AboutUsBean;
import com.example.alhuigou.model.bean.BaoBiao_canBean;
import com.example.alhuigou.model.bean.ChangePic_canBean;
import com.example.alhuigou.model.bean.ChangePictureBean;
import com.example.alhuigou.model.bean.CollList_canBean;
import com.example.alhuigou.model.bean.Collect_ListBean;
import com.example.alhuigou.model.bean.ErWeiMa_canBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.HaveNotify_canBean;
import com.example.alhuigou.model.bean.IndentBean;
import com.example.alhuigou.model.bean.Indent_canBean;
import com.example.alhuigou.model.bean.Invite_MaBean;
import com.example.alhuigou.model.bean.MineInfoBean;
import com.example.alhuigou.model.bean.MineInfo_canBean;
import com.example.alhuigou.model.bean.MingXi_canBean;
import com.example.alhuigou.model.bean.NotifyBean;
import com.example.alhuigou.model.bean.Notify_1Bean;
import com.example.alhuigou.model.bean.Notify_2Bean;
import com.example.alhuigou.model.bean.ReadNotifyBean;
import com.example.alhuigou.model.bean.ReadNotify_canBean;
import com.example.alhuigou.model.bean.ShenTiXian_canBean;
import com.example.alhuigou.model.bean.ShengTiXianBean;
import com.example.alhuigou.model.bean.TeamFansBean;
import com.example.alhuigou.model.bean.TeamFans_canBean;
import com.example.alhuigou.model.bean.YuYongJinBean;
import com.example.alhuigou.model.bean.ZhangDanMingXiBean;
import com.example.alhuigou.model.bean.ZhuJiBean;
import com.example.alhuigou.model.http.HttpManager;
import com.example.alhuigou.util.RxUtils;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter{
    @Override
    public void attachView(MineContract.View mRootView) {
        super.attachView(mRootView);

    }

    @Override
    public void getMineInfo(String appToken) {
        MineInfo_canBean mineInfo_canBean=new MineInfo_canBean();
        mineInfo_canBean.setAppToken(appToken);

        String json = new Gson().toJson(mineInfo_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        // getMineInfo is the only method in this class whose subscriber also overrides onComplete.
        addSubscribe(HttpManager.getMineApis().getMineInfoApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MineInfoBean>(mView) {
                    @Override
                    public void onNext(MineInfoBean mineInfoBean) {
                        if (mineInfoBean != null)

                            mView.showMineInfo(mineInfoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The log runs after super.onError, so CommonSubscriber's handling comes
                        // first. onComplete logs the same tag and text, so this log line alone
                        // cannot tell a failed request from a finished one.
                        Log.i("mine","============>");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // On a normal finish, RxJava delivers onComplete after onNext, so this log
                        // line follows the showMineInfo call.
                        Log.i("mine","============>");
                    }
                }));

    }

    @Override
    public void getIndent(String appToken, String pageNo, String pageSize, String orderType, String tbStatus) {
        // pageNo, pageSize, orderType and tbStatus are sent as given, with no default or bounds
        // applied. A null one is left out of the JSON by the default Gson.
        Indent_canBean indent_canBean=new Indent_canBean();
        indent_canBean.setAppToken(appToken);
        indent_canBean.setPageNo(pageNo);
        indent_canBean.setPageSize(pageSize);
        indent_canBean.setOrderType(orderType);
        indent_canBean.setTbStatus(tbStatus);

        String json = new Gson().toJson(indent_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        addSubscribe(HttpManager.getMineApis().getIndentApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<IndentBean>(mView) {
                    @Override
                    public void onNext(IndentBean indentBean) {
                        if (indentBean != null)

                            mView.showIndent(indentBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }

    @Override
    public void getTeamFans(String fansType, String appToken, String pageNo, String pageSize) {
        // fansType comes first in the parameter list, while pageNo and pageSize come after
        // appToken; call sites must follow this order because every argument is a String and a
        // swap would still compile.
        TeamFans_canBean teamFans_canBean=new TeamFans_canBean();

        teamFans_canBean.setAppToken(appToken);
        teamFans_canBean.setFansType(fansType);
        teamFans_canBean.setPageNo(pageNo);
        teamFans_canBean.setPageSize(pageSize);

        String json = new Gson().toJson(teamFans_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        addSubscribe(HttpManager.getMineApis().getTeamFansApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TeamFansBean>(mView) {
                    @Override
                    public void onNext(TeamFansBean teamFansBean) {
                        if (teamFansBean != null)

                            mView.showTeamFans(teamFansBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }

    @Override
    public void getShenTiXian(String appToken, String applyAmount, String trueName , String aliAccount) {
        // applyAmount travels as the caller's string, with no parsing or rounding here. For
        // example, "10.50" is sent exactly as typed, so any formatting must be done before the
        // call.
        ShenTiXian_canBean shenTiXian_canBean = new ShenTiXian_canBean();
        shenTiXian_canBean.setAliAccount(aliAccount);
        shenTiXian_canBean.setApplyAmount(applyAmount);
        shenTiXian_canBean.setAppToken(appToken);
        shenTiXian_canBean.setTrueName(trueName);

        String json = new Gson().toJson(shenTiXian_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getShenTiXianApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ShengTiXianBean>(mView) {
                    @Override
                    public void onNext(ShengTiXianBean shengTiXianBean) {
                        if (shengTiXianBean != null)

                            mView.showShenTiXiang(shengTiXianBean);

                    }
                }));
    }

    @Override
    public void getZhangDan(String appToken, String pageNo, String pageSize, String checkFlg) {
        // Paged like getIndent: appToken, pageNo, pageSize and checkFlg go into a MingXi_canBean
        // unchanged. The reply from getZhangDanMingXiApi reaches showZhangDan only when it is
        // non-null.
        MingXi_canBean mingXi_canBean = new MingXi_canBean();
        mingXi_canBean.setAppToken(appToken);
        mingXi_canBean.setPageNo(pageNo);
        mingXi_canBean.setPageSize(pageSize);
        mingXi_canBean.setCheckFlg(checkFlg);

        String json = new Gson().toJson(mingXi_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getZhangDanMingXiApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ZhangDanMingXiBean>(mView) {
                    @Override
                    public void onNext(ZhangDanMingXiBean zhangDanMingXiBean) {
                        if (zhangDanMingXiBean != null)

                            mView.showZhangDan(zhangDanMingXiBean);
                    }
                }));

    }

    @Override
    public void getYuGuYongJin(String appToken, String feeType) {
        // The request bean is BaoBiao_canBean, the endpoint is getYuYongJinXiApi and the reply is
        // YuYongJinBean, so all three names differ from this method's name. feeType is the only
        // value sent besides appToken.
        BaoBiao_canBean baoBiao_canBean = new BaoBiao_canBean();
        baoBiao_canBean.setAppToken(appToken);
        baoBiao_canBean.setFeeType(feeType);

        String json = new Gson().toJson(baoBiao_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getYuYongJinXiApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<YuYongJinBean>(mView) {
                    @Override
                    public void onNext(YuYongJinBean yuYongJinBean) {
                        if (yuYongJinBean != null)

                            mView.showYuGuYongJin(yuYongJinBean);
                    }
                }));

    }

    @Override
    public void getCollect_List(String appToken, String pageNo, String pageSize, String deviceOs) {
        // getCollect_List and getZhuJiList both build a CollList_canBean. Only this method sets
        // deviceOs.
        CollList_canBean collList_canBean = new CollList_canBean();
        collList_canBean.setAppToken(appToken);
        collList_canBean.setPageNo(pageNo);
        collList_canBean.setPageSize(pageSize);
        collList_canBean.setDeviceOs(deviceOs);

        String json = new Gson().toJson(collList_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getCollect_ListApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<Collect_ListBean>(mView) {
                    @Override
                    public void onNext(Collect_ListBean collect_listBean) {
                        if (collect_listBean != null)

                            mView.showCollect_List(collect_listBean);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }

    @Override
    public void getZhuJiList(String appToken, String pageNo, String pageSize) {
        // The shared bean is built without setDeviceOs, so deviceOs keeps its initial value. If
        // that value is null, the default Gson omits the key from the body.
        CollList_canBean collList_canBean = new CollList_canBean();
        collList_canBean.setAppToken(appToken);
        collList_canBean.setPageNo(pageNo);
        collList_canBean.setPageSize(pageSize);

        String json = new Gson().toJson(collList_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getZuJiApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ZhuJiBean>(mView) {
                    @Override
                    public void onNext(ZhuJiBean zhuJiBean) {
                        // Of all the callbacks in this class, only this one also tests mView. When
                        // mView is null the reply is dropped instead of being passed to
                        // showZhuJiList.
                        if (zhuJiBean != null && mView != null)

                            mView.showZhuJiList(zhuJiBean);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }

    @Override
    public void getErWeiMa(String appToken, String deviceOs, String mid) {
        // mid is sent together with appToken and deviceOs. The reply type is Invite_MaBean, which
        // is what showErWeiMa receives.
        ErWeiMa_canBean erWeiMa_canBean = new ErWeiMa_canBean();
        erWeiMa_canBean.setAppToken(appToken);
        erWeiMa_canBean.setDeviceOs(deviceOs);
        erWeiMa_canBean.setMid(mid);

        String json = new Gson().toJson(erWeiMa_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getErWeiMaApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<Invite_MaBean>(mView) {
                    @Override
                    public void onNext(Invite_MaBean invite_maBean) {
                        if (invite_maBean != null)

                            mView.showErWeiMa(invite_maBean);
                    }
                }));

    }

    @Override
    public void getChangePicture(String appToken, File file) {
        // Nothing here reads the file's contents. The File object is handed to Gson with appToken,
        // and the body sent is JSON text, not a multipart upload.
        ChangePic_canBean changePic_canBean = new ChangePic_canBean();
        changePic_canBean.setAppToken(appToken);
        changePic_canBean.setFile(file);
        String json = new Gson().toJson(changePic_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        addSubscribe(HttpManager.getMineApis().getChangePictureApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ChangePictureBean>(mView) {
                    @Override
                    public void onNext(ChangePictureBean changePictureBean) {
                        if (changePictureBean != null)

                            mView.showChangePicture(changePictureBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }

    @Override
    public void getNotifiActivity(String pageSize, String pageNo, String appToken) {
        // Parameters come in the order pageSize, pageNo, appToken, which is the reverse of
        // getIndent and getZhangDan. For example, calling this with ("1", "20", token) sends
        // pageSize 1 and pageNo 20, and since both are Strings a mix-up still compiles.
        Notify_1Bean notify_1Bean = new Notify_1Bean();
        notify_1Bean.setPageSize(pageSize);
        notify_1Bean.setPageNo(pageNo);
        notify_1Bean.setAppToken(appToken);
        String json = new Gson().toJson(notify_1Bean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getNotify_activityApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NotifyBean>(mView) {
                    @Override
                    public void onNext(NotifyBean notifyBean) {
                        if (notifyBean != null)

                            mView.showNotifyActivity(notifyBean);
                    }
                }));

    }

    @Override
    public void getNotifiHaoWu(String pageSize, String pageNo, String appToken) {
        // Builds the same Notify_1Bean body as getNotifiActivity, with the same argument order.
        // Only the endpoint, getNotify_HaoWuApi, and the callback, showNotifyHaoWu, differ; both
        // replies are NotifyBean.
        Notify_1Bean notify_1Bean = new Notify_1Bean();
        notify_1Bean.setPageSize(pageSize);
        notify_1Bean.setPageNo(pageNo);
        notify_1Bean.setAppToken(appToken);
        String json = new Gson().toJson(notify_1Bean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getNotify_HaoWuApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NotifyBean>(mView) {
                    @Override
                    public void onNext(NotifyBean notifyBean) {
                        if (notifyBean != null)

                            mView.showNotifyHaoWu(notifyBean);
                    }
                }));

    }

    @Override
    public void getNotifiSystem(String pageSize, String pageNo, String appToken, String suType) {
        // Notify_2Bean carries the same three fields plus suType. The reply is again a NotifyBean,
        // this time routed to showNotifySystem.
        Notify_2Bean notify_2Bean = new Notify_2Bean();
        notify_2Bean.setPageSize(pageSize);
        notify_2Bean.setPageNo(pageNo);
        notify_2Bean.setAppToken(appToken);
        notify_2Bean.setSuType(suType);

        String json = new Gson().toJson(notify_2Bean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getNotify_SystemApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NotifyBean>(mView) {
                    @Override
                    public void onNext(NotifyBean notifyBean) {
                        if (notifyBean != null)

                            mView.showNotifySystem(notifyBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }

    @Override
    public void getAboutAt(String telephone, String wxNo) {
        // Unlike every other method here, no appToken is sent; the body holds only telephone and
        // wxNo.
        AboutAs_canBean aboutAs_canBean = new AboutAs_canBean();

        aboutAs_canBean.setTelephone(telephone);
        aboutAs_canBean.setWxNo(wxNo);

        String json = new Gson().toJson(aboutAs_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        addSubscribe(HttpManager.getMineApis().getAboutAsApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AboutUsBean>(mView) {
                    @Override
                    public void onNext(AboutUsBean aboutUsBean) {
                        if (aboutUsBean != null)

                            mView.showAboutAs(aboutUsBean);
                    }
                }));

    }

    @Override
    public void getHaveNotify(String appToken) {
        // Only appToken is sent. A non-null HaveNotifyBean goes to showHaveNotify.
        HaveNotify_canBean haveNotify_canBean = new HaveNotify_canBean();
        haveNotify_canBean.setAppToken(appToken);

        String json = new Gson().toJson(haveNotify_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getHaveNotifyApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<HaveNotifyBean>(mView) {
                    @Override
                    public void onNext(HaveNotifyBean haveNotifyBean) {
                        if (haveNotifyBean != null)

                            mView.showHaveNotify(haveNotifyBean);
                    }
                }));

    }

    @Override
    public void getReadNotify(String appToken, String type) {
        // appToken and type make up the body. Nothing here calls getHaveNotify afterwards, so a
        // caller that needs fresh state must request it again itself.
        ReadNotify_canBean readNotify_canBean  = new ReadNotify_canBean();
        readNotify_canBean.setAppToken(appToken);
        readNotify_canBean.setType(type);
        String json = new Gson().toJson(readNotify_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getMineApis().getReadNotifyApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ReadNotifyBean>(mView) {
                    @Override
                    public void onNext(ReadNotifyBean readNotifyBean) {
                        if (readNotifyBean != null)

                            mView.showReadNotify(readNotifyBean);
                    }
                }));

    }


}
