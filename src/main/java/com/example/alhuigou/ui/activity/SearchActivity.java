/*
 * Runs a search screen. Each submitted query is recorded in an in-memory history grid, and
 * Search_inviteActivity is opened with the query in the "sou" extra. Tapping a history cell opens
 * the same activity with that earlier query. A delete icon asks for confirmation and then empties
 * the history. The InvitePresenter is created but never called here, and showInvite only logs what
 * it receives.
 */
package com.example.alhuigou.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.inviite.InviteContract;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.invite.InvitePresenter;
import com.example.alhuigou.ui.fragment.invitefragment.activity.Search_inviteActivity;
import com.example.alhuigou.ui.fragment.invitefragment.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<InvitePresenter> implements InviteContract.View {
    SearchView mSearchView;
    /**
     * Search history in the order it was submitted. Duplicates are kept, and nothing in this class
     * saves the list, so it lasts only as long as this activity instance.
     */
    List<String> list = new ArrayList<>();
    /**
     * Null until the first submit, then replaced by a fresh adapter on every later submit.
     */
    HistoryAdapter adapter;
    RecyclerView rv_his;
    PopupWindow popupWindow;

    ImageView img_dele;

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        img_dele = findViewById(R.id.img_dele);
        rv_his = findViewById(R.id.rv_his);
        // Three history entries per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_his.setLayoutManager(manager);
        mSearchView = findViewById(R.id.search);
        // Starts expanded, so the text field shows without the user first tapping the search icon.
        mSearchView.setIconified(false);


        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // For example, submitting "a", then "b", then "a" leaves ["a", "b", "a"] in the
                // list.
                list.add(query);//加入历史纪录
                // Rebuilding the adapter over the same list on each submit refreshes the grid; the
                // clear dialog relies on the adapter sharing this list.
                adapter = new HistoryAdapter(list, SearchActivity.this);
                rv_his.setAdapter(adapter);
                adapter.setOnClick(new HistoryAdapter.JieKou() {
                    @Override
                    public void setOnClick(int p) {
                        Intent intent = new Intent(SearchActivity.this, Search_inviteActivity.class);
                        intent.putExtra("sou", list.get(p));
                        startActivity(intent);
                    }

                    @Override
                    public void OnItemHis(int p) {
                    }
                });

                // The results screen opens on every submit, separately from any history click.
                Intent intent = new Intent(SearchActivity.this, Search_inviteActivity.class);
                intent.putExtra("sou", query);
                startActivity(intent);
                Log.i("newText", query + "&&&&&&&&&&&&&&&&&&&");
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only non-empty text is logged; typing alone never starts a search.
                if (!TextUtils.isEmpty(newText)) {
                    Log.i("newText", newText + "&&&&&&&&&2222222222&&&&&&&&&&");
                }
                return false;
            }
        });
        /**
         * 清空历史记录
         */
        img_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                builder.setTitle("确定清除历史搜索？");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the shared list empties the grid once the adapter is notified.
                        list.clear();
                        // 尚未搜索过时还没有适配器
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    public void showInvite(SearchBean bean) {
        // The result is only logged and is never shown on this screen.
        Log.i("searchBean", bean.toString());
    }
}
