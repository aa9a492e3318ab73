/*
 * Shows a list of image strings, each with a check box, in a RecyclerView. The string in row 0 is
 * treated as Base64 image data and decoded here; every other row's string is handed to Glide to
 * load. Taps on a picture and on a check box are both passed on, with the row position, to the
 * JieKou set through setOnClick. The adapter keeps no check state of its own: it reads the box at
 * click time, and the listener decides what to do with it.
 */
package com.example.alhuigou.ui.fragment.homefragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.alhuigou.R;

import java.util.ArrayList;

public class ShareImgAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<String> list=new ArrayList<>();
    public ShareImgAdapter(ArrayList<String> list,Context context) {
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_share_img, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       MyViewHolder myViewHolder= (MyViewHolder) holder;
       // Only row 0 is decoded from Base64, and only row 0 gets the filled check mark background;
       // other rows get the check box's own background back, as holders are recycled.
       if(position==0){
           // When decoding fails this bitmap is null, and setImageBitmap(null) leaves row 0 with
           // no picture.
           Bitmap bitmap = convertStringToIcon(list.get(0));
           myViewHolder.img_share_item.setImageBitmap(bitmap);
           myViewHolder.img_share_check.setBackgroundResource(R.mipmap.success_fill);
       }else{
           Glide.with(context).load(list.get(position)).into(myViewHolder.img_share_item);
           // Puts back the background the check box had when its holder was created, since a
           // recycled holder may still carry row 0's success_fill.
           myViewHolder.img_share_check.setBackground(myViewHolder.check_background);
       }
        myViewHolder.img_share_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnItemImage(position);
            }
        });
       myViewHolder.img_share_check.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // A CheckBox toggles itself before its click listener runs, so this is the state
               // after the tap.
               boolean checked = myViewHolder.img_share_check.isChecked();
               listener.OnItemCheck(position,checked);
               Log.i("CCCCCCD","____"+checked);
           }
       });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    // Decodes a Base64 string into a bitmap; returns null if decoding fails
    public static Bitmap convertStringToIcon(String st)
    {
        Bitmap bitmap = null;
        try
        {
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // turns into null. decodeByteArray returns null for bytes that are not an image, so
            // both failure paths give the caller null.
            byte[] bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);

        }
        catch (Exception e)
        {
            return null;
        }
        return bitmap;
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView img_share_item;
        CheckBox img_share_check;
        /**
         * The check box background is taken from the layout once per holder and is the only way to
         * restore it after the row-0 override.
         */
        Drawable check_background;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_share_item=itemView.findViewById(R.id.img_share_item);
            img_share_check=itemView.findViewById(R.id.img_share_check);
            check_background=img_share_check.getBackground();
        }
    }
    /**
     * Receives picture and check-box taps. It is replaced by each setOnClick call.
     */
    private JieKou listener;
    public void setOnClick(JieKou l) {
        listener = l;
    }

    /**
     * The first callback reports a picture tap; the second reports a check-box tap with the box's
     * state after that tap.
     */
    public interface JieKou {
        void OnItemImage(int position);
        void OnItemCheck(int position,boolean isChecked);
    }
}
