/*
 * Base screen for the app's MVP activities: it inflates the subclass layout, then either reports a
 * network error or creates and attaches the presenter before running initView and initData. Every
 * instance also enables swipe-to-close from the left, right and bottom edges. A short vibration
 * fires when a swipe starts at an edge and again when it crosses the close threshold. The
 * presenter is reattached on each resume, but only if it was created.
 */
package com.example.alhuigou.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.util.SystemUtils;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity<P extends IPresenter> extends SwipeBackActivity implements IBaseView {

    protected AppCompatActivity activityCompat;
    protected Context context;
    protected P presenter;
    /**
     * Bitmask of the edges that may start a swipe-back; the top edge is left out.
     */
    int edgeFlag;
    private SwipeBackLayout mSwipeBackLayout;

    /**
     * @Description Activty创建时调用此方法
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());//加载布局
        activityCompat = this;
        context = this;
        // Without network the presenter stays null and neither initView nor initData runs, so
        // onResume has to check for null.
        if (!SystemUtils.checkNetWork()) {//检查网络，判定是否显示网络错误界面
            showNetWorkErorr();
        } else {
            // The presenter is attached before initView and initData so those hooks can already
            // issue requests through it.
            presenter = createPresenter();
            presenter.attachView(this);
            initView();//初始化View
            initData();//初始化数据
        }

        edgeFlag = SwipeBackLayout.EDGE_LEFT | SwipeBackLayout.EDGE_RIGHT | SwipeBackLayout.EDGE_BOTTOM;
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);
        mSwipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                vibrate(20);
            }

            @Override
            public void onScrollOverThreshold() {
                vibrate(20);
            }
        });
    }

    /**
     * 手机震动
     */
    private void vibrate(long time) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The pattern {0, time} means no delay, then vibrate for time ms; repeat index -1 plays it
        // once.
        vibrator.vibrate(new long[]{0, time}, -1);
    }

    /**
     * @Description 获取布局文件
     */
    protected abstract int getLayout();

    /**
     * @Description 初始化View，Activity创建的时候调用
     */
    protected abstract void initView();

    /**
     * @Description 初始化数据，Activity创建的时候调用, 可用来获取数据啊什么的
     */
    protected abstract void initData();

    /**
     * @Description 子类覆写，创建presenter
     */
    protected abstract P createPresenter();

    /**
     * Empty defaults for the view callbacks; subclasses override the ones they need.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void showNetWorkErorr() {

    }

    /**
     * @Description Activity跳转
     */
    public void startActivity(Class<?> cls, Bundle param) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(param);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }
}
