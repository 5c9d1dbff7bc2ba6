/*
 * Holds typed references to the painter video player layout: a back button, a VideoView and the
 * root. inflate loads the layout and passes its root to bind. bind finds btnBack and fullVideoView
 * by id and builds the holder, or throws naming the first one absent.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterPainterVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Only the view is bound; no video source or playback is set here.
   */
  @NonNull
  public final VideoView fullVideoView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityPainterPainterVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull VideoView fullVideoView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fullVideoView = fullVideoView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterPainterVideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterPainterVideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView so bind receives the layout root; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_painter_painter_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterPainterVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fullVideoView;
      VideoView fullVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullVideoView == null) {
        break missingId;
      }

      // Taken from the root after both lookups, so a missing child is reported before a wrong root
      // type causes ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityPainterPainterVideoPlayerBinding((ConstraintLayout) rootView, btnBack,
          fullVideoView, main);
    }
    // id names fullVideoView here only if btnBack was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
