/*
 * Binds the views of the tutor training link layout to typed public fields: a back button, eight
 * image views, and four title and desc text views each. Both inflate overloads inflate
 * R.layout.activity_tutor_training_link and hand the root to bind, the only caller of the private
 * constructor. bind looks up seventeen children in a fixed order and throws on the first one
 * absent, so every field of a returned binding is set. The root must be a ConstraintLayout and is
 * exposed as both getRoot and main.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityTutorTrainingLinkBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is the same object stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The image views are typed as ImageView, so only ImageView methods are reachable on them
   * without a cast; their names, numbering gaps included, are the layout ids as they stand.
   */
  @NonNull
  public final ImageView btnnewtraining1;

  @NonNull
  public final ImageView btnnewtraining2;

  @NonNull
  public final ImageView btnoldtraining1;

  @NonNull
  public final ImageView btnoldtraining2;

  @NonNull
  public final ImageView btntrainingtransactions;

  @NonNull
  public final ImageView btntrainingtransactions3;

  @NonNull
  public final ImageView btntrainingvideos3;

  @NonNull
  public final ImageView btntrainingvideos4;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView desc4;

  /**
   * Set from rootView by a cast, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Private; bind calls it only once all seventeen lookups have returned non-null.
   */
  private ActivityTutorTrainingLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btnnewtraining1,
      @NonNull ImageView btnnewtraining2, @NonNull ImageView btnoldtraining1,
      @NonNull ImageView btnoldtraining2, @NonNull ImageView btntrainingtransactions,
      @NonNull ImageView btntrainingtransactions3, @NonNull ImageView btntrainingvideos3,
      @NonNull ImageView btntrainingvideos4, @NonNull TextView desc, @NonNull TextView desc2,
      @NonNull TextView desc3, @NonNull TextView desc4, @NonNull ConstraintLayout main,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnnewtraining1 = btnnewtraining1;
    this.btnnewtraining2 = btnnewtraining2;
    this.btnoldtraining1 = btnoldtraining1;
    this.btnoldtraining2 = btnoldtraining2;
    this.btntrainingtransactions = btntrainingtransactions;
    this.btntrainingtransactions3 = btntrainingtransactions3;
    this.btntrainingvideos3 = btntrainingvideos3;
    this.btntrainingvideos4 = btntrainingvideos4;
    this.desc = desc;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.main = main;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorTrainingLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorTrainingLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the inflater returns the layout root itself, which bind needs,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tutor_training_link, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorTrainingLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id left on the missing view's id, so one
    // error path below serves every view.
    missingId: {
      // id is set before each lookup so the exception names this child if it is absent.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnnewtraining1;
      ImageView btnnewtraining1 = ViewBindings.findChildViewById(rootView, id);
      if (btnnewtraining1 == null) {
        break missingId;
      }

      id = R.id.btnnewtraining2;
      ImageView btnnewtraining2 = ViewBindings.findChildViewById(rootView, id);
      if (btnnewtraining2 == null) {
        break missingId;
      }

      id = R.id.btnoldtraining1;
      ImageView btnoldtraining1 = ViewBindings.findChildViewById(rootView, id);
      if (btnoldtraining1 == null) {
        break missingId;
      }

      id = R.id.btnoldtraining2;
      ImageView btnoldtraining2 = ViewBindings.findChildViewById(rootView, id);
      if (btnoldtraining2 == null) {
        break missingId;
      }

      id = R.id.btntrainingtransactions;
      ImageView btntrainingtransactions = ViewBindings.findChildViewById(rootView, id);
      if (btntrainingtransactions == null) {
        break missingId;
      }

      id = R.id.btntrainingtransactions3;
      ImageView btntrainingtransactions3 = ViewBindings.findChildViewById(rootView, id);
      if (btntrainingtransactions3 == null) {
        break missingId;
      }

      id = R.id.btntrainingvideos3;
      ImageView btntrainingvideos3 = ViewBindings.findChildViewById(rootView, id);
      if (btntrainingvideos3 == null) {
        break missingId;
      }

      id = R.id.btntrainingvideos4;
      ImageView btntrainingvideos4 = ViewBindings.findChildViewById(rootView, id);
      if (btntrainingvideos4 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.desc4;
      TextView desc4 = ViewBindings.findChildViewById(rootView, id);
      if (desc4 == null) {
        break missingId;
      }

      // main reuses rootView; a root that is not a ConstraintLayout throws ClassCastException here
      // rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      // rootView is cast again for the root argument; it is the same object already passed as
      // main.
      return new ActivityTutorTrainingLinkBinding((ConstraintLayout) rootView, backButton,
          btnnewtraining1, btnnewtraining2, btnoldtraining1, btnoldtraining2,
          btntrainingtransactions, btntrainingtransactions3, btntrainingvideos3,
          btntrainingvideos4, desc, desc2, desc3, desc4, main, title, title2, title3, title4);
    }
    // For example, if title3 is absent, id still holds R.id.title3 and the message ends with a
    // name of the form package:id/title3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
