package com.torteno.mobile;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Full-screen viewer for a chat image whose address arrives in the "url" extra
 * (PainterChatMessageAdapter). The back button returns to the chat underneath, which stays open.
 */
public class ChatFullscreenImageActivity extends AppCompatActivity {
    /**
     * The layout of this screen; ChatFullscreenImageActivity2 has its own.
     */
    int layout = R.layout.activity_chat_fullscreen_image;
    private ImageView fullscreenImage;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(ChatFullscreenImageActivity.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        fullscreenImage = findViewById(R.id.fullscreenImage);
        backButton = findViewById(R.id.btnBack);

        String imageUrl = getIntent().getStringExtra("url");
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .into(fullscreenImage);

        backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
