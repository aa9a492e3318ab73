/*
 * Shows the item_his layout without binding any views or requesting data. It only fills the
 * BaseFragment hooks, and its InviteContract.View callback ignores any result.
 */
package com.example.alhuigou.ui.fragment.invitefragment.fragment;

import android.view.View;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.inviite.InviteContract;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.invite.InvitePresenter;

public class XiaoshouFragment extends BaseFragment<InvitePresenter> implements InviteContract.View{

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.item_his;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {


    }

    @Override
    public void showInvite(SearchBean bean) {

    }
}
