/*
 * Fills one layout_myindent row per order bean in a RecyclerView. onBindViewHolder first copies
 * the creation time, product image, trade id and paid price. A tkStatus block then picks the
 * commission amount and the two status labels, and an orderType block last sets the platform icon.
 * Because the orderType block runs last, it can overwrite the amount that the status block wrote.
 * The row count is list.size() at the moment RecyclerView asks for it.
 */
package com.example.alhuigou.ui.fragment.minefragment.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.IndentBean;

import java.util.List;

public class MyIndentAdapter extends RecyclerView.Adapter{
    /**
     * This is the caller's list itself, since the constructor keeps the reference, so changes to
     * it appear only after the caller notifies the adapter.
     */
    List<IndentBean.DataBean> list;
    Context context;

    public MyIndentAdapter(List<IndentBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent the inflater skips the layout_ attributes of the XML root, so the
        // row's size comes from the LayoutManager's defaults rather than from the layout file.
        View view=LayoutInflater.from(context).inflate(R.layout.layout_myindent, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        // yuguFree and selfComnissionFee are only logged here; the texts below read the same
        // values from the bean again.
        String yuguFree=list.get(position).getYuguFree();
        String selfComnissionFee=list.get(position).getSelfComnissionFee()+"";
        Log.i("yugu",yuguFree+"========>"+selfComnissionFee);
        String tkStatus=null;
        String orderType=list.get(position).getOrderType();
        myHolder.tv_myindent_time.setText(list.get(position).getCreateTime());
        // getItemImg must not be null, or contains throws. A value that already holds "http:" is
        // loaded as it is; any other value gets "http:" put in front, so a value starting with
        // "//" becomes a full http address.
        if(list.get(position).getItemImg().contains("http:")){
            Glide.with(context).load(list.get(position).getItemImg()).into(myHolder.img_myindent_head);
        }else{
            Glide.with(context).load("http:"+list.get(position).getItemImg()).into(myHolder.img_myindent_head);
        }
        // For trade id 123 and pay price 9.9 the labels read 订单号:123 and 付款9.9.
        myHolder.tv_myindent_num.setText("订单号:"+list.get(position).getTradeId());
        myHolder.tv_indent_money.setText("付款"+list.get(position).getPayPrice());
        tkStatus=list.get(position).getTkStatus();

        // tkStatus and orderType must be non-null, since equals is called on them. Statuses 3 and
        // 14 show the settled amount from getSelfComnissionFee, and 12 and 13 show an estimated
        // one. Any other status writes none of the three views in this block.
        if(tkStatus.equals("3")){
            myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getSelfComnissionFee());
            myHolder.myindent_finish.setText("订单结算");
            myHolder.tv_yugu_myindent.setText("到账普通佣金");
        }else if(tkStatus.equals("12")){

            if(orderType.equals("拼多多")){
                myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getSelfComnissionFee());
            }else {
                myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getYuguFree());
            }
            myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getYuguFree());
            myHolder.myindent_finish.setText("订单付款");
            myHolder.tv_yugu_myindent.setText("预估普通佣金");
        } else if(tkStatus.equals("13")){

            // For status 13, 拼多多 and 京东 orders take getSelfComnissionFee, and every other order
            // type takes getYuguFree.
            if(orderType.equals("拼多多")||orderType.equals("京东")){
                myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getSelfComnissionFee());
            }else {
                myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getYuguFree());
            }

            myHolder.myindent_finish.setText("订单失效");
            myHolder.tv_yugu_myindent.setText("预估普通佣金");
        }else if(tkStatus.equals("14")){
            myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getSelfComnissionFee());
            myHolder.myindent_finish.setText("订单结算");
            myHolder.tv_yugu_myindent.setText("到账普通佣金");
        }
        // This runs after the status block, so for 拼多多 and 京东 the amount text ends as
        // getSelfComnissionFee whatever tkStatus was. An orderType outside the five listed sets no
        // icon.
        if(orderType.equals("淘宝")){
                myHolder.img_myindent_from.setBackgroundResource(R.mipmap.taobaoa);
        } else if(orderType.equals("拼多多")){
            myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getSelfComnissionFee());
            myHolder.img_myindent_from.setBackgroundResource(R.mipmap.pdd);
        } else if(orderType.equals("京东")){
            myHolder.tv_yugu_money_myindent.setText("￥"+list.get(position).getSelfComnissionFee());
            myHolder.img_myindent_from.setBackgroundResource(R.mipmap.jingdong);
        } else if(orderType.equals("天猫")){
            myHolder.img_myindent_from.setBackgroundResource(R.mipmap.tianmao);
        } else if(orderType.equals("天猫超市")){
            myHolder.img_myindent_from.setBackgroundResource(R.mipmap.chaoshi);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    private JieKou listener;
    public interface JieKou {
        void OnItemC(int position);
    }
        public void setOnClick(JieKou listener){
        this.listener=listener;
    }
    /**
     * Holds the eight views of one row, looked up once when the holder is created, so each bind
     * only writes text and images.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_myindent_time;
        TextView tv_myindent_num;
        ImageView img_myindent_head;
        ImageView img_myindent_from;
        TextView tv_indent_money;
        TextView tv_yugu_myindent;
        TextView myindent_finish;
        TextView tv_yugu_money_myindent;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_myindent_from=itemView.findViewById(R.id.img_myindent_from);
            tv_myindent_time=itemView.findViewById(R.id.tv_myindent_time);
            img_myindent_head=itemView.findViewById(R.id.img_myindent_head);
            tv_myindent_num=itemView.findViewById(R.id.tv_myindent_num);
            tv_indent_money=itemView.findViewById(R.id.tv_indent_money);
            tv_yugu_myindent=itemView.findViewById(R.id.tv_yugu_myindent);
            myindent_finish=itemView.findViewById(R.id.myindent_finish);
            tv_yugu_money_myindent=itemView.findViewById(R.id.tv_yugu_money_myindent);
        }
    }
}
