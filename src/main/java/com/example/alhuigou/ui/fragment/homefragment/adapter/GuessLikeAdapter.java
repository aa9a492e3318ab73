/*
 * Fills item_guesslike rows from a list of GuessBean.DataBean items: the picture through Glide,
 * the title, the final price, and a coupon badge shown only when the coupon text is non-empty. A
 * tap on a row calls the JieKou set by setOnClick with that row's position.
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
import com.example.alhuigou.model.bean.GuessBean;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeAdapter extends RecyclerView.Adapter {
    /**
     * The empty list made here is replaced by the constructor's argument.
     */
    List<GuessBean.DataBean> list=new ArrayList<>();
    Context context;

    public GuessLikeAdapter(List<GuessBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guesslike, null);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;

        Glide.with(context).load("http:"+list.get(position).getPictUrl()).into(myViewHolder.img_guesslike);
        Log.i("tag",list.get(position).getPictUrl());
        myViewHolder.tv_guess_name.setText(list.get(position).getTitle());
        // The final price is shown as given, with no currency sign.
        myViewHolder.tv_guessmoney.setText(list.get(position).getZkFinalPrice());

        // Non-empty coupon text shows the badge with "券¥" in front; empty text makes it INVISIBLE,
        // which keeps its space.
        if(!list.get(position).getCouponInfo().equals("")){
            myViewHolder.re_home_quan.setVisibility(View.VISIBLE);
            myViewHolder.tv_guessquan.setText("券¥"+list.get(position).getCouponInfo());
        }else{
            myViewHolder.re_home_quan.setVisibility(View.INVISIBLE);
        }

        // Each bind sets a fresh listener carrying the position bound here.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemGuess(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout re_home_quan;
        private ImageView img_guesslike;
        private TextView tv_guess_name;
        private TextView tv_guessmoney;
        private TextView tv_guessquan;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_guesslike=(ImageView)itemView.findViewById(R.id.img_guesslike);
            tv_guess_name=(TextView)itemView.findViewById(R.id.tv_guess_name);
            tv_guessmoney=(TextView)itemView.findViewById(R.id.tv_guessmoney);
            tv_guessquan=(TextView)itemView.findViewById(R.id.tv_guessquan);
            re_home_quan=(RelativeLayout)itemView.findViewById(R.id.re_home_quan);
        }
    }

    private JieKou listener;

    /**
     * Registers the receiver of row clicks; it has to be set before any row is tapped.
     */
    public void setOnClick(JieKou listener){
        this.listener=listener;
    }

    public interface JieKou{
        void OnItemGuess(int position);
    }
}
