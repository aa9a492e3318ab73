/*
 * Holds the notification bean list plus an index num. For rows 0 to 2 it reads the first creation
 * time from one of that bean's three lists and logs it under the tag CCCCCD. The bean read is
 * always list.get(num), whatever the row. The row count is the number of beans, not the length of
 * any inner list. The holder looks up the same three item_system_notify views as the item
 * adapters.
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

public class Notify_itemDetailAdapter extends RecyclerView.Adapter{
    List<NotifyBean.DataBean> list = new ArrayList<>();
    Context context;

    public Notify_itemDetailAdapter(List<NotifyBean.DataBean> list, Context context, int num) {
        this.list = list;
        this.context = context;
        this.num = num;
    }

    /**
     * Index of the bean that every row reads; 0 <= num < list.size() must hold, or list.get(num)
     * throws IndexOutOfBoundsException on the first bind.
     */
    int num;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_system_notify, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        String crTime;
        NotifyBean.DataBean bean=list.get(num);

        // Row p reads the first entry of a different list, as NotifyDetailAdapter takes a group's
        // time: row 0 get_$20191031, row 1 get_$20191030 and row 2 get_$20191023. Each of those
        // lists needs one entry, and rows from 3 on read nothing.
        if(position==0){
            // get(position) here is the same as get(0), since this branch runs only when position
            // is 0.
            crTime=bean.get_$20191031().get(position).getCrTime();
            Log.i("CCCCCD", "=========>" +crTime);
        }
        if(position==1){
            crTime=bean.get_$20191030().get(0).getCrTime();
            Log.i("CCCCCD", "=========>" +crTime);
        }
        if(position==2){
            crTime=bean.get_$20191023().get(0).getCrTime();
            Log.i("CCCCCD", "=========>" +crTime);
        }
    }


    @Override
    public int getItemCount() {
        // Counts beans, so a list of one bean gives only row 0, and only the _$20191031 lookup
        // runs.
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
            tv_systemnotify_comtext=itemView.findViewById(R.id.tv_systemnotify_context);
        }
    }
}
