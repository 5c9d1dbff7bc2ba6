/*
 * Binds each message of a customer's chat to a row. Alignment comes from hiding one of the two
 * Space views on either side of the text. The adapter only reads the caller's list and never
 * changes it.
 */
package com.torteno.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the text messages of a customer's chat. Usecode "0" marks the customer's own message,
 * pushed to the right by the left space; any other value is the painter's, pushed to the left.
 */
public class CustomerChatMessageAdapter extends RecyclerView.Adapter<CustomerChatMessageAdapter.ViewHolder> {

    private final List<CustomerChatMessageModel> messageList;
    private final Context context;

    public CustomerChatMessageAdapter(List<CustomerChatMessageModel> messageList, Context context) {
        this.messageList = messageList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomerChatMessageModel message = messageList.get(position);
        // Any Usecode other than "0", null included, counts as the painter's message. Calling
        // equals on the literal avoids a null check.
        boolean sent = "0".equals(message.Usecode);

        holder.textMessage.setText(message.ChatMessage);
        // For example, Usecode "0" shows the left space and hides the right one, pushing the text
        // right, while "1" does the reverse. Both spaces are set on every bind because rows are
        // recycled.
        holder.leftSpace.setVisibility(sent ? View.VISIBLE : View.GONE);
        holder.rightSpace.setVisibility(sent ? View.GONE : View.VISIBLE);
        // The messages carry no time.
        holder.textTime.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * The two spacers and two text views are looked up once per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        Space leftSpace, rightSpace;
        TextView textMessage, textTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            leftSpace = itemView.findViewById(R.id.left_space);
            rightSpace = itemView.findViewById(R.id.right_space);
            textMessage = itemView.findViewById(R.id.text_message);
            textTime = itemView.findViewById(R.id.text_time);
        }
    }
}
