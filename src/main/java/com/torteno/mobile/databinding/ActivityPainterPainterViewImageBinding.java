/*
 * Binds the activity_painter_painter_view_image layout. inflate builds the view tree, and bind
 * fetches back_button, fullImageView and imageCard by id in that order. The first view it cannot
 * find stops binding with a NullPointerException that names it. A successful result exposes those
 * three views plus the root, which is returned by getRoot() and also stored in main.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterPainterViewImageBinding implements ViewBinding {
  /**
   * Holds the same object as main; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView fullImageView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private ActivityPainterPainterViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView fullImageView,
      @NonNull CardView imageCard, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fullImageView = fullImageView;
    this.imageCard = imageCard;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterPainterViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterPainterViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here; attaching happens below, and passing a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_painter_painter_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterPainterViewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.


    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. For example, a missing
    // imageCard leaves id equal to R.id.imageCard after the first two lookups have succeeded.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fullImageView;
      ImageView fullImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullImageView == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step can never cause the break; a
      // non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityPainterPainterViewImageBinding((ConstraintLayout) rootView, backButton,
          fullImageView, imageCard, main);
    }
    // Only reached through a break, so id here is always a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
