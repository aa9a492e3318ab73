/*
 * Declares the home screen's presenter requests and the HomeView callbacks for their results,
 * twenty of each. They cover listings, rankings, flash sales, goods details, seller info, search
 * recommendations, the carousel and collection. Nearly every argument is a string, page numbers
 * and prices included; the exceptions are the smallImages lists and the boolean flags. Call sites
 * must therefore keep the positional order exactly, because a swapped pair still compiles. The
 * presenter binds to HomeView through IPresenter.
 */
package com.example.alhuigou.base.interfaces.contract.home;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.model.bean.AddZuJiBean;
import com.example.alhuigou.model.bean.BaiCaiBean;
import com.example.alhuigou.model.bean.BaiCaiJiaBean;
import com.example.alhuigou.model.bean.CheckCollBean;
import com.example.alhuigou.model.bean.CollecttionBean;
import com.example.alhuigou.model.bean.GoodDetailBean;
import com.example.alhuigou.model.bean.GuessBean;
import com.example.alhuigou.model.bean.HomeBean;
import com.example.alhuigou.model.bean.JiuBaoBean;
import com.example.alhuigou.model.bean.LunBoBean;
import com.example.alhuigou.model.bean.PingPaiClearBean;
import com.example.alhuigou.model.bean.QianGouBean;
import com.example.alhuigou.model.bean.QuIdBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.model.bean.SellPersonBean;
import com.example.alhuigou.model.bean.TaoBaoShouBean;
import com.example.alhuigou.model.bean.TaoKouBean;
import com.example.alhuigou.model.bean.TopBean;
import com.example.alhuigou.model.bean.XianBean;

import java.util.List;

public interface HomeContract {

    interface Presenter extends IPresenter<HomeContract.HomeView> {
        /**
         * The order is appToken then deviceOs, unlike getDetailList and getQiangGou, which take
         * deviceOs first.
         */
        void getQuId(String appToken, String deviceOs);

        /**
         * Same parameter list as getHotSell, and both showTop and showHotSell receive a TopBean.
         */
        void getTop(String appToken, String saleType, String cid, String pageNo, String pageSize);

        /**
         * Same signature as DiscoverContract.getDiscoverDetail, and both views take a
         * GoodDetailBean for the result.
         */
        void getDetailList(String deviceOs, String appToken, String mid, String rebateAmount, String flgs);
        /**
         * getQiangGou and getXian take identical arguments, while their view callbacks take
         * different beans, QianGouBean and XianBean.
         */
        void getQiangGou(String deviceOs, String appToken, String pageNo, String hourType);
        void getHomeList(String deviceOs, String appToken , String pageNo,String pageSize , String searchName);

        void getXian(String deviceOs, String appToken, String pageNo, String hourType);
        /**
         * mid sits between appToken and deviceOs, so a swapped call still compiles.
         */
        void getSellPerson(String appToken, String mid,String deviceOs);
        /**
         * code and state come between appToken and deviceOs.
         */
        void getTaoBao(String appToken, String code, String state, String deviceOs);
        /**
         * The Boolean flags are boxed and may be null.
         */
        void getRecommendList(String deviceOs, String appToken, String pageNo, String pageSize,
                              String searchName, String sort, String startPrice, String endPrice,
                              String searchType, Boolean tmall, Boolean hasCoupon, String cat,Boolean is_overseas);
        /**
         * tkl comes first here, before deviceOs and appToken.
         */
        void getTaoKou(String tkl, String deviceOs,String appToken);
        /**
         * Takes no app token or device OS; materialId is also the only argument of getGuess.
         */
        void getPingPaiClear(String materialId, String pageNo, String pageSize);
        void getHotSell(String appToken, String saleType, String cid, String pageNo, String pageSize);

        /**
         * The carousel request takes no arguments.
         */
        void getLunBo();
        /**
         * Eight strings in the same order as getBaiCai: deviceOs, appToken, pageNo, pageSize,
         * sort, itemType, nav, cid.
         */
        void getJiuBaoYou(String deviceOs, String appToken, String pageNo, String pageSize, String sort, String itemType,
                          String nav,String cid);

        void getGuess(String materialId);

        /**
         * There are fifteen parameters: thirteen Strings, then the smallImages list, then userType
         * last.
         */
        void getGoodCollect(String appToken,String mid,String favStatus,String couponAfterPrice,String zkFinalPrice,String reservePrice,String commissionRate,
                            String volume,String title,String coupon,String couponStartTime,String couponEndTime,String shopTitle,List<String> smallImages
        ,String userType);




        /**
         * There are fifteen parameters: thirteen Strings, then the smallImages list, then userType last.
         */
        void getAddZhuJi(String appToken,String mid,String favStatus,String couponAfterPrice,String zkFinalPrice
        ,String reservePrice,String commissionRate,String volume,String title,String coupon,String couponStartTime,String couponEndTime,String shopTitle,List<String> smallImages
        ,String userType);

        void getBaiCai(String deviceOs,String appToken,String pageNo,String pageSize,String sort,String itemType,String nav,String cid);
        /**
         * tmall and hasCoupon are primitive boolean, so they cannot be null, unlike the
         * Boolean flags of getRecommendList.
         */
        void getBaiCaiJia(String deviceOs,String appToken,String pageNo
                ,String pageSize,String sort,String searchName,boolean tmall,String startPrice,String endPrice,boolean hasCoupon);
        /**
         * Takes mid and userType, as the collect and add requests above also do.
         */
        void getCheckColl(String appToken,String mid,String userType);

    }

    interface HomeView extends IBaseView {
        void showQuId(QuIdBean data);
        void showTop(TopBean data);

        //商品详情
        void showDetailList(GoodDetailBean data);

        //限时抢购
        void showQiangGou(QianGouBean data);

        //首页商品
        void showHomeList(HomeBean data);

        //热卖排行
        void showHotSell(TopBean data);

        void showXian(XianBean data);

        //卖家
        void showSellPerson(SellPersonBean data);

        void showTaoBao(TaoBaoShouBean data);

        //推荐
        void showRecomment(SearchBean data);

        //商品淘口令
        void showTaoKou(TaoKouBean data);

        // 根据品牌催清仓
        void showPingPai(PingPaiClearBean data);

        // 首页轮播
        void showLunBo(LunBoBean data);

        // 9.9包邮好货
        void showJiuBaoYou(JiuBaoBean data);

        void showGuess(GuessBean data);

        void showGoodCollect(CollecttionBean data);

        /**
         * getAddZhuJi shares getGoodCollect's parameter list, but the bean here is AddZuJiBean
         * rather than CollecttionBean.
         */
        void showAddZuJi(AddZuJiBean data);

        void showBaiCai(BaiCaiBean data);

        void showBaiCaiJia(BaiCaiJiaBean data);

        /**
         * Collection-check results arrive as a CheckCollBean.
         */
        void showCheckColl(CheckCollBean data);

    }
}
