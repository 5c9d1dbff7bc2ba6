/*
 * Painter screen of social channel links: each icon wraps its fixed URL in an ACTION_VIEW intent
 * and lets the system choose the app that opens it. System back is swallowed with a toast. The
 * back icon is the exit: it starts PainterDashBoard and then finishes this screen.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The platform's social channels, the same ones PainterRegistration opens; each icon hands its URL to
 * whatever app handles ACTION_VIEW. Back goes to PainterDashBoard.
 */
public class SocialLinkPainter extends AppCompatActivity {
    ImageView icWhatsapp, icFacebook, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_social_link_painter);
        // The layout is drawn edge to edge, so the root is padded by the system bar insets to keep
        // the icons out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        icWhatsapp = findViewById(R.id.ic_whatsapp);
        icFacebook = findViewById(R.id.ic_facebook);
        backButton = findViewById(R.id.back_button);

        // Tied to this activity's lifecycle and left enabled, this callback consumes each back
        // press, so the activity is never finished by the back gesture.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SocialLinkPainter.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        icWhatsapp.setOnClickListener(v -> openUrl("https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID"));
        icFacebook.setOnClickListener(v -> openUrl("https://www.facebook.com/share/EXAMPLE_PAGE_ID/"));
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterDashBoard.class));
            // This screen is dropped once the dashboard starts, so it does not remain underneath.
            finish();
        });
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
