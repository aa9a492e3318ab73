/*
 * Binds JiuBaoBean items to the item_home card layout, showing the picture, title, shop nickname,
 * discounted price, monthly sales, commission rate and a red coupon badge. When the coupon text
 * holds "减", it is shortened to the piece after it, so a full-reduction rule shows only its
 * discount. Taps pass the row position to the JieKou listener registered through setOnClick.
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
import com.example.alhuigou.model.bean.JiuBaoBean;

import java.util.ArrayList;
import java.util.List;

public class JiuBaoAdapter extends RecyclerView.Adapter {
    List<JiuBaoBean.DataBean> list = new ArrayList<>();
    Context context;

    public JiuBaoAdapter(List<JiuBaoBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holds the pieces of the coupon text after splitting on "减"; only the last piece is
        // shown.
        List<String> listt = new ArrayList<String>();
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Concatenating with "" turns a null coupon into the text "null", so the equals call below
        // cannot throw, and only a truly empty string hides the badge.
        String couponInfo = "" + list.get(position).getCouponInfo();//优惠券
        if (!couponInfo.equals("")) {
            myHolder.lin_quan.setVisibility(View.VISIBLE);
            myHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);
            if (couponInfo.contains("减")) {//满X减Y：显示减后的部分
                // For example, "满30减5" splits into ["满30", "5"] and the badge reads "券￥5". "满30减"
                // splits into just ["满30"], because String.split drops trailing empty strings, so
                // the badge reads "券￥满30".
                String[] split = couponInfo.split("减");
                for (String s : split) {
                    listt.add(s);
                }
                myHolder.money_quan.setText("券￥" + listt.get(listt.size() - 1));

            } else {
                myHolder.money_quan.setText("券￥" + list.get(position).getCouponInfo());
            }
        } else {
            myHolder.lin_quan.setVisibility(View.INVISIBLE);
        }
        Glide.with(context).load(list.get(position).getPictUrl()).into(myHolder.home_img_good);//图像加载
        myHolder.home_tv_title.setText(list.get(position).getTitle());//标题
        myHolder.tv_dianpu.setText(list.get(position).getNick());//实际昵称
        myHolder.money.setText("￥" + list.get(position).getZkFinalPrice());//折后价格
        // Volume is read into an int, so a value of 0 shows as "月销0".
        int volume = list.get(position).getVolume();
        myHolder.sell_month.setText("月销" + volume);
        // The commission rate is shown exactly as returned, with no unit added after it.
        myHolder.return_money.setText("返" + list.get(position).getCommissionRate() + "");
        //点击事件
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener set through setOnClick, which must be set before a card is
                // tapped; position is the value fixed when this row was bound.
                listener.OnItemC(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A single listener; each call to setOnClick replaces the previous one.
     */
    private JieKou listener;

    public void setOnClick(JieKou listener) {
        this.listener = listener;
    }

    public interface JieKou {
        void OnItemC(int position);
    }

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
