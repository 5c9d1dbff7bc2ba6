/*
 * Gives typed access to the views of the activity_super_admin_product_cart_transaction_log layout
 * through final public fields. Both inflate overloads inflate that layout and then hand the root
 * to bind. bind resolves each required child ID in declaration order and builds the binding only
 * when all of them are present. Unlike the painters verification binding, it requires an
 * etTransactionid EditText and no header LinearLayout. Any missing child stops binding with an
 * exception that names its resource.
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

public final class ActivitySuperAdminProductCartTransactionLogBinding implements ViewBinding {
  /**
   * Private reference to the root, returned by getRoot; the public main field refers to the same
   * ConstraintLayout.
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

  @NonNull
  public final EditText etTransactionid;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView painterslist;

  @NonNull
  public final ScrollView scrollHeader;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for each of the
   * eighteen parameters.
   */
  private ActivitySuperAdminProductCartTransactionLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Spinner bday1, @NonNull Spinner bmonth1,
      @NonNull Spinner bmonth2, @NonNull Button btnSortRecord1, @NonNull Button btnSortRecord2,
      @NonNull Button btnSortRecord3, @NonNull Button btnSortRecord4, @NonNull Spinner byear1,
      @NonNull Spinner byear2, @NonNull Spinner byear3, @NonNull EditText editTextSearch,
      @NonNull EditText etRefnumber, @NonNull EditText etTransactionid,
      @NonNull ConstraintLayout main, @NonNull RecyclerView painterslist,
      @NonNull ScrollView scrollHeader) {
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
    this.etTransactionid = etTransactionid;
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
  public static ActivitySuperAdminProductCartTransactionLogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must place it
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminProductCartTransactionLogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off in every case, so the returned View is the layout root; the
    // optional parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_super_admin_product_cart_transaction_log, parent, false);
    // A true attachToParent with a null parent throws from addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation happens in bind; inflate adds no checks of its own.
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminProductCartTransactionLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break in this block jumps to the code after it, so the method returns normally only by
    // passing all of the lookups.
    missingId: {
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

      // This view is required here but in neither of the other two bindings; a layout without it
      // fails with etTransactionid named in the message.
      id = R.id.etTransactionid;
      EditText etTransactionid = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionid == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, with no null check because rootView is already
      // non-null; the same object goes to the constructor twice.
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

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivitySuperAdminProductCartTransactionLogBinding((ConstraintLayout) rootView,
          backButton, bday1, bmonth1, bmonth2, btnSortRecord1, btnSortRecord2, btnSortRecord3,
          btnSortRecord4, byear1, byear2, byear3, editTextSearch, etRefnumber, etTransactionid,
          main, painterslist, scrollHeader);
    }
    // Runs only after a break, with id holding the lookup that failed; a missing scroll_header,
    // for example, gives "Missing required view with ID: <package>:id/scroll_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
