/*
 * Binds product entries from ZhuJiBean to rows of the item_home layout. Each row gets a source
 * icon chosen from the shop title and the user type code, an image loaded by Glide, and text for
 * the title, shop, price, monthly sales and commission rate. A click on a row reports its position
 * through the JieKou callback, which the host registers with setOnClick.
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
import com.example.alhuigou.model.bean.ZhuJiBean;

import java.util.ArrayList;
import java.util.List;

public class ZhuJiAdapter extends RecyclerView.Adapter {
    List<ZhuJiBean.DataBean> list = new ArrayList<>();
    Context context;

    /**
     * Stores the caller's list reference, which replaces the field's initial empty list.
     */
    public ZhuJiAdapter(List<ZhuJiBean.DataBean> list, Context context) {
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
       String type= list.get(position).getUserType();
        // The shop title check runs first, so a matching title picks the chaoshi icon whatever the
        // type code is. Otherwise codes 0, 1, 3, 4 and 5 each pick a drawable, and any other code,
        // such as 2, sets nothing, so a recycled view keeps its previous background.
        if (list.get(position).getShopTitle().equals("天猫超市")){
            holder1.home_img_from.setBackgroundResource(R.mipmap.chaoshi);
        }else if(type.equals("0")){
            holder1.home_img_from.setBackgroundResource(R.mipmap.taobaoa);
        }else if(type.equals("1")){
            holder1.home_img_from.setBackgroundResource(R.mipmap.tianmao);
        }else if(type.equals("3")){
            holder1.home_img_from.setBackgroundResource(R.mipmap.pdd);
        }else if(type.equals("4")){
            holder1.home_img_from.setBackgroundResource(R.mipmap.jingdong);
        }else if(type.equals("5")){
            holder1.home_img_from.setBackgroundResource(R.mipmap.chaoshi);
        }
        // Glide loads the image asynchronously into the ImageView, using the context passed to the
        // constructor.
        Glide.with(context).load(list.get(position).getSmallImagesStr()).into(holder1.home_img_good);
        holder1.home_tv_title.setText(list.get(position).getTitle());
        holder1.tv_dianpu.setText(list.get(position).getShopTitle());
        holder1.money.setText("￥" + list.get(position).getZkFinalPrice());
        // The volume is appended as text after the fixed sales prefix, so a volume of 350 is shown
        // as that prefix followed by 350.
        String month = list.get(position).getVolume();
        holder1.sell_month.setText("月销" + month);
        holder1.return_money.setText("返" + list.get(position).getCommissionRate());
        // The listener captures the position at bind time, which is why the parameter is final.
        // setOnClick must have been called before any row is clicked, because listener is used
        // without a null check.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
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

    private JieKou listener;

    public void setOnClick(JieKou jieKou) {
        this.listener = jieKou;
    }

    public interface JieKou {
        void OnItemC(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_dianpu, money, money_quan, sell_month, return_money, home_tv_title;
        private ImageView home_img_good, home_img_from;
        private RelativeLayout lin_quan;

        public MyViewHolder(@NonNull View view) {
            super(view);
            home_img_good = view.findViewById(R.id.home_img_good);
            home_tv_title = view.findViewById(R.id.home_tv_title);
            home_img_from = view.findViewById(R.id.home_img_from);
            tv_dianpu = view.findViewById(R.id.tv_dianpu);
            money = view.findViewById(R.id.money);
            money_quan = view.findViewById(R.id.money_quan);
            sell_month = view.findViewById(R.id.sell_month);
            return_money = view.findViewById(R.id.return_money);
            lin_quan = view.findViewById(R.id.lin_quan);
        }
    }
}
