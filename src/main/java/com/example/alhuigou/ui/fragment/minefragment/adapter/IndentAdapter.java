/*
 * Binds order records into item_indent rows. Each row shows a circle-cropped avatar, a sentence
 * naming the fan, the time and the commission, and lines for order number, order type, paid price
 * and commission. For each row, the tkStatus picks the commission label and amount used in that
 * sentence.
 */
package com.example.alhuigou.ui.fragment.minefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.IndentBean;

import java.util.List;

public class IndentAdapter extends RecyclerView.Adapter {
    List<IndentBean.DataBean> list;
    Context context;
    /**
     * Per-bind scratch values shared by all rows; every status branch in onBindViewHolder sets
     * both, so the constructor's label is overwritten before any row shows it.
     */
    String moneyLabel;
    String money;
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.
                item_indent, null);
        return new MyViewHolder(view);
    }

    public IndentAdapter(List<IndentBean.DataBean> list, Context context,String moneyLabel) {
        this.list = list;
        this.context = context;
        this.moneyLabel=moneyLabel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Concatenating with "" turns any status type into text; a null status becomes "null" and
        // takes the last branch.
        String status = "" + list.get(position).getTkStatus();
        if (status.equals("1")) {
            moneyLabel="实际普通佣金:";
            money = String.valueOf(list.get(position).getSelfComnissionFee());
        }else if(status.equals("3")){
            moneyLabel="预估普通佣金:";
            money = String.valueOf(list.get(position).getSelfComnissionFee());
        }
        else {
            // Other statuses prefer the estimated amount from getYuguFree and fall back to the own
            // commission fee when it is null.
            if(list.get(position).getYuguFree() != null){
                money = list.get(position).getYuguFree();
            }else {
                money = String.valueOf(list.get(position).getSelfComnissionFee());
            }
            moneyLabel="预估普通佣金:";

        }
        // Both avatar paths are circle-cropped; a null avatar loads the bundled mine image
        // instead.
        if (list.get(position).getAvatar() != null) {
            Glide.with(context).load(list.get(position).getAvatar()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).//圆形
                    into(myViewHolder.img_indent_head);
        }else {
                Glide.with(context).load(R.mipmap.mine).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).//圆形
                    into(myViewHolder.img_indent_head);
        }
        // Example: status 1 with a fee of 2.5 ends the sentence with "实际普通佣金:2.5元", followed by
        // the fixed settlement note.
        myViewHolder.tv_indent_title.setText("您的粉丝【"+list.get(position).getShortName()+"】在"+
                list.get(position).getCreateTime()+"推广成功"+", "+moneyLabel+money+"元 预计结算时间: 收货后次月25日结算");
        myViewHolder.tv_indent_num.setText("订单号:"+list.get(position).getTradeId());
        myViewHolder.tv_indent_type.setText("订单类型:"+list.get(position).getOrderType());
        myViewHolder.tv_indent_money.setText("订单金额:"+list.get(position).getPayPrice());
        // This line shows the own commission fee, whatever amount the status branch chose for the
        // title.
        myViewHolder.tv_indent_getmoney.setText("获得普通佣金:"+String.valueOf(list.get(position).getSelfComnissionFee()));

    }

    private IndentAdapter.JieKou listener;
    public interface JieKou{
        void OnItemC(int position);
    }

    public void setOnClick(IndentAdapter.JieKou listener) {
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_indent_title,tv_indent_num,tv_indent_type,tv_indent_money,tv_indent_getmoney;
        ImageView img_indent_head;

        public MyViewHolder(@NonNull  View itemView) {
            super(itemView);
            tv_indent_title=itemView.findViewById(R.id.tv_indent_title);
            img_indent_head=itemView.findViewById(R.id.img_indent_head);
            tv_indent_num=itemView.findViewById(R.id.tv_indent_num);
            tv_indent_type=itemView.findViewById(R.id.tv_indent_type);
            tv_indent_money=itemView.findViewById(R.id.tv_indent_money);
            tv_indent_getmoney=itemView.findViewById(R.id.tv_indent_getmoney);

        }
    }
}
