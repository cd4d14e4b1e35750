package app.cricket.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.example.cricketlivescore.activities.MultiHomeActivity;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The main screen's tabs as a user opens them; a server of one answer for cases the stub data lacks. */
final class MainTabs {
    private MainTabs() {
    }

    static MultiHomeActivity open() {
        return AppHost.launch(MultiHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MultiHomeActivity.class)).get();
    }

    /** The fragment in main_container. */
    static <T extends Fragment> T shown(MultiHomeActivity main, Class<T> cls) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue("shown: " + f, cls.isInstance(f));
        return cls.cast(f);
    }

    /** Taps the bottom navigation item and returns the fragment it shows. */
    static <T extends Fragment> T tab(MultiHomeActivity main, int itemId, Class<T> cls) {
        main.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main, cls);
    }

    /** A server on a free port answering every path with json; BaseFragment.baseUrl points at it. Stop it after. */
    static HttpServer serve(String json) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        BaseFragment.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/api/";
        return server;
    }
}
