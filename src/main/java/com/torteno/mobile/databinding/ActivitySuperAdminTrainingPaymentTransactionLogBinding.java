/*
 * Holds typed references to the views of one inflated layout under a ConstraintLayout root: a back
 * button, six date spinners (one for day, two for month, three for year), four sort buttons, two
 * EditTexts, a RecyclerView and a ScrollView. inflate creates the hierarchy and passes it to bind.
 * bind can also be called directly on a view that is already inflated. bind looks up the fifteen
 * id-based views in a fixed order and then either constructs the object with all of them or
 * throws, naming the first view it could not find.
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

/**
 * After the private constructor runs, every field is final and non-null. bind is the only path
 * that creates an instance.
 */
public final class ActivitySuperAdminTrainingPaymentTransactionLogBinding implements ViewBinding {
    /**
     * This is the root view, and the same object as main. bind casts its argument to
     * ConstraintLayout, so the layout must have that root type.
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
    public final EditText etTransactionid;

    /**
     * This field has no id lookup. bind takes it straight from the root view, so it and getRoot()
     * refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView painterslist;

    @NonNull
    public final ScrollView scrollHeader;

    /**
     * Only assigns views that bind has already located and checked for null. The constructor does
     * no validation itself.
     */
    private ActivitySuperAdminTrainingPaymentTransactionLogBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull Spinner bday1, @NonNull Spinner bmonth1, @NonNull Spinner bmonth2,
            @NonNull Button btnSortRecord1, @NonNull Button btnSortRecord2,
            @NonNull Button btnSortRecord3, @NonNull Button btnSortRecord4, @NonNull Spinner byear1,
            @NonNull Spinner byear2, @NonNull Spinner byear3, @NonNull EditText editTextSearch,
            @NonNull EditText etTransactionid, @NonNull ConstraintLayout main,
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
        this.etTransactionid = etTransactionid;
        this.main = main;
        this.painterslist = painterslist;
        this.scrollHeader = scrollHeader;
    }

    /**
     * Implements ViewBinding by returning the hierarchy's top view, which is the same instance as
     * main.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root is not attached and takes no layout parameters from
     * a parent.
     */
    @NonNull
    public static ActivitySuperAdminTrainingPaymentTransactionLogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root. If attachToParent is true, the root is added with a
     * separate addView call before binding, so parent must be non-null in that case.
     */
    @NonNull
    public static ActivitySuperAdminTrainingPaymentTransactionLogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the inflater give the root that container's kind of layout
        // parameters. Passing false defers attachment to the explicit step below.
        View root = inflater.inflate(R.layout.activity_super_admin_training_payment_transaction_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws NullPointerException if the inflated layout lacks any of the required ids.
        return bind(root);
    }

    /**
     * Checks the views in the order they appear below and stops at the first one missing. For
     * example, if both bday1 and scroll_header were absent, the message would name bday1, which is
     * checked second, rather than scroll_header, which is checked last.
     */
    @NonNull
    public static ActivitySuperAdminTrainingPaymentTransactionLogBinding bind(
            @NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Setting id before each lookup means that on any break, id identifies exactly the view
        // that was not found.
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

            id = R.id.etTransactionid;
            EditText etTransactionid = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionid == null) {
                break missingId;
            }

            // A cast, not a lookup. If the root is not a ConstraintLayout, bind fails with
            // ClassCastException rather than the missing-view message.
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

            // This line is reached only after all fifteen lookups above succeeded.
            return new ActivitySuperAdminTrainingPaymentTransactionLogBinding((ConstraintLayout) rootView, backButton, bday1, bmonth1, bmonth2, btnSortRecord1, btnSortRecord2, btnSortRecord3, btnSortRecord4, byear1, byear2, byear3, editTextSearch, etTransactionid, main, painterslist, scrollHeader);
        }
        // Converts the id into its resource name, for example
        // "com.torteno.mobile:id/scroll_header", so the exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast on a layout without a required view, so no instance is ever returned with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
