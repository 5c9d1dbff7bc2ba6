/*
 * Gives typed access to the views of the activity_painter_painter_videos layout, so callers do not
 * need repeated findViewById calls. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing NullPointerException with that id's name. When every lookup succeeds it
 * returns an instance whose final, non-null fields all point into the tree that getRoot returns.
 * The root itself also fills the main field.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torteno.mobile.R;

public final class ActivityPainterPainterVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView locgov;

  /**
   * Filled from the root view itself rather than by an id lookup, so it is always the same object
   * as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView painterInfoCard;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final RecyclerView recyclerVideos;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView videosTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view before calling
   * this.
   */
  private ActivityPainterPainterVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView email, @NonNull TextView locgov,
      @NonNull ConstraintLayout main, @NonNull TextView name, @NonNull CardView painterInfoCard,
      @NonNull ShapeableImageView profileImage, @NonNull RecyclerView recyclerVideos,
      @NonNull TextView state, @NonNull TextView telephone, @NonNull TextView videosTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.email = email;
    this.locgov = locgov;
    this.main = main;
    this.name = name;
    this.painterInfoCard = painterInfoCard;
    this.profileImage = profileImage;
    this.recyclerVideos = recyclerVideos;
    this.state = state;
    this.telephone = telephone;
    this.videosTitle = videosTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterPainterVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater creates no LayoutParams for the root and
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterPainterVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. parent is passed only so the inflater can build
    // LayoutParams that fit it, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_painter_painter_videos, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // line throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so if bind throws, the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPainterPainterVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.


    int id;
    // id is assigned before each lookup, so after a break it still names the first view that was
    // not found. For example, if back_button is present but email is not, the break at email
    // leaves id equal to R.id.email, and none of the later lookups run.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.locgov;
      TextView locgov = ViewBindings.findChildViewById(rootView, id);
      if (locgov == null) {
        break missingId;
      }

      // Casts the root instead of searching for it. If the root is not a ConstraintLayout, this
      // throws ClassCastException before name is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.painterInfoCard;
      CardView painterInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (painterInfoCard == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerVideos;
      RecyclerView recyclerVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideos == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.videosTitle;
      TextView videosTitle = ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view.
      return new ActivityPainterPainterVideosBinding((ConstraintLayout) rootView, backButton, email,
          locgov, main, name, painterInfoCard, profileImage, recyclerVideos, state, telephone,
          videosTitle);
    }
    // Turns the id back into its resource name for the message. An id these resources do not know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
