/*
 * Binds each notice of one group's _$20191030Bean list into an item_system_notify row, showing its
 * title, creation time and message. NotifyDetailAdapter creates this adapter for its row 1, so it
 * exists only when the outer list holds at least two beans.
 */
package com.example.alhuigou.ui.fragment.minefragment.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.NotifyBean;

import java.util.ArrayList;
import java.util.List;

public class Notify_item2DetailAdapter extends RecyclerView.Adapter{
    List<NotifyBean.DataBean._$20191030Bean> list =new ArrayList<>();
    Context context;

    /**
     * Stores the caller's list, replacing the empty ArrayList the field is given at declaration;
     * passing null would make getItemCount throw.
     */
    public Notify_item2DetailAdapter(List<NotifyBean.DataBean._$20191030Bean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_system_notify, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        // Row p shows entry p of the list, and the row count is list.size(), so positions always
        // fall inside the list.
        myHolder.tv_systemnotify_title.setText(list.get(position).getTitle());
        myHolder.tv_systemnotify_time.setText(list.get(position).getCrTime());
        myHolder.tv_systemnotify_comtext.setText(list.get(position).getMessage());
        Log.i("CCCCCA", "=========>" + list.get(position).getMessage());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
    class  MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_systemnotify_title;
        TextView tv_systemnotify_time;
        TextView tv_systemnotify_comtext;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_systemnotify_title=itemView.findViewById(R.id.tv_systemnotify_title);
            tv_systemnotify_time=itemView.findViewById(R.id.tv_systemnotify_time);
            // The id tv_systemnotify_context is kept in the field tv_systemnotify_comtext; all
            // three ids come from item_system_notify.
            tv_systemnotify_comtext=itemView.findViewById(R.id.tv_systemnotify_context);
        }
    }
}
