/*
 * Fills layout_home rows from a list of HomeBean.DataBean items, one row per element.
 * onBindViewHolder writes the same picture URL into both the large product image and the small
 * home_img_from image. It also sets the shop title, the price after "￥", monthly sales, the
 * commission after "奖￥" and the coupon text as given. It sets no click listener and has no method
 * for adding items after construction.
 */
package com.example.alhuigou.ui.fragment.homefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list; getItemCount reads its size, so an empty list shows no
     * rows.
     */
    List<HomeBean.DataBean> list=new ArrayList<>();
    Context context;

    public HomeAdapter(List<HomeBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home, null);
             final MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        Glide.with(context).load(list.get(position).getPictUrl()).into(myViewHolder.home_img_good);
        myViewHolder.home_tv_title.setText(list.get(position).getTitle());

        // home_img_from loads the same getPictUrl value as the main image above.
        Glide.with(context).load(list.get(position).getPictUrl()).into(myViewHolder.home_img_from);
        myViewHolder.tv_dianpu.setText(list.get(position).getShopTitle());
        myViewHolder.money.setText("￥"+list.get(position).getZkFinalPrice());

        // A volume of 300 reads "月销300".
        myViewHolder.sell_month.setText("月销"+list.get(position).getVolume());
        myViewHolder.return_money.setText("奖￥"+list.get(position).getCommissionRate());
        // Coupon text goes in unchanged, with no prefix and no check for an empty value.
        myViewHolder.money_quan.setText(list.get(position).getCouponInfo());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView home_img_good;
        private TextView home_tv_title;
        private ImageView home_img_from;
        private TextView money;
        private TextView money_quan;
        private TextView sell_month;
        private TextView return_money;
        private TextView tv_dianpu;

        /**
         * Looks up every child view once per holder; each bind reuses these references.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            home_img_good=(ImageView)itemView.findViewById(R.id.home_img_good);
            home_tv_title=(TextView)itemView.findViewById(R.id.home_tv_title);
            home_img_from=(ImageView)itemView.findViewById(R.id.home_img_from);
            money=(TextView)itemView.findViewById(R.id.money);
            money_quan=(TextView)itemView.findViewById(R.id.money_quan);
            sell_month=(TextView)itemView.findViewById(R.id.sell_month);
            return_money=(TextView)itemView.findViewById(R.id.return_money);
            tv_dianpu=(TextView)itemView.findViewById(R.id.tv_dianpu);
        }
    }
}
