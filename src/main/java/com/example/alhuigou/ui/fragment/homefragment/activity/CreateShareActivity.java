/*
 * Builds a shareable product poster and share text from intent extras, then lets the user copy the
 * text or send the poster image to a WeChat chat or Moments. onCreate fills the visible text
 * views. It also inflates an off-screen poster layout, fills it with the title, prices, coupon,
 * monthly sales, product image and a QR code, and lays it out at screen width. A posted Runnable
 * then runs viewSaveToImage, which renders the poster into cachebmp, wires the two share buttons
 * to it, writes a PNG copy when storage is mounted, and fills the horizontal image list with the
 * poster first and the intent's images after it. cachebmp is the state shared between that capture
 * and the share clicks.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.alhuigou.R;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FullyLinearLayoutManager;
import com.example.alhuigou.ui.fragment.homefragment.adapter.ShareImgAdapter;
import com.example.alhuigou.util.Util;
import com.example.lib.QRCodeUtil.QRCodeUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CreateShareActivity extends AppCompatActivity implements ShareImgAdapter.JieKou {
    Toolbar toolbar_createShare;
    RecyclerView rv_img_share;
    boolean bo = true;
    ImageView img_wechat, img_circle_friend;
    TextView tv_check_num, gg, tv_copy_share, tv_share_jiang, tv_share_title, tv_share_zk_price, tv_share_yuan_price, tv_share_inviteNum, tv_copy_context;

    String jiang, title, couponAfterPrice, zkFinalPrice, inviteNum, volume, quan, share_img, couponTpwd;
    ArrayList<String> small_list;
    private static final int THUMB_SIZE = 300;
    private IWXAPI api;
    /**
     * These values are sent as req.scene: a chat or Moments.
     */
    private int friend = SendMessageToWX.Req.WXSceneSession;
    private int friendCircle = SendMessageToWX.Req.WXSceneTimeline;
    View inflate_share;
    int width, height;
    boolean bo_check = true;
    /**
     * Starts at 1 because the poster at position 0 counts as already selected, and OnItemCheck
     * never changes the count for it.
     */
    int checkedCount = 1;
    ArrayList<String> small_list_share;
    /**
     * Rendered poster, set in viewSaveToImage and read by both share click listeners, which exist
     * only after that call.
     */
    Bitmap cachebmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_share);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        toolbar_createShare = findViewById(R.id.toolbar_createShare);
        tv_copy_share = findViewById(R.id.tv_copy_share);
        tv_check_num = findViewById(R.id.tv_check_num);
        gg = findViewById(R.id.gg);
        rv_img_share = findViewById(R.id.rv_img_share);
        // Horizontal strip of share images; its adapter is attached only later, in
        // viewSaveToImage.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_img_share.setLayoutManager(linearLayoutManager);
        setSupportActionBar(toolbar_createShare);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_share_jiang = findViewById(R.id.tv_share_jiang);
        tv_share_title = findViewById(R.id.tv_share_title);
        tv_share_zk_price = findViewById(R.id.tv_share_zk_price);
        tv_share_yuan_price = findViewById(R.id.tv_share_yuan_price);
        tv_share_inviteNum = findViewById(R.id.tv_share_inviteNum);
        tv_copy_context = findViewById(R.id.tv_copy_context);
        img_wechat = findViewById(R.id.img_wechat);
        img_circle_friend = findViewById(R.id.img_circle_friend);
        Intent intent = getIntent();
        // May be null when the caller sends no image list; viewSaveToImage checks for that before
        // copying it.
        small_list = intent.getStringArrayListExtra("small_List");
        Log.i("small_List", small_list + "");
        volume = intent.getStringExtra("volume_share");
        quan = intent.getStringExtra("quan");
        share_img = intent.getStringExtra("share_img");
        jiang = intent.getStringExtra("jiang");
        tv_share_jiang.setText("分享奖励￥" + jiang);
        title = intent.getStringExtra("title");
        tv_share_title.setText(title);
        couponAfterPrice = intent.getStringExtra("couponAfterPrice");
        tv_share_yuan_price.setText("【券后价】" + couponAfterPrice + "元");
        zkFinalPrice = intent.getStringExtra("zkFinalPrice");
        tv_share_zk_price.setText("【折扣价】" + zkFinalPrice + "元");
        inviteNum = intent.getStringExtra("inviteNum");
        tv_share_inviteNum.setText("【邀请码】" + inviteNum);
        couponTpwd = intent.getStringExtra("couponTpwd");
        tv_copy_context.setText("长按复制这段描述," + couponTpwd + ",打开【\uD83D\uDCF1taobao】即可抢购");
        tv_copy_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CreateShareActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard text repeats the on-screen fields joined with CRLF line breaks and
                // ends with the same coupon passage shown in tv_copy_context.
                ClipData mClipData = ClipData.newPlainText("Label", title + "\r\n" + "  【折扣价】" + zkFinalPrice + "元" + "\r\n" + "  【券后价】" + couponAfterPrice + "元" + "\r\n" +
                        "  【邀请码】" + inviteNum + "\r\n" + "请在APP商城搜索【好物购】" + "\r\n" + "- - - - - - - - - - - " + "\r\n" + "长按复制这段描述," + couponTpwd + ",打开【\uD83D\uDCF1taobao】即可抢购");
                cm.setPrimaryClip(mClipData);
            }
        });
        // Inflated with no parent and never added to the window, so it is measured, laid out and
        // drawn only by hand below.
        inflate_share = LayoutInflater.from(this).inflate(R.layout.item_create_share_image, null);
        LinearLayout oo = inflate_share.findViewById(R.id.oo);
        ImageView img_img_header = inflate_share.findViewById(R.id.img_img_header);
        Glide.with(this).load(share_img).into(img_img_header);
        TextView tv_share_t = inflate_share.findViewById(R.id.tv_share_title);
        tv_share_t.setText(title);
        TextView money = inflate_share.findViewById(R.id.tv_img_money);
        money.setText("￥" + couponAfterPrice);
        TextView tv_img_quan = inflate_share.findViewById(R.id.tv_img_quan);
        tv_img_quan.setText("券" + quan);
        TextView yuanjia = inflate_share.findViewById(R.id.tv_img_yuanjia);
        // setFlags replaces the paint's whole flag set, so strike-through becomes its only flag.
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yuanjia.setText("原价:￥" + zkFinalPrice);
        TextView tv_img_yuexiao = inflate_share.findViewById(R.id.tv_img_yuexiao);
        tv_img_yuexiao.setText("月销" + volume);
        ImageView img_img_erweima = inflate_share.findViewById(R.id.img_img_erweima);
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("http://shop.example", 150);
        img_img_erweima.setImageBitmap(bitmap);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // An unattached view gets no layout pass from the window, so the poster must be measured
        // and laid out here before it can be drawn.
        layoutView(inflate_share, width, height);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                viewSaveToImage(inflate_share);
            }
        };
        // post runs the capture on the main thread after onCreate returns, rather than inside it.
        Handler handler = new Handler();    //初始化handler对象
        handler.post(runnable);

    }

    /**
     * 测量并且对View应用约束条件后，然后利用layout方法重新layout一下，这样就实现了当inflate出来的View是ViewGroup类型时，
     * 但是又没有设置LayoutParams的情况下，可以布置出合适的布局，最终显示得效果是内容能够全部显示在截屏图片中。
     */
    private void layoutView(View v, int width, int height) {
        int measuredWidth, measuredHeight;
        measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        // Width is forced to the screen width, while height may shrink to the content, capped at
        // the screen height. The final layout uses the measured size. Example: on a 1080×1920
        // screen, 1400 px of content ends up laid out at 1080×1400.
        v.layout(0, 0, width, height);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

/**
 * 保存当前的View为图片
 * @param v 要截屏的View
 */
public void viewSaveToImage(View v) {
    Log.e("ssh", "a");
    // The bitmap is always screen-sized, so any space below the laid-out poster stays white.
    cachebmp = loadBitmapFromView(v);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();//质量压缩到某个范围内,把压缩后的数据存放到stream中
    // PNG is lossless, so the quality argument of 70 has no effect on these bytes.
    cachebmp.compress(Bitmap.CompressFormat.PNG, 70, stream);
    byte[] array = stream.toByteArray();
    getBitmapByBytes(array);
    // The share buttons respond only once this has run. Both send the same cachebmp and differ
    // only in scene.
    img_wechat.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sharePicture(cachebmp, friend);
        }
    });
    img_circle_friend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sharePicture(cachebmp, friendCircle);
        }
    });
    Log.i("bitmap", cachebmp + "999");
    try {
        // The PNG copy is written only when external storage is mounted. Any failure, including
        // the unmounted case thrown below, is only printed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sd = Environment.getExternalStorageDirectory();
            Log.e("ssh", sd.toString());
            File file = new File(sd, "test.png");
            FileOutputStream os = new FileOutputStream(file);
            cachebmp.compress(Bitmap.CompressFormat.PNG, 90, os);
            os.flush();
            os.close();
        } else {
            throw new Exception("创建文件失败!");
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    v.destroyDrawingCache();
    small_list_share = new ArrayList<>();
    // Position 0 of the adapter list is the poster as a Base64 string and the intent's image
    // strings follow, so adapter positions are one ahead of small_list.
    String iconToString = convertIconToString(cachebmp);
    small_list_share.add(iconToString);
    if (small_list != null) {
        for (String s : small_list) {
            small_list_share.add(s);
        }
    }
    ShareImgAdapter shareImgAdapter = new ShareImgAdapter(small_list_share, this);
    // This activity receives the adapter's check and tap callbacks through JieKou.
    shareImgAdapter.setOnClick(this);
    rv_img_share.setAdapter(shareImgAdapter);

}

    /**
     * 加载出ImageView显示的Bitmap时，会出现大小不合适的问题，进行以下加载解决问题
     */
    private Bitmap loadBitmapFromView(View v) {
        // Uses the screen size saved in onCreate, not the view's measured size. Example: 1080×1920
        // in ARGB_8888 takes 1080 × 1920 × 4 = 8,294,400 bytes.
        int w = width;
        int h = height;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }

    /**
     * Upper bounds in pixels that getBitmapByBytes uses when choosing a sample size.
     */
    class Cache {
        public static final int IMAGE_MAX_HEIGHT = 500;
        public static final int IMAGE_MAX_WIDTH = 400;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnItemCheck(int position, boolean isChecked) {
        // Position 0 is the poster, which stays counted. Example: from 1, checking two images
        // shows 3, and unchecking one of them shows 2.
        if (position != 0) {
            if (isChecked) {
                checkedCount++;
                tv_check_num.setText("已选中" + checkedCount + "张");
            } else {
                checkedCount--;
                tv_check_num.setText("已选中" + checkedCount + "张");

            }
        }

    }

    @Override
    public void OnItemImage(int position) {
        Intent intent = new Intent(this, ViewPagerImageViewZQUI.class);
        // Only small_list is passed, without the poster, so the tapped row's image is at
        // position - 1 there; a tap on the poster opens the first image.
        intent.putStringArrayListExtra("imgList", small_list);
        intent.putExtra("pos", position - 1);
        startActivity(intent);
    }

    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Base64.DEFAULT wraps its output, so the returned string contains a line break after
        // every 76 encoded characters.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 参数100表示不压缩
        byte[] appicon = baos.toByteArray();// 转为byte数组
        return Base64.encodeToString(appicon, Base64.DEFAULT);

    }

    public void sharePicture(Bitmap bitmap, int flag) {
        // WXImageObject carries the full bitmap as the message body; the scaled copy below is only
        // its preview.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        Log.i("thumbBitmap", thumbBmp.getByteCount() + "***111***");
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Tags the request with the type followed by the current time in milliseconds; a null type
        // yields the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Decodes image bytes at reduced size. A bounds-only pass reads the dimensions, then the real
     * decode uses the smallest power-of-two sample that fits the limits in Cache.
     */
    public static Bitmap getBitmapByBytes(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        // 采样率按2的倍数增大，直到尺寸不超过上限
        while (outHeight / sampleSize > Cache.IMAGE_MAX_HEIGHT || outWidth / sampleSize > Cache.IMAGE_MAX_WIDTH) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        return bitmap;
    }

}
