package com.example.alhuigou.ui.fragment.minefragment.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The mine tab's tests: the launcher opened on the mine tab, and the screens its buttons start. */
public final class MineTab {

    private MineTab() {
    }

    /** Launches the app and shows the mine tab; with a token, waits for the profile. */
    public static Main3Activity open(String token) {
        TestSupport.startServer();
        Context context = RuntimeEnvironment.getApplication();
        if (TestSupport.TOKEN.equals(token)) {
            TestSupport.login(context);
        } else if (token != null) { // another seed user, for jobs that change the account
            context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("appToken", token).commit();
        }
        Main3Activity main = Robolectric.buildActivity(Main3Activity.class).setup().get();
        main.findViewById(R.id.ra_mine).performClick();
        idle();
        if (token != null) {
            await(() -> text(main, R.id.tv_my_name).length() > 0);
        }
        return main;
    }

    /** Clicks a view and starts, as Android would, the screen the click asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T click(Activity from, int id) {
        from.findViewById(id).performClick();
        idle();
        return start(from);
    }

    public static <T extends Activity> T start(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        try {
            return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** TestSupport.idleUntil with three times its patience: a cold start on a busy machine is slow. */
    public static void await(BooleanSupplier cond) {
        for (int i = 0; ; i++) {
            try {
                TestSupport.idleUntil(cond);
                return;
            } catch (AssertionError e) {
                if (i == 2) {
                    throw e;
                }
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Waits for rows in a list and returns it laid out. */
    public static RecyclerView rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The pages of a screen as the system restores them after a rotation, once the screen has some. */
    public static <T extends Fragment> List<T> recreated(Class<? extends FragmentActivity> screen, Intent intent, Class<T> page) {
        ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(screen, intent).setup();
        await(() -> c.get().getSupportFragmentManager().getFragments().stream().anyMatch(page::isInstance));
        c.recreate();
        idle();
        return c.get().getSupportFragmentManager().getFragments().stream().filter(page::isInstance).map(page::cast).collect(Collectors.toList());
    }

    public static void assertNoTokenLogged() {
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains(TestSupport.TOKEN)));
    }

    /** The code the server texted to a phone (README: target/sms/<phone>.txt). */
    public static String sms(String phone) throws Exception {
        return Files.readString(Path.of("target/sms/" + phone + ".txt")).trim();
    }
}
