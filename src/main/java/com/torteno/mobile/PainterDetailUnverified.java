/*
 * Shows one painter's stored profile to a super admin and lets them mark that painter verified or
 * unverified on the server. onCreate reads every value once from the "unverifiedpainter_data"
 * preferences, fills the text and image views, and wires up the click handlers. The painter id is
 * kept in a field so that verifyPainter and unverifyPainter can send it later. Both actions share
 * showLoadingDialog and hideLoadingDialog, which work through the single progressDialog field, and
 * on a successful reply both open IntermediaryFile and finish. Tapping the ID card or utility bill
 * image hands that image's URL to the system DownloadManager.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Views are bound once in onCreate, and every listener and network callback reads them through
 * these fields. So any new handler must be registered after the findViewById calls there.
 */
public class PainterDetailUnverified extends AppCompatActivity {

    TextView txtEmail, txtNationality, txtName, txtTelephone, txtPainterSkills, txtSex, txtLocalGovernment;
    TextView txtState, txtverificationstatus, txtreferee1relationship, txtreferee2relationship, txtsocialmedia;
    TextView txtreferee1telephone, txtreferee2telephone, txtreferee1fullname, txtreferee2fullname;
    /**
     * The profile, ID card and utility bill images. The last two also start a download when
     * tapped.
     */
    ImageView imageView, identityImageView, utilitybillImageView;
    ImageView btnCopyTelephone, btnCopyreferee1Telephone, btnCopyreferee2Telephone;
    private ImageButton backButton;
    Button BtnAddToCart, btnVerify, btnUnverify;
    /**
     * Both clients are created in onCreate from one Retrofit instance, and both post only the
     * painter id.
     */
    SuperAdminVerifyPainterApiInterface superAdminVerifyPainterApiInterface;
    SuperAdminUnverifyPainterApiInterface superAdminUnverifyPainterApiInterface;
    /**
     * Holds the dialog from the latest showLoadingDialog call. Each call replaces the reference,
     * and hideLoadingDialog acts on whatever it holds at that moment.
     */
    private AlertDialog progressDialog;
    /**
     * Server id of the displayed painter. It is read once in onCreate and sent by both verifyPainter
     * and unverifyPainter.
     */
    String painterid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole app process, not just this activity, and it is
        // set before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_detail_unverified);
        // Edge-to-edge drawing is enabled just above, so the root view is padded by the system bar
        // insets to keep content out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        //Retrofit is an HTTP library for android that makes request out of in server
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Both clients share the base URL and Gson converter, so their replies are parsed into
        // PainterRegistrationResponseModel the same way.
        superAdminVerifyPainterApiInterface = retrofit.create(SuperAdminVerifyPainterApiInterface.class);
        superAdminUnverifyPainterApiInterface = retrofit.create(SuperAdminUnverifyPainterApiInterface.class);
        // Override the back button behavior
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // This enabled callback takes every system back press and only shows a toast. In code,
            // the screen is left only through the on-screen back button or a successful verify or
            // unverify.
            @Override
            public void handleOnBackPressed() {
                // Disable the back button functionality
                Toast.makeText(PainterDetailUnverified.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        //Retrieve painter data from shared preferences
        SharedPreferences sharedPref = getSharedPreferences("unverifiedpainter_data", Context.MODE_PRIVATE);
        // Each key falls back to the literal "defaultValue" when absent. In that case painterid
        // would be sent to the server as that text, and the fallback is not empty, so it also
        // passes the blank-URL checks below.
        painterid = sharedPref.getString("painterid", "defaultValue");
        String painterfirstname = sharedPref.getString("firstname", "defaultValue");
        String painterlastname = sharedPref.getString("lastname", "defaultValue");
        String painteremail = sharedPref.getString("email", "defaultValue");
        String paintertelephone = sharedPref.getString("telephone", "defaultValue");
        String painter_pix = sharedPref.getString("painter_pix", "defaultValue");
        String painterskill = sharedPref.getString("painterskill", "defaultValue");
        String painterlocal_government = sharedPref.getString("local_government", "defaultValue");
        String painterstate = sharedPref.getString("state", "defaultValue");
        String painternationality = sharedPref.getString("nationality", "defaultValue");
        String paintersex = sharedPref.getString("sex", "defaultValue");
        String painteraddressproofimg_url = sharedPref.getString("addressproofimg_url", "defaultValue");
        String painterninproofimg_url = sharedPref.getString("ninproofimg_url", "defaultValue");
        String painterreferee1fullname = sharedPref.getString("referee1fullname", "defaultValue");
        String painterreferee1telephone = sharedPref.getString("referee1telephone", "defaultValue");
        String painterreferee1relationship = sharedPref.getString("referee1relationship", "defaultValue");
        String painterreferee2fullname = sharedPref.getString("referee2fullname", "defaultValue");
        String painterreferee2telephone = sharedPref.getString("referee2telephone", "defaultValue");
        String painterreferee2relationship = sharedPref.getString("referee2relationship", "defaultValue");
        String paintersocialmedia = sharedPref.getString("socialmedia", "defaultValue");
        String painterseal_status = sharedPref.getString("seal_status", "defaultValue");

        // These ids must exist in activity_painter_detail_unverified. A missing id makes
        // findViewById return null, and the setText or setOnClickListener call on it then throws.
        btnVerify = findViewById(R.id.btnverify);
        btnUnverify = findViewById(R.id.btnunverify);
        txtName = findViewById(R.id.name);
        txtTelephone = findViewById(R.id.telephone);
        txtEmail = findViewById(R.id.email);
        txtNationality = findViewById(R.id.nationality);
        txtState = findViewById(R.id.state);
        txtLocalGovernment = findViewById(R.id.localgovernment);
        txtPainterSkills = findViewById(R.id.painterskill);
        txtverificationstatus = findViewById(R.id.verificationstatus);
        txtreferee1fullname = findViewById(R.id.referee1fullname);
        txtreferee1telephone = findViewById(R.id.referee1telephone);
        txtreferee1relationship = findViewById(R.id.referee1relationship);
        txtreferee2fullname = findViewById(R.id.referee2fullname);
        txtreferee2telephone = findViewById(R.id.referee2telephone);
        txtreferee2relationship = findViewById(R.id.referee2relationship);
        txtsocialmedia = findViewById(R.id.socialmedia);
        txtSex = findViewById(R.id.sex);
        imageView = findViewById(R.id.profile_image);
        identityImageView = findViewById(R.id.identityimage);
        utilitybillImageView = findViewById(R.id.utilitybillimage);
        backButton = findViewById(R.id.back_button);
        btnCopyTelephone = findViewById(R.id.btnCopyTelephone);
        btnCopyreferee1Telephone = findViewById(R.id.btnCopyReferee1Telephone);
        btnCopyreferee2Telephone = findViewById(R.id.btnCopyReferee2Telephone);


        //Load the data into the xml components
        txtName.setText(painterfirstname + " " + painterlastname);
        // Telephone numbers are stored without the country code and shown with +234 in front. For
        // example, "8012345678" displays as "+2348012345678", and the copy buttons copy that
        // prefixed text.
        txtTelephone.setText("+234" + paintertelephone);
        txtEmail.setText(painteremail);
        txtPainterSkills.setText(painterskill);
        txtNationality.setText(painternationality);
        txtState.setText(painterstate);
        txtLocalGovernment.setText(painterlocal_government);
        txtSex.setText(paintersex);
        txtreferee1fullname.setText(painterreferee1fullname);
        txtreferee1telephone.setText("+234" + painterreferee1telephone);
        txtreferee1relationship.setText(painterreferee1relationship);
        txtreferee2fullname.setText(painterreferee2fullname);
        txtreferee2telephone.setText("+234" + painterreferee2telephone);
        txtreferee2relationship.setText(painterreferee2relationship);
        txtsocialmedia.setText(paintersocialmedia);
        // Only the exact string "1" counts as verified. Any other value, including "0" or the
        // "defaultValue" fallback, shows UNVERIFIED.
        if ("1".equals(painterseal_status)) {
            txtverificationstatus.setText("VERIFIED");
        } else {
            txtverificationstatus.setText("UNVERIFIED");
        }
        // Check if the retrieved data is not null and set it to the corresponding view components
        if (painter_pix != null && !painter_pix.trim().isEmpty()) {
            // Picasso loads off the main thread and fills the view later. ic_user covers the
            // loading state, a failed load and a blank URL, so each of the three image views ends
            // up showing some drawable.
            Picasso.get()
                    .load(painter_pix)
                    .placeholder(R.drawable.ic_user)  // Placeholder image while loading
                    .error(R.drawable.ic_user)        // Error image if loading fails
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_user);  // Default image
        }
        // The address proof URL is shown in the utility bill view, using the same placeholder
        // rules as the profile image.
        if (painteraddressproofimg_url != null && !painteraddressproofimg_url.trim().isEmpty()) {
            Picasso.get()
                    .load(painteraddressproofimg_url)
                    .placeholder(R.drawable.ic_user)  // Placeholder image while loading
                    .error(R.drawable.ic_user)        // Error image if loading fails
                    .into(utilitybillImageView);
        } else {
            utilitybillImageView.setImageResource(R.drawable.ic_user);  // Default image
        }

        // The NIN proof URL is shown in the identity view, using the same placeholder rules.
        if (painterninproofimg_url != null && !painterninproofimg_url.trim().isEmpty()) {
            Picasso.get()
                    .load(painterninproofimg_url)
                    .placeholder(R.drawable.ic_user)  // Placeholder image while loading
                    .error(R.drawable.ic_user)        // Error image if loading fails
                    .into(identityImageView);
        } else {
            identityImageView.setImageResource(R.drawable.ic_user);  // Default image
        }

        //Start Click events for the xml components

        //backButton
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code opens the unverified painters list explicitly and then finishes. It
                // does not rely on the back stack, because system back is blocked on this screen.
                Intent intent = new Intent(PainterDetailUnverified.this, SuperAdminGetUnverifiedPaintersList.class);
                startActivity(intent);
                finish();

            }
        });

        //btnVerify
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPainter();
            }
        });

        //btnUnverify
        btnUnverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unverifyPainter();
            }
        });

        //BtnCopyTelephone
        btnCopyTelephone.setOnClickListener(v -> {
            // Reads the displayed text rather than the stored value, so the clipboard receives the
            // +234-prefixed number.
            String phoneNumber = txtTelephone.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        //BtnCopyReferee1Telephone
        btnCopyreferee1Telephone.setOnClickListener(v -> {
            // Same copy logic as for the painter's number, applied to referee 1's displayed
            // number.
            String phoneNumber = txtreferee1telephone.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        //BtnCopyReferee2Telephone
        btnCopyreferee2Telephone.setOnClickListener(v -> {
            // Same copy logic, applied to referee 2's displayed number.
            String phoneNumber = txtreferee2telephone.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });
        // The lambda below captures the URL read in onCreate. Preferences are not read again when
        // the image is tapped.
        final String utilityBillUrl = painteraddressproofimg_url;
        utilitybillImageView.setOnClickListener(v -> {
            // The dialog closes either when the 3-second timer fires or at once if the URL cannot
            // become a request. enqueue returns without waiting for the download.
            showLoadingDialog();
            new Handler().postDelayed(() -> hideLoadingDialog(), 3000);
            DownloadManager.Request request;
            try {
                // DownloadManager.Request throws IllegalArgumentException when the URI scheme is
                // not http or https. For example, the fallback "defaultValue" parses with no
                // scheme, so that case ends in the "Image not available" toast.
                request = new DownloadManager.Request(Uri.parse(utilityBillUrl));
            } catch (IllegalArgumentException e) {
                hideLoadingDialog();
                Toast.makeText(PainterDetailUnverified.this, "Image not available", Toast.LENGTH_SHORT).show();
                return;
            }
            request.setTitle("Electric / Utility Bill");
            request.setDescription("Downloading Electric / Utility Bill...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file is saved to the public Downloads directory under a fixed file name,
            // whatever the URL's own file name is.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "idcard.jpg");
            // The download runs in the system download service with a notification on completion,
            // so it is not tied to this activity staying open.
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            manager.enqueue(request);
        });
        final String identityUrl = painterninproofimg_url;
        // Same flow as the utility bill handler, using the identity proof URL and its own title
        // and fixed file name.
        identityImageView.setOnClickListener(v-> {
            showLoadingDialog();
            new Handler().postDelayed(() -> hideLoadingDialog(), 3000);
            DownloadManager.Request request;
            try {
                request = new DownloadManager.Request(Uri.parse(identityUrl));
            } catch (IllegalArgumentException e) {
                hideLoadingDialog();
                Toast.makeText(PainterDetailUnverified.this, "Image not available", Toast.LENGTH_SHORT).show();
                return;
            }
            request.setTitle("NIN / ID Card");
            request.setDescription("Downloading NIN / ID Card...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "NIN.JPG");
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            manager.enqueue(request);
        });

        //End Click events for the xml components
    }

    /**
     * Builds a new dialog from process_dialog on each call and stores it in progressDialog. The
     * rotate animation is started on the icon before the dialog is shown.
     */
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.process_dialog, null);

        // Start the rotation animation
        ImageView progressIcon = dialogView.findViewById(R.id.progress_icon);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        progressIcon.startAnimation(rotateAnimation);

        builder.setView(dialogView);
        builder.setCancelable(false); // Prevent dismissing the dialog
        progressDialog = builder.create();
        // The window is checked for null before use. The transparent background leaves only the
        // process_dialog layout visible.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.show();
    }

    /**
     * Dismisses only when a dialog exists and is still showing. Both the 3-second timer and a
     * network callback call this, and whichever runs second does nothing.
     */
    private void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //This methods handle the logic for sending data to the verify painter endpoint
    private void verifyPainter() {
        // Show loading dialog
        showLoadingDialog();
        // Hide loading dialog after 3 seconds
        new Handler().postDelayed(() -> hideLoadingDialog(), 3000);

        // The request runs in the background, and Retrofit on Android delivers the callbacks on
        // the main thread. That is why the callbacks can show toasts and start activities
        // directly.
        Call<PainterRegistrationResponseModel> call = superAdminVerifyPainterApiInterface.submitForm(painterid);
        call.enqueue(new Callback<PainterRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {
                // Hide the loading dialog
                hideLoadingDialog();

                // There are three outcomes. A 2xx reply with isSuccess true leaves the screen, a
                // 2xx reply with isSuccess false toasts the server's message, and a non-2xx status
                // or empty body shows "Server Error!".
                if (response.isSuccessful() && response.body() != null) {
                    PainterRegistrationResponseModel model = response.body();
                    if (model.isSuccess()) {
                        // Show success toast and navigate to the intermediary screen
                        Toast.makeText(PainterDetailUnverified.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        // After opening IntermediaryFile, finish() removes this activity from the
                        // back stack.
                        Intent intent = new Intent(PainterDetailUnverified.this, IntermediaryFile.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Show the error message from the response
                        Toast.makeText(PainterDetailUnverified.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Handle server errors
                    Toast.makeText(PainterDetailUnverified.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                // Hide the loading dialog
                hideLoadingDialog();
                // onFailure covers network failures and also replies that Gson cannot convert.
                // Either way, the throwable's message is appended to the toast.
                Toast.makeText(PainterDetailUnverified.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //This methods handle the logic for sending data to the unverify painter endpoint
    private void unverifyPainter() {
        // Show loading dialog
        showLoadingDialog();
        // Hide loading dialog after 3 seconds
        new Handler().postDelayed(() -> hideLoadingDialog(), 3000);

        // Same flow as verifyPainter, but against the unverify endpoint.
        Call<PainterRegistrationResponseModel> call = superAdminUnverifyPainterApiInterface.submitForm(painterid);
        call.enqueue(new Callback<PainterRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {
                // Hide the loading dialog
                hideLoadingDialog();

                // Same three outcomes as in verifyPainter. A successful unverify also goes to
                // IntermediaryFile, and the toast shows the server's message.
                if (response.isSuccessful() && response.body() != null) {
                    PainterRegistrationResponseModel model = response.body();
                    if (model.isSuccess()) {
                        // Show success toast and navigate to the intermediary screen
                        Toast.makeText(PainterDetailUnverified.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PainterDetailUnverified.this, IntermediaryFile.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Show the error message from the response
                        Toast.makeText(PainterDetailUnverified.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Handle server errors
                    Toast.makeText(PainterDetailUnverified.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                // Hide the loading dialog
                hideLoadingDialog();
                // Network and conversion failures for the unverify call end here, as in
                // verifyPainter.
                Toast.makeText(PainterDetailUnverified.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Override onBackPressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed routes the press to the OnBackPressedDispatcher. The callback
        // registered in onCreate then handles it, so the toast shows and the activity stays open.
        super.onBackPressed();
    }
}
