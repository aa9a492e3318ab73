/*
 * Shows one card per DiscoverGoodBean.DataBean with the same item_discover layout: the first
 * picture as a circular avatar, the title, the remark parsed as HTML with downloaded inline
 * images, and a three-column picture grid. The HTML is parsed on a worker thread per bind and
 * posted back through a Handler. The result is set only if the TextView's tag still holds this
 * bind's text. Taps on the row, share area and copy area are passed by position to the single
 * JieKou listener. A picture tap opens ViewPagerImageViewZQUI with the row's full picture list.
 */
package com.example.alhuigou.ui.fragment.discoverfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.alhuigou.R;
import com.example.alhuigou.model.bean.DiscoverGoodBean;
import com.example.alhuigou.ui.fragment.homefragment.activity.ViewPagerImageViewZQUI;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HaoWuAdapter extends RecyclerView.Adapter {
    /**
     * One listener serves every row; it has to be set through setOnClick before any tap, as the
     * handlers below dereference it directly.
     */
    private JieKou listener;
    /**
     * The initializer is always overwritten by the constructor; the caller's list is held by
     * reference and its size is what getItemCount returns.
     */
    List<DiscoverGoodBean.DataBean> list = new ArrayList<>();
    Context context;

    public HaoWuAdapter(List<DiscoverGoodBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_discover, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;

        // The emptiness check comes first so get(0) is never called on an empty list. With pics
        // ["a","b"], "a" becomes the round avatar and also appears first in the grid below.
        if (!list.get(position).getPics().isEmpty() && list.get(position).getPics().get(0) != null) {
            Glide.with(context)
                    .load(list.get(position).getPics().get(0))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//设置圆形头像
                    .into(myHolder.img_dis_header);
        } else {
            Glide.with(context)
                    .load(R.mipmap.mine)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//设置圆形头像
                    .into(myHolder.img_dis_header);
        }
        myHolder.tv_dis_name.setText(list.get(position).getTitle());

        // Kept as one String object so that the tag set below and the Handler's check compare
        // against the same reference.
        final String remark = list.get(position).getRemark();

        // Runs inside Html.fromHtml on the worker thread, once per img src, so the network read
        // happens off the main thread. Any exception yields null for that image, and each loaded
        // image is forced to 60 by 60 pixel bounds.
        final Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Log.i("source: ",source);
                Drawable drawable = null;
                try {
                    URL url = new URL(source);
                    drawable = Drawable.createFromStream(url.openStream(), "");
                } catch (Exception e) {
                    return null;
                }
                drawable.setBounds(0, 0, 60, 60);
                return drawable;
            }

        };
        // Built on the main thread during binding, so the parsed text is set on the TextView from
        // that thread. The holder keeps the text of its latest bind in the tag, so a late result of
        // an earlier bind of a recycled holder is dropped.
        myHolder.tv_dis_dis.setTag(remark);
        final Handler handler= new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Spanned spanned=(Spanned)msg.obj;
                // This identity test drops output from an earlier bind. For example, a holder
                // shows item 2, is rebound to item 7, and then item 2's parse finishes; the tag
                // now holds item 7's remark, so setText is skipped.
                if (myHolder.tv_dis_dis.getTag() == remark) {
                    myHolder.tv_dis_dis.setText(spanned);
                }
            }
        };
        // 图片需联网加载，HTML 在子线程解析后交给主线程显示
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Inline images are downloaded one at a time during this call, so the text appears
                // only after the slowest path through all of them.
                Spanned spanned = Html.fromHtml(remark, imageGetter, null);
                Message message = new Message();
                message.obj = spanned;
                handler.sendMessage(message);
            }
        }).start();

        // Each bind builds a fresh ImageAdapter over this item's pics, replacing the grid's
        // adapter from any earlier item.
        ImageAdapter adapter = new ImageAdapter(list.get(position).getPics(), context);
        myHolder.dis_img_rv.setAdapter(adapter);
        //点击图片打开大图浏览
        adapter.OnItemToast(new ImageAdapter.JieKou() {
            @Override
            public void OnClickToast(int index) {
                // The tapped index is ignored; the pictures are copied into an ArrayList because
                // the intent extra requires that type, and all of them are sent as imgList.
                List<String> pics = list.get(position).getPics();
                ArrayList<String> imgList = new ArrayList<>();
                for (String s : pics) {
                    imgList.add(s);
                }
                Intent intent = new Intent(context, ViewPagerImageViewZQUI.class);
                intent.putStringArrayListExtra("imgList", imgList);
                context.startActivity(intent);
            }
        });
        // Only OnItemC3 is wired to lin here; the position passed is the one captured at bind
        // time.
        myHolder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemC3(position);
                Log.i("QQQQQ", "22222222222222");
            }

        });
        myHolder.lin_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemC(position);
            }

        });
        myHolder.re_copy_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemC2(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the row's views once; the picture grid is given three columns here, so seven pictures
     * become rows of three, three and one.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin,lin_share;
        RelativeLayout re_copy_comment;
        ImageView img_dis_header;
        TextView tv_dis_name, tv_dis_time, tv_dis_dis;
        RecyclerView dis_img_rv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            lin_share=itemView.findViewById(R.id.lin_share);
            img_dis_header = itemView.findViewById(R.id.img_dis_header);
            tv_dis_name = itemView.findViewById(R.id.tv_dis_name);
            tv_dis_dis = itemView.findViewById(R.id.tv_dis_dis);
            dis_img_rv = itemView.findViewById(R.id.dis_img_rv);
            lin = itemView.findViewById(R.id.lin);
            GridLayoutManager grid = new GridLayoutManager(context, 3);
            dis_img_rv.setLayoutManager(grid);
            re_copy_comment = itemView.findViewById(R.id.re_copy_comment);

        }
    }

    /**
     * Replaces any earlier listener; all rows share it.
     */
    public void setOnClick(JieKou listener) {
        this.listener = listener;
    }

    /**
     * Positions from the row area, the share area and the copy area arrive at OnItemC3, OnItemC
     * and OnItemC2 respectively.
     */
    public interface JieKou {
        void OnItemC3(int position);

        void OnItemC2(int position);

        void OnItemC(int position);
    }
}
