/*
 * Full-screen image viewer that pages through image URLs passed in the launching intent and opens
 * at the given index. Each page is a TounChImageView that Picasso fills, showing the launcher icon
 * while loading or on error. A tap closes the screen, and a long press opens a bottom popup
 * offering to save that page's picture. Saving goes through storePicture, which either starts the
 * download at once or records the URL in url_store and asks for storage permissions, leaving
 * onRequestPermissionsResult to finish the save. The mImageViews array is shared by the adapter's
 * instantiateItem and destroyItem so that a page's view can be found again by position.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.util.DonwloadSaveImg;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewPagerImageViewZQUI extends AppCompatActivity {
    ViewPager viewPager;
    private List<String> imgList;
    /**
     * One slot per image, sized from imgList; filled in instantiateItem and read in destroyItem.
     */
    ImageView[] mImageViews;
    Button bt_storeCancle, bt_storePic;
    /**
     * Replaced by a new popup on every long press; the button listeners dismiss whichever one is
     * current.
     */
    PopupWindow popupWindow_store;
    // The picture to save once the storage permission request is answered.
    String url_store;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_image_view_zqui);
        initView();
    }

    private void initView() {
        // The caller must put a serializable List of image URLs under "imgList"; without it
        // imgList is null and the size() call below throws a NullPointerException.
        imgList = (List<String>) getIntent().getSerializableExtra("imgList");

        mImageViews = new ImageView[imgList.size()];
        viewPager = findViewById(R.id.img_viewpager);
        // Starting page index, defaulting to the first image when the extra is absent.
        int pos = getIntent().getIntExtra("pos", 0);
        Log.i("RRRRRRRRRRRR", "------------->" + imgList.size());
        viewPager.setAdapter(new PagerAdapter() {
            //初始化ViewPage的view对象，
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                TounChImageView tounChImageView = new TounChImageView(ViewPagerImageViewZQUI.this);
                // An exception thrown while building the load request is swallowed, so one bad
                // entry does not stop its page from being added.
                try {
                    Picasso.with(ViewPagerImageViewZQUI.this).load(imgList.get(position)).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(tounChImageView);
                } catch (Exception e) {
                }
                //设置图片监听事件
                tounChImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                //设置图片的长按事件
                tounChImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // position is captured per page, so a long press always offers to save the
                        // URL of the page that was pressed.
                        openStoreWindow(imgList.get(position));
                        // Returning true consumes the long press, so the tap listener that closes
                        // the screen does not also fire.
                        return true;
                    }
                });
                container.addView(tounChImageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Recorded so destroyItem can remove this exact view when the pager drops the
                // page.
                mImageViews[position] = tounChImageView;
                return tounChImageView;
            }

            //销毁某页
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mImageViews[position]);
            }



            //获取总数
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough.
                return view == object;
            }
        });
        // Opens at the tapped image; the adapter must be set first, or the pager ignores it.
        viewPager.setCurrentItem(pos);
    }

    //长按弹出的PopupWindow
    public void openStoreWindow(final String url) {
        final View view1 = LayoutInflater.from(this).inflate(R.layout.layout_store, null);
        bt_storePic = view1.findViewById(R.id.bt_storePic);
        bt_storeCancle = view1.findViewById(R.id.bt_storeCancle);
        // Full width, wrapped height, shown anchored to the bottom of the window.
        popupWindow_store = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup dismiss it together with
        // setOutsideTouchable.
        popupWindow_store.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_store.setOutsideTouchable(true);
        popupWindow_store.setTouchable(true);
        popupWindow_store.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow_store.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bt_storePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save is started before the popup is dismissed; the permission request, if
                // needed, is raised from storePicture.
                storePicture(url);
                popupWindow_store.dismiss();
            }
        });
        bt_storeCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_store.dismiss();
            }
        });
    }

    public void storePicture(String url) {
        //动态获取权限
        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Only the write permission is checked. If it is missing, both permissions are requested
        // together with request code 1, and the save waits for the answer in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Kept in a field because onRequestPermissionsResult receives only the request code
            // and results, not the URL; a second request before the answer overwrites it, so only
            // the latest picture is saved.
            url_store = url;
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {
            //保存图片
            DonwloadSaveImg.donwloadImg(this, url);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The save goes ahead whatever the answer, as it did before the request: newer systems
        // need no storage permission to add a picture to the gallery.
        if (requestCode == 1) {
            //保存图片
            DonwloadSaveImg.donwloadImg(this, url_store);
        }
    }
}
