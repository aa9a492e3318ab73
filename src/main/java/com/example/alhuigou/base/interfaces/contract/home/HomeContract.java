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

    /**
     * Nearly every argument is a String, so mixing up the order still compiles. Keep call sites
     * aligned with these signatures.
     */
    interface Presenter extends IPresenter<HomeContract.HomeView> {
        void getQuId(String headerId, String deviceType);

        void getTop(String headerId, String top, String id, String cate_id, String sort);

        void getDetailList(String headerId, String num_iid, String deviceType, String deviceID, String positionId);
        void getQiangGou(String headerId, String deviceType, String deviceID, String sort);
        void getHomeList(String headerId, String id , String deviceType,String deviceID , String sort);

        void getXian(String headerId, String deviceType, String key, String page);
        void getSellPerson(String headerId, String id,String deviceType);
        void getTaoBao(String headerId, String deviceType, String key, String page);
        /**
         * The order differs from ClassifyContract.getClassifyRecomment: keywords comes after isFan
         * here, and there is no sort parameter. The Boolean flags are boxed and may be null.
         */
        void getRecommendList(String headerId, String cateid, String page, String pageSize,
                              String quan, String saleMax, String saleMin, String priceMax,
                              String priceMin, Boolean showTotal, Boolean isFan, String keywords,Boolean isNew);
        void getTaoKou(String headerId, String title,String url);
        void getPingPaiClear(String headerId, String brandId, String key);
        /**
         * Unlike most requests here, this takes no headerId.
         */
        void getHotSell(String param_key, String param_category_id, String param_order_by, String param_sort, String push_sale_order);

        void getLunBo();
        void getJiuBaoYou(String headerid, String page, String id, String type, String key, String type_id,
                          String orderBy,String has_credit);

        void getGuess(String openId);

        /**
         * There are fifteen parameters: thirteen Strings, then the imgUrlMain list, then userName
         * last.
         */
        void getGoodCollect(String openId,String id,String url,String price,String title,String userId,String goodid,
                            String goodType,String storeName,String img,String sellerId,String superMarket,String detail,List<String> imgUrlMain
        ,String userName);




        /**
         * There are fifteen parameters: thirteen Strings, then the mainImg list, then number last.
         */
        void getAddZhuJi(String userId,String userLogo,String userNickName,String userName,String id
        ,String detailUrl,String image,String price,String productId,String recommendName,String recommendLogo,String recommendId,String reason,List<String> mainImg
        ,String number);

        void getBaiCai(String id,String from,String me,String reason,String appMsg,String className,String profession,String token);
        /**
         * isVisable and anonymous are primitive boolean, so they cannot be null, unlike the
         * Boolean flags of getRecommendList.
         */
        void getBaiCaiJia(String reason,String from,String isShared
                ,String productId,String queType,String me,boolean isVisable,String appTag,String userId,boolean anonymous);
        void getCheckColl(String headerId,String openId,String num_iid);

    }

    interface HomeView extends IBaseView {
        void showQuId(QuIdBean data);
        /**
         * showTop and showHotSell both receive TopBean.
         */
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

        void showAddZuJi(AddZuJiBean data);

        void showBaiCai(BaiCaiBean data);

        void showBaiCaiJia(BaiCaiJiaBean data);

        void showCheckColl(CheckCollBean data);

    }
}
