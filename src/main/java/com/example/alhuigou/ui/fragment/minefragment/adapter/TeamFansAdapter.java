/*
 * Lists team fans, one item_teamfans row per bean, with a circle-cropped avatar, direct fan count,
 * inviter, display name and grade. Blank fields fall back: a null avatar shows the mine mipmap,
 * and an empty upName shows the inviterName given to the constructor. An empty shortName shows the
 * telephone instead. Tapping a row's mine layout hands its position to the JieKou listener, which
 * setOnClick must supply before the first tap.
 */
package com.example.alhuigou.ui.fragment.minefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.TeamFansBean;

import java.util.ArrayList;
import java.util.List;

public class TeamFansAdapter extends RecyclerView.Adapter{
    List<TeamFansBean.DataBean> list=new ArrayList<>();
    Context context;
    /**
     * The fallback inviter shown for every bean whose upName is an empty string.
     */
    String inviterName;

    public TeamFansAdapter(List<TeamFansBean.DataBean> list, Context context, String inviterName) {
        this.list = list;
        this.context = context;
        this.inviterName = inviterName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_teamfans, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        // Only null triggers the default image; an empty avatar string is still handed to Glide.
        // CircleCrop is applied in both branches, so remote and default avatars have the same
        // round shape.
        if(list.get(position).getAvatar()!=null){
            Glide.with(context).load(list.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHolder.img_teamfans);
        }else{
            Glide.with(context).load(R.mipmap.mine).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHolder.img_teamfans);
        }

        // For example, getDirectFans() of 12 shows as 粉丝数 12.
        myHolder.tv_fansnum.setText("粉丝数 "+list.get(position).getDirectFans());

        // getUpName and getShortName must be non-null, since equals is called on them.
        if(!list.get(position).getUpName().equals("")){
            myHolder.tv_invitenum.setText("邀请人:"+ list.get(position).getUpName());
        }else{
            myHolder.tv_invitenum.setText("邀请人:"+ inviterName);
        }
        if(list.get(position).getShortName().equals("")){
            myHolder.tv_teamfans_name.setText(list.get(position).getTelephone());
        }else{
            myHolder.tv_teamfans_name.setText(list.get(position).getShortName());
        }
        myHolder.tv_teamFans_level.setText(list.get(position).getGrade());
        // Each bind sets a new listener that captures the position at bind time, so it matches the
        // row only until items move without a rebind. If no JieKou has been set, a tap throws
        // NullPointerException.
        myHolder.mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              listener.OnItemC(position);

            }
        });
    }
    private JieKou listener;
    public interface JieKou {
        void OnItemC(int position);
    }
    public  void  setOnClick(JieKou listener){
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_teamfans;
        TextView tv_teamfans_name;
        TextView tv_teamFans_level;
        ImageView img_return;
        TextView tv_invitenum;
        TextView tv_fansnum;
        RelativeLayout mine;

        /**
         * Views are looked up once per holder; the name view's id is tv_teamfans_nmae.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_teamfans = itemView.findViewById(R.id.img_teamfans);
            tv_teamfans_name = itemView.findViewById(R.id.tv_teamfans_nmae);
            tv_teamFans_level = itemView.findViewById(R.id.tv_teamFans_level);
            img_return = itemView.findViewById(R.id.img_return);
            tv_invitenum = itemView.findViewById(R.id.tv_invitenum);
            tv_fansnum = itemView.findViewById(R.id.tv_fansnum);
            mine = itemView.findViewById(R.id.mine);

        }
    }
}
