/*
 * Robolectric tests that resolve the launcher activity from the manifest as the system would,
 * build it through its lifecycle, and check the home page. One test waits for the recommendation
 * list to fill, gathers the visible texts and saves a screenshot. The other clicks each bottom tab
 * and checks which fragment is shown and resumed.
 */
package com.example.alhuigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.example.alhuigou.ui.fragment.classifyfragment.fragment.ClassifyFragment;
import com.example.alhuigou.ui.fragment.discoverfragment.fragment.DiscoverFragment;
import com.example.alhuigou.ui.fragment.homefragment.fragment.HomeFragment;
import com.example.alhuigou.ui.fragment.invitefragment.fragment.Invitefragment;
import com.example.alhuigou.ui.fragment.minefragment.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as Android does, from the manifest's launcher (README's start command runs start()). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    static FragmentActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Asks the package manager for the activity matching a MAIN/LAUNCHER intent limited to
        // this package.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        // The launcher must be a FragmentActivity; otherwise asSubclass throws ClassCastException.
        Class<? extends FragmentActivity> cls = Class.forName(launcher.activityInfo.name).asSubclass(FragmentActivity.class);
        // setup drives create, start, post-create, resume and visible, so the activity returned is
        // fully shown.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        FragmentActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        RecyclerView recommend = root.findViewById(R.id.rv_recommend);
        // The list is looked up once before the wait, so it must already exist after launch, or
        // the condition never holds; the wait ends when its adapter has at least one item.
        TestSupport.idleUntil(() -> recommend != null && recommend.getAdapter() != null && recommend.getAdapter().getItemCount() > 0);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(texts);
        // Passes when any visible text contains 月销; the whole collected text is the failure
        // message.
        assertTrue(texts.toString(), texts.indexOf("月销") >= 0);

        // Draws the decor view into a bitmap of its laid-out size, which the screen qualifiers
        // fix, and writes it as a PNG under target.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first in child order: each non-empty TextView adds one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void eachBottomTabShowsItsPage() throws Exception {
        FragmentActivity activity = launch();
        // Paired with pages by index; home is clicked last, after the other tabs.
        int[] tabs = {R.id.ra_classify, R.id.ra_invite, R.id.ra_discover, R.id.ra_mine, R.id.ra_home};
        Class<?>[] pages = {ClassifyFragment.class, Invitefragment.class, DiscoverFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Fragment transactions are posted to the main looper, so the looper is idled before
            // the container is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isResumed());
        }
        // img_class is a second way to the classify page, tried while the home tab is showing.
        activity.findViewById(R.id.img_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClassifyFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass());
    }
}
