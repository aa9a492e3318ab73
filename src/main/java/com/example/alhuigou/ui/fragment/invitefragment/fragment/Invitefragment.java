/*
 * Runs a search screen that keeps an in-memory history of search terms, shows it in a three-column
 * grid, and opens Search_inviteActivity with the chosen term in the "sou" extra. Five hot-word
 * labels, the search button and taps on history cells all lead there. The hot-word and search
 * paths first move an existing term to the end of list, or append a new one, so a term is not
 * duplicated and the newest is last. The shared list backs the HistoryAdapter, and each change to
 * it is followed by notifyDataSetChanged. A separate brand picker expands the shang panel from
 * bt_taobao and collapses it when one of three brand icons is tapped.
 */
package com.example.alhuigou.ui.fragment.invitefragment.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.inviite.InviteContract;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.invite.InvitePresenter;
import com.example.alhuigou.ui.fragment.invitefragment.activity.Search_inviteActivity;
import com.example.alhuigou.ui.fragment.invitefragment.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HistoryAdapter.JieKou so that the adapter, given this fragment through setOnClick,
 * can report taps on history cells back here.
 */
public class Invitefragment extends BaseFragment<InvitePresenter> implements InviteContract.View, HistoryAdapter.JieKou {

    /**
     * Instance field, so entries last as long as this fragment object, across view rebuilds, but
     * are kept only in memory. New terms are always added at the end.
     */
    List<String> list = new ArrayList<>();     //历史记录的搜索的集合
    TextView nvzhuang,xiaobaixie,mojing,dadishang;   //分类
    RelativeLayout rv_delete;       //全部删除的布局
    EditText et_sou;                //搜索拿来的字符串
    ImageView img_dele;             //清空删除
    RecyclerView rv_his;            //历史记录的位置
    HistoryAdapter adapter;         //历史记录的存取
    PopupWindow popupWindow;
    LinearLayout shang;
    /**
     * Layout params of shang, assigned only in the bt_taobao handler; the three brand handlers
     * then write to this same object to collapse the panel.
     */
    ViewGroup.LayoutParams lp;
    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

        // Binds four of the five hot-word labels; the fifth, nzk, is bound further down next to
        // its handler.
        nvzhuang = view.findViewById(R.id.nvzhuang);
        xiaobaixie = view.findViewById(R.id.xiaobaixie);
        mojing = view.findViewById(R.id.mojing);
        rv_delete = view.findViewById(R.id.rv_delete);
        dadishang = view.findViewById(R.id.dadishan);
        //在有搜索记录的时候显示
        if(list.size()>0) {
            rv_delete.setVisibility(View.VISIBLE);
            Log.i("TTTTTR","=============>"+list.size());
        }
        //搜索记录为0的时候delete不显示
        else {
            // On the first build list is empty, so the clear-all row starts GONE and takes up no
            // layout space.
            rv_delete.setVisibility(View.GONE);
            Log.i("TTTTTR","*************"+list.size());
        }
        //女装的点击
            nvzhuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves an existing 女装 entry to the end, or appends it, so the history keeps
                    // one copy with the newest term last.
                    if(list.size()!=0)
                    {
                        if(list.contains("女装")){
                            // Trace for [A, 女装, B]: at i=1 the entry is removed and re-appended,
                            // giving [A, B, 女装]; at i=2 it matches again and is removed and
                            // re-appended in place, so the loop ends with that order and the size
                            // unchanged.
                            for (int i = 0; i < list.size(); i++) {
                                if(list.get(i).equals("女装")){
                                    list.remove(i);
                                    list.add("女装");
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        else {
                            list.add("女装");
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        list.add("女装");
                        adapter.notifyDataSetChanged();
                    }
                    // The list now holds at least the term just added, so this makes the clear-all
                    // row visible.
                    if(list.size()>0) {
                        rv_delete.setVisibility(View.VISIBLE);
                        Log.i("TTTTTR","=============>"+list.size());
                    }
                    //搜索记录为0的时候会detele不显示
                    else {
                        ViewGroup.LayoutParams params = rv_delete.getLayoutParams();
                        params.width = 0;
                        params.height = 0;
                        rv_delete.setLayoutParams(params);
                        rv_delete.setVisibility(View.GONE);
                        Log.i("TTTTTR","*************"+list.size());
                    }
                    // The history is updated before navigating, so the term is already in list
                    // when this fragment is shown again.
                    Intent intent = new Intent(getContext(), Search_inviteActivity.class);
                  intent.putExtra("sou","女装");
                  startActivity(intent);
                }
            });
        //小白鞋的点击
        xiaobaixie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same move-to-end-or-append step as the 女装 handler, with 小白鞋 as the term.
                if(list.size()!=0)
                {
                    if(list.contains("小白鞋"))
                    {
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).equals("小白鞋"))
                            {
                                list.remove(i);
                                list.add("小白鞋");
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    else {
                        list.add("小白鞋");
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    list.add("小白鞋");
                    adapter.notifyDataSetChanged();
                }
                if(list.size()>0) {
                    rv_delete.setVisibility(View.VISIBLE);
                    Log.i("TTTTTR","=============>"+list.size());
                    }
                    //搜索记录为0的时候会detele不显示
                    else {
                        ViewGroup.LayoutParams params = rv_delete.getLayoutParams();
                        params.width = 0;
                        params.height = 0;
                        rv_delete.setLayoutParams(params);
                        rv_delete.setVisibility(View.GONE);
                        Log.i("TTTTTR","*************"+list.size());
                    }
                    // Sends the fixed term 小白鞋, not the contents of et_sou, as the "sou" extra.
                    Intent intent = new Intent(getContext(), Search_inviteActivity.class);
                  intent.putExtra("sou","小白鞋");
                  startActivity(intent);
            }
        });
        //墨镜的点击
        mojing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same move-to-end-or-append step as the 女装 handler, with 墨镜 as the term.
                if(list.size()!=0)
                {
                    if(list.contains("墨镜"))
                    {
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).equals("墨镜"))
                            {
                                list.remove(i);
                                list.add("墨镜");
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    else {
                        list.add("墨镜");
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    list.add("墨镜");
                    adapter.notifyDataSetChanged();
                }
                    if(list.size()>0) {
                        rv_delete.setVisibility(View.VISIBLE);
                        Log.i("TTTTTR","=============>"+list.size());
                    }
                    //搜索记录为0的时候会detele不显示
                    else {
                        ViewGroup.LayoutParams params = rv_delete.getLayoutParams();
                        params.width = 0;
                        params.height = 0;
                        rv_delete.setLayoutParams(params);
                        rv_delete.setVisibility(View.GONE);
                        Log.i("TTTTTR","*************"+list.size());
                    }
                    Intent intent = new Intent(getContext(), Search_inviteActivity.class);
                  intent.putExtra("sou","墨镜");
                  startActivity(intent);
            }
        });
        //打底衫的点击
        dadishang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same move-to-end-or-append step as the 女装 handler, with 打底衫 as the term.
                if(list.size()!=0)
                {
                    if(list.contains("打底衫"))
                    {
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).equals("打底衫"))
                            {
                                list.remove(i);
                                list.add("打底衫");
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    else {
                        list.add("打底衫");
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    list.add("打底衫");
                    adapter.notifyDataSetChanged();
                }
                if(list.size()>0) {
                    rv_delete.setVisibility(View.VISIBLE);
                    Log.i("TTTTTR","=============>"+list.size());
                    }
                    //搜索记录为0的时候会detele不显示
                    else {
                        ViewGroup.LayoutParams params = rv_delete.getLayoutParams();
                        params.width = 0;
                        params.height = 0;
                        rv_delete.setLayoutParams(params);
                        rv_delete.setVisibility(View.GONE);
                        Log.i("TTTTTR","*************"+list.size());
                    }
                    Intent intent = new Intent(getContext(), Search_inviteActivity.class);
                  intent.putExtra("sou","打底衫");
                  startActivity(intent);
            }
        });
        //牛仔裤的点击
        TextView nzk = view.findViewById(R.id.niuzaiku);
        // Only a local variable; its handler follows the same history-then-navigate pattern, with
        // 牛仔裤 as the term.
        nzk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(list.size()!=0)
                {
                    if(list.contains("牛仔裤"))
                    {
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).equals("牛仔裤"))
                            {
                                list.remove(i);
                                list.add("牛仔裤");
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    else {
                        list.add("牛仔裤");
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    list.add("牛仔裤");
                    adapter.notifyDataSetChanged();
                }
                if(list.size()>0) {
                    rv_delete.setVisibility(View.VISIBLE);
                    Log.i("TTTTTR","=============>"+list.size());

                }
                //搜索记录为0的时候会detele不显示
                else {
                    ViewGroup.LayoutParams params = rv_delete.getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    rv_delete.setLayoutParams(params);
                    rv_delete.setVisibility(View.GONE);
                    Log.i("TTTTTR","*************"+list.size());
                }
                Intent intent = new Intent(getContext(), Search_inviteActivity.class);
               intent.putExtra("sou","牛仔裤");
               startActivity(intent);
            }
        });
//淘宝点击上滑方法
        shang = view.findViewById(R.id.shang);
        ImageView bt_taobao = view.findViewById(R.id.bt_taobao);
        bt_taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes shang's own params object into lp, widens it to match its parent and sets
                // its height to 350 pixels. Calling setLayoutParams is what makes the view lay
                // itself out at the new size.
                lp = shang.getLayoutParams();
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                lp.height = 350;
                shang.setLayoutParams(lp);

            }
        });
//历史记录(总的)
        et_sou = view.findViewById(R.id.et_sou);
        img_dele = view.findViewById(R.id.img_dele);
        rv_his = view.findViewById(R.id.rv_his);
        //历史记录的布局
        GridLayoutManager manager =new GridLayoutManager(getContext(),3);
        rv_his.setLayoutManager(manager);
        //获取点击商标右侧上划的id
        ImageView pdd = view.findViewById(R.id.pdd);
        ImageView jingdong = view.findViewById(R.id.jingdong);
        ImageView taobao = view.findViewById(R.id.taobao);
        ImageView jingdong_xuanzhong = view.findViewById(R.id.jingdong_xuanzhong);
        ImageView taobao_xuanzhong = view.findViewById(R.id.taobao_xuanzhong);
        ImageView pdd_xuanzhong = view.findViewById(R.id.pdd_xuanzhong);
        //点击上滑的拼多多
        pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks pdd as the selected brand; the other two markers become INVISIBLE, which
                // hides them but keeps their space.
                pdd_xuanzhong.setVisibility(View.VISIBLE);
                taobao_xuanzhong.setVisibility(View.INVISIBLE);
                jingdong_xuanzhong.setVisibility(View.INVISIBLE);
                //切换上滑和背景图片
                bt_taobao.setBackgroundResource(R.mipmap.pdd);
                // Shrinks shang to 0×0 through lp. Because lp is assigned only in the bt_taobao
                // handler, that handler has to have run at least once before this one.
                lp.width = 0;
                lp.height = 0;
                shang.setLayoutParams(lp);
            }
        });
        //点击上滑的京东
        jingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same selection step as the pdd handler, with the jingdong marker shown and the
                // bt_taobao background switched to the jingdong image.
                jingdong_xuanzhong.setVisibility(View.VISIBLE);
                pdd_xuanzhong.setVisibility(View.INVISIBLE);
                taobao_xuanzhong.setVisibility(View.INVISIBLE);
                //切换上滑和背景图片
                bt_taobao.setBackgroundResource(R.mipmap.jingdong);
                lp.width = 0;
                lp.height = 0;
                shang.setLayoutParams(lp);
            }
        });
        //点击上滑的淘宝
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same selection step as the pdd handler, with the taobao marker shown; this
                // handler also collapses shang through the shared lp.
                taobao_xuanzhong.setVisibility(View.VISIBLE);
                pdd_xuanzhong.setVisibility(View.INVISIBLE);
                jingdong_xuanzhong.setVisibility(View.INVISIBLE);
                //切换上滑和背景图片
                bt_taobao.setBackgroundResource(R.mipmap.taobaoa);
                lp.width = 0;
                lp.height = 0;
                shang.setLayoutParams(lp);

            }
        });


//点击搜索的时候
        TextView goSearch = view.findViewById(R.id.tv_go_sou);
        // The adapter is created only here, after the hot-word handlers were attached. Those
        // handlers call adapter.notifyDataSetChanged only when clicked, and by then adapter is
        // set.
        adapter = new HistoryAdapter(list,getContext());
        rv_his.setAdapter(adapter);
        //监听adapter里面的接口来获取子节点的位置
        adapter.setOnClick(this);

        goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast; text made of spaces is not empty and goes
                // through as a term.
                if(!et_sou.getText().toString().equals("")) {
                    //在存入历史记录之前先看有没有包含这个搜索内容不包括则直接添加
                    if(list.size()!=0)
                    {
                        // getText().toString() is called afresh for each check, and contains and
                        // equals compare strings by value, so the typed term matches stored
                        // entries regardless of which field instance produced them.
                        if(list.contains(et_sou.getText().toString()))
                        {
                            for (int i = 0; i < list.size(); i++) {
                                if(list.get(i).equals(et_sou.getText().toString()))
                                {
                                    list.remove(i);
                                    list.add(et_sou.getText().toString());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        else {
                            list.add(et_sou.getText().toString());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        list.add(et_sou.getText().toString());
                        adapter.notifyDataSetChanged();
                    }

                    //清空所用的按键和清空历史记录的显示
                    if(list.size()>0) {
                        rv_delete.setVisibility(View.VISIBLE);

                    }
                    //搜索记录为0的时候会detele不显示
                    else {
                        ViewGroup.LayoutParams params = rv_delete.getLayoutParams();
                        params.width = 0;
                        params.height = 0;
                        rv_delete.setLayoutParams(params);
                        rv_delete.setVisibility(View.INVISIBLE);
                    }
                    Intent intent = new Intent(getContext(), Search_inviteActivity.class);
                   intent.putExtra("sou",et_sou.getText().toString());
                   startActivity(intent);
                    // The term was already put into the extra, so clearing the field afterwards
                    // does not change what the result screen receives.
                    et_sou.setText("");
                }
                else {
                    Toast.makeText(getContext(),"请输入搜索内容！",Toast.LENGTH_LONG).show();
                }
            }
        });
//垃圾桶的点击
        img_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出窗口
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("确定清除历史搜索？");
                // The history is emptied only through the 是 button; 否 does nothing, and the dialog
                // closes either way.
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
            }
        });

         }
        /**
         * Required by InviteContract.View; results from the presenter are not used on this screen.
         */
        @Override
        public void showInvite(SearchBean bean) {

        }


    /**
     * Adds nothing to the base behaviour when the fragment is shown or hidden, so the history is
     * not refreshed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
    //点击历史记录子布局的方法
    @Override
    public void setOnClick(int position) {
        // position must be a valid index into list. The term at that index becomes the "sou"
        // extra, and its place in the history is left unchanged.
        Intent intent = new Intent(getContext(), Search_inviteActivity.class);
        intent.putExtra("sou", list.get(position));
        startActivity(intent);
    }
    /**
     * Part of HistoryAdapter.JieKou; taps reported through this callback cause no action here.
     */
    @Override
    public void OnItemHis(int position) {
        }
    }
