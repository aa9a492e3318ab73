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

/**
 * "Mine" screen contract. Each getX request on Presenter answers through the matching showX
 * callback on View.
 */
public interface MineContract {
    interface View extends IBaseView {
        void showMineInfo(MineInfoBean mineInfoBean);
        void showChangePicture(ChangePictureBean changePictureBean);
        void showErWeiMa(Invite_MaBean errMaBean);
        void showAboutAs(AboutUsBean aboutUsBean);
        void showReadNotify(ReadNotifyBean readNotifyBean);

        void showHaveNotify(HaveNotifyBean haveNotifyBean);

        void showTeamFans(TeamFansBean teamFansBean);
        void showYuGuYongJin(YuYongJinBean yuYongJinBean);
        void showShenTiXiang(ShengTiXianBean shengTiXianBean);
        void showZhangDan(ZhangDanMingXiBean zhangDanMingXiBean);
        void showZhuJiList(ZhuJiBean zhuJiBean);
        /**
         * These three callbacks share NotifyBean, so the callback name tells which notification
         * list the data belongs to.
         */
        void showNotifySystem(NotifyBean notifyBean);
        void showNotifyActivity(NotifyBean notifyBean);
        void showNotifyHaoWu(NotifyBean notifyBean);
        void showIndent(IndentBean indentBean);
        void showCollect_List(Collect_ListBean collect_listBean);
    }

    interface Presenter extends IPresenter<View> {
        void getMineInfo(String memberId);
        /**
         * The file argument is sent with the account to change the picture. The result comes back
         * through showChangePicture.
         */
        void getChangePicture(String account, File file);
        void getErWeiMa(String orderNum, String invitePicture, String memberId);
        /**
         * The response is delivered to showAboutAs.
         */
        void getAboutAt(String businessTypePicture, String value);
        void getReadNotify(String account, String notifiId);
        void getHaveNotify(String memberId);
        /**
         * Paging and filter values such as pageNum, isDirect and amount are passed as strings, not
         * numbers.
         */
        void getTeamFans(String account, String isDirect, String memberId, String pageNum);
        void getYuGuYongJin(String account, String memberId);
        void getShenTiXian(String account, String amount, String memberId, String txChannel);
        void getZhangDan(String account, String memberId, String pageNum, String pageSize);
        void getZhuJiList(String account, String memberId, String pagination);
        void getNotifiSystem(String account, String innerCode, String memberId, String pageNum);
        void getNotifiActivity(String account, String activityId, String memberId);
        void getNotifiHaoWu(String account, String freightTemplateId, String memberId);
        /**
         * Order list query, filtered by month, orderNum and status. The result comes back as
         * IndentBean through showIndent.
         */
        void getIndent(String account, String memberId, String month, String orderNum, String status);
        void getCollect_List(String tag, String account, String memberId, String pagnum);
    }
}
