/*
 * Adapter that shows one row per ClassifyGoodListBean.DataBean in the list passed in, inflating
 * item_classify_content for each row. Each holder looks up its image and text views once, and the
 * row count follows the list's size.
 */
package com.example.alhuigou.ui.fragment.classifyfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyContentAdapter extends RecyclerView.Adapter {

    List<ClassifyGoodListBean.DataBean> list = new ArrayList<>();
    Context context;

    public ClassifyContentAdapter( List<ClassifyGoodListBean.DataBean> list, Context context){
        // Java assigns the list by reference, so later changes the caller makes to it are seen
        // here once the adapter is notified.
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent passed is null, the layout params on the XML root are not applied to
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_content,null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_content=itemView.findViewById(R.id.img_content);
            tv_content=itemView.findViewById(R.id.tv_content);
        }
        ImageView img_content;
        TextView tv_content;
    }
}
