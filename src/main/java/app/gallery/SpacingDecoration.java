/*
 * Adds the same pixel gap on all four sides of every RecyclerView item.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;   // in pixels

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Neighbouring offsets add up, so 8 px gives 16 px between items but only 8 px at the list
     * edges.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }
}
