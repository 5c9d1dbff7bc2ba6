/*
 * Shows painter records as RecyclerView rows with name, email, phone, state, local government,
 * photo and a seal badge, and wires each row's buttons. Some buttons act on the spot (copy phone).
 * Others copy the row's painter fields into the "painterfollowedpainter_data" preferences and open
 * a screen. Follow and chat call a server endpoint through Retrofit first, and only save
 * preferences and navigate after a good reply. The signed-in painter's identity is read from
 * "painter_data" at click time. filter narrows the rows by first name against a snapshot taken at
 * construction, and getSaltString makes the random ID sent with each follow request.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PainterGetPainterListItemAdapter extends RecyclerView.Adapter<PainterGetPainterListItemAdapter.ViewHolder> {
    /**
     * Displayed rows; this is the same list object the caller passed in, so filter clears and
     * refills the caller's list too.
     */
    private final List<CustomerGetPainterListModel> categoryList;
    /**
     * Copy taken once in the constructor and used as the source filter searches; items the caller
     * adds to its own list afterwards are not in it.
     */
    private final List<CustomerGetPainterListModel> fullCategoryList;
    private final Context context;

    PainterFollowPainterApiInterface painterFollowPainterApiInterface;
    private final PainterChatIdApiInterface painterChatIdApiInterface;
    private AlertDialog progressDialog;

    public PainterGetPainterListItemAdapter(List<CustomerGetPainterListModel> categoryList, Context context) {
        this.categoryList = categoryList;
        this.fullCategoryList = new ArrayList<>(categoryList);
        this.context = context;

        // Both Retrofit services are built once per adapter from the shared client rather than on
        // every click.
        painterFollowPainterApiInterface = RetrofitClient.getClient().create(PainterFollowPainterApiInterface.class);
        painterChatIdApiInterface = RetrofitClient.getClient().create(PainterChatIdApiInterface.class);

    }

    @NonNull
    @Override
    public PainterGetPainterListItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_painter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This method binds the data for each item in the list
        final CustomerGetPainterListModel model = categoryList.get(position);

        // Hidden on every bind, so a recycled holder never carries it over from an earlier row.
        holder.btnBlockUser.setVisibility(View.GONE);

        holder.textView1.setText(model.firstname + " " + model.lastname);
        holder.textView2.setText(model.email);
        // Display-only prefix; model.telephone itself stays unprefixed, and that unprefixed value
        // is what the follow request and the saved preferences use.
        holder.textView3.setText("+234" + model.telephone);
        holder.textView4.setText(model.state);
        holder.textView5.setText(model.local_government);

        String imageUrl = model.painter_pix;
        // Glide loads the photo asynchronously and crops it to a circle; ic_user shows while
        // loading and replaces a failed load, and both the source data and the transformed image
        // are cached on disk.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageViewprofileimage);

        String seal_status = model.seal_status;
        // Comparing from the literal keeps a null seal_status safe: null or any value other than
        // "1" hides the seal.
        if ("1".equals(seal_status)) {
            holder.btnSeal.setVisibility(View.VISIBLE);
        } else {
            holder.btnSeal.setVisibility(View.GONE);
        }
        // Must run after the branch above so the seal label takes the button's final visibility,
        // VISIBLE or GONE.
        holder.itemView.findViewById(R.id.seallabel).setVisibility(holder.btnSeal.getVisibility());


        // Handle follow button click
        holder.btnFollowPainter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The signed-in painter is read when the button is tapped, not when the row is
                // bound, so it reflects the current stored values; a missing key yields the
                // literal "defaultValue".
                SharedPreferences sharedPref = context.getSharedPreferences("painter_data", Context.MODE_PRIVATE);
                String ownerid = sharedPref.getString("painterid", "defaultValue");
                String ownerfirstname = sharedPref.getString("firstname", "defaultValue");
                String ownerlastname = sharedPref.getString("lastname", "defaultValue");
                String ownertelephone = sharedPref.getString("telephone", "defaultValue");
                String owneremail = sharedPref.getString("email", "defaultValue");
                String ownerpix = sharedPref.getString("painter_pix", "defaultValue");

                // A fresh 7-character ID is made on every click, so two taps send two requests
                // with different IDs.
                String followId = getSaltString();

                // Argument order matters: the followed painter's six fields come first, then the
                // signed-in painter's id, first name, last name, email, telephone and photo, then
                // the follow ID.
                Call<CustomerFollowPainterResponseModel> call = painterFollowPainterApiInterface.submitForm(
                        model.painterid,
                        model.firstname,
                        model.lastname,
                        model.email,
                        model.telephone,
                        model.painter_pix,
                        ownerid,
                        ownerfirstname,
                        ownerlastname,
                        owneremail,
                        ownertelephone,
                        ownerpix,
                        followId  // Pass the generated follow ID
                );
                // enqueue runs the call off the main thread; Retrofit on Android delivers
                // onResponse and onFailure on the main thread, which is why they can show toasts
                // and start activities directly.
                call.enqueue(new Callback<CustomerFollowPainterResponseModel>() {
                    @Override
                    public void onResponse(Call<CustomerFollowPainterResponseModel> call, Response<CustomerFollowPainterResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            CustomerFollowPainterResponseModel followResponse = response.body();
                            // An HTTP success alone is not enough; the body's own success flag
                            // must also be true before anything is saved.
                            if (followResponse.isSuccess()) {
                                // Saved only after a confirmed follow, overwriting whatever
                                // painter an earlier click stored; the followed-list screen opens
                                // right after.
                                SharedPreferences sharedPreferences = context.getSharedPreferences("painterfollowedpainter_data", Context.MODE_PRIVATE);
                                // Save the passed data to SharedPreferences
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
                                editor.apply();

                                Intent intent = new Intent(context, PainterGetPainterFollowedList.class);
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerFollowPainterResponseModel> call, Throwable t) {
                        // Reached on transport failures such as no connection; a null message is
                        // concatenated as the text "null".
                        Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        holder.btnCopyTelephone.setOnClickListener(v -> {
            // Copy the phone number to the clipboard
            String phoneNumber = holder.textView3.getText().toString();
            // Copies the on-screen text, so the clipboard gets the prefixed number rather than
            // model.telephone.
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);

            // Notify user that the phone number has been copied
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        holder.btnPainterImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writes the same 13 painter keys as the follow path to the shared file before
                // opening the images screen; apply updates the in-memory preferences at once, so
                // the next screen reads the new values even while the disk write is still pending.
                SharedPreferences sharedPreferences = context.getSharedPreferences("painterfollowedpainter_data", Context.MODE_PRIVATE);
                // Save the passed data to SharedPreferences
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
                editor.apply();

                Intent intent = new Intent(context, PainterPainterImages.class);
                context.startActivity(intent);

            }

        });

        holder.btnPainterVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same key set and file as the images button; only the destination screen differs.
                SharedPreferences sharedPreferences = context.getSharedPreferences("painterfollowedpainter_data", Context.MODE_PRIVATE);
                // Save the passed data to SharedPreferences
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
                editor.apply();

                Intent intent = new Intent(context, PainterPainterVideos.class);
                context.startActivity(intent);

            }

        });

        holder.imageViewchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Of the values read here, the request below sends only the id and first name.
                SharedPreferences sharedPref = context.getSharedPreferences("painter_data", Context.MODE_PRIVATE);

                String myid = sharedPref.getString("painterid", "defaultValue");
                String myfirstname = sharedPref.getString("firstname", "defaultValue");
                String mylastname = sharedPref.getString("lastname", "defaultValue");
                String mytelephone = sharedPref.getString("telephone", "defaultValue");
                String myemail = sharedPref.getString("email", "defaultValue");
                String mypix = sharedPref.getString("painterpix", "defaultValue");


                // Built once and used both as the request argument and as the stored friend name,
                // so the two always match.
                String paintername = model.firstname + " " + model.lastname;


                Call<PainterChatIdModel> call = painterChatIdApiInterface.submitForm(
                        myid,
                        myfirstname,
                        model.painterid,
                        paintername);
                call.enqueue(new Callback<PainterChatIdModel>() {
                    @Override
                    public void onResponse(retrofit2.Call<PainterChatIdModel> call, Response<PainterChatIdModel> response) {
                        // Unlike the follow call, no success flag is checked: any successful HTTP
                        // reply with a body is taken as carrying a chat ID.
                        if (response.isSuccessful() && response.body() != null) {
                            PainterChatIdModel Model = response.body();

                            SharedPreferences sharedPreferences = context.getSharedPreferences("chatid_data", Context.MODE_PRIVATE);
                            // Save the passed data to SharedPreferences
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Stored in "chatid_data" with the other painter's id, name and photo
                            // before PainterChatPage2 starts, so the values are already in memory
                            // when it opens.
                            editor.putString("chatid", Model.getChatId());
                            editor.putString("friendid", model.painterid);
                            editor.putString("friendname", paintername);
                            editor.putString("friendpix", model.painter_pix);
                            editor.apply();

                            Toast.makeText(context, Model.getChatId(), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(context, PainterChatPage2.class);
                            context.startActivity(intent);

                        } else {
                            Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<PainterChatIdModel> call, Throwable t) {
                        Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });

        holder.btnPainterDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // PainterDetail3 reads the painter from "painterfollowedpainter_data", as after a
                // plain row tap.
                SharedPreferences sharedPreferences = context.getSharedPreferences("painterfollowedpainter_data", Context.MODE_PRIVATE);

                // Same 13 keys as the other buttons; the detail button and a tap on the row body
                // run identical code.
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

                editor.apply();


                Intent intent = new Intent(context, PainterDetail3.class);
                context.startActivity(intent);

            }

        });



        // Handle item clicks by opening the painter detail screen
        holder.itemView.setOnClickListener(v -> {

            // A tap on the row outside its buttons lands here; it stores the painter the same way
            // as the detail button and opens the same screen.
            SharedPreferences sharedPreferences = context.getSharedPreferences("painterfollowedpainter_data", Context.MODE_PRIVATE);
            // Save the passed data to SharedPreferences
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
            editor.apply();

            Intent intent = new Intent(context, PainterDetail3.class);
            context.startActivity(intent);


        });

    }

    /**
     * Counts the filtered list, so after filter it reflects only the matching rows.
     */
    @Override
    public int getItemCount() {
        // Returns the number of items in the list
        return categoryList.size();
    }

    /**
     * Caches the row's views once per inflated layout so each bind avoids repeated findViewById
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewprofileimage;
        TextView textView1, textView2, textView3, textView4, textView5, textView6;
        ImageView btnPainterDetail;
        Button btnFollowPainter;

        ImageView imageViewchat, btnPainterImages, btnPainterVideos, btnCopyTelephone, btnSeal, btnBlockUser;


        /**
         * Each id must exist in item_customer_painter, or findViewById returns null and binding
         * that field throws.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewprofileimage = itemView.findViewById(R.id.profileImage);
            textView1 = itemView.findViewById(R.id.name);
            textView2 = itemView.findViewById(R.id.email);
            textView3 = itemView.findViewById(R.id.telephone);
            textView4 = itemView.findViewById(R.id.state);
            textView5 = itemView.findViewById(R.id.locgov);
            btnPainterDetail = itemView.findViewById(R.id.btnPainterDetail);
            btnFollowPainter = itemView.findViewById(R.id.btnfollow);
            imageViewchat = itemView.findViewById(R.id.btnchat);
            btnPainterImages = itemView.findViewById(R.id.btnimage);
            btnPainterVideos = itemView.findViewById(R.id.btnvideo);
            btnCopyTelephone = itemView.findViewById(R.id.btnCopyTelephone);
            btnSeal = itemView.findViewById(R.id.btnseal);
            btnBlockUser = itemView.findViewById(R.id.btnBlockUser);



        }
    }

    // Method to filter the list based on a search query
    public void filter(String text) {
        // Cleared first and always refilled from the snapshot, so successive filters never narrow
        // one another: typing "ab" then "a" matches "a" against every painter.
        categoryList.clear();
        // A null, empty or whitespace-only query restores the full snapshot.
        if (text == null || text.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            // The query is lowercased but not trimmed, so a trailing space stays part of the text
            // being matched.
            String lowerCaseText = text.toLowerCase();
            for (CustomerGetPainterListModel item : fullCategoryList) {
                // Only first names are searched, as a case-insensitive substring match; for
                // example "AB" becomes "ab" and matches any first name containing those letters
                // anywhere. Items with a null first name never match.
                if (item.firstname != null && item.firstname.toLowerCase().contains(lowerCaseText)) {
                    categoryList.add(item);
                }
            }
        }
        // Every visible row is rebound because the list was rebuilt wholesale.
        notifyDataSetChanged();
    }

    /**
     * Builds a 7-character string from 36 uppercase letters and digits, each drawn independently,
     * with a new Random created per call.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 7) { // length of the random string.
            // nextFloat lies in [0, 1), so the product stays below 36 and the cast floors it to an
            // index from 0 to 35; for example 0.5 × 36 = 18 picks 'S'.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }
}
