/*
 * Shows history strings as RecyclerView rows and reports a tapped row's position to a JieKou
 * listener. The constructor keeps the caller's list itself, so the caller's later changes show
 * once the adapter is notified. The listener must be set through setOnClick(JieKou) before a row
 * is tapped.
 */
package com.example.alhuigou.ui.fragment.invitefragment.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;

import java.util.ArrayList;
import java.util.List;

 //历史记录适配器
 public class HistoryAdapter extends RecyclerView.Adapter {
     List<String> list = new ArrayList<>();
     Context context;
     public HistoryAdapter(List<String> list, Context context) {
         this.list=list;
         this.context=context;
     }

     @NonNull
     @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         // Inflating with a null parent means the row root's layout_ size attributes are not
         // applied by the inflater.
         View v = LayoutInflater.from(context).inflate(R.layout.item_his, null);
         MyViewHolder viewHolder = new MyViewHolder(v);
         return viewHolder;
     }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         MyViewHolder myViewHolder=(MyViewHolder)holder;

         myViewHolder.tv_his.setText(list.get(position));
         // The position is captured at bind time. Each tap logs the list size and shows it in a
         // toast, then passes that position to the listener's setOnClick.
         myViewHolder.tv_his.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Log.i("POSITIONQ", "******************"+list.size());
                 Toast.makeText(context, "******************"+list.size(),Toast.LENGTH_LONG).show();
                 listener.setOnClick(position);

             }
         });
    }


     @Override
     public int getItemCount() {
         return list.size();
     }

     class MyViewHolder extends RecyclerView.ViewHolder{
         TextView tv_his;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_his= itemView.findViewById(R.id.tv_his);
        }
    }

    public void setOnClick(View.OnClickListener listener){

     }

     private  JieKou listener;
    /**
     * This adapter invokes only setOnClick(int); OnItemHis is never called from here.
     */
    public interface JieKou{
       void setOnClick(int p);
       void OnItemHis(int p);
    }
    public void setOnClick(JieKou listener){

        this.listener=listener;
    }

}
