/*
 * Fills a grid with tiles for the children of one category, taken from the list passed in.
 * getItemCount caps the number of tiles. onBindViewHolder uses the position to tell a child tile,
 * which shows that child's name and Glide-loaded image, from the trailing tile with the more icon.
 * Tapping a tile's image calls back into the JieKou set through OnItem: onImageClick with the
 * position and child name, or OnClick for the last tile.
 */
package com.example.alhuigou.ui.fragment.homefragment.adapter;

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
import com.example.alhuigou.model.bean.ClassifyDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to five child categories followed by a "更多" tile: six tiles when the category has at
 * least five children, fewer otherwise.
 */
public class HomeImageAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, and indexed only for positions before the last tile.
     */
    List<ClassifyDataBean.DataBean.ChiledListBean> list = new ArrayList<>();
    Context context;
    /**
     * The parent category whose children fill list, as handed in by the caller.
     */
    ClassifyDataBean.DataBean dataBean;

    public HomeImageAdapter(List<ClassifyDataBean.DataBean.ChiledListBean> list, Context context, ClassifyDataBean.DataBean dataBean) {
        this.list = list;
        this.context = context;
        this.dataBean = dataBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_img, null);
        final MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Every tile but the last reads its child category from list; the last is "更多".
        if (position < getItemCount() - 1) {
            myViewHolder.tv_home.setText(list.get(position).getCategoryName());
            Glide.with(context).load(list.get(position).getImage()).into(myViewHolder.img_home);
        }else {
            myViewHolder.tv_home.setText("更多");
            myViewHolder.img_home.setImageResource(R.mipmap.more);
        }

        // Only the image view gets a click listener here, not the whole row or the label.
        myViewHolder.img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tiles before the last are sub-categories; the last is "更多".
                if (position < getItemCount() - 1) {
                    jieKou.onImageClick(position,list.get(position).getCategoryName());
                }else if(position == getItemCount() - 1){
                    jieKou.OnClick(position);
                }
            }
        });
    }

    /**
     * Has to be called before any tile is tapped, since the click listener calls jieKou directly.
     */
    public void OnItem(JieKou jieKou) {
        this.jieKou = jieKou;
    }

    @Override
    public int getItemCount() {
        // At most five children, plus the "更多" tile.
        return Math.min(list.size(), 5) + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_home;
        private TextView tv_home;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_home = (ImageView) itemView.findViewById(R.id.img_home);
            tv_home = (TextView) itemView.findViewById(R.id.tv_home);
        }
    }

    JieKou jieKou;

    public interface JieKou {

        void onImageClick(int position, String name);

        void OnClick(int position);

    }
}
