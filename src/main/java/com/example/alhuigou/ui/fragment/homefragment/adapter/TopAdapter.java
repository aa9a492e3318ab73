/*
 * Binds TopBean.DataBean rows into the same item_home card layout for a RecyclerView. It fills the
 * picture, title, shop nick, price, monthly volume, commission and coupon badge. Row taps go with
 * their position to the JieKou set through setOnClick. Unlike RecommentAdapter, it sets the price
 * text exactly as the bean gives it, with no currency prefix or label, and it does not set the
 * source icon.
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
import com.example.alhuigou.model.bean.TopBean;

import java.util.ArrayList;
import java.util.List;

public class TopAdapter  extends RecyclerView.Adapter {
    Context context;
    List<TopBean.DataBean> list=new ArrayList<>();
    public TopAdapter(List<TopBean.DataBean> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each call inflates a new item_home view; MyViewHolder then looks up its children once.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        // The coupon badge is made visible only for non-empty coupon info, and the raw value
        // follows the prefix: "5" shows as "券￥5". A null or empty value hides it with INVISIBLE,
        // as holders are recycled from rows that had one.
        String couponInfo = list.get(position).getCouponInfo();
        if(couponInfo!=null && !couponInfo.equals("")){
            myViewHolder.lin_quan.setVisibility(View.VISIBLE);
            myViewHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);
            myViewHolder.money_quan.setText("券￥"+couponInfo);
        }else{
            myViewHolder.lin_quan.setVisibility(View.INVISIBLE);
        }


        Glide.with(context).load(list.get(position).getPictUrl()).into(myViewHolder.home_img_good);
        myViewHolder.home_tv_title.setText(list.get(position).getTitle());
        myViewHolder.tv_dianpu.setText(list.get(position).getNick());
        // The zkFinalPrice value goes into the text view unchanged, so any currency sign has to
        // come from the data.
        myViewHolder.money.setText(list.get(position).getZkFinalPrice());
        int volume = list.get(position).getVolume();
        // Volume is an int, so a row with no sales shows "月销0".
        myViewHolder.sell_month.setText("月销"+volume);
        myViewHolder.return_money.setText("返"+list.get(position).getCommissionRate());
        // The position captured in this bind is the one reported when the card is tapped.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnItemC(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds each child view of one inflated card, found once so rebinds only assign values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView home_img_good,home_img_from;
        TextView home_tv_title,tv_dianpu,money,money_quan,sell_month,return_money;
        RelativeLayout lin_quan;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            lin_quan=itemView.findViewById(R.id.lin_quan);
            home_img_good=itemView.findViewById(R.id.home_img_good);
            home_tv_title=itemView.findViewById(R.id.home_tv_title);
            home_img_from=itemView.findViewById(R.id.home_img_from);
            tv_dianpu=itemView.findViewById(R.id.tv_dianpu);
            money=itemView.findViewById(R.id.money);
            money_quan=itemView.findViewById(R.id.money_quan);
            sell_month=itemView.findViewById(R.id.sell_month);
            return_money=itemView.findViewById(R.id.return_money);
        }
    }
    /**
     * Receives row taps. It is replaced by each setOnClick call.
     */
    private JieKou listener;
    public void setOnClick(JieKou l) {
        listener = l;
    }

    public interface JieKou {
        void OnItemC(int position);
    }
}
