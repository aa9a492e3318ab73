/*
 * Each adapter position is one block. The label comes from items, the sub-category grid from data
 * at the same index, and the SectionIndexer decides whether the label shows. Both lists are read
 * by the same position, so data needs at least as many entries as items, whose size alone sets the
 * item count.
 */
package com.example.alhuigou.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.ui.fragment.classifyfragment.activity.ClassifySearchActivity;
import com.example.alhuigou.ui.fragment.classifyfragment.adapter.ShowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One block a category: its name (shown where a section starts) over a grid of its
 * sub-categories. A tap on a sub-category opens its goods in ClassifySearchActivity.
 */
public class SimpleArrayAdapter<T> extends RecyclerView.Adapter<SimpleArrayAdapter.BlockHolder> {
    private Context mContext;
    private List<T> mItems;
    private SectionIndexer mSectionIndexer;
    private List<ClassifyDataBean.DataBean> mData;

    public SimpleArrayAdapter(Context context, List<T> items, SectionIndexer sectionIndexer, List<ClassifyDataBean.DataBean> data) {
        mContext = context;
        mItems = items;
        mSectionIndexer = sectionIndexer;
        mData = data;
    }

    @NonNull
    @Override
    public BlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classify_block, parent, false);
        return new BlockHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlockHolder holder, int position) {
        // The title shows only at a section's first position. With a RealSectionIndexer over [0,
        // 3, 5], position 4 maps to section 1, whose start 3 differs, so the title is hidden,
        // while position 3 shows it.
        int section = mSectionIndexer.getSectionForPosition(position);
        // String.valueOf uses the item's toString and gives "null" for a null item.
        holder.tv_block_title.setText(String.valueOf(mItems.get(position)));
        holder.tv_block_title.setVisibility(mSectionIndexer.getPositionForSection(section) == position ? View.VISIBLE : View.GONE);
        List<ClassifyDataBean.DataBean.ChiledListBean> children = mData.get(position).getChiledList();
        List<String> images = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // A null child list gives an empty grid rather than an exception.
        if (children != null) {
            for (ClassifyDataBean.DataBean.ChiledListBean child : children) {
                images.add(child.getImage());
                names.add(child.getCategoryName());
            }
        }
        ShowAdapter showAdapter = new ShowAdapter(names, mContext, images, names);
        // The lambda captures this binding's children, and pos indexes them in the same order in
        // which names and images were built.
        showAdapter.setOnClick(pos -> {
            Intent intent = new Intent(mContext, ClassifySearchActivity.class);
            intent.putExtra("searchName", children.get(pos).getCategoryName());
            intent.putExtra("cat", children.get(pos).getCat());
            mContext.startActivity(intent);
        });
        // A fresh ShowAdapter is set on every bind, so a recycled holder never keeps the previous
        // block's grid or taps.
        holder.rv_block.setAdapter(showAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class BlockHolder extends RecyclerView.ViewHolder {
        TextView tv_block_title;
        RecyclerView rv_block;

        BlockHolder(@NonNull View itemView) {
            super(itemView);
            tv_block_title = itemView.findViewById(R.id.tv_block_title);
            rv_block = itemView.findViewById(R.id.rv_block);
            // Set once per holder: three columns, with nested scrolling off so the outer list
            // alone scrolls.
            rv_block.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            rv_block.setNestedScrollingEnabled(false);
        }
    }
}
