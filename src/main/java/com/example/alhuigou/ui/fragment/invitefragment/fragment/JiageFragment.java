/*
 * Acts as a jump point: as soon as its view is built from layout_invite, it starts SearchActivity,
 * and it ignores any result the InvitePresenter sends to showInvite.
 */
package com.example.alhuigou.ui.fragment.invitefragment.fragment;

import android.content.Intent;
import android.view.View;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.inviite.InviteContract;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.invite.InvitePresenter;
import com.example.alhuigou.ui.activity.SearchActivity;

public class JiageFragment extends BaseFragment<InvitePresenter> implements InviteContract.View {
    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_invite;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Runs on every view build, so each recreation of the view launches another
        // SearchActivity; getContext() must be non-null at this point.
        Intent intent = new Intent(getContext(), SearchActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void showInvite(SearchBean bean) {

    }
}
