/*
 * Binds training participants to list rows and filters them by painter name. The adapter keeps two
 * lists. fullCategoryList holds everything last loaded, while categoryList holds what is shown.
 * filter rebuilds the shown list from the full one; updateList replaces both, which clears any
 * active filter. The training title is read once from "trainingforum_data" and shown on every row.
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
 * Rows of item_participant_transaction for ParticipantTrainingTransactions: a training's
 * participants with amount, date and payment status, and a button that copies the telephone.
 * filter() searches by painter name.
 */
public class ParticipantTrainingTransactionItemAdapter extends RecyclerView.Adapter<ParticipantTrainingTransactionItemAdapter.ViewHolder> {

    /**
     * The rows currently displayed; getItemCount and onBindViewHolder read only this list.
     */
    private final List<TutorGetTrainingParticipantListModel> categoryList;
    /**
     * Every participant from the last load; filter draws from it, so narrowing the search never
     * loses items.
     */
    private final List<TutorGetTrainingParticipantListModel> fullCategoryList;
    private final Context context;
    private final String trainingtitle;

    public ParticipantTrainingTransactionItemAdapter(List<TutorGetTrainingParticipantListModel> categoryList, Context context) {
        // Both lists are fresh ArrayList copies, so later clear and add calls don't touch the
        // caller's list.
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList);
        this.context = context;
        // Read only at construction; a title changed later in preferences shows up only in a new
        // adapter. The default is "".
        trainingtitle = context.getSharedPreferences("trainingforum_data", Context.MODE_PRIVATE).getString("trainingtitle", "");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_participant_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TutorGetTrainingParticipantListModel item = categoryList.get(position);

        holder.name.setText(item.paintername);
        holder.email.setText(item.painteremail);
        // The stored number is shown with "+234" in front, e.g. a stored "8000000000" becomes
        // "+2348000000000".
        holder.telephone.setText("+234" + item.paintertelephone);
        holder.amount.setText(item.training_amount);
        holder.paymentdate.setText(item.transaction_date);
        // Only the exact string "1" counts as paid. Any other value, including null, shows "NOT
        // YET PAID", since "1".equals(null) is false.
        holder.paymentstatus.setText("1".equals(item.payment_status) ? "PAID" : "NOT YET PAID");
        holder.trainingid.setText(item.trainingid);
        holder.trainingname.setText(trainingtitle);

        // Glide shows ic_user while loading and when the address is missing or fails. It crops the
        // picture to a circle and caches it on disk.
        Glide.with(context)
                .load(item.painterpix)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.profileImage);

        // Copies the text shown on this row, so the clipboard gets the number with its "+234"
        // prefix.
        holder.btnCopyTelephone.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Phone Number", holder.telephone.getText().toString()));
            Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Filtering is by painter name only. A null or blank query restores the full list. Otherwise
     * the query is trimmed and lowercased, and a name matches if its lowercase form contains it.
     * For example, "ade " matches "Adeola", and rows with a null name are skipped. The whole list
     * is redrawn afterwards.
     */
    public void filter(String query) {
        categoryList.clear();
        if (query == null || query.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            String lowerCaseQuery = query.toLowerCase().trim();
            for (TutorGetTrainingParticipantListModel item : fullCategoryList) {
                if (item.paintername != null && item.paintername.toLowerCase().contains(lowerCaseQuery)) {
                    categoryList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists with newList and shows all of it, so any search typed earlier must be
     * applied again by the caller.
     */
    public void updateList(List<TutorGetTrainingParticipantListModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        fullCategoryList.clear();
        fullCategoryList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once, when the row is created, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage, btnCopyTelephone;
        TextView name, email, telephone, amount, paymentdate, paymentstatus, trainingid, trainingname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileImage);
            btnCopyTelephone = itemView.findViewById(R.id.btnCopyTelephone);
            name = itemView.findViewById(R.id.name);
            email = itemView.findViewById(R.id.email);
            telephone = itemView.findViewById(R.id.telephone);
            amount = itemView.findViewById(R.id.amount);
            paymentdate = itemView.findViewById(R.id.paymentdate);
            paymentstatus = itemView.findViewById(R.id.paymentstatus);
            trainingid = itemView.findViewById(R.id.trainingid);
            trainingname = itemView.findViewById(R.id.trainingname);
        }
    }
}
