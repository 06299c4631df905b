/*
 * Renders chat messages in a RecyclerView where every row carries both a left and a right panel. A
 * bind shows the left panel for type "MSG_TYPE_RECEIVED" and the right panel for "MSG_TYPE_SENT",
 * hiding the other panel. Inside the shown panel, an empty price or empty message text is hidden.
 * A message of any other type changes nothing, so a recycled row keeps the texts and visibility it
 * last had.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Model.ChatMessage;
import taltaria.post.agro.com.taltaria.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.CustomViewHolder> {

    Context context;
    ArrayList<ChatMessage> mChatList;

    public ChatAdapter(Context context, ArrayList<ChatMessage> mChatList) {
        this.context = context;
        this.mChatList = mChatList;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single layout serves both directions. No view types are declared, so the side is
        // chosen purely by visibility in onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_persnoal_chat_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {

        // The constant is on the left of equals, so a null message type just fails both checks
        // instead of throwing.
        if (("MSG_TYPE_RECEIVED").equals(mChatList.get(position).getMsgType())) {
            // Each field of a received message is written to the error log on every bind.
            Log.e("MsgContent", "MsgContent -->  " + mChatList.get(position).getMsgContent());
            Log.e("PriceContent", "PriceContent -->  " + mChatList.get(position).getPriceContent());
            Log.e("MsgType", "MsgType -->  " + mChatList.get(position).getMsgType());
            Log.e("DateTime", "DateTime -->  " + mChatList.get(position).getDateTime());
            Log.e("------------------------------------", "------------------------------------------");

            // Visibility is set in both directions because holders are recycled. A row last bound
            // to a sent message would otherwise keep its right panel showing.
            holder.leftMsgLayout.setVisibility(View.VISIBLE);
            holder.leftMsgTextView.setText(mChatList.get(position).getMsgContent());
            holder.leftPriceTextView.setText(mChatList.get(position).getPriceContent());
            holder.txtDateLeft.setText(mChatList.get(position).getDateTime());

            // equals is called on the price itself, so getPriceContent() must not return null for
            // a bound message. An empty price hides the price view, e.g. price "" with message
            // "hi" shows only "hi".
            if (mChatList.get(position).getPriceContent().equals("")) {
                holder.leftPriceTextView.setVisibility(View.GONE);
            } else {
                holder.leftPriceTextView.setVisibility(View.VISIBLE);
            }

            // The same rule for the text: price "500" with message "" shows only the price line.
            if (mChatList.get(position).getMsgContent().equals("")) {
                holder.leftMsgTextView.setVisibility(View.GONE);
            } else {
                holder.leftMsgTextView.setVisibility(View.VISIBLE);
            }

            // Hiding the opposite panel keeps one side visible per row.
            holder.rightMsgLayout.setVisibility(View.GONE);
        } else if (("MSG_TYPE_SENT").equals(mChatList.get(position).getMsgType())) {

            Log.e("PriceContent", "PriceContent -->  " + mChatList.get(position).getPriceContent());
            Log.e("MsgType", "MsgType -->  " + mChatList.get(position).getMsgType());
            Log.e("DateTime", "DateTime -->  " + mChatList.get(position).getDateTime());
            Log.e("------------------------------------", "------------------------------------------");

            holder.rightMsgLayout.setVisibility(View.VISIBLE);
            holder.rightMsgTextView.setText(mChatList.get(position).getMsgContent());
            Log.e("MsgContent", "MsgContent -->  " + mChatList.get(position).getMsgContent());
            holder.rightPriceTextView.setText(mChatList.get(position).getPriceContent());
            holder.txtDateRight.setText(mChatList.get(position).getDateTime());

            // getPriceContent() must be non-null here too, as on the received side.
            if (mChatList.get(position).getPriceContent().equals("")) {
                holder.rightPriceTextView.setVisibility(View.GONE);
            } else {
                holder.rightPriceTextView.setVisibility(View.VISIBLE);
            }
            if (mChatList.get(position).getMsgContent().equals("")) {
                holder.rightMsgTextView.setVisibility(View.GONE);
            } else {
                holder.rightMsgTextView.setVisibility(View.VISIBLE);
            }

            // Mirrors the received branch: a sent row hides the left panel.
            holder.leftMsgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mChatList != null ? mChatList.size() : 0;
    }

    /**
     * Fields are filled by ButterKnife.bind through ChatAdapter$CustomViewHolder_ViewBinding,
     * which throws if any id is missing from the row layout.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_left_price_text_view)
        TextView leftPriceTextView;
        @BindView(R.id.chat_left_msg_text_view)
        TextView leftMsgTextView;
        @BindView(R.id.left_linear)
        LinearLayout leftLinear;
        @BindView(R.id.txt_date_left)
        TextView txtDateLeft;
        @BindView(R.id.chat_left_msg_layout)
        LinearLayout leftMsgLayout;
        @BindView(R.id.chat_right_price_text_view)
        TextView rightPriceTextView;
        @BindView(R.id.chat_right_msg_text_view)
        TextView rightMsgTextView;
        @BindView(R.id.lnr_text)
        LinearLayout lnrText;
        @BindView(R.id.txt_date_right)
        TextView txtDateRight;
        @BindView(R.id.chat_right_msg_layout)
        LinearLayout rightMsgLayout;

        CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
