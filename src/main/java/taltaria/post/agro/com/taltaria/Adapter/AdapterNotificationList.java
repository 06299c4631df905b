/*
 * Shows notifications as rows with message text, date and an icon, and turns a tap on a row into a
 * screen change through the dashboard activity kept in Constants. The tap handler is attached once
 * per holder in onCreateViewHolder and looks up the holder's adapter position when tapped, so a
 * recycled row acts on the item it currently shows. The redirect type of that item picks the
 * screen and its arguments, and the session's stored user id decides which side of a chat is
 * opened. onBindViewHolder only writes text and icon.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.AboutUsFragment;
import taltaria.post.agro.com.taltaria.Fragment.ChatPersnoalFragment;
import taltaria.post.agro.com.taltaria.Fragment.MyPostDetailFragment;
import taltaria.post.agro.com.taltaria.Fragment.SubscriptionsFragment;
import taltaria.post.agro.com.taltaria.Model.NotificationModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AdapterNotificationList extends RecyclerView.Adapter<AdapterNotificationList.CustomViewHolder> {

    /**
     * Held by reference, not copied; a null list shows as zero rows.
     */
    private ArrayList<NotificationModel> NotificationList;
    /**
     * Read only for the stored "USER_ID", to tell whether the current user owns the post of a chat
     * notification.
     */
    SessionManager mSessionManager;

    int width;


    public AdapterNotificationList(Context context, ArrayList<NotificationModel> notificationList, int width) {
        this.NotificationList = notificationList;
        mSessionManager = new SessionManager(context);
        this.width = width;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification, viewGroup, false);
        CustomViewHolder holder = new CustomViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being removed has no position and opens nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // Types are tested in order: chat, post, custom_notification, news, then the two
                // subscription types; a type that matches none of them makes the tap do nothing.
                if (NotificationList.get(holder.getAdapterPosition()).getRedirecttype().equals("chat")) {

                    // When the current user owns the post, the chat opens with the sender from
                    // getMsg_by under "My Post"; otherwise the current user's own id is passed
                    // with "Home". For example, with USER_ID "7" and post_user_id "7", the
                    // sender's id is used.
                    if (NotificationList.get(holder.getAdapterPosition()).getPost_user_id().equals(mSessionManager.getStringData("USER_ID"))) {
                        ChatPersnoalFragment mChatPersnoalFragment = new ChatPersnoalFragment(NotificationList.get(holder.getAdapterPosition()).getMsg_by(),
                                NotificationList.get(holder.getAdapterPosition()).getPostId(), "My Post");
                        Constants.mDashboardActivity.changeFragment(mChatPersnoalFragment, "ChatPersnoalFragment");

                    } else {
                        ChatPersnoalFragment mChatPersnoalFragment = new ChatPersnoalFragment(mSessionManager.getStringData("USER_ID"),
                                NotificationList.get(holder.getAdapterPosition()).getPostId(), "Home");
                        Constants.mDashboardActivity.changeFragment(mChatPersnoalFragment, "ChatPersnoalFragment");

                    }

                } else if (NotificationList.get(holder.getAdapterPosition()).getRedirecttype().equals("post")) {

                    MyPostDetailFragment mMyPostDetailFragment = new MyPostDetailFragment(NotificationList.get(holder.getAdapterPosition()).getPostId());
                    Constants.mDashboardActivity.changeFragment(mMyPostDetailFragment, "MyPostDetailFragment");

                } else if (NotificationList.get(holder.getAdapterPosition()).getRedirecttype().equals("custom_notification")) {
                    AboutUsFragment mAboutUsFragment = new AboutUsFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("for", "custom_notification");
                    mBundle.putString("noti_id", NotificationList.get(holder.getAdapterPosition()).getCustom_notification_id());
                    mAboutUsFragment.setArguments(mBundle);
                    Constants.mDashboardActivity.changeFragment(mAboutUsFragment, "AboutUsFragment");

                } else if (NotificationList.get(holder.getAdapterPosition()).getRedirecttype().equals("news")) {
                    AboutUsFragment mAboutUsFragment = new AboutUsFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("for", "news");
                    mBundle.putString("news_id", NotificationList.get(holder.getAdapterPosition()).getNews_id());
                    mAboutUsFragment.setArguments(mBundle);
                    Constants.mDashboardActivity.changeFragment(mAboutUsFragment, "AboutUsFragment");


                } else if (NotificationList.get(holder.getAdapterPosition()).getRedirecttype().equals("renew_subscription") || NotificationList.get(holder.getAdapterPosition()).getRedirecttype().equals("subscription_renewed")) {
                    SubscriptionsFragment mSubscriptionsFragment = new SubscriptionsFragment();
                    Constants.mDashboardActivity.changeFragment(mSubscriptionsFragment, "SubscriptionsFragment");

                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        // Text and icon come from the bound position i.
        customViewHolder.txtHeading.setText(NotificationList.get(i).getNotificationMsg());
        customViewHolder.txtDate.setText(NotificationList.get(i).getDate());

        // Only chat items get the chat icon; every other type, including news and subscription
        // ones, shows the post icon.
        if (NotificationList.get(i).getRedirecttype().equals("chat")) {
            customViewHolder.profileImageToolbar.setImageResource(R.drawable.chat_green);
        } else {
            customViewHolder.profileImageToolbar.setImageResource(R.drawable.my_post_green);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return NotificationList != null ? NotificationList.size() : 0;
    }


    /**
     * Its view fields are package-private so the binding class can set them when ButterKnife.bind
     * runs in the constructor.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.profileImage_toolbar)
        ImageView profileImageToolbar;

        @BindView(R.id.txt_heading)
        TextView txtHeading;

        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }
    }

}
