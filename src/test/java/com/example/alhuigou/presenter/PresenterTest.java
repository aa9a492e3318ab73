package com.example.alhuigou.presenter;

import static org.junit.Assert.assertEquals;

import com.example.alhuigou.TestSupport;
import com.example.alhuigou.base.interfaces.contract.classify.ClassifyContract;
import com.example.alhuigou.base.interfaces.contract.home.HomeContract;
import com.example.alhuigou.base.interfaces.contract.mine.MineContract;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;
import com.example.alhuigou.model.bean.IndentBean;
import com.example.alhuigou.model.bean.Invite_MaBean;
import com.example.alhuigou.model.bean.TopBean;
import com.example.alhuigou.model.http.HttpManager;
import com.example.alhuigou.presenter.classify.ClassifyPresenter;
import com.example.alhuigou.presenter.home.HomePresenter;
import com.example.alhuigou.presenter.mine.MinePresenter;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The presenters' requests as the backend's stand-in answers them. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    final Map<String, Object> shown = new HashMap<>();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** A view of the contract that keeps the reply each show method is handed, by the method's name. */
    <V> V view(Class<V> contract) {
        return contract.cast(Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, method, args) -> {
            if (args != null && args.length == 1) shown.put(method.getName(), args[0]);
            return null;
        }));
    }

    @SuppressWarnings("unchecked")
    <T> T shown(String method) {
        TestSupport.idleUntil(() -> shown.containsKey(method));
        return (T) shown.get(method);
    }

    /** Category, page size and the user's token reach the server and the replies reach the view: 居家日用 has 6 of the seed's 72 coupon goods; the test user has 2+ orders. */
    @Test
    public void argumentsReachTheRequest() {
        ClassifyPresenter classify = new ClassifyPresenter();
        classify.attachView(view(ClassifyContract.View.class));
        classify.getClassifyGoodListApi("android", "", "1", "100", "1004");
        assertEquals(6, this.<ClassifyGoodListBean>shown("showClassifyGoodList").getData().size());
        HomePresenter home = new HomePresenter();
        home.attachView(view(HomeContract.HomeView.class));
        home.getHotSell("", "1", "0", "1", "3");
        assertEquals(3, this.<TopBean>shown("showHotSell").getData().size());
        MinePresenter mine = new MinePresenter();
        mine.attachView(view(MineContract.View.class));
        mine.getIndent(TestSupport.TOKEN, "1", "1", "1", "");
        assertEquals(1, this.<IndentBean>shown("showIndent").getData().size());
        mine.getErWeiMa(TestSupport.TOKEN, "android", "100001"); // the user's token, the code's beside it
        assertEquals(0, this.<Invite_MaBean>shown("showErWeiMa").getCode());
    }

    /** The calls that name their own Content-Type, and the activity notices' path, are answered (no 415 or 404). */
    @Test
    public void notificationRelationAndAboutCallsAreAnswered() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"appToken\":\"" + TestSupport.TOKEN + "\",\"pageNo\":\"1\",\"pageSize\":\"10\"}");
        assertEquals(0, HttpManager.getClassifyApis().getHaveNotifyApi(body).blockingFirst().getCode());
        assertEquals(0, HttpManager.getHomeApis().getHaveNotifyApi(body).blockingFirst().getCode());
        assertEquals(0, HttpManager.getHomeApis().getQuIdApi(body).blockingFirst().getCode());
        assertEquals(0, HttpManager.getHomeApis().getBaiCaiJiaApi(body).blockingFirst().getCode());
        assertEquals(0, HttpManager.getMineApis().getAboutAsApi(body).blockingFirst().getCode());
        assertEquals(0, HttpManager.getMineApis().getHaveNotifyApi(body).blockingFirst().getCode());
        assertEquals(0, HttpManager.getMineApis().getNotify_activityApi(body).blockingFirst().getCode());
        HttpManager.getMineApis().getReadNotifyApi(body).blockingFirst();
    }
}
