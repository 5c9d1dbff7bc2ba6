/*
 * Binds the activity_comment_page layout to one final field per required view, including header,
 * bottom icon row, comment list, message input and no-internet views, under a ConstraintLayout
 * root. Both inflate methods end in bind. bind checks twenty child IDs in a fixed order and either
 * returns a complete binding or throws for the first ID it cannot find. Callers reach these views
 * through the public fields and reach the top view through getRoot. getRoot returns the same
 * object as main.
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
import android.widget.RelativeLayout;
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

/**
 * Every view field is final and is set only in the private constructor. That constructor is called
 * only from bind, so every instance holds views that passed bind's null checks.
 */
public final class ActivityCommentPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final LinearLayout bottomIcons;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnDashboard;

  @NonNull
  public final ImageView btnSocial;

  @NonNull
  public final ImageView btnadmin;

  @NonNull
  public final Button btnlogout;

  @NonNull
  public final ShapeableImageView btnseal;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ConstraintLayout headerTop;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView noInternetImage;

  @NonNull
  public final RelativeLayout noInternetLayout;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView username;

  private ActivityCommentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView balanceCard, @NonNull LinearLayout bottomIcons,
      @NonNull ImageView btnComment, @NonNull ImageView btnDashboard, @NonNull ImageView btnSocial,
      @NonNull ImageView btnadmin, @NonNull Button btnlogout, @NonNull ShapeableImageView btnseal,
      @NonNull RecyclerView commentRecyclerView, @NonNull LinearLayout headerIcons,
      @NonNull ConstraintLayout headerTop, @NonNull LinearLayout inputLayout,
      @NonNull ConstraintLayout main, @NonNull EditText messageInput,
      @NonNull ImageView noInternetImage, @NonNull RelativeLayout noInternetLayout,
      @NonNull TextView noInternetText, @NonNull ShapeableImageView profileImage,
      @NonNull ImageButton sendButton, @NonNull TextView tvGreeting, @NonNull TextView username) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.bottomIcons = bottomIcons;
    this.btnComment = btnComment;
    this.btnDashboard = btnDashboard;
    this.btnSocial = btnSocial;
    this.btnadmin = btnadmin;
    this.btnlogout = btnlogout;
    this.btnseal = btnseal;
    this.commentRecyclerView = commentRecyclerView;
    this.headerIcons = headerIcons;
    this.headerTop = headerTop;
    this.inputLayout = inputLayout;
    this.main = main;
    this.messageInput = messageInput;
    this.noInternetImage = noInternetImage;
    this.noInternetLayout = noInternetLayout;
    this.noInternetText = noInternetText;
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
  public static ActivityCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing. The caller must place getRoot() in the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. That way the same code path
    // serves both values of attachToParent, and the attach happens in one place below.
    View root = inflater.inflate(R.layout.activity_comment_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.balanceCard;
      // findChildViewById returns whatever view type the assignment asks for. If the view with
      // this ID is not a CardView, this line throws ClassCastException instead of reaching the
      // null check.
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

      id = R.id.btnSocial;
      ImageView btnSocial = ViewBindings.findChildViewById(rootView, id);
      if (btnSocial == null) {
        break missingId;
      }

      id = R.id.btnadmin;
      ImageView btnadmin = ViewBindings.findChildViewById(rootView, id);
      if (btnadmin == null) {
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

      // ID spelling and field name differ here: input_layout fills inputLayout. message_input,
      // profile_image and send_button below follow the same pattern, so a layout rename must
      // change the ID, not the field name.
      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // No lookup is done for main, since it is the root cast to ConstraintLayout. A root of any
      // other type fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.noInternetImage;
      ImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      RelativeLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noInternetText;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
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

      // rootView is passed twice, once as the private root and once through main. getRoot() and
      // main therefore refer to the same object.
      return new ActivityCommentPageBinding((ConstraintLayout) rootView, balanceCard, bottomIcons,
          btnComment, btnDashboard, btnSocial, btnadmin, btnlogout, btnseal, commentRecyclerView,
          headerIcons, headerTop, inputLayout, main, messageInput, noInternetImage, noInternetLayout,
          noInternetText, profileImage, sendButton, tvGreeting, username);
    }
    // Only the first missing view is reported. If both balanceCard and username are absent, the
    // block exits at the balanceCard check and the message names balanceCard alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
