/*
 * Binds collected goods into item_home rows: a source icon chosen by user type, the first small
 * image loaded through Glide, title, shop, price, coupon section, monthly volume and commission
 * rate. The adapter reads the list handed to its constructor. A row tap forwards its position to
 * the JieKou listener registered through setOnClick.
 */
package com.example.alhuigou.ui.fragment.minefragment.adapter;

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
import com.example.alhuigou.model.bean.Collect_ListBean;

import java.util.ArrayList;

public class CollListAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's argument, so the adapter reads the caller's list directly and
     * shows the caller's changes once the caller notifies it.
     */
    ArrayList<Collect_ListBean.DataBean.ListBean> list = new ArrayList<>();
    Context context;
    /**
     * Holds the item of the row being bound; it is read only within onBindViewHolder, for the
     * coupon checks.
     */
    private Collect_ListBean.DataBean.ListBean listBean;

    public CollListAdapter(ArrayList<Collect_ListBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.
                item_home, null);
        return new CollListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CollListAdapter.MyViewHolder myViewHolder = (CollListAdapter.MyViewHolder) holder;

        // Each user type from "1" to "5" picks a source icon; a null type throws at equals, and
        // any other value sets none, leaving whatever background the recycled view already had.
        String source = list.get(position).getUserType();
        listBean = list.get(position);


        if (source.equals("1")) {
            myViewHolder.home_img_from.setBackgroundResource(R.mipmap.taobaoa);
        } else if (source.equals("2")) {
            myViewHolder.home_img_from.setBackgroundResource(R.mipmap.tianmao);
        } else if (source.equals("3")) {
            myViewHolder.home_img_from.setBackgroundResource(R.mipmap.pdd);
        } else if (source.equals("4")) {
            myViewHolder.home_img_from.setBackgroundResource(R.mipmap.jingdong);
        } else if (source.equals("5")) {
            myViewHolder.home_img_from.setBackgroundResource(R.mipmap.chaoshi);
        }

        // An item with a coupon shows the coupon section; one without has it hidden below, after
        // the price lines, which also show it.
        if (listBean.getCoupon() != null) {
            myViewHolder.lin_quan.setVisibility(View.VISIBLE);
            myViewHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);

            myViewHolder.money_quan.setText("券￥" + list.get(position).getCoupon());
        }

        // Only the first small image is loaded; an empty image list throws
        // IndexOutOfBoundsException here.
        String img = list.get(position).getSmallImages().get(0);
        Glide.with(context).load(img).into(myViewHolder.home_img_good);

        myViewHolder.home_tv_title.setText(list.get(position).getTitle());

        myViewHolder.tv_dianpu.setText(list.get(position).getShopTitle());

        // Price prefers the after-coupon price, so "9.9" shows "￥9.9"; if that is null the final
        // price is used, and if both are null the money text keeps its earlier value.
        String coupon = list.get(position).getCouponAfterPrice();
        if (coupon == null) {
            if (list.get(position).getZkFinalPrice() != null) {
                myViewHolder.lin_quan.setVisibility(View.VISIBLE);
                myViewHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);
                myViewHolder.money.setText("￥" + list.get(position).getZkFinalPrice());
            }
        } else {
            myViewHolder.lin_quan.setVisibility(View.VISIBLE);
            myViewHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);
            myViewHolder.money.setText("￥" + coupon);
        }
        if (listBean.getCoupon() == null) {
            myViewHolder.lin_quan.setVisibility(View.INVISIBLE);
        }

        String sell_month = list.get(position).getVolume();
        // String concatenation turns a null volume into "月销null".
        myViewHolder.sell_month.setText("月销" + sell_month);

        myViewHolder.return_money.setText("返" + list.get(position).getCommissionRate());
        //点击事件
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the listener without a check, so setOnClick must run before any row is
                // tapped; the position is the one captured at bind time.
                listener.OnItemC(position);
            }
        });
    }

    private CollListAdapter.JieKou listener;

    public interface JieKou {
        void OnItemC(int position);
    }

    public void setOnClick(CollListAdapter.JieKou listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once per holder, so binding only sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView home_img_good;
        TextView home_tv_title;
        ImageView home_img_from;
        TextView tv_dianpu;
        TextView money;
        TextView money_quan;
        TextView sell_month;
        TextView return_money;
        RelativeLayout lin_quan;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            home_img_good = itemView.findViewById(R.id.home_img_good);
            home_tv_title = itemView.findViewById(R.id.home_tv_title);
            home_img_from = itemView.findViewById(R.id.home_img_from);
            tv_dianpu = itemView.findViewById(R.id.tv_dianpu);
            money = itemView.findViewById(R.id.money);
            money_quan = itemView.findViewById(R.id.money_quan);
            sell_month = itemView.findViewById(R.id.sell_month);
            return_money = itemView.findViewById(R.id.return_money);
            lin_quan = itemView.findViewById(R.id.lin_quan);

        }
    }
}
