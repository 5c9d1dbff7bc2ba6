/*
 * Shows one painter's profile from a preferences file written before this screen opens: onCreate
 * reads ten string keys, fills the text views and the photo, and wires two buttons. The fields
 * prefsName and layout pick the file and the screen. A subclass sets them in an instance
 * initializer, which runs at construction and so before onCreate reads them. System back is
 * swallowed with a toast, so the back button is the way out, and the copy button copies the
 * telephone as displayed.
 */
package com.torteno.mobile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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

/**
 * Profile details of the painter picked in a painter list, read from the "followedpainter_data"
 * preferences that every opener writes first. Customer and admin lists open it, so the back button
 * returns to whichever list is underneath.
 */
public class PainterDetail extends AppCompatActivity {
    /**
     * The preferences file and layout of this screen; PainterDetail3 changes both.
     */
    String prefsName = "followedpainter_data";
    int layout = R.layout.activity_painter_detail;

    TextView txtName, txtTelephone, txtEmail, txtNationality, txtSex, txtLocalGovernment, txtState, txtPainterSkills;
    ImageView imageView, btnCopyTelephone;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default night mode is process-wide, so this forces the light theme on every screen
        // of the app, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(layout);
        // Pads the root view by the system bar insets so that, with edge-to-edge drawing on, no
        // content sits under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // An enabled callback takes every system back press, so back only shows this toast and the
        // screen stays.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterDetail.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        SharedPreferences sharedPref = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key yields the literal text "defaultValue", which is then shown as is, for
        // example "defaultValue defaultValue" as the name.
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

        txtName = findViewById(R.id.name);
        txtTelephone = findViewById(R.id.telephone);
        txtEmail = findViewById(R.id.email);
        txtNationality = findViewById(R.id.nationality);
        txtState = findViewById(R.id.state);
        txtLocalGovernment = findViewById(R.id.localgovernment);
        txtPainterSkills = findViewById(R.id.painterskill);
        txtSex = findViewById(R.id.sex);
        imageView = findViewById(R.id.profile_image);
        btnCopyTelephone = findViewById(R.id.btnCopyTelephone);
        backButton = findViewById(R.id.back_button);

        txtName.setText(painterfirstname + " " + painterlastname);
        // The stored number is shown after a fixed +234 prefix: a stored 8012345678 displays as
        // +2348012345678.
        txtTelephone.setText("+234" + paintertelephone);
        txtEmail.setText(painteremail);
        txtPainterSkills.setText(painterskill);
        txtNationality.setText(painternationality);
        txtState.setText(painterstate);
        txtLocalGovernment.setText(painterlocal_government);
        txtSex.setText(paintersex);
        // Blank strings go straight to ic_user. Any other value, the "defaultValue" fallback
        // included, is handed to Picasso, which shows ic_user while loading and if the load fails.
        if (painter_pix != null && !painter_pix.trim().isEmpty()) {
            Picasso.get()
                    .load(painter_pix)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_user);
        }

        btnCopyTelephone.setOnClickListener(v -> {
            // Reads the displayed text rather than the preference, so the clipboard gets the
            // number with its +234 prefix.
            String phoneNumber = txtTelephone.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        // The openers do not finish, so finishing shows the list the painter was picked from.
        backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the activity's default, which passes the press to the back dispatcher,
        // so the callback registered in onCreate still handles it.
        super.onBackPressed();
    }
}
