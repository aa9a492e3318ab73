/*
 * Shows a list of image address strings as a scrolling column of pictures. The RecyclerView asks
 * onCreateViewHolder for rows built from item_detailimg, and onBindViewHolder has Glide load the
 * string at each position into that row's ImageView.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.alhuigou.R;

import java.util.ArrayList;
import java.util.List;

public class DetailImageAdapter extends RecyclerView.Adapter {

    List<String> list = new ArrayList<>();
    Context context;

    /**
     * The caller's list replaces the empty default and is kept by reference, so getItemCount and
     * binding always read that caller-owned object; the context is used both for inflating rows
     * and for Glide.
     */
    public DetailImageAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout because viewType is never consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detailimg, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Glide.with(context).load(list.get(position)).into(myViewHolder.img_detail);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_detail;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once per holder, so binding a recycled row only swaps the image.
            img_detail = (ImageView) itemView.findViewById(R.id.img_detail);
        }
    }
}
