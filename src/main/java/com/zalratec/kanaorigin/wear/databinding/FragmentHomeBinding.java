package com.zalratec.kanaorigin.wear.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import com.zalratec.kanaorigin.wear.R;

/**
 * View binding for fragment_home.xml, written by hand in the form the view binding compiler generates.
 */
public final class FragmentHomeBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView greeting;

  private FragmentHomeBinding(@NonNull ComposeView rootView, @NonNull ComposeView greeting) {
    this.rootView = rootView;
    this.greeting = greeting;
  }

  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ComposeView root = (ComposeView) inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is the bound view itself.
    return new FragmentHomeBinding(root, root);
  }
}
