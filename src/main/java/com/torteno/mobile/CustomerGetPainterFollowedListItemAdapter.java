/*
 * Shows the customer's followed painters in a RecyclerView, one row per painter, with name, email,
 * a prefixed telephone number and a circular profile photo loaded by Glide. The videos, images and
 * detail buttons each write the row's painter fields into the "followedpainter_data" preference
 * file and then start a screen with an Intent that carries no extras. The painter data is left
 * only in that file. The chat icon first asks the chat-id API for a chat id. Only on a successful
 * reply does it store the chat and painter data and open the chat page. filter() rebuilds the
 * displayed list from a snapshot taken in the constructor and redraws every row.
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

public class CustomerGetPainterFollowedListItemAdapter extends RecyclerView.Adapter<CustomerGetPainterFollowedListItemAdapter.ViewHolder> {
    /**
     * The list that is displayed. It is the caller's own list object, not a copy, so filter()
     * clears and refills the caller's list as well.
     */
    private final List<CustomerGetPainterFollowedListItemModel> categoryList;
    private final List<CustomerGetPainterFollowedListItemModel> fullCategoryList;
    private final Context context;
    private AlertDialog progressDialog;

    CustomerFollowPainterApiInterface customerFollowPainterApiInterface;
    CustomerChatIdApiInterface customerChatIdApiInterface;

    public CustomerGetPainterFollowedListItemAdapter(List<CustomerGetPainterFollowedListItemModel> categoryList, Context context) {
        this.categoryList = categoryList;
        // A snapshot of the rows at construction time. Items added to the caller's list later
        // never appear in filter() results, because filter() draws only from this copy.
        this.fullCategoryList = new ArrayList<>(categoryList);
        this.context = context;
        // Both API proxies come from the same RetrofitClient and are created once per adapter, not
        // once per click.
        this.customerFollowPainterApiInterface = RetrofitClient.getClient().create(CustomerFollowPainterApiInterface.class);
        this.customerChatIdApiInterface = RetrofitClient.getClient().create(CustomerChatIdApiInterface.class);
    }

    @NonNull
    @Override
    public CustomerGetPainterFollowedListItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. Passing parent
        // still lets the layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_followed_painter, parent, false);
        return new CustomerGetPainterFollowedListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerGetPainterFollowedListItemAdapter.ViewHolder holder, int position) {
        CustomerGetPainterFollowedListItemModel model = categoryList.get(position);
        // Java string concatenation turns a null name field into the text "null" rather than
        // failing.
        holder.textView1.setText(model.painterfirstname + " " + model.painterlastname);
        holder.textView2.setText(model.painteremail);
        // The prefix is prepended to whatever the model holds, so a stored value of "123" is shown
        // as "+234123".
        holder.textView3.setText("+234" + model.paintertelephone);

        String imageUrl = model.painterpix;
        // The same icon serves as placeholder while loading and as the error image.
        // DiskCacheStrategy.ALL caches both the downloaded source and the circle-cropped result.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageViewprofileimage);

        holder.btnCopyTelephone.setOnClickListener(v -> {
            // Reads the shown text rather than model.paintertelephone, so the copied value
            // includes the "+234" prefix.
            String phoneNumber = holder.textView3.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        holder.btnPainterVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three navigation handlers write the same eleven keys to this file; followid
                // is not stored. Each click overwrites the previous painter's values.
                SharedPreferences sharedPreferences = context.getSharedPreferences("followedpainter_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();


                editor.putString("painterid", model.painterid);
                editor.putString("firstname", model.painterfirstname);
                editor.putString("lastname", model.painterlastname);
                editor.putString("email", model.painteremail);
                editor.putString("telephone", model.paintertelephone);
                editor.putString("painter_pix", model.painterpix);
                editor.putString("state", model.state);
                editor.putString("local_government", model.local_government);
                editor.putString("painterskill", model.painterskill);
                editor.putString("nationality", model.nationality);
                editor.putString("sex", model.sex);


                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. The values are therefore visible to the activity started next in the
                // same process.
                editor.apply();


                Intent intent = new Intent(context, CustomerFollowPainterVideos.class);
                context.startActivity(intent);

            }
        });

        holder.btnPainterImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = context.getSharedPreferences("followedpainter_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();


                editor.putString("painterid", model.painterid);
                editor.putString("firstname", model.painterfirstname);
                editor.putString("lastname", model.painterlastname);
                editor.putString("email", model.painteremail);
                editor.putString("telephone", model.paintertelephone);
                editor.putString("painter_pix", model.painterpix);
                editor.putString("state", model.state);
                editor.putString("local_government", model.local_government);
                editor.putString("painterskill", model.painterskill);
                editor.putString("nationality", model.nationality);
                editor.putString("sex", model.sex);


                editor.apply();


                Intent intent = new Intent(context, CustomerFollowPainterImages.class);
                context.startActivity(intent);
            }
        });


        holder.imageViewchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPref = context.getSharedPreferences("customer_data", Context.MODE_PRIVATE);
                // Any missing customer key falls back to the literal "defaultValue", and that text
                // is then sent to the server or joined into the name as is.
                String customerid = sharedPref.getString("customerid", "defaultValue");
                String customerfirstname = sharedPref.getString("firstname", "defaultValue");
                String customerlastname = sharedPref.getString("lastname", "defaultValue");
                String customertelephone = sharedPref.getString("telephone", "defaultValue");
                String customeremail = sharedPref.getString("email", "defaultValue");
                String customerpix = sharedPref.getString("customerpix", "defaultValue");

                String CHARS = getSaltString();



                // For example, "Ada" and "Obi" give "Ada Obi". Missing values give "defaultValue
                // defaultValue".
                String customername = customerfirstname + " " + customerlastname;

                // Sends the painter's id and first name with the customer's id and full name.
                // enqueue() runs the request off the main thread, and Retrofit on Android delivers
                // the callbacks on the main thread, so the Toasts and startActivity below are safe
                // to call there.
                Call<CustomerChatIdModel> call = customerChatIdApiInterface.submitForm(model.painterid, model.painterfirstname,  customerid, customername);
                call.enqueue(new Callback<CustomerChatIdModel>() {
                    @Override
                   public void onResponse(Call<CustomerChatIdModel> call, Response<CustomerChatIdModel> response) {
                       // Both checks are needed: an HTTP error status or an empty body goes to the
                       // else branch, and nothing is written or opened.
                       if (response.isSuccessful() && response.body() != null) {
                          CustomerChatIdModel Model = response.body();

                          // Records the chat id with the painter stored as the "friend", using the
                          // id, first name and photo of the row that was tapped.
                          SharedPreferences sharedPreferences = context.getSharedPreferences("customerchatpainterchatid_data2", Context.MODE_PRIVATE);
                          SharedPreferences.Editor editor = sharedPreferences.edit();
                          editor.putString("chatid", Model.getChatId());
                          editor.putString("friendid", model.painterid);
                          editor.putString("friendname", model.painterfirstname);
                          editor.putString("friendpix", model.painterpix);
                          editor.apply();


                          // Writes the same eleven painter keys as the navigation buttons, so
                          // after a chat opens, "followedpainter_data" also holds this painter.
                          SharedPreferences sharedPrefer = context.getSharedPreferences("followedpainter_data", Context.MODE_PRIVATE);
                          SharedPreferences.Editor editor2 = sharedPrefer.edit();
                          editor2.putString("painterid", model.painterid);
                          editor2.putString("firstname", model.painterfirstname);
                          editor2.putString("lastname", model.painterlastname);
                          editor2.putString("email", model.painteremail);
                          editor2.putString("telephone", model.paintertelephone);
                          editor2.putString("painter_pix", model.painterpix);
                          editor2.putString("state", model.state);
                          editor2.putString("local_government", model.local_government);
                          editor2.putString("painterskill", model.painterskill);
                          editor2.putString("nationality", model.nationality);
                          editor2.putString("sex", model.sex);
                          editor2.apply();


                          Toast.makeText(context, Model.getChatId(), Toast.LENGTH_SHORT).show();

                          // Started only after both preference files have been updated by apply(),
                          // so the in-memory values are already in place.
                          Intent intent = new Intent(context, CustomerChatPainterPage2.class);
                          context.startActivity(intent);
                      } else {
                          Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                      }

                   }

                   @Override
                   public void onFailure(Call<CustomerChatIdModel> call, Throwable t) {
                        // Covers transport failures such as no connection. t.getMessage() may be
                        // null, which shows as "Network error: null".
                        Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();

                  }
               });

            }
        });


        holder.btnPainterDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = context.getSharedPreferences("followedpainter_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();


                editor.putString("painterid", model.painterid);
                editor.putString("firstname", model.painterfirstname);
                editor.putString("lastname", model.painterlastname);
                editor.putString("email", model.painteremail);
                editor.putString("telephone", model.paintertelephone);
                editor.putString("painter_pix", model.painterpix);
                editor.putString("state", model.state);
                editor.putString("local_government", model.local_government);
                editor.putString("painterskill", model.painterskill);
                editor.putString("nationality", model.nationality);
                editor.putString("sex", model.sex);


                editor.apply();


                Intent intent = new Intent(context, PainterDetail.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after filter() the RecyclerView only asks for positions of
        // matching rows.
        return categoryList.size();
    }

    /**
     * Looks up the row's child views once, when the holder is created, so each rebind reuses these
     * references instead of calling findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1, textView2, textView3, textView4, textView5, textView6;
        ImageView imageViewprofileimage, imageViewchat, btnPainterDetail, btnSeal, btnPainterImages, btnPainterVideos, btnCopyTelephone;
        Button btnFollowPainter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewprofileimage = itemView.findViewById(R.id.profileImage);
            textView1 = itemView.findViewById(R.id.name);
            textView2 = itemView.findViewById(R.id.email);
            textView3 = itemView.findViewById(R.id.telephone);
            textView4 = itemView.findViewById(R.id.state);
            textView5 = itemView.findViewById(R.id.locgov);

            btnPainterDetail = itemView.findViewById(R.id.btnPainterDetail);
            imageViewchat = itemView.findViewById(R.id.btnchat);
            btnPainterImages = itemView.findViewById(R.id.btnimage);
            btnPainterVideos = itemView.findViewById(R.id.btnvideo);
            btnCopyTelephone = itemView.findViewById(R.id.btnCopyTelephone);
            btnSeal = itemView.findViewById(R.id.btnseal);
        }
    }

    /**
     * An empty or whitespace-only query restores every row from the snapshot. Otherwise only rows
     * whose first name contains the query, ignoring case, are kept, in snapshot order. For
     * example, "ad" keeps "Ade" and "Bade" but not "Obi". Rows with a null first name are never
     * matched.
     */
    public void filter(String text) {
        categoryList.clear();
        if (text == null || text.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            // trim() is used only for the emptiness test, so a query such as " ad" keeps its
            // leading space and needs that space inside the name. toLowerCase() uses the default
            // locale.
            String lower = text.toLowerCase();
            for (CustomerGetPainterFollowedListItemModel item : fullCategoryList) {
                if (item.painterfirstname != null &&
                        item.painterfirstname.toLowerCase().contains(lower)) {
                    categoryList.add(item);
                }
            }
        }
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        // Builds exactly seven characters, each drawn independently from the 36 uppercase letters
        // and digits, with a new Random on every call.
        while (salt.length() < 7) { // length of the random string.
            // nextFloat() is in [0,1), so the index is 0 to 35. For example, 0.5 × 36 = 18 picks
            // 'S'.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }
}
