/*
 * Binds QianGouBean items to the item_home card layout, the same card JiuBaoAdapter uses, adding a
 * platform icon and a choice between two prices. The coupon badge follows the same rule: it is
 * hidden for empty coupon text, and otherwise the text is split on "减" and only the last piece is
 * kept. The price shows the after-coupon value labelled "券后" when one is present, and otherwise
 * falls back to the discounted price labelled "折扣". Taps pass the row position to the JieKou
 * listener set through setOnClick.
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
import com.example.alhuigou.model.bean.QianGouBean;

import java.util.ArrayList;
import java.util.List;

public class QangGouAdapter extends  RecyclerView.Adapter {
    /**
     * This field has no initial list, so the constructor must receive a non-null list or
     * getItemCount fails on size().
     */
    List<QianGouBean.DataBean> list;
    Context context;

    public QangGouAdapter(List<QianGouBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_home,null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<String> listt=new ArrayList<String>();
        MyViewHolder myHolder= (MyViewHolder) holder;
        // Concatenating with "" turns null into the text "null", so the equals check cannot throw,
        // and only an empty string hides the badge.
        String couponInfo = "" + list.get(position).getCouponInfo();//优惠券
        if (!couponInfo.equals("")){
            myHolder.lin_quan.setVisibility(View.VISIBLE);
            myHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);
            if (couponInfo.contains("减")) {//满X减Y：显示减后的部分

                String[] split = couponInfo.split("减");
                for (String s : split) {
                    listt.add(s);
                }
                // For example, "满20减3" gives ["满20", "3"], so the badge reads "券￥3".
                myHolder.money_quan.setText("券￥" + listt.get(listt.size() - 1));

            }else {
                myHolder.money_quan.setText("券￥"+list.get(position).getCouponInfo() );
            }
        }else {
            myHolder.lin_quan.setVisibility(View.INVISIBLE);
        }
        //平台类型：0 淘宝，1 天猫，2 天猫超市
        String platForms1 = "" + list.get(position).getUserType();
        // userType is turned into a string and matched against "0", "1" and "2", each selecting
        // its own icon. Any other value sets no icon, so home_img_from keeps whatever background
        // it already had.
        if (platForms1.equals("0")) {
            myHolder.home_img_from.setBackgroundResource(R.mipmap.taobaoa);
        } else if (platForms1.equals("1")) {
            myHolder.home_img_from.setBackgroundResource(R.mipmap.tianmao);
        } else if (platForms1.equals("2")) {
            myHolder.home_img_from.setBackgroundResource(R.mipmap.chaoshi);
        }
        Glide.with(context).load(list.get(position).getPictUrl()).into(myHolder.home_img_good);//图像加载
        myHolder.home_tv_title.setText(list.get(position).getTitle());//标题
        myHolder.tv_dianpu.setText(list.get(position).getNick());//实际昵称

        // getCouponAfterPrice must not return null, since equals is called on it directly; an
        // empty string selects the discounted-price branch.
        if (!list.get(position).getCouponAfterPrice().equals("")) {
            myHolder.money.setText(list.get(position).getCouponAfterPrice());
            // tv_text labels which price money is showing, so both branches set the two views
            // together.
            myHolder.tv_text.setText("券后");
        }else {
            myHolder.money.setText(list.get(position).getZkFinalPrice());
            myHolder.tv_text.setText("折扣");
        }
        int volume= list.get(position).getVolume();
        // Monthly sales are read into an int and shown after "月销".
        myHolder.sell_month.setText("月销"+volume);
        myHolder.return_money.setText("返"+list.get(position).getCommissionRate()+"");
        //点击事件
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when this row was bound, and the listener must already
                // be set by the time the card is tapped.
                listener.OnItemQiang(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * One listener at a time; setOnClick replaces any earlier one.
     */
    private JieKou listener;
    public void setOnClick(JieKou listener){
        this.listener=listener;
    }
    public interface JieKou{
        void OnItemQiang(int position);
    }
    class  MyViewHolder extends  RecyclerView.ViewHolder{
        ImageView home_img_good;
        TextView home_tv_title;
        ImageView home_img_from;

        TextView tv_dianpu;
        TextView money;
        TextView tv_text;
        TextView money_quan;
        TextView sell_month;
        TextView return_money;
        RelativeLayout lin_quan;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_text=itemView.findViewById(R.id.tv_text);
            home_img_good=itemView.findViewById(R.id.home_img_good);
            home_tv_title=itemView.findViewById(R.id.home_tv_title);
            home_img_from=itemView.findViewById(R.id.home_img_from);

            tv_dianpu=itemView.findViewById(R.id.tv_dianpu);
            money=itemView.findViewById(R.id.money);
            money_quan=itemView.findViewById(R.id.money_quan);
            sell_month=itemView.findViewById(R.id.sell_month);
            return_money=itemView.findViewById(R.id.return_money);
            lin_quan=itemView.findViewById(R.id.lin_quan);
        }
    }
}
