/*
 * Shows the user's favourite posts as rows with seed name, price, location, seller name and
 * avatar, and a heart icon whose state comes from a "1"/"0" string on each model. Tapping a row
 * opens a SeedDetailFragment for that post through the shared dashboard activity. Tapping the
 * heart flips the model's flag and icon at once, plays a bounce animation, and then, only when a
 * connection is available, asks FavouriteSubFragment to tell the server; offline, a dialog is
 * shown but the local flag stays flipped. The list is shared with the fragment, so any change it
 * makes to the list must be followed by a notify call to refresh the rows.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.FavouriteSubFragment;
import taltaria.post.agro.com.taltaria.Fragment.SeedDetailFragment;
import taltaria.post.agro.com.taltaria.Model.FavouritesModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.MyBounceInterpolator;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterFavouriteList extends RecyclerView.Adapter<AdapterFavouriteList.CustomViewHolder> {

    //Global Variable
    private ArrayList<FavouritesModel> mFavouriteList;
    /**
     * Used for loading the bounce animation, checking connectivity and showing the offline dialog.
     */
    Context mContext;
    int width;
    FavouriteSubFragment mFavouriteSubFragment;

    /*
     * Arraylist Constructor
     * */
    public AdapterFavouriteList(FavouriteSubFragment mFavouriteSubFragment, Context mContext, ArrayList<FavouritesModel> mFavouriteList, int width) {
        this.mContext = mContext;
        this.mFavouriteList = mFavouriteList;
        this.width = width;
        this.mFavouriteSubFragment = mFavouriteSubFragment;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        // This method will return the view which we have created in row_favourite.xml file.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_favourite, parent, false);

        //Call the Constructor to initialise the custom view holder
        final CustomViewHolder holder = new CustomViewHolder(view);

        // Set once per holder; the position is read when the row is tapped, so it tracks the
        // holder's current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post id and the "Favourite" source string go to the detail screen, which is
                // pushed through the activity reference held in Constants, so that reference must
                // be set before any tap.
                SeedDetailFragment seedDetailFragment = new SeedDetailFragment(mFavouriteList.get(holder.getAdapterPosition()).getPost_id(), "Favourite");
                Constants.mDashboardActivity.changeFragment(seedDetailFragment, "SeedDetailFragment");
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {

        holder.txtSeedName.setText(mFavouriteList.get(position).getName());
        holder.txtSellerName.setText(mFavouriteList.get(position).getSellerName());
        holder.txtPrice.setText(mFavouriteList.get(position).getPrice());
        holder.txtSellerLocation.setText(mFavouriteList.get(position).getLocation());

        // Only the exact string "1" counts as favourite; any other value shows the gray outline,
        // and a null flag throws here.
        if (mFavouriteList.get(position).getIsfavourite().equals("1")) {

            holder.imgFavourite.setImageResource(R.drawable.favorite_green);

        } else {

            holder.imgFavourite.setImageResource(R.drawable.favorite_gray_border);

        }

        // If the load call throws, the bundled default image is loaded instead so the row never
        // shows a recycled holder's old picture.
        try {

            Picasso.get().load(mFavouriteList.get(position).getImage()).placeholder(R.drawable.notification_default).into(holder.imgSeedImage);

        } catch (Exception e) {

            Picasso.get().load(R.drawable.notification_default).placeholder(R.drawable.notification_default).into(holder.imgSeedImage);

        }

        try {

            // Seller avatars fall back to default_profile in the same way the seed image falls
            // back to notification_default.
            Picasso.get().load(mFavouriteList.get(position).getSellerImage()).placeholder(R.drawable.default_profile).into(holder.imgSellerImage);

        } catch (Exception e) {

            Picasso.get().load(R.drawable.default_profile).placeholder(R.drawable.default_profile).into(holder.imgSellerImage);

        }

        // Set again on every bind, replacing the previous listener; it captures the bind-time
        // position, unlike the row click, which asks the holder at tap time.
        holder.imgFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is checked at tap time, so repeated taps alternate: "1" becomes "0" and
                // the next tap turns it back to "1".
                if (mFavouriteList.get(position).getIsfavourite().equals("1")) {

                    holder.imgFavourite.setImageResource(R.drawable.favorite_gray_border);
                    // The model is updated before any network call, so a rebind keeps showing the
                    // new state whether or not the request is sent.
                    mFavouriteList.get(position).setIsfavourite("0");

                    Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

                    // Use bounce interpolator with amplitude 0.1 and frequency 15
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                    myAnim.setInterpolator(interpolator);
                    holder.imgFavourite.startAnimation(myAnim);

                    // Without a connection no request is sent and only the dialog appears, so the
                    // server keeps the old state while the row shows the new one.
                    if (InternetConnection.isInternetAvailable(mContext)) {

                        mFavouriteSubFragment.MakeUnFavourite(mFavouriteList.get(position).getPost_id());

                    } else {

                        UtilityMethods.showInternetDialog(mContext);

                    }


                } else {

                    holder.imgFavourite.setImageResource(R.drawable.favorite_green);
                    mFavouriteList.get(position).setIsfavourite("1");

                    Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

                    // Use bounce interpolator with amplitude 0.1 and frequency 15
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                    myAnim.setInterpolator(interpolator);
                    holder.imgFavourite.startAnimation(myAnim);

                    if (InternetConnection.isInternetAvailable(mContext)) {

                        mFavouriteSubFragment.MakeFavourite(mFavouriteList.get(position).getPost_id());

                    } else {

                        UtilityMethods.showInternetDialog(mContext);

                    }

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return mFavouriteList != null ? mFavouriteList.size() : 0;
    }

    /**
     * Initialise all the UI
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_seed_Image)
        ImageView imgSeedImage;

        @BindView(R.id.txt_Seed_name)
        TextView txtSeedName;

        @BindView(R.id.img_favourite)
        ImageView imgFavourite;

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

        @BindView(R.id.card_row)
        LinearLayout cardRow;


        CustomViewHolder(View itemView) {
            super(itemView);
            // Fills all nine @BindView fields; they stay null until this call runs.
            ButterKnife.bind(this, itemView);

        }
    }

}
