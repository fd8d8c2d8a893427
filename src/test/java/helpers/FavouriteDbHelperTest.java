/*
 * Runs one sequence against a FavouriteDbHelper on the Robolectric application: two inserts,
 * membership checks including an absent URL, a delete, and listing the result.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouriteDbHelperTest {
    @Test
    public void storesChecksAndDeletesFavourites() {
        FavouriteDbHelper favourites = new FavouriteDbHelper(RuntimeEnvironment.getApplication());
        favourites.insertFavourite("a.jpg");
        favourites.insertFavourite("b.jpg");
        assertTrue(favourites.isFavourite("a.jpg"));
        assertTrue(favourites.isFavourite("b.jpg"));
        assertFalse(favourites.isFavourite("c.jpg"));

        favourites.deleteFavourite("a.jpg");
        assertEquals(List.of("b.jpg"), favourites.getFavourites());
        // Deleting a URL that was never stored throws nothing and leaves the list unchanged.
        favourites.deleteFavourite("c.jpg");
        assertEquals(List.of("b.jpg"), favourites.getFavourites());
    }
}
