/*
 * Binds cart purchase transaction records to RecyclerView rows, showing product name, quantity,
 * naira price and subtotal, reference and transaction IDs, date, payment status and a round
 * product image loaded with Glide. The adapter displays the caller's list object directly and
 * keeps a copy taken at construction. filter clears and rebuilds the displayed list from that copy
 * by case-insensitive product-name match. Each row's copy button puts its reference number on the
 * clipboard, and a helper builds random 7-character uppercase alphanumeric strings.
 */
package com.torteno.mobile;

import android.annotation.SuppressLint;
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

public class SuperAdminProductCartTransactionItemAdapter extends RecyclerView.Adapter<SuperAdminProductCartTransactionItemAdapter.ViewHolder> {

    private final List<CartProductTransactionItemModel> categoryList;
    private final List<CartProductTransactionItemModel> fullCategoryList;
    private final Context context;
    private final UpdateAdminProductStatusApiInterface updateAdminProductStatusApiInterface;
    private AlertDialog progressDialog;
    CustomerChatIdApiInterface customerChatIdApiInterface;
    CustomerFollowPainterApiInterface customerFollowPainterApiInterface;


    public SuperAdminProductCartTransactionItemAdapter(List<CartProductTransactionItemModel> categoryList, Context context) {
        this.categoryList = categoryList;
        // Snapshot of the items at construction; filter always rebuilds from this, so items added
        // to the caller's list afterwards are not searchable.
        this.fullCategoryList = new ArrayList<>(categoryList);
        this.context = context;
        this.updateAdminProductStatusApiInterface = RetrofitClient.getClient().create(UpdateAdminProductStatusApiInterface.class);
        this.customerFollowPainterApiInterface = RetrofitClient.getClient().create(CustomerFollowPainterApiInterface.class);
        this.customerChatIdApiInterface = RetrofitClient.getClient().create(CustomerChatIdApiInterface.class);


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_cart_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The position indexes the filtered list, not the full snapshot.
        CartProductTransactionItemModel model = categoryList.get(position);

        // Set text and image only
        holder.textView1.setText(model.specific_product_name);
        holder.textView2.setText(model.quantity);
        holder.textView3.setText("₦" + model.price);
        holder.textView4.setText(model.ref_number);
        holder.textView5.setText(model.transaction_id);



        holder.textView6.setText("₦" + model.sub_total);
        holder.textView8.setText(model.transaction_date);

        String imageUrl = model.img_front;
        // Glide loads asynchronously into the recycled view; the placeholder shows while loading
        // and the same icon replaces a failed or missing URL.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageViewprofileimage);


        String payment_status = model.payment_status;
        // Only the exact string "1" counts as paid; null or any other value, such as "0", shows
        // NOT YET PAID.
        if ("1".equals(payment_status)) {
            holder.textView7.setText("PAID");
        } else {
            holder.textView7.setText("NOT YET PAID");
        }

        // -------------------- Copy reference number ----------------------//
        holder.btnCopyReferenceNumber.setOnClickListener(v -> {
            // Reads the reference from the TextView bound above rather than the model, so it
            // copies whatever this row currently displays.
            String referenceNumber = holder.textView4.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Reference Number", referenceNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        });



        // -------------------- Item Click ----------------------//
        holder.itemView.setOnClickListener(v -> {

        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so it shrinks while a search is active.
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11;

        Button btnAdminAccept;
        ImageView imageViewprofileimage, imageViewchat, btnBlockUser,btnPainterDetail , btnPainterVideos , btnPainterImages , btnCopyTelephone,btnCopyReferenceNumber,btnSeal;

        /**
         * Views are looked up once per inflated row and reused on every later bind of this holder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewprofileimage = itemView.findViewById(R.id.profileImage);
            textView1 = itemView.findViewById(R.id.productname);
            textView2 = itemView.findViewById(R.id.quantity);
            textView3 = itemView.findViewById(R.id.price);
            textView4 = itemView.findViewById(R.id.refnumber);
            textView5 = itemView.findViewById(R.id.transactionid);
            textView6 = itemView.findViewById(R.id.amount);
            textView7 = itemView.findViewById(R.id.paymentstatus);
            textView8 = itemView.findViewById(R.id.paymentdate);
            btnCopyReferenceNumber = itemView.findViewById(R.id.btnCopyReferenceNumber);
        }
    }

    // ---------------- Random 7-character alphanumeric string ----------------
    protected String getSaltString(){
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 7) {
            // nextFloat returns a value in [0, 1), scaled by the 36-character alphabet length to
            // pick a position; for example 0.5 × 36 = 18 selects 'S'.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }


    public void filter(String text) {
        // Clearing first matters because categoryList is the same object the caller passed in, so
        // the caller sees the filtered contents too.
        categoryList.clear();

        // A null, empty or whitespace-only query restores every item from the snapshot.
        if (text == null || text.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            // Both sides are lowercased, so the query " Paint " becomes "paint" and matches "Wall
            // Paint 4L".
            String lowerCaseQuery = text.toLowerCase().trim();
            for (CartProductTransactionItemModel item : fullCategoryList) {
                // Step 1: Get the model field we want to search (product name)
                String productName = item.specific_product_name != null ? item.specific_product_name.toLowerCase() : "";

                // Step 2: Compare it to the search query
                if (productName.contains(lowerCaseQuery)) {
                    categoryList.add(item);
                }
            }
        }

        // The whole list was rebuilt, so every row is rebound rather than tracking individual
        // insertions and removals.
        notifyDataSetChanged();
    }


}
