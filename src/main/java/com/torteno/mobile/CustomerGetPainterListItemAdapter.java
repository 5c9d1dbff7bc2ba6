/*
 * Shows a searchable list of painters to a customer and lets each row follow, chat with, or open
 * details, images or videos for that painter. Rows are bound from the model list, and every click
 * hands the chosen painter to the next screen by writing it into the "followedpainter_data" shared
 * preferences before starting the activity. Follow and chat first make an asynchronous Retrofit
 * call and only navigate on success. The customer's own identity comes from "customer_data"
 * preferences at click time. Filtering rebuilds the displayed list from a snapshot taken in the
 * constructor.
 */
package com.torteno.mobile;

import android.annotation.SuppressLint;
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

public class CustomerGetPainterListItemAdapter extends RecyclerView.Adapter<CustomerGetPainterListItemAdapter.ViewHolder> {

    /**
     * The list the RecyclerView displays; it is the very object passed to the constructor, so
     * filter's clear and add calls also change the caller's list.
     */
    private final List<CustomerGetPainterListModel> categoryList;
    /**
     * Snapshot taken at construction; items added to the caller's list later are not in it, so
     * filter cannot bring them back.
     */
    private final List<CustomerGetPainterListModel> fullCategoryList;
    private final Context context;

    private AlertDialog progressDialog;

    /**
     * Retrofit service proxies, created once per adapter and shared by every row's click handlers.
     */
    CustomerFollowPainterApiInterface customerFollowPainterApiInterface;
    CustomerChatIdApiInterface customerChatIdApiInterface;

    public CustomerGetPainterListItemAdapter(List<CustomerGetPainterListModel> categoryList, Context context) {
        this.categoryList = categoryList;
        this.fullCategoryList = new ArrayList<>(categoryList); // Retain the full list for filtering
        this.context = context;
        customerFollowPainterApiInterface = RetrofitClient.getClient().create(CustomerFollowPainterApiInterface.class);
        customerChatIdApiInterface = RetrofitClient.getClient().create(CustomerChatIdApiInterface.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_customer_painter, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerGetPainterListModel model = categoryList.get(position);

        // The block control is always hidden in this list.
        holder.btnBlockUser.setVisibility(View.GONE);
        holder.textView1.setText(model.firstname + " " + model.lastname);
        holder.textView2.setText(model.email);
        // The stored number gets a fixed country prefix, so a telephone of 8012345678 shows as
        // +2348012345678.
        holder.textView3.setText("+234" + model.telephone);
        holder.textView4.setText(model.state);
        holder.textView5.setText(model.local_government);
        String imageUrl = model.painter_pix;

        // Placeholder shows while loading and the same icon is used on error, for example when
        // painter_pix is null; ALL caches both the source image and the cropped result.
        Glide.with(context)
                .load(imageUrl).placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageViewprofileimage);


        String seal_status = model.seal_status;

        // Comparing against the literal is null-safe; any value other than "1", including null,
        // hides the seal.
        if ("1".equals(seal_status)) {
            holder.btnSeal.setVisibility(View.VISIBLE);
        } else {
            holder.btnSeal.setVisibility(View.GONE);
        }
        // The seal label is looked up at bind time and simply mirrors the seal icon's visibility.
        holder.itemView.findViewById(R.id.seallabel).setVisibility(holder.btnSeal.getVisibility());

        holder.btnFollowPainter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so the current customer is used; each missing key falls back
                // to the literal "defaultValue", which is then sent as is.
                SharedPreferences sharedPref = context.getSharedPreferences("customer_data", Context.MODE_PRIVATE);
                final String customerid = sharedPref.getString("customerid", "defaultValue");
                final String customerfirstname = sharedPref.getString("firstname", "defaultValue");
                final String customerlastname = sharedPref.getString("lastname", "defaultValue");
                final String customertelephone = sharedPref.getString("telephone", "defaultValue");
                final String customeremail = sharedPref.getString("email", "defaultValue");
                final String customerpix = sharedPref.getString("customerpix", "defaultValue");

                // A new random 7-character id is made for every tap, so two taps send two
                // different follow ids.
                final String followId = getSaltString();

                // Arguments are positional: painter fields first, then the customer's, then the
                // follow id, matching the order of submitForm's parameters.
                Call<CustomerFollowPainterResponseModel> call = customerFollowPainterApiInterface.submitForm(
                        model.painterid, model.firstname, model.lastname, model.email, model.telephone, model.painter_pix,
                        customerid, customerfirstname, customerlastname, customeremail, customertelephone, customerpix, followId);

                // enqueue runs the request off the main thread and delivers callbacks on the main
                // thread on Android, which is why Toast and startActivity can be called inside
                // them.
                call.enqueue(new Callback<CustomerFollowPainterResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CustomerFollowPainterResponseModel> call, @NonNull Response<CustomerFollowPainterResponseModel> response) {
                        // Three outcomes: an HTTP error or empty body, a body whose success flag
                        // is false, or success, which alone stores the painter and navigates.
                        if (response.isSuccessful() && response.body() != null) {
                            CustomerFollowPainterResponseModel followModel = response.body();
                            if (followModel.isSuccess()) {

                                // Overwrites whatever painter was stored before with this row's 13
                                // fields.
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
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so the next screen can read the values
                                // immediately.
                                editor.apply();

                                Intent intent = new Intent(context, CustomerGetPainterFollowedList.class);
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CustomerFollowPainterResponseModel> call, @NonNull Throwable t) {
                        // Called for transport problems such as no connection, timeouts or an
                        // unparseable body, not for HTTP error codes.
                        Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        holder.btnCopyTelephone.setOnClickListener(v -> {
            // Copies the displayed text, so the clipboard gets the number with the +234 prefix.
            String phoneNumber = holder.textView3.getText().toString();

            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        holder.btnPainterImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 13 keys as the follow handler; the painter reaches the next screen through
                // this store, not through Intent extras.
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
                editor.apply();

                Intent intent = new Intent(context, CustomerPainterImages.class);
                context.startActivity(intent);
            }
        });
        holder.btnPainterVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identical preference writes to the images handler; only the target activity
                // differs.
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
                editor.apply();

                Intent intent = new Intent(context, CustomerPainterVideos.class);
                context.startActivity(intent);
            }
        });
        holder.imageViewchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPref = context.getSharedPreferences("customer_data", Context.MODE_PRIVATE);
                final String customerid = sharedPref.getString("customerid", "defaultValue");
                final String customerfirstname = sharedPref.getString("firstname", "defaultValue");
                final String customerlastname = sharedPref.getString("lastname", "defaultValue");
                final String customertelephone = sharedPref.getString("telephone", "defaultValue");
                final String customeremail = sharedPref.getString("email", "defaultValue");
                final String customerpix = sharedPref.getString("customerpix", "defaultValue");

                // With no stored names this becomes "defaultValue defaultValue".
                String customername = customerfirstname + " " + customerlastname;

                // Sends the painter's id and first name with the customer's id and joined name;
                // the server's reply carries the chat id.
                Call<CustomerChatIdModel> call = customerChatIdApiInterface.submitForm(model.painterid, model.firstname, customerid, customername);

                call.enqueue(new Callback<CustomerChatIdModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CustomerChatIdModel> call, @NonNull Response<CustomerChatIdModel> response) {
                        // Only HTTP success and a non-null body are checked here; there is no
                        // success flag, so the returned chat id is used as is, even if null.
                        if (response.isSuccessful() && response.body() != null) {
                            CustomerChatIdModel chatIdModel = response.body();

                            // Chat session data goes to its own store under this exact file name;
                            // the friend keys describe the painter.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("cutomerchatpainterchatid_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("chatid", chatIdModel.getChatId());
                            editor.putString("friendid", model.painterid);
                            editor.putString("friendname", model.firstname);
                            editor.putString("friendpix", model.painter_pix);
                            editor.apply();

                            // Also refreshes the shared painter store so the chat page sees the
                            // same painter as the other screens.
                            SharedPreferences sharedPreferences1 = context.getSharedPreferences("followedpainter_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                            editor1.putString("painterid", model.painterid);
                            editor1.putString("firstname", model.firstname);
                            editor1.putString("lastname", model.lastname);
                            editor1.putString("email", model.email);
                            editor1.putString("telephone", model.telephone);
                            editor1.putString("painter_pix", model.painter_pix);
                            editor1.putString("painter_address", model.painter_address);
                            editor1.putString("yearsofexperience", model.yearsofexperience);
                            editor1.putString("painterskill", model.painterskill);
                            editor1.putString("local_government", model.local_government);
                            editor1.putString("state", model.state);
                            editor1.putString("nationality", model.nationality);
                            editor1.putString("sex", model.sex);
                            editor1.apply();

                            // Shows the returned chat id to the user before navigating.
                            Toast.makeText(context, chatIdModel.getChatId(), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(context, CustomerChatPainterPage.class);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerChatIdModel> call, Throwable t) {
                        Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        holder.btnPainterDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail button and a tap anywhere on the row do the same thing.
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
                editor.apply();

                Intent intent = new Intent(context, PainterDetail.class);
                context.startActivity(intent);
            }
        });

        // Navigate to the painter's profile page when clicking anywhere on the item
        holder.itemView.setOnClickListener(v -> {
            // Same 13 keys as the detail button, then opens the same detail screen.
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
            editor.apply();

            Intent intent = new Intent(context, PainterDetail.class);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after filtering the RecyclerView shows only matches.
        return categoryList.size();
    }

    /**
     * Looks each row's views up once per inflated layout so binding does not repeat findViewById;
     * the seal label and textView6 are not cached here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewprofileimage;
        TextView textView1, textView2, textView3, textView4, textView5, textView6;
        ImageView  btnPainterDetail, imageViewchat, btnPainterImages, btnPainterVideos, btnBlockUser, btnSeal, btnCopyTelephone;
        Button btnFollowPainter;


        public ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in item_customer_painter; a missing one leaves the field null and
            // binding then throws.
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

    // Method to filter the list based on search query
    public void filter(String text) {
        // Always starts from empty and refills from the snapshot, so repeated filters never narrow
        // an already filtered list.
        categoryList.clear();
        // A null or blank query restores the full snapshot.
        if (text == null || text.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            // Query is lower-cased and trimmed, so " Lag " becomes "lag" and matches a state of
            // "Lagos".
            text = text.toLowerCase().trim();
            for (CustomerGetPainterListModel item : fullCategoryList) {
                // Null names or states become empty strings, which cannot contain a non-empty
                // query, so such items never match.
                String firstname = item.firstname != null ? item.firstname.toLowerCase() : "";
                String locationState = item.state != null ? item.state.toLowerCase() : "";


                // Substring match on first name or state only; last name, email and local
                // government are not searched.
                if (firstname.contains(text) || locationState.contains(text)) {
                    categoryList.add(item);
                }
            }
        }
        // Rebinds every visible row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    /**
     * Builds a 7-character string from 36 uppercase letters and digits, giving 36^7 possible
     * values; a new Random is made per call.
     */
    protected String getSaltString() {
        final String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 7) { // length of the random string is 7
            // nextFloat is in [0,1), so the index stays within 0..35; for example 0.5 × 36 = 18,
            // which picks 'S'.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }
}
