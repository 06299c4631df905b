/*
 * Lists news items in a RecyclerView; each row shows a headline, a description with paragraph tags
 * stripped and rendered as HTML, a date and a thumbnail. Items of type "text" use the
 * advertisement thumbnail and hide the play icon, while every other type uses the video thumbnail
 * and shows the icon. Tapping a row opens AboutUsFragment through the shared DashboardActivity,
 * passing arguments "for" = "news" and the item's news_id.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.AboutUsFragment;
import taltaria.post.agro.com.taltaria.Model.NewsModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterNewsList extends RecyclerView.Adapter<AdapterNewsList.CustomViewHolder> {
    Context mContext;
    int width;
    /**
     * Held by reference; the adapter never changes it.
     */
    private ArrayList<NewsModel> mNewsList;

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileImage_toolbar)
        ImageView profileImageToolbar;
        @BindView(R.id.img_play_video)
        ImageView ImgPlayVideo;
        @BindView(R.id.txt_heading)
        TextView txtHeading;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_date)
        TextView txtDate;

        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }

    public AdapterNewsList(Context mContext, ArrayList<NewsModel> mNewsList, int width) {
        this.mContext = mContext;
        this.mNewsList = mNewsList;
        this.width = width;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_news, parent, false);
        final CustomViewHolder holder = new CustomViewHolder(view);
        // The position is read when the row is tapped, so the id sent matches the row the holder
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Bundle bundle=new Bundle();
                bundle.putString("for","news");
                bundle.putString("news_id",mNewsList.get(holder.getAdapterPosition()).getId());
                AboutUsFragment addf = new AboutUsFragment();
                addf.setArguments(bundle);
                Constants.mDashboardActivity.changeFragment(addf, "AboutUsFragment");
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        holder.txtHeading.setText(mNewsList.get(position).getHeadline());
        // Only <p> and </p> are removed before HTML rendering; "<p>Rain <b>due</b></p>" becomes
        // "Rain <b>due</b>" and displays with "due" in bold.
        String description="";
        description=mNewsList.get(position).getDeatil().replace("<p>","");
        description=description.replace("</p>","");
        holder.txtDescription.setText(Html.fromHtml(description));
        holder.txtDate.setText(mNewsList.get(position).getDate());
        Log.e("type","type "+mNewsList.get(position).getType());
        Log.e("Headline","Headline "+mNewsList.get(position).getHeadline());
        Log.e("-------","--------------------------------------------");
        // equals is called on the type, so a null type throws; any value other than "text", such
        // as "video", takes the video branch.
        if(mNewsList.get(position).getType().equals("text")) {
            holder.ImgPlayVideo.setVisibility(View.GONE);
            try {
                // If building the request throws, for instance on an empty path, the app icon is
                // loaded instead; it is also the placeholder while the image loads.
                Picasso.get().load(mNewsList.get(position).getAdvertisement_img_thumb_path())
                        .placeholder(R.drawable.app_icon)
                        .into(holder.profileImageToolbar);
            } catch (Exception e) {
                Picasso.get().load(R.drawable.app_icon)
                        .placeholder(R.drawable.app_icon)
                        .into(holder.profileImageToolbar);
            }
        }else{
            // The play icon is made visible here and hidden in the text branch, so a recycled
            // holder never keeps the previous row's setting.
            holder.ImgPlayVideo.setVisibility(View.VISIBLE);
            try {
                Picasso.get().load(mNewsList.get(position).getVideo_thumbnail())
                        .placeholder(R.drawable.app_icon)
                        .into(holder.profileImageToolbar);
            } catch (Exception e) {
                Picasso.get().load(R.drawable.app_icon)
                        .placeholder(R.drawable.app_icon)
                        .into(holder.profileImageToolbar);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mNewsList != null ? mNewsList.size() : 0;
    }

}
