/*
 * Shows asset images in a three-column grid above a banner ad. The `urls` field is the state
 * shared by every part: the adapter reads it for both the count and each bind, and the options
 * menu replaces it with the wallpapers, the images or the stored favourites and then refreshes the
 * grid. A tap on a cell goes through InterstitialAdManager.showAd, and its continuation flips that
 * URL's favourite state in FavouriteDbHelper. onCreate starts an interstitial load before the grid
 * is built, so an ad may be ready by the first tap.
 */
package app.gallery;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.view.BannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import helpers.FavouriteDbHelper;
import helpers.InterstitialAdManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** The start: a grid of assets; a tap shows an interstitial ad, then toggles that URL as a favourite. */
public class MainActivity extends Activity {
    static final int SPACING = 8;

    private FavouriteDbHelper favourites;
    /**
     * The wallpapers are the first list shown. Any new list assigned here must be followed by
     * notifyDataSetChanged, because the adapter holds no copy of it.
     */
    private List<String> urls = AssetUrls.getWallpaperUrls();
    RecyclerView grid;
    BannerAdView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favourites = new FavouriteDbHelper(this);
        InterstitialAdManager.getInstance().loadAd(this);

        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.addItemDecoration(new SpacingDecoration(SPACING));
        grid.setAdapter(new CellAdapter());

        banner = new BannerAdView(this);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        banner.setAdListener(new AdListener() { });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // A height of 0 with weight 1 makes the grid take all the height left after the banner,
        // which keeps its own measured height at the bottom.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(banner);
        setContentView(root);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "Wallpapers");
        menu.add(0, 1, 1, "Images");
        menu.add(0, 2, 2, "Favourites");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Ids 0 and 1 pick the asset lists, and any other id gives the favourites. The favourites
        // are read once here, so a later toggle does not change the shown list until Favourites is
        // chosen again.
        urls = id == 0 ? AssetUrls.getWallpaperUrls() : id == 1 ? AssetUrls.getImageUrls() : favourites.getFavourites();
        grid.getAdapter().notifyDataSetChanged();
        return true;
    }

    private void toggleFavourite(String url) {
        // The state is read before it is changed, so the toast reports the action taken: a URL
        // that was a favourite is deleted and the toast reads "Removed from favourites".
        boolean favourite = favourites.isFavourite(url);
        if (favourite) {
            favourites.deleteFavourite(url);
        } else {
            favourites.insertFavourite(url);
        }
        Toast.makeText(this, favourite ? "Removed from favourites" : "Added to favourites", Toast.LENGTH_SHORT).show();
    }

    private class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(MainActivity.this);
            // Each cell is a fixed 200 pixels tall.
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            String url = urls.get(position);
            try (InputStream in = getAssets().open(url.replace("file:///android_asset/", ""))) {
                image.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A missing asset leaves the cell blank rather than showing a bitmap left over
                // from an earlier bind of this recycled view.
                image.setImageBitmap(null);
            }
            // The lambda captures this bind's url. A rebind replaces the listener, so a recycled
            // cell toggles the URL it now shows.
            image.setOnClickListener(v -> InterstitialAdManager.getInstance()
                    .showAd(MainActivity.this, () -> toggleFavourite(url), true, false));
        }

        @Override
        public int getItemCount() {
            // An empty favourites list gives an empty grid.
            return urls.size();
        }
    }
}
