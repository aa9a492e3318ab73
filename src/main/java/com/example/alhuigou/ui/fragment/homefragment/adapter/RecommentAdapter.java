/*
 * Binds a list of SearchBean.DataBean rows into item_home views for a RecyclerView, one product
 * card per row. Each card shows a picture, title, shop nick, price, monthly volume, commission and
 * an optional coupon badge. The list and context are held from construction, and getItemCount
 * follows the list's current size. Each row's tap goes with its position to the JieKou given
 * through setOnClick, which has to be set before any row is tapped.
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
import com.example.alhuigou.model.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class RecommentAdapter  extends RecyclerView.Adapter{
    Context context;
    List<SearchBean.DataBean> list;
    public RecommentAdapter(List<SearchBean.DataBean> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each call inflates a fresh item_home view, and MyViewHolder caches its children so
        // binding does no lookups.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        // A new list is built on every bind, so pieces from an earlier row never leak into this
        // one.
        List<String> parts=new ArrayList<>();
        // String concatenation turns userType into text, so the checks below compare strings such
        // as "0" and "1".
        String userType = list.get(position).getUserType() + "";


        // The shop-nick match is checked first and wins over userType: that nick always gets the
        // chaoshi background whatever its userType is.
        if(list.get(position).getNick().equals("天猫超市")){
            myViewHolder.home_img_from.setBackgroundResource(R.mipmap.chaoshi);
        }else{
            if(userType.equals("0")){
                myViewHolder.home_img_from.setBackgroundResource(R.mipmap.taobaoa);
            }
            else if(userType.equals("1")){
                myViewHolder.home_img_from.setBackgroundResource(R.mipmap.tianmao);
            }
        }


        // With a "减" in the coupon text only the piece after it is shown; for example "满10减5"
        // splits into ["满10","5"] and displays "券￥5". Text without "减" is shown whole after the
        // prefix.
        String couponInfo = list.get(position).getCouponInfo()+"";
        if(!couponInfo.equals("")){
            myViewHolder.lin_quan.setVisibility(View.VISIBLE);
            myViewHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);
            if(couponInfo.contains("减")){
                String[] split = couponInfo.split("减");
                for (String part : split) {
                    parts.add(part);
                }
                myViewHolder.money_quan.setText("券￥"+parts.get(parts.size()-1));
            }else{
                myViewHolder.money_quan.setText("券￥"+list.get(position).getCouponInfo());
            }
        }else{
            // INVISIBLE keeps the badge's space in the layout, so cards with and without a coupon
            // line up the same.
            myViewHolder.lin_quan.setVisibility(View.INVISIBLE);
        }


        Glide.with(context).load(list.get(position).getPictUrl()).into(myViewHolder.home_img_good);
        myViewHolder.home_tv_title.setText(list.get(position).getTitle());
        myViewHolder.tv_dianpu.setText(list.get(position).getNick());
        // A non-empty after-coupon price is shown with the "券后" label; otherwise the zkFinalPrice
        // is shown with the "折扣" label. Both get a "￥" prefix.
        if(!list.get(position).getCouponAfterPrice().equals("")){
            myViewHolder.money.setText("￥"+list.get(position).getCouponAfterPrice());
            myViewHolder.tv_text.setText("券后");
        }else{
            myViewHolder.money.setText("￥"+list.get(position).getZkFinalPrice());
            myViewHolder.tv_text.setText("折扣");
        }

        int volume = list.get(position).getVolume();
        myViewHolder.sell_month.setText("月销"+volume);
        myViewHolder.return_money.setText("返"+list.get(position).getCommissionRate());
        // The listener captures the position passed to this bind, and that is the number reported
        // on tap.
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
     * Caches every child view of one inflated item_home once, so each rebind of a recycled holder
     * only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView home_img_good,home_img_from;
        TextView home_tv_title,tv_dianpu,money,money_quan,sell_month,return_money,tv_text;
        RelativeLayout lin_quan;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            lin_quan=itemView.findViewById(R.id.lin_quan);
            tv_text=itemView.findViewById(R.id.tv_text);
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

    /**
     * Callback for a tapped card, given the adapter position of that card.
     */
    public interface JieKou {
        void OnItemC(int position);
    }
}
