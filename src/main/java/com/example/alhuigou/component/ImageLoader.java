/*
 * Static helpers that pass a URL to Glide and load the image into an ImageView. The overloads
 * differ only in whether Glide.with gets an Activity or a Context, and loadAll runs the same Glide
 * call as load.
 */
package com.example.alhuigou.component;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView){
        Glide.with(context).load(url).into(imageView);
    }
    /**
     * Glide.with(Activity) ties the request to that activity's lifecycle, so Glide stops the load
     * when the activity is destroyed.
     */
    public static void load(Activity activity,String url,ImageView imageView){
        Glide.with(activity).load(url).into(imageView);
    }

    public static void loadAll(Activity activity, String url,ImageView imageView){
        Glide.with(activity).load(url).into(imageView);
    }

    public static void loadAll(Context context,String url,ImageView imageView){
        Glide.with(context).load(url).into(imageView);
    }


}
