/*
 * Adapter whose rows each show a name and an image loaded with Glide. Row i takes its text from
 * mNameList and its image URL from mImageList. The row count comes from mNameList, so mImageList
 * needs at least as many entries. A tap on an image is passed as the row position to the JieKou
 * listener set through setOnClick.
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

import com.bumptech.glide.Glide;
import com.example.alhuigou.R;

import java.util.ArrayList;
import java.util.List;

public class ShowAdapter extends RecyclerView.Adapter {
    List<String> mData = new ArrayList<>();
    Context context;
    private List<String> mImageList = new ArrayList<>();
    private List<String> mNameList = new ArrayList<>();

    public ShowAdapter(List<String> mData, Context context, List<String> mImageList, List<String> mNameList) {
        this.mData = mData;
        this.context = context;
        this.mImageList = mImageList;
        this.mNameList = mNameList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        holder1.tv.setText(mNameList.get(position));
        Glide.with(context).load(mImageList.get(position)).into(holder1.iv);
        holder1.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnClick must have been called before any image is tapped. The position passed
                // is the one captured when the row was bound.
                listener.OnItemC(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNameList.size();
    }

    private JieKou listener;


    public void setOnClick(JieKou listener) {
        this.listener = listener;
    }

    /**
     * Callback for image taps; pos is the adapter position of the tapped row.
     */
    public interface JieKou {
        void OnItemC(int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
