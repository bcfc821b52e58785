package com.ixtezo.inspirationalquoteswallpaper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests and the start share: the stub server, the network switch and waiting. */
public class Host {
    static HttpServer server;

    /** Starts the stub server once, on the port of the app's base URL setting. */
    public static void startServer() throws Exception {
        if (server == null) {
            Context context = RuntimeEnvironment.getApplication();
            int port = Uri.parse(context.getString(R.string.api_base_url)).getPort();
            server = StubServer.start(port, Paths.get("stubs/server"));
        }
    }

    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, as the network calls finish. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
