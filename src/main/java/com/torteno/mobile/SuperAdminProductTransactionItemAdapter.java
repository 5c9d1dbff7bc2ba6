/*
 * Shows product purchase transactions in a RecyclerView, one row per item: buyer photo, name,
 * email, phone, reference, transaction id, amount, date and four status flags. The list passed to
 * the constructor is the displayed list and is changed in place, so the caller sees every change;
 * a copy taken at construction is the master that filter searches. Confirming a supply opens a
 * Yes/No dialog and then sends the transaction id through Retrofit. Only a successful response
 * removes the row, from both lists.
 */
package com.torteno.mobile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

public class SuperAdminProductTransactionItemAdapter extends RecyclerView.Adapter<SuperAdminProductTransactionItemAdapter.ViewHolder> {

    /**
     * This is the caller's own list object, not a copy; every position passed to bind and to the
     * dialog indexes into it.
     */
    private final List<ProductTransactionItemModel> categoryList;
    /**
     * Filter rebuilds the displayed list from this copy, so a confirmed supply must also be
     * removed here or a cleared query would bring the row back.
     */
    private final List<ProductTransactionItemModel> fullCategoryList;
    private final Context context;
    private AlertDialog progressDialog;
    CustomerFollowPainterApiInterface customerFollowPainterApiInterface;
    CustomerChatIdApiInterface customerChatIdApiInterface;
    private final UpdateAdminProductStatusApiInterface updateAdminProductStatusApiInterface;

    public SuperAdminProductTransactionItemAdapter(List<ProductTransactionItemModel> categoryList, Context context) {
        this.categoryList = categoryList;
        this.fullCategoryList = new ArrayList<>(categoryList);
        this.context = context;
        // Each service proxy is built once per adapter, not on each click.
        updateAdminProductStatusApiInterface = RetrofitClient.getClient().create(UpdateAdminProductStatusApiInterface.class);
        customerFollowPainterApiInterface = RetrofitClient.getClient().create(CustomerFollowPainterApiInterface.class);
        customerChatIdApiInterface = RetrofitClient.getClient().create(CustomerChatIdApiInterface.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductTransactionItemModel item = categoryList.get(position);

        holder.textView1.setText(item.billingname);
        holder.textView2.setText(item.billingemail);
        // The +234 prefix is added for display only, and the copy button copies this shown text
        // with the prefix.
        holder.textView3.setText("+234"+item.billingtelephone);
        holder.textView4.setText(item.ref_number);
        holder.textView5.setText(item.transaction_id);
        holder.textView6.setText(item.sub_total);
        holder.textView8.setText(item.transaction_date);

        String imageUrl = item.buyerpix;
        // The same user icon is used as placeholder and error image, so the icon appears while the
        // photo loads or if the load fails.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop() // makes it circular
                .diskCacheStrategy(DiskCacheStrategy.ALL) // caches image
                .into(holder.imageViewprofileimage);



        String payment_status = item.payment_status;
        // Each flag is compared as "1".equals(value), so a null or any other value reads as not
        // set and never throws.
        if ("1".equals(payment_status)) {
            holder.textView7.setText("PAID");
        } else {
            holder.textView7.setText("NOT YET PAID");
        }


        String adminsupply_status = item.admindelivery_status;
        // The button's visibility is set in both branches because rows are recycled; a row reused
        // from a supplied item would otherwise keep the wrong state.
        if ("1".equals(adminsupply_status)) {
            holder.textView9.setText("SUPPLIED");
            holder.btnAdminAccept.setVisibility(View.GONE);
        } else {
            holder.textView9.setText("NOT SUPPLIED");
            // Only the super admin confirms a supply; the painter's and customer's logs share these rows.
            holder.btnAdminAccept.setVisibility(context instanceof SuperAdminProductTransactionLog ? View.VISIBLE : View.GONE);
        }

        String delieveryman_status = item.deliverymanacceptgoods_status;
        if ("1".equals(delieveryman_status)) {
            holder.textView10.setText("RECIEVED BY DELIVERY MAN");
        } else {
            holder.textView10.setText("NOT RECIEVED BY DELIVERY MAN");
        }

        String customeraccept_status = item.customeracceptgoods_status;
        if ("1".equals(customeraccept_status)) {
            holder.textView11.setText("RECIEVED BY CUSTOMER");
        } else {
            holder.textView11.setText("NOT RECIEVED BY CUSTOMER");
        }




        // Listeners are set again on every bind and read the holder's current text, so a recycled
        // row copies its new values.
        holder.btnCopyTelephone.setOnClickListener(v -> {
            String phoneNumber = holder.textView3.getText().toString();

            // Copy data to clipboard
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Number", phoneNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        });

        holder.btnCopyReferenceNumber.setOnClickListener(v -> {
            String referenceNumber = holder.textView4.getText().toString();

            // Copy data to clipboard
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Reference Number", referenceNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        });


        // The item is not looked up here; the dialog reads the holder's position only when Yes is
        // pressed.
        holder.btnAdminAccept.setOnClickListener(v -> showDeleteDialog(holder));

        holder.itemView.setOnClickListener(v -> {
        });


    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Matching is a case-insensitive substring test on billingname only. For example, the query "
     * Ade " becomes "ade" and keeps "Adebayo". A null or blank query restores every item. A null
     * name becomes "", so it never matches a non-blank query.
     */
    public void filter(String query) {
        categoryList.clear();

        if (query == null || query.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            String lowerCaseQuery = query.toLowerCase().trim();
            for (ProductTransactionItemModel item : fullCategoryList) {
                String fname = item.billingname != null ? item.billingname.toLowerCase() : "";
                if (fname.contains(lowerCaseQuery)) {
                    categoryList.add(item);
                }
            }
        }

        // The whole list may have changed, so a full refresh is used instead of item-level
        // notifications.
        notifyDataSetChanged();
    }

    /**
     * Builds a 7-character string from the 36 letters and digits. nextFloat() lies in [0,1), so
     * the index runs from 0 to 35; for example, 0.5 × 36 = 18 picks 'S'.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 7) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }

    private void showDeleteDialog(ViewHolder holder) {
        new AlertDialog.Builder(context)
                .setTitle("Confirm Supply")
                .setMessage("Are you sure you want to confirm supply?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The position is read at click time because the holder may now show another
                    // row. NO_POSITION, which occurs while the row is being removed or relaid out,
                    // cancels silently.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;

                    // The model object is captured before the async call so that the response
                    // removes this exact item, even if filtering moves positions meanwhile.
                    ProductTransactionItemModel category = categoryList.get(pos);

                    // The call is enqueued and runs off the main thread; Retrofit on Android
                    // delivers the callback on the main thread, so the callback can edit the lists
                    // and notify the adapter.
                    updateAdminProductStatusApiInterface.submitForm(category.transaction_id).enqueue(new Callback<PainterRegistrationResponseModel>() {
                        @Override
                        public void onResponse(@NonNull Call<PainterRegistrationResponseModel> call, @NonNull Response<PainterRegistrationResponseModel> response) {
                            // Any non-2xx status leaves both lists unchanged. The response body is
                            // not examined, so any 2xx counts as confirmed.
                            if (!response.isSuccessful()) {
                                Toast.makeText(context, "Supply not confirmed", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(context, "Supply Confirmed", Toast.LENGTH_LONG).show();
                            // The row is removed only once the server accepts the supply; rows may
                            // have shifted meanwhile, so its current index is looked up again.
                            fullCategoryList.remove(category);
                            int index = categoryList.indexOf(category);
                            // The index is -1 when the current filter hides the item; in that case
                            // only the master copy loses it.
                            if (index != -1) {
                                categoryList.remove(index);
                                notifyItemRemoved(index);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PainterRegistrationResponseModel> call, @NonNull Throwable t) {
                            // On a transport failure the row stays, so the user can confirm again.
                            Toast.makeText(context, "Network error", Toast.LENGTH_SHORT).show();
                        }
                    });
                })
                .setNegativeButton("No", null)
                .show();
    }




    /**
     * Looks up each row's views once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewprofileimage, btnBlockUser, btnPainterDetail, btnPainterImages, btnPainterVideos, btnSeal, imageViewchat;
        TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11;
        Button btnAdminAccept;
        ImageView btnCopyTelephone, btnCopyReferenceNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewprofileimage = itemView.findViewById(R.id.profileImage);
            // textView1 to textView11 follow the order of the ids below, and onBindViewHolder
            // relies on that order, for example textView3 is the telephone that the copy button
            // reads.
            textView1 = itemView.findViewById(R.id.name);
            textView2 = itemView.findViewById(R.id.email);
            textView3 = itemView.findViewById(R.id.telephone);
            textView4 = itemView.findViewById(R.id.refnumber);
            textView5 = itemView.findViewById(R.id.transactionid);
            textView6 = itemView.findViewById(R.id.amount);
            textView7 = itemView.findViewById(R.id.paymentstatus);
            textView8 = itemView.findViewById(R.id.paymentdate);
            textView9 = itemView.findViewById(R.id.adminsupplystatus);
            textView10 = itemView.findViewById(R.id.deliverymanacceptstatus);
            textView11 = itemView.findViewById(R.id.customeracceptstatus);

            // onBindViewHolder shows this button only for unsupplied rows inside the super admin
            // log.
            btnAdminAccept = itemView.findViewById(R.id.btnadminaccept);

            btnCopyTelephone = itemView.findViewById(R.id.btnCopyTelephone);
            btnCopyReferenceNumber = itemView.findViewById(R.id.btnCopyReferenceNumber);

        }
    }
}
