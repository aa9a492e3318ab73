/*
 * Base for fragment screens that own a presenter. onCreateView inflates the subclass layout,
 * creates and attaches the presenter, then runs initView and initData before it returns the view.
 * onDestroyView detaches the presenter, so the presenter drops its view reference. The three
 * IBaseView callbacks do nothing here unless a subclass overrides them.
 */
package com.example.alhuigou.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;

/**
 * BaseActivity for fragments: the layout, then the presenter attached, then initView and initData.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IBaseView {

    protected P presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // createPresenter must return a non-null presenter, because attachView is called on the
        // result with no check.
        presenter = createPresenter();
        presenter.attachView(this);
        // initView and initData run after attachView, so the setup code in a subclass can already
        // use the presenter with its view set.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where onCreateView never got as far as creating the
        // presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract P createPresenter();

    @Override
    public void showLoading() {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void showNetWorkErorr() {

    }
}
