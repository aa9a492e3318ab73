/*
 * Shows one card per DiscoverJingBean.DataBean: a circular avatar, the short title, HTML text
 * whose inline images are downloaded, and a three-column grid of pictures. Each bind starts a
 * worker thread that parses the HTML and passes the result back to the main thread through a
 * Handler. The TextView's tag decides whether that result still belongs to the row. Taps go
 * through JieKou to the one listener held by the adapter. Tapping a picture opens
 * ViewPagerImageViewZQUI with all of that row's pictures.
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
import com.example.alhuigou.model.bean.DiscoverJingBean;
import com.example.alhuigou.ui.fragment.homefragment.activity.ViewPagerImageViewZQUI;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter {

    /**
     * The empty initial list is always replaced in the constructor, so items come from the
     * caller's list, which the adapter reads but never copies; getItemCount follows its size.
     */
    List<DiscoverJingBean.DataBean> list=new ArrayList<>();
    Context mcontext;
    /**
     * Shared by every row's click handlers; setOnClick must be called before the first tap, since
     * the handlers call it without a null check.
     */
    private JieKou listener;


    public DiscoverAdapter(List<DiscoverJingBean.DataBean> list, Context context) {
        this.list=list;
        mcontext = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_discover, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        final MyViewHolder myHolder = (MyViewHolder) holder;

        // Both branches load into the same ImageView, so a reused holder always gets a new avatar
        // instead of keeping the previous row's; a null URL falls back to the bundled mine image.
        if (list.get(position).getItempic() != null) {
            Glide.with(mcontext)
                    .load(list.get(position).getItempic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//设置圆形头像
                    .into(myHolder.img_dis_header);
        } else {
            Glide.with(mcontext)
                    .load(R.mipmap.mine)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//设置圆形头像
                    .into(myHolder.img_dis_header);
        }
        myHolder.tv_dis_name.setText(list.get(position).getItemshorttitle());

         // Read once so that the tag, the worker thread and the Handler's check all refer to the
         // same String object.
         final String remark=list.get(position).getText();
        // Html.fromHtml calls this for each img tag's src on the worker thread below, so the
        // blocking openStream stays off the main thread; a bad URL or failed download gives null
        // for that image. Every image gets 60 by 60 pixel bounds whatever its real size, so a
        // 400x300 picture is drawn squeezed into 60x60.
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
        // Created while binding on the main thread, so handleMessage runs there and may touch the
        // TextView. The holder keeps the text of its latest bind in the tag, so a late result of an
        // earlier bind of a recycled holder is dropped.
        myHolder.tv_dis_dis.setTag(remark);
        final Handler handler= new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Spanned spanned=(Spanned)msg.obj;
                // This is a reference comparison, so it only matches while no later bind has put
                // another String object in the tag. For example, a holder bound to item 3 is
                // reused for item 9 before item 3's download ends; the tag now holds item 9's
                // text, and item 3's result is dropped.
                if (myHolder.tv_dis_dis.getTag() == remark) {
                    myHolder.tv_dis_dis.setText(spanned);
                }
            }
        };
        // 图片需联网加载，HTML 在子线程解析后交给主线程显示
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocks until every inline image has been fetched, one after another, so a
                    // text with three images waits for three downloads before anything is shown.
                    Spanned spanned = Html.fromHtml(remark, imageGetter, null);
                    Message message = new Message();
                    message.obj = spanned;
                    handler.sendMessage(message);
                    }
                    }).start();
        // A new ImageAdapter is built on every bind, replacing the one the grid had for the
        // holder's previous item.
        ImageAdapter adapter = new ImageAdapter(list.get(position).getPics(), mcontext);
        myHolder.dis_img_rv.setAdapter(adapter);

//台张图片跳转
        adapter.OnItemToast(new ImageAdapter.JieKou() {
            @Override
            public void OnClickToast(int index) {
                List<String> pic = list.get(position).getPics();
                ArrayList<String> imgList = new ArrayList<>();
                // Copied because putStringArrayListExtra takes an ArrayList, not any List.
                for (String s : pic) {
                    imgList.add(s);
                }

                Intent intent = new Intent(mcontext, ViewPagerImageViewZQUI.class);
                intent.putStringArrayListExtra("imgList", imgList);
                mcontext.startActivity(intent);
            }
        });
        myHolder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemC4(position);
                Log.i("QQQQQ", "1111111111111");
            }
        });

        // A view keeps only its latest click listener, so taps on lin reach setOnClick and not the
        // OnItemC4 handler set just above.
        myHolder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnClick(position);
            }
        });
//分享
        myHolder.lin_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemC(position);
            }
        });
        // Like the handlers above, this reports the position captured when the row was bound.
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
     * Looks up the row's views once per holder. The picture grid gets a three-column
     * GridLayoutManager here, so five pictures are laid out as a row of three and a row of two.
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
            lin = itemView.findViewById(R.id.lin);
            dis_img_rv = itemView.findViewById(R.id.dis_img_rv);
            GridLayoutManager grid = new GridLayoutManager(mcontext, 3);
            dis_img_rv.setLayoutManager(grid);
            re_copy_comment = itemView.findViewById(R.id.re_copy_comment);

        }
    }

    /**
     * Stores one listener for all rows; calling it again replaces the previous one.
     */
    public void setOnClick(JieKou listener) {
        this.listener = listener;
    }

    /**
     * Row tap callbacks, each receiving the bound position. lin reaches setOnClick, lin_share
     * reaches OnItemC and re_copy_comment reaches OnItemC2.
     */
    public interface JieKou {
        void OnItemC4(int position);

        void OnItemC2(int position);

        void setOnClick(int position);

        void OnItemC(int position);
    }

}
