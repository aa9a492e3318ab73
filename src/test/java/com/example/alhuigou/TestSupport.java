package com.example.alhuigou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** What the tests share: the backend's stand-in, waiting for background work, a logged-in user. */
public final class TestSupport {

    /** The seed's test user (Taobao authorised) and the token its login hands out. */
    public static final String PHONE = "13800000000";
    public static final String TOKEN = "tok-" + PHONE;

    private TestSupport() {
    }

    public static void startServer() {
        ShopServer.start();
    }

    /** Runs the main looper, its clock moving, until cond holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Installs the Taobao app in Robolectric's package manager, where the code looks for it. */
    public static void installTaobao(Context context) {
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(context.getPackageManager()).installPackage(taobao);
    }

    /** Stores the test user's token and invite code where VerificateActivity stores them after a login. */
    public static void login(Context context) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("appToken", TOKEN).putString("inviteNum", "100001").commit();
    }
}
