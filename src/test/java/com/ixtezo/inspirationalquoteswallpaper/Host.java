package com.ixtezo.inspirationalquoteswallpaper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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

    /** What each item of a list shows: a category's name and count, else the image's address. */
    public static List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            String image = (String) list.getChildAt(i).findViewById(R.id.image).getTag();
            items.add(name.getVisibility() == View.VISIBLE ? name.getText().toString() : image.substring(image.lastIndexOf('/') + 1));
        }
        return items;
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
