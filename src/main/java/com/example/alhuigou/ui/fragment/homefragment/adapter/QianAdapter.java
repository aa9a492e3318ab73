/*
 * Shows XianBean items as item_guesslike cards with a picture loaded by Glide, the title, the
 * discounted price and a coupon badge. The badge is visible only for non-empty coupon text. A tap
 * reports the card's position through the JieKou listener given to setOnClick, which has to be set
 * before any tap.
 */
package com.example.alhuigou.ui.fragment.homefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.XianBean;

import java.util.ArrayList;
import java.util.List;

public class QianAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's list, so both share it, and
     * callers must notify the adapter after changing it.
     */
    List<XianBean.DataBean> list = new ArrayList<>();
    Context context;

    public QianAdapter(List<XianBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_guesslike,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        Glide.with(context).load(list.get(position).getPictUrl()).into(myHolder.img_guesslike);
        myHolder.tv_guess_name.setText(list.get(position).getTitle());
        // The price text is set as returned, without the "￥" sign that JiuBaoAdapter adds.
        myHolder.tv_guessmoney.setText(list.get(position).getZkFinalPrice());
        // getCouponInfo must not return null here, since equals is called on its result directly.
        if (!(list.get(position).getCouponInfo()).equals("")) {
            myHolder.re_home_quan.setVisibility(View.VISIBLE);
            myHolder.tv_guessquan.setText("券¥"+list.get(position).getCouponInfo());
        }else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            myHolder.re_home_quan.setVisibility(View.INVISIBLE);
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, and the click sends that value.
                listener.OnItemQian(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Holds at most one listener; a new setOnClick call replaces it.
     */
    private JieKou listener;
    public void setOnClick(JieKou listener){
        this.listener=listener;
    }
    public interface JieKou{
        void OnItemQian(int position);
    }
    class MyViewHolder extends  RecyclerView.ViewHolder{
        ImageView img_guesslike;//同时喜欢
        TextView tv_guess_name;//同时喜欢名称
        TextView tv_guessmoney;//同时喜欢价格
        TextView tv_guessquan;
        RelativeLayout re_home_quan;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_guesslike=itemView.findViewById(R.id.img_guesslike);
            tv_guess_name=itemView.findViewById(R.id.tv_guess_name);
            tv_guessmoney=itemView.findViewById(R.id.tv_guessmoney);
            tv_guessquan=itemView.findViewById(R.id.tv_guessquan);
            re_home_quan=itemView.findViewById(R.id.re_home_quan);
        }
    }
}
