/*
 * Binds unverified painter records to list rows that show the painter's name, email, phone number,
 * state, local government and a circular photo. Each bind attaches three listeners: a copy button
 * that puts the displayed phone number on the clipboard, a detail button, and a tap on the whole
 * row. The detail button and the row tap each write the same 23 painter fields into a named
 * SharedPreferences file and then start a detail activity with no intent extras. The chosen
 * painter therefore reaches that screen only through the file.
 */
package com.torteno.mobile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Random;

public class SuperAdminGetUnverifiedPaintersListItemAdapter extends RecyclerView.Adapter<SuperAdminGetUnverifiedPaintersListItemAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: the activity passes the response body straight in, and
     * getItemCount reads its size.
     */
    private final List<SuperAdminGetUnverifiedPaintersListModel> categoryList;
    /**
     * Used for inflation, Glide, SharedPreferences and starting activities; the list activity
     * passes itself here, so startActivity runs from an activity context.
     */
    private final Context context;
    private AlertDialog progressDialog;

    public SuperAdminGetUnverifiedPaintersListItemAdapter(List<SuperAdminGetUnverifiedPaintersListModel> categoryList, Context context) {
        this.categoryList = categoryList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout parameters from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_superadminunverified_painter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // model is final so the click handlers below capture this row's record; the listeners are
        // set again on every bind, so a recycled holder never acts on the painter it showed
        // before.
        final SuperAdminGetUnverifiedPaintersListModel model = categoryList.get(position);
        // Plain concatenation is used, so a null first or last name appears as the text "null".
        holder.textView1.setText(model.firstname + " " + model.lastname);
        holder.textView2.setText(model.email);
        // The "+234" prefix is added only in the UI; the SharedPreferences entries below store the
        // raw telephone value without it.
        holder.textView3.setText("+234" + model.telephone);
        holder.textView4.setText(model.state);
        holder.textView5.setText(model.local_government);

        String imageUrl = model.painter_pix;
        // DiskCacheStrategy.ALL keeps both the downloaded image and the cropped result on disk, so
        // a row scrolled back into view does not download the photo again.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user) // Placeholder image
                .error(R.drawable.ic_user)       // Error image fallback
                .circleCrop()                 // Circular profile pic
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageViewprofileimage);

        holder.btnCopyTelephone.setOnClickListener(v -> {
            // Reads the displayed text rather than the model, so the clipboard gets the prefixed
            // form, for example raw 8012345678 is copied as +2348012345678.
            String phoneNumber = holder.textView3.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        // Handle what happens when the "View Detail" button is tapped
        holder.btnPainterDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save the selected painter's details to SharedPreferences so it can be accessed later
                SharedPreferences sharedPreferences = context.getSharedPreferences("unverifiedpainter_data", Context.MODE_PRIVATE);
                // MODE_PRIVATE keeps the file private to this app; each tap overwrites the same
                // keys, so only the most recently chosen painter is stored.
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putString("painterid", model.painterid);
                editor.putString("firstname", model.firstname);
                editor.putString("lastname", model.lastname);
                editor.putString("email", model.email);
                editor.putString("telephone", model.telephone);
                editor.putString("painter_pix", model.painter_pix);
                editor.putString("painter_address", model.painter_address);
                editor.putString("yearsofexperience", model.yearsofexperience);
                editor.putString("painterskill", model.painterskill);
                editor.putString("local_government", model.local_government);
                editor.putString("state", model.state);
                editor.putString("nationality", model.nationality);
                editor.putString("sex", model.sex);
                editor.putString("addressproofimg_url", model.addressproofimg_url);
                editor.putString("ninproofimg_url", model.ninproofimg_url);
                editor.putString("referee1fullname", model.referee1fullname);
                editor.putString("referee1telephone", model.referee1telephone);
                editor.putString("referee1relationship", model.referee1relationship);
                editor.putString("referee2fullname", model.referee2fullname);
                editor.putString("referee2telephone", model.referee2telephone);
                editor.putString("referee2relationship", model.referee2relationship);
                editor.putString("socialmedia", model.socialmedia);
                editor.putString("seal_status", model.seal_status);

                // apply updates the in-memory values at once and writes to disk in the background,
                // so the activity started next already sees the new values.
                editor.apply();

                // Navigate to the unverified painter detail screen
                Intent intent = new Intent(context, PainterDetailUnverified.class);
                context.startActivity(intent);
            }
        });

        // Stores the same keys as the detail button, in "followedpainter_data", which
        // PainterDetail reads, and opens PainterDetail instead of PainterDetailUnverified.
        holder.itemView.setOnClickListener(v -> {
                    // This is a separate file from the one the detail button writes, so a row tap
                    // and a detail tap don't overwrite each other's painter.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("followedpainter_data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putString("painterid", model.painterid);
                    editor.putString("firstname", model.firstname);
                    editor.putString("lastname", model.lastname);
                    editor.putString("email", model.email);
                    editor.putString("telephone", model.telephone);
                    editor.putString("painter_pix", model.painter_pix);
                    editor.putString("painter_address", model.painter_address);
                    editor.putString("yearsofexperience", model.yearsofexperience);
                    editor.putString("painterskill", model.painterskill);
                    editor.putString("local_government", model.local_government);
                    editor.putString("state", model.state);
                    editor.putString("nationality", model.nationality);
                    editor.putString("sex", model.sex);
                    editor.putString("addressproofimg_url", model.addressproofimg_url);
                    editor.putString("ninproofimg_url", model.ninproofimg_url);
                    editor.putString("referee1fullname", model.referee1fullname);
                    editor.putString("referee1telephone", model.referee1telephone);
                    editor.putString("referee1relationship", model.referee1relationship);
                    editor.putString("referee2fullname", model.referee2fullname);
                    editor.putString("referee2telephone", model.referee2telephone);
                    editor.putString("referee2relationship", model.referee2relationship);
                    editor.putString("socialmedia", model.socialmedia);
                    editor.putString("seal_status", model.seal_status);

                    editor.apply();

                    // Navigate to the painter detail screen
                    Intent intent = new Intent(context, PainterDetail.class);
                    context.startActivity(intent);
                });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Builds a 7-character string from 36 uppercase letters and digits. nextFloat returns a value
     * in [0, 1), so the index stays between 0 and 35; for example, 0.5 × 36 = 18 picks 'S'.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        // A new Random is created on each call, so separate calls draw from separate generators.
        Random rnd = new Random();
        while (salt.length() < 7) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }

    /**
     * Looks up the row's views once, when the row is inflated, so each bind reuses these
     * references instead of searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewprofileimage;
        ImageView imageViewchat;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        Button btnFollowPainter;
        Button btnPainterDetail;
        ImageView btnCopyTelephone;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewprofileimage = itemView.findViewById(R.id.profileImage);
            textView1 = itemView.findViewById(R.id.name);
            textView2 = itemView.findViewById(R.id.email);
            textView3 = itemView.findViewById(R.id.telephone);
            textView4 = itemView.findViewById(R.id.state);
            textView5 = itemView.findViewById(R.id.locgov);
            btnPainterDetail = itemView.findViewById(R.id.btncheckdetails);
            btnCopyTelephone = itemView.findViewById(R.id.btnCopyTelephone);
        }
    }
}
