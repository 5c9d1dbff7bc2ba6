/*
 * Builds the painter home screen from the "painter_data" preferences: name, picture, the seal and
 * admin buttons, and a copy of the painter's details into "buyer_data". Three independent requests
 * then fill the follower, painter-chat and customer-chat badges through badge() and showCount(),
 * and they may finish in any order. Every other button opens a screen. Logout asks the server
 * first and returns to MainActivity only on a successful reply.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Painter home screen. It reads the signed-in painter from "painter_data", shows badges with the
 * number of followers and of unread painter and customer chats, and opens the other painter
 * screens.
 */
public class PainterDashBoard extends AppCompatActivity {
    TextView username;
    ImageView profileimage, sealButton, commentButton, transactionButton, paintersFollowedButton, verifiedButton,
            socialButton, adminButton, chatButton, lectureButton, productButton, videoButton, imageButton;
    Button btnLogout;
    BadgeDrawable followersBadge, chatBadge, customerChatBadge;
    /**
     * Read once in onCreate and reused by the badge requests and by logout.
     */
    String painterid;
    LoginStatusPainterApiInterfaceOut loginStatusPainterApiInterfaceOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_dash_board);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        username = findViewById(R.id.username);
        profileimage = findViewById(R.id.profile_image);
        sealButton = findViewById(R.id.btnseal);
        btnLogout = findViewById(R.id.btnlogout);
        commentButton = findViewById(R.id.btnComment);
        transactionButton = findViewById(R.id.buttonDashboard);
        paintersFollowedButton = findViewById(R.id.btnGetPaintersfollowed);
        verifiedButton = findViewById(R.id.btnGetVerified);
        socialButton = findViewById(R.id.btnSocial);
        adminButton = findViewById(R.id.btnadmin);
        chatButton = findViewById(R.id.btnchat);
        lectureButton = findViewById(R.id.btnlecture);
        productButton = findViewById(R.id.btnproduct);
        videoButton = findViewById(R.id.btnvideo);
        imageButton = findViewById(R.id.btnimage);

        // Back only shows a toast; the painter leaves this screen through logout or the screen
        // buttons.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterDashBoard.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Created up front so Logout() can use it on every tap.
        loginStatusPainterApiInterfaceOut = ApiClient.getClient().create(LoginStatusPainterApiInterfaceOut.class);

        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        painterid = sharedPref.getString("painterid", "defaultValue");
        username.setText(sharedPref.getString("firstname", "defaultValue") + " " + sharedPref.getString("lastname", "defaultValue"));
        // Glide shows ic_user while the stored picture loads and when loading fails.
        Glide.with(this).load(sharedPref.getString("painter_pix", "")).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(profileimage);
        // Only a stored "1" shows the seal; when the key is missing, the default "0" hides it.
        sealButton.setVisibility("1".equals(sharedPref.getString("seal_status", "0")) ? View.VISIBLE : View.GONE);
        // As on the painter feed (CommentPage), the admin button shows only for painter 45M9ZAL.
        adminButton.setVisibility("45M9ZAL".equals(painterid) ? View.VISIBLE : View.GONE);
        // The words beside the seal and the admin button show and hide with them.
        findViewById(R.id.seallabel).setVisibility(sealButton.getVisibility());
        // Must come after both setVisibility calls above, because the labels copy the buttons'
        // visibility at this moment.
        findViewById(R.id.adminlabel).setVisibility(adminButton.getVisibility());
        // The painter buys as the buyer: as CustomerDashBoard does for a customer, "buyer_data" is
        // written from "painter_data", with painterid as "buyerid".
        SharedPreferences.Editor editor = getSharedPreferences("buyer_data", MODE_PRIVATE).edit();
        // Keys missing from painter_data are copied as the same default string that the reads
        // above use.
        for (String key : new String[]{"transaction_id", "ref_number", "cart_id", "firstname", "lastname", "email", "telephone"}) {
            editor.putString(key, sharedPref.getString(key, "defaultValue"));
        }
        editor.putString("buyerid", painterid);
        // apply() writes to disk asynchronously, but later reads of buyer_data in this process
        // already see the new values.
        editor.apply();

        // Badges stay hidden until a positive count arrives; two sit on the chat icon, customers' on its left.
        followersBadge = badge(paintersFollowedButton);
        chatBadge = badge(chatButton);
        customerChatBadge = badge(chatButton);
        customerChatBadge.setBadgeGravity(BadgeDrawable.TOP_START);

        // The three counts are fetched independently with the painter id; each fills only its own
        // badge, so a failure in one leaves the others unaffected.
        ApiClient.getClient().create(SelectCountPainterFollowers.class).submitForm(painterid).enqueue(new Callback<CustomerCountFollowersModel>() {
            @Override
            public void onResponse(Call<CustomerCountFollowersModel> call, Response<CustomerCountFollowersModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only the follower count reports an unsuccessful reply with the server's
                    // message; the two chat counts ignore such a reply silently.
                    if (response.body().isSuccess()) {
                        showCount(followersBadge, response.body().getFollowers());
                    } else {
                        Toast.makeText(PainterDashBoard.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerCountFollowersModel> call, Throwable t) {
                // Each request reports transport failures in its own toast, so with no connection
                // up to three toasts can appear.
                Toast.makeText(PainterDashBoard.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        ApiClient.getClient().create(SelectCountUnreadPaintersChat.class).submitForm(painterid).enqueue(new Callback<PainterUnreadChatModel>() {
            @Override
            public void onResponse(Call<PainterUnreadChatModel> call, Response<PainterUnreadChatModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Unread chats with other painters go on the chat icon's badge with the
                    // default top-end gravity.
                    showCount(chatBadge, response.body().getUnreadchats());
                }
            }

            @Override
            public void onFailure(Call<PainterUnreadChatModel> call, Throwable t) {
                Toast.makeText(PainterDashBoard.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        ApiClient.getClient().create(SelectCountUnreadCustomersChat.class).submitForm(painterid).enqueue(new Callback<PainterCustomerUnreadChatModel>() {
            @Override
            public void onResponse(Call<PainterCustomerUnreadChatModel> call, Response<PainterCustomerUnreadChatModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    showCount(customerChatBadge, response.body().getUnreadchats());
                }
            }

            @Override
            public void onFailure(Call<PainterCustomerUnreadChatModel> call, Throwable t) {
                Toast.makeText(PainterDashBoard.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Only this button finishes the dashboard, as on CustomerDashBoard.
        transactionButton.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterTransactionLink.class));
            finish();
        });
        commentButton.setOnClickListener(v -> startActivity(new Intent(this, CommentPage.class)));
        paintersFollowedButton.setOnClickListener(v -> startActivity(new Intent(this, PainterFollowersLink.class)));
        verifiedButton.setOnClickListener(v -> startActivity(new Intent(this, PainterVerificationPaymentLink.class)));
        socialButton.setOnClickListener(v -> startActivity(new Intent(this, SocialLinkPainter.class)));
        // Opens the super admin sign-in; the button is visible only for the painter id checked
        // above.
        adminButton.setOnClickListener(v -> startActivity(new Intent(this, SuperAdminLogin.class)));
        chatButton.setOnClickListener(v -> startActivity(new Intent(this, ChatLink.class)));
        lectureButton.setOnClickListener(v -> startActivity(new Intent(this, TrainingLog.class)));
        productButton.setOnClickListener(v -> startActivity(new Intent(this, PainterProductStore.class)));
        videoButton.setOnClickListener(v -> startActivity(new Intent(this, PainterUploadVideo.class)));
        imageButton.setOnClickListener(v -> startActivity(new Intent(this, PainterUploadImage.class)));
        profileimage.setOnClickListener(v -> startActivity(new Intent(this, PainterUploadProfileImage.class)));
        btnLogout.setOnClickListener(v -> Logout());
    }

    /**
     * Makes a hidden blue badge with white text and defers attaching it with post, so the
     * attachment runs once the anchor view is in the hierarchy. The badge is returned at once, so
     * a count can be set before the badge is attached.
     */
    private BadgeDrawable badge(View anchor) {
        BadgeDrawable badge = BadgeDrawable.create(this);
        badge.setVisible(false);
        badge.setBackgroundColor(getColor(R.color.blue));
        badge.setBadgeTextColor(getColor(android.R.color.white));
        anchor.post(() -> BadgeUtils.attachBadgeDrawable(badge, anchor, null));
        return badge;
    }

    /**
     * Hides the badge for zero or negative counts, so 5 shows "5" and 0 hides it; the number is
     * set either way.
     */
    private void showCount(BadgeDrawable badge, int count) {
        badge.setVisible(count > 0);
        badge.setNumber(count);
    }

    // logout: the screen changes only when the server reports success.
    private void Logout() {
        // Sends the painter id that was read in onCreate.
        Call<PainterRegistrationResponseModel> call = loginStatusPainterApiInterfaceOut.submitForm(painterid);
        call.enqueue(new Callback<PainterRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {
                // A non-2xx reply or an empty body is ignored without a toast; a parsed reply
                // always shows the server's message, and only success opens MainActivity and
                // finishes this screen.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(PainterDashBoard.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().isSuccess()) {
                        startActivity(new Intent(PainterDashBoard.this, MainActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                // On a transport failure the error is shown and the painter stays on the
                // dashboard.
                Toast.makeText(PainterDashBoard.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
