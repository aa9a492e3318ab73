/*
 * Drives a home-screen list made of eight fixed sections rather than one row per data item.
 * getItemCount fixes the row count at eight, and getItemViewType turns each position into its own
 * view type. onCreateViewHolder then uses that type to pick one of eight layouts, layout_item_1
 * through layout_item_8. The constructor keeps references to six data lists, one per kind of bean,
 * and onBindViewHolder writes nothing into the rows.
 */
package com.example.alhuigou.ui.fragment.homefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.GuessBean;
import com.example.alhuigou.model.bean.LunBoBean;
import com.example.alhuigou.model.bean.PingPaiClearBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.model.bean.TopBean;
import com.example.alhuigou.model.bean.XianBean;

import java.util.List;

public class HomeMoreAdapter extends  RecyclerView.Adapter{
    /**
     * View type ids run from 0 to 7, and each one equals the position that getItemViewType returns
     * it for, so the order of sections on screen follows these numbers.
     */
    private final int BANNER_VIEW = 0x0;
    private final int RYKOU_VIEW = 0x1;
    private final int TOP_VIEW = 0x2;
    private final int XIAN_VIEW = 0x3;
    private final int CLEAN_VIEW = 0x4;
    private final int HOTSELL_VIEW = 0x5;
    private final int GUESSLIKE_VIEW = 0x6;
    private final int RECOMMENT_VIEW = 0x7;

    /**
     * Each list is the caller's own instance, stored by reference, so any later change the caller
     * makes to it is what this adapter sees.
     */
    List<XianBean.DataBean> list_xiang;
    List<SearchBean.DataBean> list_recom;
    List<LunBoBean.DataBean> list_lunbo;
    List<TopBean.DataBean> list_top;
    List<GuessBean.DataBean> list_guess;
    List<PingPaiClearBean.DataBean> list_pingpai;

    Context context;

    public HomeMoreAdapter(List<XianBean.DataBean> list_xiang, List<SearchBean.DataBean> list_recom, List<LunBoBean.DataBean> list_lunbo, List<TopBean.DataBean> list_top, List<GuessBean.DataBean> list_guess, List<PingPaiClearBean.DataBean> list_pingpai, Context context) {
        this.list_xiang = list_xiang;
        this.list_recom = list_recom;
        this.list_lunbo = list_lunbo;

        this.list_top = list_top;
        this.list_guess = list_guess;
        this.list_pingpai = list_pingpai;
        this.context = context;



    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Each branch inflates the layout whose number is one more than the view type. For
        // example, TOP_VIEW (2) gets layout_item_3.
        if (viewType==BANNER_VIEW) {
             view=LayoutInflater.from(context).inflate(R.layout.layout_item_1,null);
        }else if (viewType == RYKOU_VIEW) {
             view = LayoutInflater.from(context).inflate(R.layout.layout_item_2,null);
        }else if (viewType == TOP_VIEW) {
             view = LayoutInflater.from(context).inflate(R.layout.layout_item_3,null);
        }else if (viewType == XIAN_VIEW) {
             view = LayoutInflater.from(context).inflate(R.layout.layout_item_4,null);
        }else if (viewType == CLEAN_VIEW) {
             view = LayoutInflater.from(context).inflate(R.layout.layout_item_5,null);
        }else if (viewType == HOTSELL_VIEW) {
             view = LayoutInflater.from(context).inflate(R.layout.layout_item_6,null);
        }else if (viewType == GUESSLIKE_VIEW) {
             view = LayoutInflater.from(context).inflate(R.layout.layout_item_7,null);
        }
        else if (viewType == RECOMMENT_VIEW) {
             view = LayoutInflater.from(context).inflate(R.layout.layout_item_8, null);
         }
         return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always eight rows, however large the lists are, so positions 0 to 7 each reach a
        // different branch of getItemViewType.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0) {
            return BANNER_VIEW;

        }else if (position==1) {
            return RYKOU_VIEW;

        }else if (position==2) {
            return TOP_VIEW ;

        }else if (position==3) {
            return XIAN_VIEW ;

        }else if (position==4) {
            return CLEAN_VIEW ;

        }else if (position==5) {
            return HOTSELL_VIEW ;

        }else if (position==6) {
            return GUESSLIKE_VIEW ;

        }else {
            // Position 7 lands here, as would any position above it.
            return RECOMMENT_VIEW;
        }
        
        
    }
}
