/*
 * Binds the views of activity_super_admin_product_transaction_log to final fields. It uses the
 * same spinners, sort buttons, search fields, list and scroll container as the cart log binding,
 * but leaves out its transaction-ID field. inflate creates the view tree and delegates to bind,
 * and bind can also be called alone on a tree inflated elsewhere. Lookups run in a fixed order,
 * and the first missing child aborts construction with a NullPointerException carrying its
 * resource name, so every field of a built instance is set.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivitySuperAdminProductTransactionLogBinding implements ViewBinding {
  /**
   * Private holder for the root; getRoot returns it, and main points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Spinner bday1;

  @NonNull
  public final Spinner bmonth1;

  @NonNull
  public final Spinner bmonth2;

  @NonNull
  public final Button btnSortRecord1;

  @NonNull
  public final Button btnSortRecord2;

  @NonNull
  public final Button btnSortRecord3;

  @NonNull
  public final Button btnSortRecord4;

  @NonNull
  public final Spinner byear1;

  @NonNull
  public final Spinner byear2;

  @NonNull
  public final Spinner byear3;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final EditText etRefnumber;

  /**
   * Same object that getRoot returns, exposed as a public field as well.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView painterslist;

  @NonNull
  public final ScrollView scrollHeader;

  /**
   * Called only from bind, after each child has been found, so no argument is null.
   */
  private ActivitySuperAdminProductTransactionLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Spinner bday1, @NonNull Spinner bmonth1,
      @NonNull Spinner bmonth2, @NonNull Button btnSortRecord1, @NonNull Button btnSortRecord2,
      @NonNull Button btnSortRecord3, @NonNull Button btnSortRecord4, @NonNull Spinner byear1,
      @NonNull Spinner byear2, @NonNull Spinner byear3, @NonNull EditText editTextSearch,
      @NonNull EditText etRefnumber, @NonNull ConstraintLayout main,
      @NonNull RecyclerView painterslist, @NonNull ScrollView scrollHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bday1 = bday1;
    this.bmonth1 = bmonth1;
    this.bmonth2 = bmonth2;
    this.btnSortRecord1 = btnSortRecord1;
    this.btnSortRecord2 = btnSortRecord2;
    this.btnSortRecord3 = btnSortRecord3;
    this.btnSortRecord4 = btnSortRecord4;
    this.byear1 = byear1;
    this.byear2 = byear2;
    this.byear3 = byear3;
    this.editTextSearch = editTextSearch;
    this.etRefnumber = etRefnumber;
    this.main = main;
    this.painterslist = painterslist;
    this.scrollHeader = scrollHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperAdminProductTransactionLogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminProductTransactionLogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach on it would return the parent,
    // and bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.activity_super_admin_product_transaction_log, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever inflate path is used, the binding is built and checked in bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminProductTransactionLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block skips the constructor call and goes straight to building the
    // error message.
    missingId: {
      // The current ID is stored before each lookup, so the message after a break names the view
      // that was missing; with back_button absent, no later lookup runs.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bday1;
      Spinner bday1 = ViewBindings.findChildViewById(rootView, id);
      if (bday1 == null) {
        break missingId;
      }

      id = R.id.bmonth1;
      Spinner bmonth1 = ViewBindings.findChildViewById(rootView, id);
      if (bmonth1 == null) {
        break missingId;
      }

      id = R.id.bmonth2;
      Spinner bmonth2 = ViewBindings.findChildViewById(rootView, id);
      if (bmonth2 == null) {
        break missingId;
      }

      id = R.id.btnSortRecord1;
      Button btnSortRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSortRecord1 == null) {
        break missingId;
      }

      id = R.id.btnSortRecord2;
      Button btnSortRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSortRecord2 == null) {
        break missingId;
      }

      id = R.id.btnSortRecord3;
      Button btnSortRecord3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSortRecord3 == null) {
        break missingId;
      }

      id = R.id.btnSortRecord4;
      Button btnSortRecord4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSortRecord4 == null) {
        break missingId;
      }

      id = R.id.byear1;
      Spinner byear1 = ViewBindings.findChildViewById(rootView, id);
      if (byear1 == null) {
        break missingId;
      }

      id = R.id.byear2;
      Spinner byear2 = ViewBindings.findChildViewById(rootView, id);
      if (byear2 == null) {
        break missingId;
      }

      id = R.id.byear3;
      Spinner byear3 = ViewBindings.findChildViewById(rootView, id);
      if (byear3 == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.etRefnumber;
      EditText etRefnumber = ViewBindings.findChildViewById(rootView, id);
      if (etRefnumber == null) {
        break missingId;
      }

      // The root is used for main by a cast rather than by a child lookup; a root of another type
      // throws ClassCastException before the remaining lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.painterslist;
      RecyclerView painterslist = ViewBindings.findChildViewById(rootView, id);
      if (painterslist == null) {
        break missingId;
      }

      id = R.id.scroll_header;
      ScrollView scrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollHeader == null) {
        break missingId;
      }

      // Only a pass in which all fifteen child lookups succeed reaches this constructor call.
      return new ActivitySuperAdminProductTransactionLogBinding((ConstraintLayout) rootView,
          backButton, bday1, bmonth1, bmonth2, btnSortRecord1, btnSortRecord2, btnSortRecord3,
          btnSortRecord4, byear1, byear2, byear3, editTextSearch, etRefnumber, main, painterslist,
          scrollHeader);
    }
    // The resource name is looked up only on failure; if etRefnumber were missing, the message
    // would end in "<package>:id/etRefnumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
