/*
 * Builds URLs for numbered JPEGs under the app's assets folder, with each call returning a new
 * list.
 */
package app.gallery;

import java.util.ArrayList;

public class AssetUrls {

    public static ArrayList<String> getImageUrls() {
        ArrayList<String> urls = new ArrayList<>();

        // Runs from 1 through 48 inclusive, giving f1.jpg to f48.jpg in order.
        for (int i = 1; i <= 48; i++) {
            String assetPath = "images/f" + i + ".jpg";
            urls.add("file:///android_asset/" + assetPath);
        }

        return urls;
    }

    public static ArrayList<String> getWallpaperUrls() {
        ArrayList<String> urls = new ArrayList<>();

        // Same pattern as the images, but for 77 wallpapers.
        for (int i = 1; i <= 77; i++) {
            String assetPath = "wallpaper/f" + i + ".jpg";
            urls.add("file:///android_asset/" + assetPath);
        }

        return urls;
    }
}
