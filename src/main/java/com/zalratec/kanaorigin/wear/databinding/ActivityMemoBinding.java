/*
 * View binding for activity_memo: inflates the layout once, looks up the page indicator, the title
 * bar and the pager by id, and keeps them as final fields next to the FrameLayout root, so callers
 * wire them up without further lookups.
 */
package com.zalratec.kanaorigin.wear.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import com.heytap.wearable.support.widget.HeyCancelTitleBar;
import com.heytap.wearable.support.widget.HeyPageIndicator;
import com.zalratec.kanaorigin.wear.R;

/**
 * View binding for activity_memo.xml, written by hand in the form the view binding compiler
 * generates.
 */
public final class ActivityMemoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeyPageIndicator indicator;

  @NonNull
  public final HeyCancelTitleBar memoTitleBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMemoBinding(@NonNull FrameLayout rootView, @NonNull HeyPageIndicator indicator,
      @NonNull HeyCancelTitleBar memoTitleBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.memoTitleBar = memoTitleBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater) {
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_memo, null, false);
    // The layout must hold views with these three ids of these types; findViewById returns null
    // for a missing id, and each found view is cast to the constructor's parameter type.
    return new ActivityMemoBinding(root, root.findViewById(R.id.indicator),
        root.findViewById(R.id.memo_title_bar), root.findViewById(R.id.viewpager));
  }
}
