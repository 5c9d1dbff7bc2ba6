/*
 * Binds painters into RecyclerView rows, each showing the name, email, a "+234"-prefixed phone,
 * state, local government and avatar, plus the seal icon when seal_status is "1". A row can copy
 * the phone to the clipboard. Its block button opens a dialog that sends a block or unblock
 * request by painterid through Retrofit services built once in the constructor. A tap on the row
 * or its detail button runs openDetail, which writes the painter's fields to the
 * "followedpainter_data" preferences and opens PainterDetail with no extras.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperAdminGetPainterListAdapter extends RecyclerView.Adapter<SuperAdminGetPainterListAdapter.ViewHolder> {

    private final List<SuperAdminGetPainterListModel> categoryList;
    private final Context context;
    /**
     * Both services are created once per adapter and shared by every row's dialog.
     */
    private final BlockUserApiInterface blockUserApiInterface;
    private final UnBlockUserApiInterface unBlockUserApiInterface;
    public SuperAdminGetPainterListAdapter(List<SuperAdminGetPainterListModel> categoryList, Context context) {
        this.categoryList = categoryList;
        this.context = context;
        blockUserApiInterface = RetrofitClient.getClient().create(BlockUserApiInterface.class);
        unBlockUserApiInterface = RetrofitClient.getClient().create(UnBlockUserApiInterface.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_painter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SuperAdminGetPainterListModel model = categoryList.get(position);

        // Set texts
        holder.textView1.setText(model.firstname + " " + model.lastname);
        holder.textView2.setText(model.email);
        // A telephone of "8012345678" shows as "+2348012345678". The copy button copies this
        // displayed text, prefix included.
        holder.textView3.setText("+234" + model.telephone);
        holder.textView4.setText(model.state);
        holder.textView5.setText(model.local_government);

        // Load image using Glide
        Glide.with(context)
                .load(model.painter_pix)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageViewprofileimage);

        // Only the exact string "1" shows the seal. Null, "0" or " 1" hide it.
        if ("1".equals(model.seal_status)) {
            holder.btnSeal.setVisibility(View.VISIBLE);
        } else {
            holder.btnSeal.setVisibility(View.GONE);
        }
        // The seal label copies the icon's visibility, so the two always show or hide together.
        holder.itemView.findViewById(R.id.seallabel).setVisibility(holder.btnSeal.getVisibility());
        // Only the admin list blocks painters: its row shows the block button and its word.
        holder.itemView.findViewById(R.id.blockrow).setVisibility(View.VISIBLE);

        // Copy Telephone
        holder.btnCopyTelephone.setOnClickListener(v -> {

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The text is read from the view at tap time, so the copied number carries the "+234"
            // prefix.
            ClipData clip = ClipData.newPlainText("Phone", holder.textView3.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        holder.btnBlockUser.setOnClickListener(v -> {
            // The dialog's positive button blocks and its negative button unblocks. Dismissing the
            // dialog any other way sends no request.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Block or Unblock Painter");
            builder.setMessage("Are you sure you want to Block or Unblock this Painter?");

            builder.setPositiveButton("Block", (dialog, which) -> {
                dialog.dismiss();
                // Submit API
                Call<PainterRegistrationResponseModel> call = blockUserApiInterface.submitForm(model.painterid);
                call.enqueue(new Callback<PainterRegistrationResponseModel>() {
                    @Override
                    public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {
                        // Success needs a 2xx status, a parsed body and isSuccess() returning
                        // true. Anything else shows the failure toast.
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            Toast.makeText(context, "Painter Successfully Blocked", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Failed to block painter", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                        // Covers failures before any HTTP response is read, and puts the exception
                        // message in the toast.
                        Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            });

            builder.setNegativeButton("UnBlock", (dialog, which) -> {
                dialog.dismiss();
                // Submit API
                Call<PainterRegistrationResponseModel> call = unBlockUserApiInterface.submitForm(model.painterid);
                call.enqueue(new Callback<PainterRegistrationResponseModel>() {
                    @Override
                    public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {
                        // Uses the same three-part success test as the block request.
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            Toast.makeText(context, "Painter Successfully Unblocked", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Failed to unblock painter", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                        Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            });

            builder.create().show();
        });



        // Click listeners
        holder.btnPainterDetail.setOnClickListener(v -> openDetail(model));
        // The whole row and the detail button lead to the same openDetail call.
        holder.itemView.setOnClickListener(v -> openDetail(model)); // click anywhere

    }

    // Helper method to store data and open PainterDetail Activity
    private void openDetail(SuperAdminGetPainterListModel model) {
        // Every open overwrites the same keys, so this file holds only the last painter opened. A
        // null value given to putString removes that key.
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
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so the next screen can read the values straight away.
        editor.apply();

        // No extras are added, so the detail screen gets this painter only through the preferences
        // written above.
        Intent intent = new Intent(context, PainterDetail.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Builds a 7-character string from the 36 letters and digits. nextFloat is below 1, so the
     * index runs 0 to 35; for example 0.5 × 36 gives 18, the letter 'S'.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 7) {
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewprofileimage;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        ImageView btnPainterDetail;
        Button btnFollowPainter;
        ImageView imageViewchat;
        ImageView btnPainterImages;
        ImageView btnPainterVideos;
        ImageView btnCopyTelephone;
        ImageView btnSeal;
        ImageView btnBlockUser;


        /**
         * Looks up every row view once. Several of them are looked up here but not bound by this
         * adapter.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imageViewprofileimage = itemView.findViewById(R.id.profileImage);
            textView1 = itemView.findViewById(R.id.name);
            textView2 = itemView.findViewById(R.id.email);
            textView3 = itemView.findViewById(R.id.telephone);
            textView4 = itemView.findViewById(R.id.state);
            textView5 = itemView.findViewById(R.id.locgov);

            // Action buttons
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
}
