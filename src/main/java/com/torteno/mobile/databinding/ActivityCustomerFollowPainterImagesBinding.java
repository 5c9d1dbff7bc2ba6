/*
 * Gives typed, non-null handles to the views of the layout for a followed painter's images: a back
 * button, a painter info card with a profile image and six text views, and a RecyclerView for the
 * images. The inflate methods inflate R.layout.activity_customer_follow_painter_images and pass
 * the root to bind, which can also be called directly. bind looks up ten required children in a
 * fixed order and throws a NullPointerException naming the first missing one. The root must be a
 * ConstraintLayout and is exposed both by getRoot() and as main.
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

public final class ActivityCustomerFollowPainterImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView imagesTitle;

  /**
   * Looked up under the id locgov. Like the other text views, it is only referenced here; nothing
   * in this class sets its text.
   */
  @NonNull
  public final TextView locgov;

  /**
   * Not found by id; bind assigns the root view cast to ConstraintLayout.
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
  public final RecyclerView recyclerImages;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView telephone;

  /**
   * Private; only bind creates instances, and only after each of the ten lookups returned a view.
   * The fields are final and assigned once.
   */
  private ActivityCustomerFollowPainterImagesBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Delegates with a null parent and no attach, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivityCustomerFollowPainterImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerFollowPainterImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the returned view is the layout root. The parent,
    // when given, only supplies layout params, and it must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_customer_follow_painter_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerFollowPainterImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First in the check order. For example, if back_button and email exist but imagesTitle does
      // not, bind stops at imagesTitle and reports that id; name, state and the rest are never
      // looked up.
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

      // Throws ClassCastException when the root is not a ConstraintLayout. It comes after the
      // first four lookups, so any of those that is missing is reported first.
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

      // Only reached when every lookup succeeded. The root is cast once more for rootView, which
      // is the same object as main.
      return new ActivityCustomerFollowPainterImagesBinding((ConstraintLayout) rootView, backButton,
          email, imagesTitle, locgov, main, name, painterInfoCard, profileImage, recyclerImages,
          state, telephone);
    }
    // Resolves the failing id to its resource name for the message. A missing telephone view gives
    // a name ending in id/telephone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
