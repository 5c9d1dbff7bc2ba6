/*
 * Holds direct references to the views of the activity_customer_product_cart_transaction_log
 * layout: a back button, six Spinners, four sort Buttons, two EditTexts, a RecyclerView and a
 * ScrollView, all under a ConstraintLayout root. inflate builds the tree from that layout and
 * passes it to bind. bind finds each required view by id in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first id that is
 * absent. The root is exposed twice, through getRoot and through the field main, which are the
 * same object.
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

public final class ActivityCustomerProductCartTransactionLogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same instance in main.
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
   * Not a child: bind sets this to the root view cast to ConstraintLayout, so main and getRoot()
   * are one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView painterslist;

  @NonNull
  public final ScrollView scrollHeader;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null; the constructor itself checks nothing.
   */
  private ActivityCustomerProductCartTransactionLogBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCustomerProductCartTransactionLogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root, so a container that
    // adds it later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerProductCartTransactionLogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent is used only to create the
    // root's layout params from its attributes.
    View root = inflater.inflate(R.layout.activity_customer_product_cart_transaction_log, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerProductCartTransactionLogBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup. A break jumps past the return with id still naming
    // the view just found missing, and the lookups after it are skipped.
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

      // The root is cast here, between the etRefnumber and painterslist lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException before the last two views are
      // checked.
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

      // Reached only when all fifteen child lookups succeeded; the repeated cast cannot fail
      // because the same cast already passed above.
      return new ActivityCustomerProductCartTransactionLogBinding((ConstraintLayout) rootView,
          backButton, bday1, bmonth1, bmonth2, btnSortRecord1, btnSortRecord2, btnSortRecord3,
          btnSortRecord4, byear1, byear2, byear3, editTextSearch, etRefnumber, main, painterslist,
          scrollHeader);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.torteno.mobile:id/back_button". The message therefore names the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException thrown from bind, not as a null
    // field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
