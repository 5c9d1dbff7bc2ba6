/*
 * Holds typed references to the views of the activity_tutor_comment_page layout, which has a
 * ConstraintLayout root. An inflate overload inflates that layout and passes the root to bind, or
 * a caller may call bind on a root it already has. bind searches for seventeen child views by id
 * in field order and stops with an exception at the first one it cannot find, so a returned
 * binding never holds a null field. The private constructor just stores the views, and getRoot and
 * main both give the root.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityTutorCommentPageBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton attachmentButton;

  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final LinearLayout bottomIcons;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass of it, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnDashboard;

  @NonNull
  public final Button btnlogout;

  @NonNull
  public final ShapeableImageView btnseal;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ConstraintLayout headerTop;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * The same object as rootView, set by casting the root rather than by searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView username;

  private ActivityTutorCommentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton attachmentButton, @NonNull CardView balanceCard,
      @NonNull LinearLayout bottomIcons, @NonNull ImageView btnComment,
      @NonNull ImageView btnDashboard, @NonNull Button btnlogout, @NonNull ShapeableImageView btnseal,
      @NonNull ImageButton cameraButton, @NonNull RecyclerView commentRecyclerView,
      @NonNull LinearLayout headerIcons, @NonNull ConstraintLayout headerTop,
      @NonNull LinearLayout inputLayout, @NonNull ConstraintLayout main,
      @NonNull EditText messageInput, @NonNull ShapeableImageView profileImage,
      @NonNull ImageButton sendButton, @NonNull TextView tvGreeting, @NonNull TextView username) {
    this.rootView = rootView;
    this.attachmentButton = attachmentButton;
    this.balanceCard = balanceCard;
    this.bottomIcons = bottomIcons;
    this.btnComment = btnComment;
    this.btnDashboard = btnDashboard;
    this.btnlogout = btnlogout;
    this.btnseal = btnseal;
    this.cameraButton = cameraButton;
    this.commentRecyclerView = commentRecyclerView;
    this.headerIcons = headerIcons;
    this.headerTop = headerTop;
    this.inputLayout = inputLayout;
    this.main = main;
    this.messageInput = messageInput;
    this.profileImage = profileImage;
    this.sendButton = sendButton;
    this.tvGreeting = tvGreeting;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, which still lets the inflater create layout params
    // for the root; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_tutor_comment_page, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorCommentPageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each null lookup breaks to the code after this block; the block ends in a return, so the
    // exception runs only after a break.
    missingId: {
      id = R.id.attachment_button;
      // findChildViewById returns a generic type, so the assignment casts it; a view of another
      // class under this id throws ClassCastException rather than being reported as missing.
      ImageButton attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.balanceCard;
      CardView balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.bottomIcons;
      LinearLayout bottomIcons = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcons == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnDashboard;
      ImageView btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnlogout;
      Button btnlogout = ViewBindings.findChildViewById(rootView, id);
      if (btnlogout == null) {
        break missingId;
      }

      id = R.id.btnseal;
      ShapeableImageView btnseal = ViewBindings.findChildViewById(rootView, id);
      if (btnseal == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerIcons;
      LinearLayout headerIcons = ViewBindings.findChildViewById(rootView, id);
      if (headerIcons == null) {
        break missingId;
      }

      id = R.id.headerTop;
      ConstraintLayout headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The only field not looked up; if the root is not a ConstraintLayout this cast throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have returned non-null views.
      return new ActivityTutorCommentPageBinding((ConstraintLayout) rootView, attachmentButton,
          balanceCard, bottomIcons, btnComment, btnDashboard, btnlogout, btnseal, cameraButton,
          commentRecyclerView, headerIcons, headerTop, inputLayout, main, messageInput, profileImage,
          sendButton, tvGreeting, username);
    }
    // Turns the failed id into its full name, for example
    // com.torteno.mobile:id/commentRecyclerView when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first failure, a layout missing several views only reports the
    // earliest one in field order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
