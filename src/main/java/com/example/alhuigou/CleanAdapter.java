/*
 * Binds PingPaiClearBean.DataBean rows into item_clean views for a RecyclerView and reports row
 * taps by position through JieKou. The adapter keeps the caller's own list reference instead of a
 * copy, so rows the caller adds or clears appear after it calls a notify method, and getItemCount
 * always reflects that list. Each bind fills the image, title, shop name, price, monthly sales and
 * commission, and shows or hides the coupon badge. A click listener is attached on every bind and
 * forwards that row's position to whatever JieKou was registered through setOnClick.
 */
package com.example.alhuigou;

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
import com.example.alhuigou.model.bean.PingPaiClearBean;

import java.util.ArrayList;
import java.util.List;

public class CleanAdapter extends RecyclerView.Adapter {
   /**
    * The empty list created here is replaced by the constructor's argument.
    */
   List<PingPaiClearBean.DataBean> list = new ArrayList<>();
    Context context;
    public CleanAdapter(List<PingPaiClearBean.DataBean> list,Context context) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup, int i) {
        View view =LayoutInflater.from(context).inflate(R.layout.item_clean, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder (@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;

        // The coupon badge is made visible only when couponInfo is non-null and non-empty, and
        // hidden otherwise, so a recycled row keeps no other item's coupon.
        String couponInfo = list.get(position).getCouponInfo();
        if(couponInfo!=null && !couponInfo.equals("")){
            myViewHolder.lin_quan.setVisibility(View.VISIBLE);
            myViewHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);
            myViewHolder.money_quan.setText("券￥"+couponInfo);
        }else {
            myViewHolder.lin_quan.setVisibility(View.GONE);
        }


        Glide.with(context).load("http:"+list.get(position).getPictUrl()).into(myViewHolder.home_img_good);
        myViewHolder.home_tv_title.setText(list.get(position).getTitle());
        myViewHolder.tv_dianpu.setText(list.get(position).getNick());
        // Price, monthly volume and commission rate are shown as given, with the prefixes "￥",
        // "月销" and "返".
        myViewHolder.money.setText("￥"+list.get(position).getZkFinalPrice());
        myViewHolder.sell_month.setText("月销"+list.get(position).getVolume());
        myViewHolder.return_money.setText("返"+list.get(position).getCommissionRate());

       // The listener captures the position at bind time; setOnClick must have been called before
       // any row is tapped.
       myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick (View v) {
               listener.OnItemC(position);
           }
       });

    }

    @Override
    public int getItemCount () {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated item so onBindViewHolder can reuse them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView home_img_good;
        TextView home_tv_title;
        ImageView home_img_from;
        TextView tv_dianpu;
        TextView money;
        TextView money_quan;
        TextView sell_month, return_money;
        RelativeLayout lin_quan;
        public MyViewHolder (@NonNull View itemView) {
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
    private JieKou listener;

    /**
     * Receives the adapter position of the row that was tapped.
     */
    public interface JieKou {
        public void OnItemC(int position);
    }

    public void setOnClick (JieKou listener) {
        this.listener = listener;
    }
}
