package com.melrelix.magicbrusheffect;

import static com.melrelix.magicbrusheffect.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelix.magicbrusheffect.Activities.LoadMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    /**
     * The app names the grid must show; the test taps index 1 and expects the store page for
     * com.example.greensquare.
     */
    private static final String[] NAMES = {"Red Circle", "Green Square", "Blue Triangle"};
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // A fixed loopback port and a backlog of 0, which means the system default; if port 8000
        // is already taken, create throws and the test fails in setup.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
        server.createContext("/", exchange -> {
            // The request path is appended to stubs/server relative to the working directory, so a
            // request for /a/b.json reads stubs/server/a/b.json; a missing file makes readAllBytes
            // throw before any response is sent.
            byte[] body = Files.readAllBytes(Paths.get("stubs/server", exchange.getRequestURI().getPath()));
            // The content length is the file size, so the client reads exactly the file's bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void gridShowsNothingThenServedAppsThenSavedOnesOffline() throws Exception {
        // The current network info is kept so it can be restored later; setting it to null makes
        // the device look offline.
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        RecyclerView grid = launch().findViewById(R.id.listAppListFooter);
        refresh();
        // Offline with nothing downloaded yet, the grid has no children.
        assertEquals(0, grid.getChildCount());

        shadowOf(net).setActiveNetworkInfo(online);
        LoadMainActivity activity = launch();
        // The download runs off the main thread, so this loop sleeps in real time and runs the
        // main looper. It gives up after 500 rounds of 10 ms, about 5 s, and the assertions then
        // fail if LoadMainActivity.appList is still null.
        for (int i = 0; i < 500 && LoadMainActivity.appList == null; i++) {
            Thread.sleep(10);
            idle();
        }
        refresh();
        assertShown(activity.findViewById(R.id.listAppListFooter));
        ((View) find(activity.findViewById(R.id.listAppListFooter), NAMES[1]).getParent()).performClick();
        assertEquals("market://details?id=com.example.greensquare", shadowOf(activity).getNextStartedActivity().getDataString());

        // A fresh launch offline must still show all three apps, so the list from the earlier
        // download has to have been kept.
        shadowOf(net).setActiveNetworkInfo(null);
        assertShown(launch().findViewById(R.id.listAppListFooter));
    }

    private static void refresh() {
        // Advances the main looper's clock by 5 s and runs every task that falls due, such as
        // delayed grid updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void assertShown(View grid) {
        for (String name : NAMES) {
            assertTrue(find(grid, name).isShown());
        }
    }
}
