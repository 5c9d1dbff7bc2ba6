/*
 * Holds typed references to the painter images layout: a back button, a profile image, text views
 * for name, email, telephone, state and locgov, a title, an info card and a RecyclerView. inflate
 * loads the layout and passes its root to bind. bind resolves ten children by id, takes main from
 * the root itself and builds the holder. The first id not found ends binding with a
 * NullPointerException carrying its resource name, so no field of a built instance is null.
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

public final class ActivityPainterPainterImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView imagesTitle;

  @NonNull
  public final TextView locgov;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView painterInfoCard;

  /**
   * ShapeableImageView comes from the Material components library; the binding only holds the
   * reference and sets no shape.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  /**
   * The RecyclerView is bound without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView telephone;

  private ActivityPainterPainterImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView email, @NonNull TextView imagesTitle,
      @NonNull TextView locgov, @NonNull ConstraintLayout main, @NonNull TextView name,
      @NonNull CardView painterInfoCard, @NonNull ShapeableImageView profileImage,
      @NonNull RecyclerView recyclerImages, @NonNull TextView state, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.email = email;
    this.imagesTitle = imagesTitle;
    this.locgov = locgov;
    this.main = main;
    this.name = name;
    this.painterInfoCard = painterInfoCard;
    this.profileImage = profileImage;
    this.recyclerImages = recyclerImages;
    this.state = state;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterPainterImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterPainterImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by addView keeps bind's argument the layout root, while passing
    // parent still supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_painter_painter_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterPainterImagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in the fields' declaration order, from back_button to telephone; the first
      // null one is the one reported.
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

      id = R.id.imagesTitle;
      TextView imagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (imagesTitle == null) {
        break missingId;
      }

      id = R.id.locgov;
      TextView locgov = ViewBindings.findChildViewById(rootView, id);
      if (locgov == null) {
        break missingId;
      }

      // main is the root itself, cast between lookups; a root of another type gives
      // ClassCastException after back_button, email, imagesTitle and locgov were found.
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

      // The Java field drops the underscore of profile_image; the id keeps it, and so does the
      // error message.
      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerImages;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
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

      // With all ten lookups successful, the root is passed both as rootView and as main.
      return new ActivityPainterPainterImagesBinding((ConstraintLayout) rootView, backButton, email,
          imagesTitle, locgov, main, name, painterInfoCard, profileImage, recyclerImages, state,
          telephone);
    }
    // Example: with state and telephone both missing, only state is named, because it is searched
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
