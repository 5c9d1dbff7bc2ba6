/*
 * Binds the activity_painter_product_cart_transaction_log layout. It exposes typed final fields
 * for a back button, six spinners, four sort buttons, two text inputs, a RecyclerView and a
 * ScrollView header. Both inflate overloads lead into bind, which walks the ids in a fixed order.
 * bind either builds the object from all of them or throws NullPointerException naming the first
 * one that is absent. The root view is kept privately for getRoot and also published as main.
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

public final class ActivityPainterProductCartTransactionLogBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Each Spinner field is a separate required view with its own id, and bind fails if any one of
   * them is missing.
   */
  @NonNull
  public final Spinner bday1;

  @NonNull
  public final Spinner bmonth1;

  @NonNull
  public final Spinner bmonth2;

  /**
   * The four Button fields are each found by their own id and are all required.
   */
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
   * Not found by id; bind stores the root view here.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView painterslist;

  @NonNull
  public final ScrollView scrollHeader;

  /**
   * Takes seventeen views in field order. Only bind calls it, once all fifteen id lookups have
   * succeeded.
   */
  private ActivityPainterProductCartTransactionLogBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPainterProductCartTransactionLogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from a container, and the
    // caller is left to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterProductCartTransactionLogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. parent, when given, only lets the inflater build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_painter_product_cart_transaction_log, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws only after the root already sits inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPainterProductCartTransactionLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.


    int id;
    // Every step sets id before its lookup and breaks on null, so the first absent view decides
    // the exception. For example, if back_button, bday1 and bmonth1 are found but bmonth2 is not,
    // id ends as R.id.bmonth2 and the remaining lookups are skipped.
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

      // The root is cast, not searched for, so this step cannot break out of the block. A root of
      // another type throws ClassCastException here instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.painterslist;
      RecyclerView painterslist = ViewBindings.findChildViewById(rootView, id);
      if (painterslist == null) {
        break missingId;
      }

      // Last lookup; only if it also returns a view does control reach the constructor.
      id = R.id.scroll_header;
      ScrollView scrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new ActivityPainterProductCartTransactionLogBinding((ConstraintLayout) rootView,
          backButton, bday1, bmonth1, bmonth2, btnSortRecord1, btnSortRecord2, btnSortRecord3,
          btnSortRecord4, byear1, byear2, byear3, editTextSearch, etRefnumber, main, painterslist,
          scrollHeader);
    }
    // getResourceName yields the package:type/entry form, for example
    // "com.torteno.mobile:id/bday1" when bday1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore receive either a fully populated binding or this exception, never a partly
    // filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
