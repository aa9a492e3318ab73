/*
 * Binds a list of image URLs, loading each into its own ImageView with Glide, and reports taps by
 * position to the one JieKou set through OnItemToast. DiscoverAdapter and HaoWuAdapter each create
 * one per row and use the tap to open the picture viewer.
 */
package com.example.alhuigou.ui.fragment.discoverfragment.adapter;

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

public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * The initializer is always replaced by the constructor's list, which is used as given.
     */
    List<String> list = new ArrayList<>();
    Context context;
    /**
     * Set through OnItemToast; it must be set before any image is tapped, because the click
     * handler calls it without a null check.
     */
    JieKou jieKou;

    public ImageAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        Glide.with(context)
                .load(list.get(position))
                .into(myHolder.img_dis_item);
        // Reports the position captured at bind time, such as 2 for the third image.
        myHolder.img_dis_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jieKou.OnClickToast(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_dis_item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_dis_item = itemView.findViewById(R.id.img_dis_item);
        }
    }

    public void OnItemToast(JieKou jieKou) {
        this.jieKou = jieKou;
    }

    /**
     * Package-private, so only code in this package, such as the two row adapters, can implement
     * it.
     */
    interface JieKou {
        void OnClickToast(int position);
    }

}
