/*
 * Drives the process-wide InterstitialAdManager against the InterstitialAd class, whose ads appear
 * as Dialogs. `finished` counts how often the caller's continuation runs. The singleton keeps its
 * state between tests, while the activity and counter are new for each test. The tests check that
 * each ad shows once, that the continuation always runs, and how reloads behave offline.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final CountingActivity activity = Robolectric.buildActivity(CountingActivity.class).setup().get();
    private final InterstitialAdManager manager = InterstitialAdManager.getInstance();
    private final AtomicInteger finished = new AtomicInteger();

    private Dialog show(boolean load, boolean forceReload) {
        Dialog before = ShadowDialog.getLatestDialog();
        manager.showAd(activity, finished::incrementAndGet, load, forceReload);
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog is compared with the one from before the call to tell whether this
        // call showed a new ad. A null result means no ad showed.
        return latest == before ? null : latest;
    }

    private void close(Dialog dialog) {
        dialog.dismiss();
        // Idling runs the pending main-looper work, so the dismiss callback and the continuation
        // have run before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsEachAdOnceAndReloads() {
        manager.loadAd(activity);
        Dialog first = show(true, false);
        assertTrue(first.isShowing());
        // The continuation is held while the ad is showing and runs only after it closes, so the
        // count goes from 0 to 1.
        assertEquals(0, finished.get());
        close(first);
        assertEquals(1, finished.get());

        // The reload after closing gives a new ad; with load false none follows it.
        close(show(false, true));
        assertEquals(2, finished.get());

        // That ad was shown already: nothing shows, the caller goes on, and a new ad loads.
        assertNull(show(true, true));
        // The continuation still runs even though no ad appeared.
        assertEquals(3, finished.get());
        close(show(true, true));
        assertEquals(4, finished.get());
    }

    @Test
    public void offlineLoadIsRetriedOnceAndShowGoesOnAtOnce() {
        // With no active network, each load fails with a network error.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        manager.loadAd(activity); // drops any ad left from another test
        // The counter is reset after that load, so only the loads started by show are counted.
        activity.loads = 0;

        assertNull(show(true, true));
        assertEquals(1, finished.get());
        // Each load asks for the connectivity service once, so 2 means this show's load plus a
        // single retry.
        assertEquals(2, activity.loads);
    }

    /** Counts the ad loads: each asks for the network state. */
    public static class CountingActivity extends Activity {
        int loads;

        @Override
        public Object getSystemService(String name) {
            if (Context.CONNECTIVITY_SERVICE.equals(name)) {
                // Only connectivity lookups are counted, because InterstitialAd.load makes one per
                // call.
                loads++;
            }
            return super.getSystemService(name);
        }
    }
}
