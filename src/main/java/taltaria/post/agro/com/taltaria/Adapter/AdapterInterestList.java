/*
 * Shows the user's interest posts in a RecyclerView, one row per InterestModel, using the list
 * passed in by the owning fragment. Tapping a row opens a chat for that post through the shared
 * dashboard activity. The delete and favourite icons play a bounce animation and, when online,
 * pass the post id to the fragment, which does the server work. The favourite flag is a string in
 * which only "1" means favourite. A toggle changes the model and the icon before that call, so
 * when offline the local state still changes and only the internet dialog is shown.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.ChatPersnoalFragment;
import taltaria.post.agro.com.taltaria.Fragment.MyInterestFragment;
import taltaria.post.agro.com.taltaria.Model.InterestModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.MyBounceInterpolator;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterInterestList extends RecyclerView.Adapter<AdapterInterestList.CustomViewHolder> {

    Context mContext;
    MyInterestFragment myInterestFragment;
    /**
     * Held by reference from the constructor, so it is the same list the fragment passed in.
     */
    private ArrayList<InterestModel> mSeedList;
    int width;
    /**
     * Supplies the logged-in user's id when a row opens a chat.
     */
    SessionManager mSessionManager;

    public AdapterInterestList(MyInterestFragment myInterestFragment, Context mContext, ArrayList<InterestModel> mSeedList, int width) {
        this.mContext = mContext;
        this.myInterestFragment = myInterestFragment;
        this.mSeedList = mSeedList;
        this.width = width;
        mSessionManager = new SessionManager(mContext);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_interest_list, parent, false);
        final CustomViewHolder holder = new CustomViewHolder(view);

        // Tapping a row opens the chat for that post
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on the dashboard before switching, marking that the chat was opened from
                // this list.
                Constants.mDashboardActivity.isBackToInterest = true;
                // The position is read when the tap happens, not when the holder is created, so
                // the post matches whatever row the holder shows at that moment.
                ChatPersnoalFragment fragment = new ChatPersnoalFragment(mSessionManager.getStringData("USER_ID"), mSeedList.get(holder.getAdapterPosition()).getPost_id(), "interest");
                Constants.mDashboardActivity.changeFragment(fragment, "ChatPersnoalFragment");
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.txtSeedName.setText(mSeedList.get(position).getInterestName());
        holder.txtSellerName.setText(mSeedList.get(position).getSellerName());
        holder.txtPrice.setText(mSeedList.get(position).getPrice());
        holder.txtSellerLocation.setText(mSeedList.get(position).getSellerLocation());

        // Only the exact string "1" shows the filled icon; "0" or any other value shows the
        // outline.
        if (mSeedList.get(position).getIsFavourite().equals("1"))
            holder.imgFavourite.setImageResource(R.drawable.favorite_green);
        else
            holder.imgFavourite.setImageResource(R.drawable.favorite_gray_border);


        // If building or starting the request throws, the bundled default image is loaded instead,
        // so a recycled row still gets a new request rather than the previous post's image.
        try {
            Picasso.get().load(mSeedList.get(position).getInterestImage()).placeholder(R.drawable.notification_default).into(holder.imgSeedImage);
        } catch (Exception e) {
            Picasso.get().load(R.drawable.notification_default).placeholder(R.drawable.notification_default).into(holder.imgSeedImage);
        }

        try {
            Picasso.get().load(mSeedList.get(position).getSellerImage()).placeholder(R.drawable.default_profile).into(holder.imgSellerImage);
        } catch (Exception e) {
            Picasso.get().load(R.drawable.default_profile).placeholder(R.drawable.default_profile).into(holder.imgSellerImage);
        }

        // Listeners are replaced on every bind and use the position passed to that bind, not the
        // holder's current position.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                // Each tap builds a fresh animation with its own interpolator, so repeated taps
                // restart the bounce.
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                myAnim.setInterpolator(interpolator);
                holder.imgDelete.startAnimation(myAnim);

                if (InternetConnection.isInternetAvailable(mContext)) {
                    // Only asks for confirmation here; the fragment decides whether and how the
                    // post is removed.
                    myInterestFragment.ShowConfirmationPopupForDelete(mSeedList.get(position).getPost_id());
                } else UtilityMethods.showInternetDialog(mContext);
            }
        });

        // Toggles the favourite state locally, then syncs it with the server
        holder.imgFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSeedList.get(position).getIsFavourite().equals("1")) {
                    holder.imgFavourite.setImageResource(R.drawable.favorite_gray_border);
                    // The model is updated before the server call, so a later rebind shows the new
                    // state even if the call is skipped offline.
                    mSeedList.get(position).setIsFavourite("0");
                    final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                    myAnim.setInterpolator(interpolator);
                    holder.imgFavourite.startAnimation(myAnim);
                    if (InternetConnection.isInternetAvailable(mContext)) {
                        myInterestFragment.MakeUnFavourite(mSeedList.get(position).getPost_id());
                    } else UtilityMethods.showInternetDialog(mContext);
                } else {
                    holder.imgFavourite.setImageResource(R.drawable.favorite_green);
                    // Mirror of the branch above: the icon and flag flip to favourite, then the
                    // fragment is asked to mark it on the server.
                    mSeedList.get(position).setIsFavourite("1");
                    final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                    myAnim.setInterpolator(interpolator);
                    holder.imgFavourite.startAnimation(myAnim);
                    if (InternetConnection.isInternetAvailable(mContext)) {
                        myInterestFragment.MakeFavourite(mSeedList.get(position).getPost_id());
                    } else UtilityMethods.showInternetDialog(mContext);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty RecyclerView instead of throwing.
        return (mSeedList != null) ? mSeedList.size() : 0;
    }


    /**
     * Non-static inner class, so every holder keeps a reference to its adapter.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_seed_Image)
        ImageView imgSeedImage;
        @BindView(R.id.txt_Seed_name)
        TextView txtSeedName;
        @BindView(R.id.img_favourite)
        ImageView imgFavourite;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.img_seller_image)
        CircleImageView imgSellerImage;
        @BindView(R.id.txt_Seller_name)
        TextView txtSellerName;
        @BindView(R.id.txt_seller_location)
        TextView txtSellerLocation;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.Lnr_price)
        LinearLayout LnrPrice;

        CustomViewHolder(View v) {
            super(v);
            // Fills the annotated fields through the matching generated binding class. The
            // returned unbinder is discarded, so the fields stay set for the life of the holder.
            ButterKnife.bind(this, itemView);
        }
    }

}
