package com.zalratec.kanaorigin.wear.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import com.zalratec.kanaorigin.wear.R;

/**
 * View binding for fragment_word.xml, written by hand in the form the view binding compiler generates.
 */
public final class FragmentWordBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView wordView;

  private FragmentWordBinding(@NonNull ComposeView rootView, @NonNull ComposeView wordView) {
    this.rootView = rootView;
    this.wordView = wordView;
  }

  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ComposeView root = (ComposeView) inflater.inflate(R.layout.fragment_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is the bound view itself.
    return new FragmentWordBinding(root, root);
  }
}
