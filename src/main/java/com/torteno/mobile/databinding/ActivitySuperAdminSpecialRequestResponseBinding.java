/*
 * Holds typed references to the views of one inflated layout: a toolbar with a back button,
 * profile image and two text lines, a RecyclerView, an input row with an EditText and attachment,
 * camera and send buttons, and a separate no-internet panel with an image and text. A caller gets
 * an instance in one of two ways: through inflate, which inflates the layout and passes the result
 * to bind, or by calling bind on a hierarchy that is already inflated. bind finds every required
 * view by id and then either builds the object or throws. As a result, a returned instance has no
 * null fields.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torteno.mobile.R;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor, so the views an instance holds cannot be swapped out later.
 */
public final class ActivitySuperAdminSpecialRequestResponseBinding implements ViewBinding {
    /**
     * This is the top of the bound hierarchy. bind casts the view it is given to
     * CoordinatorLayout, so the layout's root must be that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageButton attachmentButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton cameraButton;

    @NonNull
    public final RecyclerView chatRecyclerView;

    @NonNull
    public final RelativeLayout chatToolbar;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final TextView contactStatus;

    @NonNull
    public final LinearLayout inputLayout;

    /**
     * This field is not looked up by id. bind assigns it the root view itself, so main and
     * getRoot() return the same CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout main;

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

    /**
     * Only stores views that bind has already found and checked for null. It does no lookups or
     * checks of its own.
     */
    private ActivitySuperAdminSpecialRequestResponseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageButton attachmentButton, @NonNull ImageButton backButton,
            @NonNull ImageButton cameraButton, @NonNull RecyclerView chatRecyclerView,
            @NonNull RelativeLayout chatToolbar, @NonNull TextView contactName,
            @NonNull TextView contactStatus, @NonNull LinearLayout inputLayout,
            @NonNull CoordinatorLayout main, @NonNull EditText messageInput,
            @NonNull ImageView noInternetImage, @NonNull RelativeLayout noInternetLayout,
            @NonNull TextView noInternetText, @NonNull ShapeableImageView profileImage,
            @NonNull ImageButton sendButton) {
        this.rootView = rootView;
        this.attachmentButton = attachmentButton;
        this.backButton = backButton;
        this.cameraButton = cameraButton;
        this.chatRecyclerView = chatRecyclerView;
        this.chatToolbar = chatToolbar;
        this.contactName = contactName;
        this.contactStatus = contactStatus;
        this.inputLayout = inputLayout;
        this.main = main;
        this.messageInput = messageInput;
        this.noInternetImage = noInternetImage;
        this.noInternetLayout = noInternetLayout;
        this.noInternetText = noInternetText;
        this.profileImage = profileImage;
        this.sendButton = sendButton;
    }

    /**
     * Implements ViewBinding by returning the top view of the bound hierarchy, which is the same
     * instance as main.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent container, so the root gets no layout parameters from a container
     * and is left unattached.
     */
    @NonNull
    public static ActivitySuperAdminSpecialRequestResponseBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never allowed to attach the root. Attaching, when requested, is done as a
     * separate addView step. When attachToParent is true, parent must not be null, because addView
     * is called on it.
     */
    @NonNull
    public static ActivitySuperAdminSpecialRequestResponseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters from that container.
        // Passing false keeps the root out of the container until the step below.
        View root = inflater.inflate(R.layout.activity_super_admin_special_request_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws NullPointerException if any required id is absent from the inflated layout.
        return bind(root);
    }

    /**
     * Looks up the required views in a fixed order and reports only the first one that is missing.
     * For example, if both back_button and send_button were absent, the message would name
     * back_button, because it is checked second and send_button is checked last.
     */
    @NonNull
    public static ActivitySuperAdminSpecialRequestResponseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup sets id before it searches, so when a break happens, id holds the id of the
        // view that was not found.
        missingId: {
            id = R.id.attachment_button;
            ImageButton attachmentButton = ViewBindings.findChildViewById(rootView, id);
            if (attachmentButton == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.camera_button;
            ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.chat_recycler_view;
            RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chatRecyclerView == null) {
                break missingId;
            }

            id = R.id.chat_toolbar;
            RelativeLayout chatToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chatToolbar == null) {
                break missingId;
            }

            id = R.id.contact_name;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.contact_status;
            TextView contactStatus = ViewBindings.findChildViewById(rootView, id);
            if (contactStatus == null) {
                break missingId;
            }

            id = R.id.input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root of any other type ends bind with
            // ClassCastException instead of the missing-view message.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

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

            // This line is reached only when all fourteen lookups above returned non-null views.
            return new ActivitySuperAdminSpecialRequestResponseBinding((CoordinatorLayout) rootView,
                    attachmentButton, backButton, cameraButton, chatRecyclerView, chatToolbar,
                    contactName, contactStatus, inputLayout, main, messageInput, noInternetImage,
                    noInternetLayout, noInternetText, profileImage, sendButton);
        }
        // getResourceName turns the numeric id into its full resource name, such as
        // "com.torteno.mobile:id/send_button", so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout that lacks a view this class requires, instead of returning an object
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
