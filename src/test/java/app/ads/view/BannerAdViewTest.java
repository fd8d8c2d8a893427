/*
 * Checks BannerAdView measuring under Robolectric at xhdpi, where one dp is two pixels. With no
 * child, the view reserves the ad size converted to pixels. With a child, it takes the child's
 * size and centres the child in whatever box it is laid out in.
 */
package app.ads.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerAdViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final BannerAdView view = new BannerAdView(context);
    private final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    @Test
    public void reservesTheAdSizeUntilAChildComes() {
        view.measure(unspecified, unspecified);
        // With neither an ad size nor a child, the view measures 0 by 0.
        assertEquals(0, view.getMeasuredWidth());
        assertEquals(0, view.getMeasuredHeight());

        view.setAdSize(new AdSize(320, 50));
        view.measure(unspecified, unspecified);
        // 320 dp times a density of 2 gives 640, and 50 dp gives 100.
        assertEquals(640, view.getMeasuredWidth());
        assertEquals(100, view.getMeasuredHeight());
    }

    @Test
    public void measuresToTheChildAndCentresIt() {
        View child = new View(context);
        // The child's layout params are already in pixels, so its 320 by 50 is not scaled.
        view.addView(child, new ViewGroup.LayoutParams(320, 50));
        view.measure(unspecified, unspecified);
        assertEquals(320, view.getMeasuredWidth());
        assertEquals(50, view.getMeasuredHeight());

        view.layout(0, 0, 400, 100);
        // Centring in 400 by 100 gives (400 − 320) / 2 = 40 and (100 − 50) / 2 = 25.
        assertEquals(40, child.getLeft());
        assertEquals(25, child.getTop());
    }
}
