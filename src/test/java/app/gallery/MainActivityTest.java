/*
 * Runs MainActivity through a full Robolectric lifecycle. It checks cell spacing and the first
 * image, taps a cell through the ad dialog to add and then remove a favourite, switches lists
 * through the menu, and checks the banner's pixel size.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private Bitmap imageOf(View cell) {
        return ((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap();
    }

    private void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        // Idling the main looper runs the dismiss handling, and the favourite toggle it leads to,
        // before the toast or the list is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int choose(int menuItem) {
        activity.onOptionsItemSelected(new RoboMenuItem(menuItem));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.grid.getAdapter().getItemCount();
    }

    @Test
    public void showsTheGridTogglesFavouritesAndTheBanner() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default list is the 77 wallpapers.
        assertEquals(77, activity.grid.getAdapter().getItemCount());
        View first = activity.grid.getChildAt(0);
        View second = activity.grid.getChildAt(1);
        assertEquals(MainActivity.SPACING, first.getLeft());
        assertEquals(MainActivity.SPACING, first.getTop());
        // The first cell sits SPACING from the left and top edges, and neighbours are 2 × SPACING
        // apart, so the decoration puts SPACING on each side of a cell.
        assertEquals(2 * MainActivity.SPACING, second.getLeft() - first.getRight());
        Bitmap asset = BitmapFactory.decodeStream(activity.getAssets().open("wallpaper/f1.jpg"));
        assertTrue(imageOf(first).sameAs(asset));

        first.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeLatestDialog();
        // The toast appears only after the ad dialog is closed, so the toggle waits for the ad.
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());

        assertEquals(48, choose(1));
        // The favourites now hold only wallpaper f1, which shows the same bitmap as before.
        assertEquals(1, choose(2));
        assertTrue(imageOf(activity.grid.getChildAt(0)).sameAs(asset));
        activity.grid.getChildAt(0).performClick();
        closeLatestDialog();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        // Choosing Favourites again rereads the database, which is now empty.
        assertEquals(0, choose(2));

        // The banner is laid out at exactly the AdSize.BANNER size converted to pixels.
        assertEquals(AdSize.BANNER.getWidthInPixels(activity), activity.banner.getWidth());
        assertEquals(AdSize.BANNER.getHeightInPixels(activity), activity.banner.getHeight());
    }
}
