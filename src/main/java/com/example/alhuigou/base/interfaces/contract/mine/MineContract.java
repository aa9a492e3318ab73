/*
 * Contract for the "mine" area. View has one show callback for each result bean, and Presenter has
 * one request per feature, all keyed by appToken except getAboutAt. Most requests are paged
 * queries that take pageNo and pageSize as strings. The parameter order is not the same from one
 * method to the next, so callers must follow each signature exactly.
 */
package com.example.alhuigou.base.interfaces.contract.mine;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.model.bean.AboutUsBean;
import com.example.alhuigou.model.bean.ChangePictureBean;
import com.example.alhuigou.model.bean.Collect_ListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.IndentBean;
import com.example.alhuigou.model.bean.Invite_MaBean;
import com.example.alhuigou.model.bean.MineInfoBean;
import com.example.alhuigou.model.bean.NotifyBean;
import com.example.alhuigou.model.bean.ReadNotifyBean;
import com.example.alhuigou.model.bean.ShengTiXianBean;
import com.example.alhuigou.model.bean.TeamFansBean;
import com.example.alhuigou.model.bean.YuYongJinBean;
import com.example.alhuigou.model.bean.ZhangDanMingXiBean;
import com.example.alhuigou.model.bean.ZhuJiBean;

import java.io.File;

public interface MineContract {
    interface View extends IBaseView {
        void showMineInfo(MineInfoBean mineInfoBean);
        void showChangePicture(ChangePictureBean changePictureBean);
        void showErWeiMa(Invite_MaBean invite_maBean);
        void showAboutAs(AboutUsBean aboutUsBean);
        void showReadNotify(ReadNotifyBean readNotifyBean);

        void showHaveNotify(HaveNotifyBean haveNotifyBean);

        void showTeamFans(TeamFansBean teamFansBean);
        void showYuGuYongJin(YuYongJinBean yuYongJinBean);
        void showShenTiXiang(ShengTiXianBean shengTiXianBean);
        void showZhangDan(ZhangDanMingXiBean zhangDanMingXiBean);
        void showZhuJiList(ZhuJiBean zhuJiBean);
        /**
         * NotifyBean is shared with the next two callbacks, so the callback that is invoked, not
         * the bean type, tells the three notification results apart.
         */
        void showNotifySystem(NotifyBean notifyBean);
        void showNotifyActivity(NotifyBean notifyBean);
        void showNotifyHaoWu(NotifyBean notifyBean);
        void showIndent(IndentBean indentBean);
        void showCollect_List(Collect_ListBean collect_listBean);
    }

    interface Presenter extends IPresenter<View> {
        void getMineInfo(String appToken);
        /**
         * The file argument is sent with the appToken to change the picture. The result comes back
         * through showChangePicture.
         */
        void getChangePicture(String appToken, File file);
        void getErWeiMa(String appToken, String deviceOs, String mid);
        /**
         * The only request without an appToken; it takes a telephone and wxNo instead.
         */
        void getAboutAt(String telephone, String wxNo);
        void getReadNotify(String appToken, String type);
        void getHaveNotify(String appToken);
        /**
         * Paging and filter values such as pageNo, fansType and applyAmount are passed as strings, not
         * numbers.
         */
        void getTeamFans(String fansType, String appToken, String pageNo, String pageSize);
        void getYuGuYongJin(String appToken, String feeType);
        void getShenTiXian(String appToken, String applyAmount, String trueName, String aliAccount);
        void getZhangDan(String appToken, String pageNo, String pageSize, String checkFlg);
        void getZhuJiList(String appToken, String pageNo, String pageSize);
        /**
         * Takes pageSize before pageNo, the reverse of getZhangDan, getZhuJiList and getIndent.
         * Because both are strings, passing them in the wrong order compiles without error. The
         * next two methods use the same order.
         */
        void getNotifiSystem(String pageSize, String pageNo, String appToken, String suType);
        void getNotifiActivity(String pageSize, String pageNo, String appToken);
        void getNotifiHaoWu(String pageSize, String pageNo, String appToken);
        /**
         * Order list query, filtered by orderType and tbStatus. The result comes back as
         * IndentBean through showIndent.
         */
        void getIndent(String appToken, String pageNo, String pageSize, String orderType, String tbStatus);
        /**
         * The only paged query in this contract that also takes deviceOs.
         */
        void getCollect_List(String appToken, String pageNo, String pageSize, String deviceOs);
    }
}
