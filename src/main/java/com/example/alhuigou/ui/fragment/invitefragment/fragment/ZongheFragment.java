/*
 * Requests a search list through the InvitePresenter as soon as its view is built, and logs the
 * message of the SearchBean that comes back to showInvite. It shows the item_his layout, and reads
 * a "data" string from its arguments only for logging.
 */
package com.example.alhuigou.ui.fragment.invitefragment.fragment;

import android.util.Log;
import android.view.View;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.inviite.InviteContract;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.invite.InvitePresenter;

public class ZongheFragment extends BaseFragment<InvitePresenter> implements InviteContract.View {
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
        Log.i("searchBean","走了没！！！！");
        // getArguments() must be non-null when this runs; if the "data" key is missing, the log
        // shows null.
        Log.i("searchBean",getArguments().getString("data")+"ppppppppppddddddddddddddd");
        // Uses presenter, inherited from BaseFragment. All eleven arguments are fixed literals, so
        // every view build sends the same request.
        presenter.getSearchList("android", "", "1", "25", "\"\"", "total_sales_des", "", "", "1",false,false);

    }

    @Override
    public void showInvite(SearchBean bean) {
        // bean must be non-null here; only its message is logged and nothing is shown on screen.
        Log.i("searchBean",bean.getMessage()+"ppppppppppddddddddddddddd");

    }
}
