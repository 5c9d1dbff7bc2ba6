/*
 * Binds the super-admin login form: back button, login button, email field and a TextInputEditText
 * for the password. inflate expands the layout and calls bind. bind looks up these four views by
 * id, in that order, and builds the immutable binding with the ConstraintLayout root. If one is
 * absent, binding throws an exception naming its id.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.torteno.mobile.R;

public final class ActivitySuperAdminLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etEmail;

  /**
   * Declared TextInputEditText while etEmail is a plain EditText. If the layout's view were
   * another type, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText etPassword;

  /**
   * The root itself, assigned by bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivitySuperAdminLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnLogin, @NonNull EditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation, so the caller must attach getRoot().
   */
  @NonNull
  public static ActivitySuperAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the layout root, not parent, comes back for bind; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_super_admin_login, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the break jumps below, leaving id set to that view's id. main is
    // the root and needs no check.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivitySuperAdminLoginBinding((ConstraintLayout) rootView, backButton, btnLogin,
          etEmail, etPassword, main);
    }
    // getResourceName gives e.g. com.torteno.mobile:id/btnLogin for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
