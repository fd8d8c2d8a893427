/*
 * Hosts a banner ad as a ViewGroup whose ad listener, size and unit id accessors forward to a
 * delegate created in the constructor. Layout and measurement consider only the first child: its
 * measured size is used when it exists and is not GONE, otherwise the ad size in pixels, then
 * suggested minimums and the parent's constraints apply.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.mf0;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.internal.client.AdViewDelegate;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class BannerAdView extends ViewGroup {
  @NotOnlyInitialized
 private AdViewDelegate delegate;

 public BannerAdView(Context context) {
    super(context);
    delegate = new AdViewDelegate();
  }

 public AdListener getAdListener() {
    return delegate.getAdListener();
  }

 public AdSize getAdSize() {
    return delegate.getAdSize();
  }

 public String getAdUnitId() {
    return delegate.getAdUnitId();
  }

 @Override
 protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Only the child at index 0 is placed; any later children are never laid out.
    View child = getChildAt(0);
    
    // Center the first visible child inside this view.
    if (child != null && child.getVisibility() != View.GONE) {
      final int width = child.getMeasuredWidth();
      final int height = child.getMeasuredHeight();
      // Centering uses only the width and height differences, so the position is relative to this
      // view; for r - l = 320 and a 300-wide child, childLeft = (320 - 300) / 2 = 10.
      final int childLeft = (r - l - width) / 2;
      final int childTop = (b - t - height) / 2;
      child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }
  }

 @Override
 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    View child = getChildAt(0);
    
    if (child != null && child.getVisibility() != View.GONE) {
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    } else {
      AdSize adSize = null;
      
      try {
        // A NullPointerException thrown while reading the size is logged and leaves width and
        // height at 0, so measurement still completes.
        adSize = getAdSize();
      } catch (NullPointerException e) {
        mf0.e("Unable to retrieve ad size.", e);
      }
      
      if (adSize != null) {
        Context context = getContext();
        width = adSize.getWidthInPixels(context);
        height = adSize.getHeightInPixels(context);
      }
    }

    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());
    // resolveSize keeps the computed size under UNSPECIFIED, caps it under AT_MOST and takes the
    // spec size under EXACTLY; a 320 px ad under an AT_MOST 300 spec measures 300.
    setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
  }

 public void setAdListener(AdListener adListener) {
    delegate.setAdListener(adListener);
  }

 public void setAdSize(AdSize adSize) {
    delegate.setAdSize(adSize);
  }

 public void setAdUnitId(String adUnitId) {
    delegate.setAdUnitId(adUnitId);
  }
}
