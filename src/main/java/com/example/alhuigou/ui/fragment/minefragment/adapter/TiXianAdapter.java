/*
 * Binds withdrawal rows from ZhangDanMingXiBean to RecyclerView items of the item_tixiang layout.
 * Each row shows the account after a fixed prefix, the amount after a currency sign, and the
 * creation time as the bean gives it.
 */
package com.example.alhuigou.ui.fragment.minefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.ZhangDanMingXiBean;

import java.util.ArrayList;
import java.util.List;

public class TiXianAdapter extends RecyclerView.Adapter {
    List<ZhangDanMingXiBean.DataBean.ListBean> list=new ArrayList<>();
    Context context;
    /**
     * Keeps the caller's list reference instead of the empty ArrayList from the field initializer,
     * so edits the caller makes to that list appear only after the caller notifies this adapter.
     */
    public TiXianAdapter(List<ZhangDanMingXiBean.DataBean.ListBean> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tixiang, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder holder1 = (MyViewHolder) holder;
        ZhangDanMingXiBean.DataBean.ListBean bean = list.get(position);
        holder1.tv_come.setText("提现到支付宝:" + bean.getAliAccount());
        // The amount is concatenated as it is, so a value of 12.5 reads as ￥12.5 with no rounding
        // or formatting.
        holder1.tv_how_much.setText("￥" + bean.getApplyAmount());
        holder1.tv_ti_time.setText(bean.getCreateTime());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_come, tv_how_much, tv_ti_time;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_come=view.findViewById(R.id.tv_come);
            tv_how_much=view.findViewById(R.id.tv_how_much);
            tv_ti_time=view.findViewById(R.id.tv_ti_time);
        }
    }
}
