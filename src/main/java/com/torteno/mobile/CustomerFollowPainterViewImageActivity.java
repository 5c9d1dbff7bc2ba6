/*
 * Shows one image full-screen from the URL passed in the launching Intent under "image_url",
 * loaded by Glide into an ImageView with a placeholder drawable shown until it arrives. System
 * back only shows a toast, so the on-screen back button is the way out: it starts
 * CustomerFollowPainterImages and finishes this screen. Window insets pad the root view so the
 * content stays clear of the system bars.
 */
package com.torteno.mobile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;

public class CustomerFollowPainterViewImageActivity extends AppCompatActivity {
    private ImageView fullImageView;
    private ImageButton backButton;
    private CardView imageCard;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_follow_painter_view_image);
        // EdgeToEdge lets the layout draw under the status and navigation bars, so this listener
        // pads the root by the bar sizes and returns the insets unchanged for child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        fullImageView = findViewById(R.id.fullImageView);
        backButton  = findViewById(R.id.back_button);
        imageCard = findViewById(R.id.imageCard);

        // An enabled callback tied to this activity's lifecycle takes over system back (key or
        // gesture), so the screen stays open and only the toast appears.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerFollowPainterViewImageActivity.this,"Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        String imageUrl = getIntent().getStringExtra("image_url");
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .into(fullImageView);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a new CustomerFollowPainterImages rather than returning to whatever
                // launched this screen, and finish() drops this screen from the stack.
                Intent intent = new Intent(CustomerFollowPainterViewImageActivity.this,CustomerFollowPainterImages.class);
                startActivity(intent);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
