/*
 * Opens MultiHomeActivity through AppHost and reaches the fragment shown in its main_container.
 * tab clicks a bottom-navigation item and drains the main looper so the fragment switch has run.
 * It then hands off to shown, which fails the test, naming the fragment found, when the container
 * holds another type.
 */
package app.cricket.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.example.cricketlivescore.activities.MultiHomeActivity;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.robolectric.RuntimeEnvironment;

/** The main screen's tabs as a user opens them. */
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
        // Without draining the main looper, the click's fragment switch would still be pending,
        // and shown would find the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main, cls);
    }
}
