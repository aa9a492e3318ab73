/*
 * Shows TopBean items as cards from the item_guesslike layout, with a picture loaded by Glide, the
 * title, the discounted price and a coupon badge. The badge appears only when the coupon text is
 * not empty. A tap on a card reports its adapter position through the JieKou listener, which must
 * be set with setOnClick before the first click. Each bind also writes the picture URL to the log
 * under the tag "top_url".
 */
package com.example.alhuigou.ui.fragment.homefragment.adapter;

import android.content.Context;
import android.util.Log;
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
import com.example.alhuigou.model.bean.TopBean;

import java.util.ArrayList;
import java.util.List;

public class HotSellAdapter extends  RecyclerView.Adapter {
    /**
     * The constructor overwrites this empty list with the caller's list, so the adapter shares
     * that list. It needs notifyDataSetChanged or a similar call after the caller changes the
     * list.
     */
    List<TopBean.DataBean> list=new ArrayList<>();
    Context context;

    public HotSellAdapter(List<TopBean.DataBean> list, Context context) {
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
        Log.i("top_url",list.get(position).getPictUrl());
        Glide.with(context).load(list.get(position).getPictUrl()).into(myHolder.img_guesslike);
        myHolder.tv_guess_name.setText(list.get(position).getTitle());
        myHolder.tv_guessmoney.setText(list.get(position).getZkFinalPrice()); //折后价格
        // getCouponInfo must return non-null here, because equals is called on its result
        // directly.
        if (!(list.get(position).getCouponInfo()).equals("")) {
            myHolder.re_home_quan.setVisibility(View.VISIBLE);
            myHolder.tv_guessquan.setText("券¥"+list.get(position).getCouponInfo());
        }else {
            // INVISIBLE keeps the badge's space in the layout, unlike GONE.
            myHolder.re_home_quan.setVisibility(View.INVISIBLE);
        }
        myHolder.tv_guessquan.setText("券¥"+list.get(position).getCouponInfo());
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound; it is not read again at
                // click time.
                listener.OnItemHotSell(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    private JieKou listener;
    /**
     * Holds one listener at a time; each call replaces the previous one.
     */
    public void setOnClick(JieKou listener){
        this.listener=listener;
    }
    public interface JieKou{
        void OnItemHotSell(int position);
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
