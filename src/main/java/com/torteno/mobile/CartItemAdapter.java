/*
 * Binds each cart line to a row and turns a spinner choice into a server update. onBindViewHolder
 * fills the row and rebuilds the quantity spinner, whose listener calls updateQuantity only for a
 * value that differs from the line's stored quantity. updateQuantity sends the new quantity and
 * subtotal through UpdateCartApiService. On a reply with success true, it writes the quantity into
 * the shared model list, redraws and calls the listener. Any other outcome goes to resetSpinner,
 * which puts the spinner back on the stored quantity if the row still shows that line.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the cart lines with image, name, price, subtotal and quantity. Choosing another quantity
 * in a row's spinner sends it to the server; once the server accepts it, the line takes the new
 * quantity and the listener is told, so the screen recomputes its total.
 */
public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.ViewHolder> {

    /**
     * Called only after the server has accepted a change and the item already holds the new
     * quantity, so the owner can recompute totals from the list.
     */
    public interface OnCartUpdatedListener {
        void onCartUpdated();
    }

    private final Context context;
    /**
     * This is the caller's list itself, and updateQuantity changes its items in place through
     * setQuantity, so the owner reads the new quantities from its own list.
     */
    private final List<? extends CartItemModel> itemList;
    private final OnCartUpdatedListener listener;
    private final UpdateCartApiService updateCartApiService;

    public CartItemAdapter(Context context, List<? extends CartItemModel> itemList, OnCartUpdatedListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
        // Each adapter builds its own service from the shared Retrofit instance.
        updateCartApiService = CartApiClient.getClient().create(UpdateCartApiService.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartItemModel item = itemList.get(position);

        holder.productName.setText(item.getName());
        holder.productPrice.setText("₦ " + item.getPrice());
        holder.productSubtotal.setText("₦ " + item.getSubtotal());
        holder.quantity.setText(String.valueOf(item.getQuantity()));
        Glide.with(context)
                .load(item.getImgfront())
                .placeholder(R.drawable.placeholder)
                .into(holder.productImage);

        // Quantities 1 to 10, or up to the line's own quantity when it is higher.
        List<Integer> quantities = new ArrayList<>();
        // Position p holds quantity p + 1, which both the initial selection and the listener rely
        // on. For example, a line of quantity 12 gets choices 1 to 12, and a line of quantity 3
        // gets 1 to 10.
        for (int i = 1; i <= Math.max(10, item.getQuantity()); i++) {
            quantities.add(i);
        }
        // A recycled holder may still carry the listener bound to a previous line's item. It is
        // cleared so that replacing the adapter and selection is not reported against that old
        // item.
        holder.spinnerQuantity.setOnItemSelectedListener(null);
        holder.spinnerQuantity.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, quantities));
        // Quantity q sits at position q - 1, so a line of quantity 4 opens on position 3.
        holder.spinnerQuantity.setSelection(item.getQuantity() - 1);
        holder.spinnerQuantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The spinner also reports the selection set above; only a new quantity is sent.
                if (pos + 1 != item.getQuantity()) {
                    updateQuantity(holder, item, pos + 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void updateQuantity(ViewHolder holder, CartItemModel item, int newQuantity) {
        // cart_id is read from the buyer_data preferences. The subtotal sent is price times the
        // new quantity, for example 1500 × 3 = 4500.
        SharedPreferences sharedPref = context.getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
        String cart_id = sharedPref.getString("cart_id", "defaultValue");

        Call<ResponseBody> call = updateCartApiService.updateCartQuantity(cart_id, newQuantity, item.getPrice() * newQuantity, item.getspecificproductid());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body or a reply that is not JSON throws here and ends in the
                    // catch, which restores the spinner.
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.optBoolean("success")) {
                        // The model changes only after the server agrees, so a refused change
                        // leaves the stored quantity as it was.
                        item.setQuantity(newQuantity);
                        // Rebinding every row refreshes this row's quantity text and spinner from
                        // the updated model.
                        notifyDataSetChanged();
                        listener.onCartUpdated();
                    } else {
                        resetSpinner(holder, item);
                    }
                    // The server's message is shown on acceptance and on refusal alike.
                    Toast.makeText(context, json.optString("message"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    resetSpinner(holder, item);
                    Toast.makeText(context, "Failed to update quantity", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                resetSpinner(holder, item);
                Toast.makeText(context, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void resetSpinner(ViewHolder holder, CartItemModel item) {
        // By the time the reply arrives, the holder may have been recycled for another line. The
        // identity check restores the spinner only while the holder still shows this item.
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION && itemList.get(pos) == item) {
            holder.spinnerQuantity.setSelection(item.getQuantity() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The row's views are looked up once, when the row is created, and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName, productPrice, productSubtotal, quantity;
        Spinner spinnerQuantity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_image);
            productName = itemView.findViewById(R.id.productName);
            productPrice = itemView.findViewById(R.id.productPrice);
            productSubtotal = itemView.findViewById(R.id.productSubtotal);
            quantity = itemView.findViewById(R.id.quantity);
            spinnerQuantity = itemView.findViewById(R.id.spinnerQuantity);
        }
    }
}
