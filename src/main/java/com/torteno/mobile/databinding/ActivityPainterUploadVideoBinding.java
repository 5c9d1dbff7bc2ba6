/*
 * Binds the video upload screen's layout, whose root is a LinearLayout, to typed fields. Inflating
 * produces the tree, and bind resolves nine child views by id in a fixed order, throwing on the
 * first one that is absent. Success yields an object whose final fields all point into that one
 * tree. Unlike the other bindings here, no public field aliases the root: progressSection is a
 * separate LinearLayout found by id.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterUploadVideoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnCancelUpload;

  @NonNull
  public final Button btnSelectVideo;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final LinearLayout progressSection;

  @NonNull
  public final RecyclerView recyclerVideos;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final VideoView videoPreview;

  private ActivityPainterUploadVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnCancelUpload,
      @NonNull Button btnSelectVideo, @NonNull Button btnUpload,
      @NonNull TextView progressPercentage, @NonNull LinearLayout progressSection,
      @NonNull RecyclerView recyclerVideos, @NonNull ProgressBar uploadProgressBar,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCancelUpload = btnCancelUpload;
    this.btnSelectVideo = btnSelectVideo;
    this.btnUpload = btnUpload;
    this.progressPercentage = progressPercentage;
    this.progressSection = progressSection;
    this.recyclerVideos = recyclerVideos;
    this.uploadProgressBar = uploadProgressBar;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root, not the parent, which is
    // what bind expects; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_painter_upload_video, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterUploadVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The lookups run in this order. When several views are missing, the order decides which id is
    // reported; reordering changes the message but not whether binding succeeds.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnCancelUpload;
      Button btnCancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.btnSelectVideo;
      Button btnSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectVideo == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.progressPercentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.progressSection;
      // The result is cast to LinearLayout on assignment. A view with this id of another type
      // throws ClassCastException rather than taking the missing-view path.
      LinearLayout progressSection = ViewBindings.findChildViewById(rootView, id);
      if (progressSection == null) {
        break missingId;
      }

      id = R.id.recyclerVideos;
      RecyclerView recyclerVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideos == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException, not the missing-view error.
      return new ActivityPainterUploadVideoBinding((LinearLayout) rootView, backButton,
          btnCancelUpload, btnSelectVideo, btnUpload, progressPercentage, progressSection,
          recyclerVideos, uploadProgressBar, videoPreview);
    }
    // Example: with btnSelectVideo and videoPreview both absent, the block breaks at
    // btnSelectVideo, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
