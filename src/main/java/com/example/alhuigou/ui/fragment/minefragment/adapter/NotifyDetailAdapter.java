/*
 * Shows notification groups as rows, each with a header time and a nested vertical RecyclerView of
 * that group's notices. For row 0, 1 or 2, onBindViewHolder takes one group list from the matching
 * one of the first three beans and puts the creation time of that list's first entry in the
 * header. It then hands the list to Notify_item1DetailAdapter, Notify_item2DetailAdapter or
 * Notify_item3DetailAdapter. The holder sets the nested layout manager once, and each bind
 * replaces the nested adapter.
 */
package com.example.alhuigou.ui.fragment.minefragment.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.NotifyBean;

import java.util.ArrayList;
import java.util.List;

public class NotifyDetailAdapter extends RecyclerView.Adapter {
    List<NotifyBean.DataBean> list = new ArrayList<>();
    Context context;

    public NotifyDetailAdapter(List<NotifyBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notify_detail, null);
        return new MyViweHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViweHolder myHolder = (MyViweHolder) holder;
        // Every bind reads the first three beans the list holds, whatever the position; a row
        // exists only for a bean that is there. Rows from 3 on bind nothing.
        NotifyBean.DataBean bean1=list.get(0);
        // The size checks keep list.get from throwing when the list holds only one or two beans.
        NotifyBean.DataBean bean2=list.size() > 1 ? list.get(1) : null;
        NotifyBean.DataBean bean3=list.size() > 2 ? list.get(2) : null;
        String crTime;
        if (position == 0) {
            // get(0) needs the group list to hold at least one entry. For a group of three
            // notices, the header shows the time of the first one in the list.
            crTime = bean1.get_$20191031().get(0).getCrTime();
            Log.i("SSSSSA", "=========>" + crTime);
            myHolder.tv_notify_time.setText(crTime);
            List<NotifyBean.DataBean._$20191031Bean> list= bean1.get_$20191031();
            // Each bind creates a new adapter, which replaces whatever the reused holder showed
            // before, so a recycled row never keeps another group's notices.
            myHolder.rv_notify_detail.setAdapter(new Notify_item1DetailAdapter(list,context));
        }
        if (position == 1) {
            crTime = bean2.get_$20191030().get(0).getCrTime();
            Log.i("SSSSSA", "=========>" + crTime);
            myHolder.tv_notify_time.setText(crTime);
            List<NotifyBean.DataBean._$20191030Bean> list2= bean2.get_$20191030();
            myHolder.rv_notify_detail.setAdapter(new Notify_item2DetailAdapter(list2,context));
        }
        if (position == 2) {
            crTime = bean3.get_$20191023().get(0).getCrTime();
            Log.i("SSSSSA", "=========>" + crTime);
            myHolder.tv_notify_time.setText(crTime);
            List<NotifyBean.DataBean._$20191023Bean> list3= bean3.get_$20191023();
            myHolder.rv_notify_detail.setAdapter(new Notify_item3DetailAdapter(list3,context));
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViweHolder extends RecyclerView.ViewHolder {
        TextView tv_notify_time;
        RecyclerView rv_notify_detail;

        public MyViweHolder(@NonNull View itemView) {
            super(itemView);
            tv_notify_time = itemView.findViewById(R.id.tv_notify_time);
            rv_notify_detail = itemView.findViewById(R.id.rv_notify_detail);
            // The layout manager is set once per holder in the constructor; binds only swap the
            // adapter, and the nested RecyclerView needs a layout manager to show anything.
            LinearLayoutManager manager=new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            rv_notify_detail.setLayoutManager(manager);
        }
    }
}
