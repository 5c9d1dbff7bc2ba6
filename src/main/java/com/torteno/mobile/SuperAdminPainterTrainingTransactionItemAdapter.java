/*
 * Binds training fee transactions to item_training_transaction rows and narrows them by painter
 * name. Two lists work together: categoryList is the list the caller passed in and is the one
 * shown, while fullCategoryList is a copy taken at construction. Each time filter runs, it
 * rebuilds categoryList from that copy. Each row also wires two buttons that copy the shown
 * telephone or reference number to the clipboard.
 */
package com.torteno.mobile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists training fee transactions: painter, training, reference, transaction id, amount, date and
 * payment status, with buttons that copy the telephone and the reference number. filter()
 * searches by painter name.
 */
public class SuperAdminPainterTrainingTransactionItemAdapter extends RecyclerView.Adapter<SuperAdminPainterTrainingTransactionItemAdapter.ViewHolder> {

    /**
     * Shared with the caller and changed in place by filter, so the caller's own list shrinks and
     * grows with each search.
     */
    private final List<PainterTrainingTransactionItemModel> categoryList;
    /**
     * Snapshot of the rows at construction. Items added to the caller's list afterwards disappear
     * the next time filter runs, because filter refills only from here.
     */
    private final List<PainterTrainingTransactionItemModel> fullCategoryList;
    private final Context context;

    public SuperAdminPainterTrainingTransactionItemAdapter(List<PainterTrainingTransactionItemModel> categoryList, Context context) {
        this.categoryList = categoryList;
        this.fullCategoryList = new ArrayList<>(categoryList);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_training_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PainterTrainingTransactionItemModel item = categoryList.get(position);

        holder.textView1.setText(item.paintername);
        holder.textView2.setText(item.painteremail);
        // The stored number is shown with "+234" in front, so a stored "8000000000" shows as
        // "+2348000000000"; that prefixed text is what the copy button takes.
        holder.textView3.setText("+234" + item.paintertelephone);
        holder.textView4.setText(item.refnumber);
        holder.textView5.setText(item.training_amount);
        holder.textView6.setText(item.transaction_date);
        // Only the exact string "1" means paid; "0", null or any other value shows NOT YET PAID.
        holder.textView7.setText("1".equals(item.payment_status) ? "PAID" : "NOT YET PAID");
        holder.textView8.setText(item.trainingid);
        holder.textView9.setText(item.transactionid);

        // A missing or failing image falls back to ic_user; DiskCacheStrategy.ALL keeps both the
        // downloaded image and its circle-cropped copy on disk.
        Glide.with(context)
                .load(item.painterpix)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageViewprofileimage);

        // Listeners are replaced on every bind. Because the holder's text is read at click time,
        // the copy always matches the row currently bound to this recycled holder.
        holder.btnCopyTelephone.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Phone Number", holder.textView3.getText().toString()));
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        });

        holder.btnCopyReferenceNumber.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Reference Number", holder.textView4.getText().toString()));
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Rebuilds the visible rows from the snapshot: a blank query shows every row, otherwise the
     * rows whose painter name contains the trimmed query, ignoring case.
     */
    public void filter(String query) {
        // Clearing first means a query that matches nothing leaves an empty list rather than the
        // previous results.
        categoryList.clear();

        if (query == null || query.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            // The query is lowercased and then trimmed, so " AL " becomes "al" and matches a
            // painter named "Alpha" through contains.
            String lowerCaseQuery = query.toLowerCase().trim();
            for (PainterTrainingTransactionItemModel item : fullCategoryList) {
                // A null name becomes an empty string. Such a row can appear only through the
                // blank-query branch, since a non-empty query never occurs in "".
                String name = item.paintername != null ? item.paintername.toLowerCase() : "";
                if (name.contains(lowerCaseQuery)) {
                    categoryList.add(item);
                }
            }
        }

        // The whole list is redrawn because one call can move, remove or restore any number of
        // rows.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewprofileimage, btnCopyTelephone, btnCopyReferenceNumber;
        TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewprofileimage = itemView.findViewById(R.id.profileImage);
            textView1 = itemView.findViewById(R.id.name);
            textView2 = itemView.findViewById(R.id.email);
            textView3 = itemView.findViewById(R.id.telephone);
            textView4 = itemView.findViewById(R.id.refnumber);
            textView5 = itemView.findViewById(R.id.amount);
            textView6 = itemView.findViewById(R.id.paymentdate);
            textView7 = itemView.findViewById(R.id.paymentstatus);
            textView8 = itemView.findViewById(R.id.trainingid);
            textView9 = itemView.findViewById(R.id.transactionid);

            btnCopyTelephone = itemView.findViewById(R.id.btnCopyTelephone);
            btnCopyReferenceNumber = itemView.findViewById(R.id.btnCopyReferenceNumber);
        }
    }
}
