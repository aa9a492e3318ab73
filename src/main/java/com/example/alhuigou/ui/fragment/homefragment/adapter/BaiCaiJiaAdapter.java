/*
 * Turns a list of BaiCaiJiaBean.DataBean items into item_home rows for a RecyclerView.
 * onBindViewHolder fills each row from the item at its position: a coupon badge whose amount is
 * cut from the coupon text, the Glide-loaded picture, title, shop nick, a price labelled either 券后
 * or 折扣, monthly sales and commission. A tap on a row goes to the JieKou set through setOnClick,
 * with the row's position. setList appends to the held list and redraws every row, so the caller's
 * list grows along with the adapter's.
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
import com.example.alhuigou.model.bean.BaiCaiJiaBean;

import java.util.ArrayList;
import java.util.List;

public class BaiCaiJiaAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference: the constructor keeps the caller's list, and setList adds to that same
     * object.
     */
    List<BaiCaiJiaBean.DataBean> list;
    Context context;

    public BaiCaiJiaAdapter(List<BaiCaiJiaBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_home, null);
        // The holder finds its child views once, so each bind only sets their content.
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Collects the pieces of the coupon text split on "减"; only the last piece is shown.
        List<String> strings=new ArrayList<>();
        MyViewHolder myViewHolder= (MyViewHolder) holder;

        String couponInfo = list.get(position).getCouponInfo() + "";

        // Non-empty coupon text shows the red badge; empty text makes it INVISIBLE, which still
        // keeps its space in the layout.
        if (!couponInfo.equals("")) {
            myViewHolder.lin_quan.setVisibility(View.VISIBLE);
            myViewHolder.lin_quan.setBackgroundResource(R.mipmap.red_quan);

            if (couponInfo.contains("减")) {
                // For example "满20减5" splits into "满20" and "5", and the badge reads "券￥5".
                String[] split = couponInfo.split("减");
                for(String s:split){
                    strings.add(s);
                }
                myViewHolder.money_quan.setText("券￥" + strings.get(strings.size() - 1));
            } else {
                // Without "减" the whole coupon text follows "券￥".
                myViewHolder.money_quan.setText("券￥" + list.get(position).getCouponInfo());
            }

        } else {
            myViewHolder.lin_quan.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(list.get(position).getPictUrl()).into(myViewHolder.home_img_good);
        myViewHolder.home_tv_title.setText(list.get(position).getTitle());

        myViewHolder.tv_dianpu.setText(list.get(position).getNick());

        // A non-empty after-coupon price is shown with "￥" and the label 券后; otherwise the
        // discount price is shown as given, labelled 折扣.
        if (!list.get(position).getCouponAfterPrice().equals("")) {
            myViewHolder.money.setText("￥" + list.get(position).getCouponAfterPrice());
            myViewHolder.tv_text.setText("券后");
        } else {
            myViewHolder.money.setText(list.get(position).getZkFinalPrice());
            myViewHolder.tv_text.setText("折扣");
        }

        int volume = list.get(position).getVolume();
        // A volume of 1200 shows as "月销1200".
        myViewHolder.sell_month.setText("月销" + volume);
        myViewHolder.return_money.setText("返" + list.get(position).getCommissionRate());

        // Every bind sets a new listener, which passes the position this row was bound at to the
        // JieKou.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemC(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends rather than replaces, so calling it once per loaded page extends the list;
     * notifyDataSetChanged then rebinds every row.
     */
    public void setList(List<BaiCaiJiaBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView home_img_good;
        private TextView home_tv_title;
        private ImageView home_img_from;
        private TextView money;
        private TextView money_quan;
        private TextView sell_month;
        private TextView return_money;
        private RelativeLayout lin_quan;
        private TextView tv_dianpu;
        private TextView tv_text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_text=itemView.findViewById(R.id.tv_text);

            home_img_good = (ImageView) itemView.findViewById(R.id.home_img_good);
            home_tv_title = (TextView) itemView.findViewById(R.id.home_tv_title);
            home_img_from = (ImageView) itemView.findViewById(R.id.home_img_from);
            tv_dianpu = (TextView) itemView.findViewById(R.id.tv_dianpu);
            money = (TextView) itemView.findViewById(R.id.money);
            money_quan = (TextView) itemView.findViewById(R.id.money_quan);
            sell_month = (TextView) itemView.findViewById(R.id.sell_month);
            return_money = (TextView) itemView.findViewById(R.id.return_money);
            lin_quan = (RelativeLayout) itemView.findViewById(R.id.lin_quan);
        }
    }

    /**
     * Receives row clicks; setOnClick has to set it before any row is tapped.
     */
    private JieKou listener;

    public void setOnClick(JieKou listener) {
        this.listener = listener;
    }

    public interface JieKou {
        void OnItemC(int position);
    }
}
