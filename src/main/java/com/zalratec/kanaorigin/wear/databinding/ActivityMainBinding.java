/*
 * View binding for activity_main: inflates the layout without a parent and keeps its root, a
 * FragmentContainerView, for use as the activity's content view.
 */
package com.zalratec.kanaorigin.wear.databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import com.zalratec.kanaorigin.wear.R;

/**
 * View binding for activity_main.xml, written by hand in the form the view binding compiler
 * generates.
 */
public final class ActivityMainBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityMainBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires the layout's root element to be a FragmentContainerView; with a null
    // parent the root gets no layout params from a container.
    FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.activity_main, null, false);
    return new ActivityMainBinding(root);
  }
}
