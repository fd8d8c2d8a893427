/*
 * Checks that AssetUrls names 48 image files and 77 wallpaper files, f1 to fN in order under
 * images/ and wallpaper/, and that the last file of each list exists in the assets.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetUrlsTest {
    private static final String PREFIX = "file:///android_asset/";

    @Test
    public void namesEachAssetInOrder() throws IOException {
        List<String> images = AssetUrls.getImageUrls();
        List<String> wallpapers = AssetUrls.getWallpaperUrls();
        assertEquals(48, images.size());
        assertEquals(77, wallpapers.size());
        // One loop up to the longer wallpaper list covers both lists, and images are checked only
        // while i is below 48.
        for (int i = 0; i < wallpapers.size(); i++) {
            if (i < images.size()) {
                assertEquals(PREFIX + "images/f" + (i + 1) + ".jpg", images.get(i));
            }
            assertEquals(PREFIX + "wallpaper/f" + (i + 1) + ".jpg", wallpapers.get(i));
        }
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // Opening the last entries, at indices 47 and 76, throws IOException if an asset is
        // missing, and the test fails through its throws clause.
        assets.open(images.get(47).replace(PREFIX, "")).close();
        assets.open(wallpapers.get(76).replace(PREFIX, "")).close();
    }
}
