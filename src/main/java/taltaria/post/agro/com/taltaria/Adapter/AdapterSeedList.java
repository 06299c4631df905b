/*
 * Feeds a RecyclerView with a mixed list of seed posts and ads held in one SeedModel list, picking
 * one of three row layouts per item from its type and pk_id. getItemViewType and onBindViewHolder
 * apply the same test, so each row is bound against the views its layout holds. Clicks and binds
 * write flags back into the shared list and call back into the owning MainFragment to record
 * favourites and ad impressions or clicks. Post taps swap in a detail fragment through
 * Constants.mDashboardActivity. Ad images are sized with Picasso and videos are embedded in a
 * WebView.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.MainFragment;
import taltaria.post.agro.com.taltaria.Fragment.SeedDetailFragment;
import taltaria.post.agro.com.taltaria.Model.SeedModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.MyBounceInterpolator;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubePlayer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterSeedList extends RecyclerView.Adapter<AdapterSeedList.CustomViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder: 0
     * inflates row_seed_list, 1 inflates row_agro_ads for ads with a non-empty pk_id, and 2
     * inflates row_ad for ads whose pk_id is empty.
     */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_AD = 1;
    public static final int ITEM_TYPE_ADMOB = 2;
    /**
     * mContext comes from the constructor and is used for the connectivity check, animations and
     * the offline dialog; context is overwritten by each CustomViewHolder constructor with its
     * view's context, and the click handlers start browser activities from it.
     */
    Context mContext;
    Context context;
    /**
     * Target display width in pixels; ad image heights are scaled from it so that images fill this
     * width and keep their aspect ratio.
     */
    int ScreenWidth;
    MainFragment mainFragment;
    YouTubePlayer.OnInitializedListener mOnInitializedListener;
    private ArrayList<SeedModel> mSeedList;
    private ArrayList<SeedModel> mCategoryDetailListFilter;

    /**
     * Keeps a reference to the caller's list, so flag changes made here are seen by anyone else
     * holding that list.
     */
    public AdapterSeedList(Context context, ArrayList<SeedModel> mSeedList, MainFragment mainFragment, int ScreenWidth) {
        this.mContext = context;
        this.mSeedList = mSeedList;
        this.mainFragment = mainFragment;
        this.ScreenWidth = ScreenWidth;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == ITEM_TYPE_NORMAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seed_list, parent, false);
        } else if (viewType == ITEM_TYPE_AD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_agro_ads, parent, false);
        } else if (viewType == ITEM_TYPE_ADMOB) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ad, parent, false);
        }
        final CustomViewHolder holder = new CustomViewHolder(view);
        // One listener per holder; it reads the current adapter position at click time, so it
        // follows the item after inserts or moves.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // POST rows open the detail screen; any other type is handled as an ad and only
                // acts when its display type is Click.
                if (mSeedList.get(holder.getAdapterPosition()).getType().equals("POST")) {
                    // OFFSET on the fragment is reset to 0 before the switch; the detail fragment
                    // receives the item id and the source label Home.
                    mainFragment.OFFSET = 0;
                    SeedDetailFragment fragment = new SeedDetailFragment(mSeedList.get(holder.getAdapterPosition()).getId(), "Home");
                    Constants.mDashboardActivity.changeFragment(fragment, "SeedDetailFragment");
                } else {
                    if (mSeedList.get(holder.getAdapterPosition()).getDisplay_type().equals("Click")) {
                        // The is_impress_click flag makes the click report go out once per item:
                        // the first click flips it from no to yes and calls
                        // SetImpresionCountForAd, and later clicks only open the link.
                        if (mSeedList.get(holder.getAdapterPosition()).getIs_impress_click().equals("no")) {
                            mSeedList.get(holder.getAdapterPosition()).setIs_impress_click("yes");
                            mainFragment.SetImpresionCountForAd(mSeedList.get(holder.getAdapterPosition()).getPk_id(), mSeedList.get(holder.getAdapterPosition()).getDisplay_type());
                        }
                        // An empty new_website_url records the click but opens nothing; otherwise
                        // an ACTION_VIEW intent hands the URL to whichever app handles it.
                        if (!mSeedList.get(holder.getAdapterPosition()).getNew_website_url().equals("")) {
                            String url = mSeedList.get(holder.getAdapterPosition()).getNew_website_url();
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            context.startActivity(i);
                        }
                    }
                }
            }
        });
        return holder;
    }

    private String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "error";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the test at the top of onBindViewHolder, which assumes the row
        // holds the views of the layout chosen here.
        if (mSeedList.get(position).getType().equals("AD") && !mSeedList.get(position).getPk_id().equals("")) {
            return ITEM_TYPE_AD;
        } else if (mSeedList.get(position).getType().equals("AD")) {
            return ITEM_TYPE_ADMOB;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // Ads with a pk_id are drawn either as an embedded YouTube video or as a full-width image;
        // any other ad_type leaves both views as they were, and only the impression step below
        // runs.
        if (mSeedList.get(position).getType().equals("AD") && !mSeedList.get(position).getPk_id().equals("")) {
            if (mSeedList.get(position).getAd_type().equals("Video")) {
                holder.webVideoView.setVisibility(View.VISIBLE);
                holder.img_agro_ad.setVisibility(View.GONE);
                // The link text under a video is shown only for Click ads, the only case its
                // listener acts on.
                if(mSeedList.get(holder.getAdapterPosition()).getDisplay_type().equals("Click")){
                    holder.txt_video_link.setVisibility(View.VISIBLE);
                }else{
                    holder.txt_video_link.setVisibility(View.GONE);
                }
                holder.txt_video_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mSeedList.get(holder.getAdapterPosition()).getDisplay_type().equals("Click")) {
                            if (mSeedList.get(holder.getAdapterPosition()).getIs_impress_click().equals("no")) {
                                mSeedList.get(holder.getAdapterPosition()).setIs_impress_click("yes");
                                mainFragment.SetImpresionCountForAd(mSeedList.get(holder.getAdapterPosition()).getPk_id(), mSeedList.get(holder.getAdapterPosition()).getDisplay_type());
                            }
                            if (!mSeedList.get(holder.getAdapterPosition()).getNew_website_url().equals("")) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(mSeedList.get(holder.getAdapterPosition()).getNew_website_url()));
                                context.startActivity(i);
                            }
                        }
                    }
                });

                // The id taken from ad_website_url goes into an iframe page that autoplays;
                // JavaScript and gesture-free media playback are enabled so the embed can start by
                // itself.
                String id = getYouTubeId(mSeedList.get(position).getAd_website_url());
                String video = "<html><body style='margin:0;padding:0;'><iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + id + "?autoplay=1\"  frameborder=\"0\"  allowfullscreen></iframe></body></html>";
                String videoUrl = "https://www.youtube.com/embed/"+id;
                Log.e("url","url "+video);
                Log.e("Robinurl","url "+videoUrl);
                holder.webVideoView.getSettings().setJavaScriptEnabled(true);
                holder.webVideoView.setWebChromeClient(new WebChromeClient() {
                });
                holder.webVideoView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                holder.webVideoView.loadData(video, "text/html", "utf-8");
                holder.webVideoView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.stopLoading();
                        if (url != null && (url.startsWith("http://") ||
                                url.startsWith("https://"))) {
                            view.getContext().startActivity
                                    (new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            view.stopLoading();
                            Log.i("RESLOAD", Uri.parse(url).toString());
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        holder.webVideoView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        holder.webVideoView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        holder.webVideoView.setVisibility(View.GONE);
                    }
                });
            } else if (mSeedList.get(position).getAd_type().equals("Image")) {
                Log.e("image_path","image_path "+mSeedList.get(position).getAd_image_path());
                holder.webVideoView.setVisibility(View.GONE);
                holder.img_agro_ad.setVisibility(View.VISIBLE);
                holder.txt_video_link.setVisibility(View.GONE);

                // A Target callback is used instead of into(ImageView) so the row can be resized
                // once the real bitmap size is known.
                Picasso.get().load(mSeedList.get(position).getAd_image_path()).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        holder.img_agro_ad.setImageBitmap(bitmap);
                        Log.d("Bitmap Dimensions: ", "" + width + "x" + height);
                        // Height is scaled to fill ScreenWidth at the same aspect ratio using
                        // integer maths: a 600x300 bitmap with ScreenWidth 1080 gives 1080*300/600
                        // = 540 pixels.
                        int x = ScreenWidth * height;
                        x = x / width;
                        try {
                            holder.img_agro_ad.getLayoutParams().height = x;
                            holder.img_agro_ad.requestLayout();
                        }catch (Exception e){}
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
            // Impression ads are reported the first time they are bound; the yes flag stops later
            // rebinds during scrolling from reporting again.
            if (mSeedList.get(position).getDisplay_type().equals("Impression")) {
                if (mSeedList.get(holder.getAdapterPosition()).getIs_impress_click().equals("no")) {
                    mSeedList.get(holder.getAdapterPosition()).setIs_impress_click("yes");
                    mainFragment.SetImpresionCountForAd(mSeedList.get(position).getPk_id(), mSeedList.get(position).getDisplay_type());
                }
            }
            } else if (!mSeedList.get(position).getType().equals("AD")) {
            holder.txtSeedName.setText(mSeedList.get(position).getSeedName());
            holder.txtSellerName.setText(mSeedList.get(position).getSellerName());
            holder.txtPrice.setText(mSeedList.get(position).getPrice());
            holder.txtSellerLocation.setText(mSeedList.get(position).getSellerLocation());
            try {
                Picasso.get().load(mSeedList.get(position).getSellerImage()).placeholder(R.drawable.default_profile).into(holder.imgSellerImage);
            } catch (Exception e) {
            }
            try {
                Picasso.get().load(mSeedList.get(position).getSeedImage()).placeholder(R.drawable.notification_default).into(holder.imgSeedImage);
            } catch (Exception e) {
            }

            /* Set Favourite*/
            if (mSeedList.get(position).getIsFavourite().equals("1")) {
                holder.imgFavourite.setImageResource(R.drawable.favorite_green);
            } else {
                holder.imgFavourite.setImageResource(R.drawable.favorite_gray_border);
            }

            // Uses the position captured when the row was bound. When online, a flag of 0 becomes
            // 1 and any other value becomes 0, the icon swaps, a bounce plays and MainFragment is
            // asked to save the change. When offline, it only shows the connection dialog and
            // changes nothing.
            holder.imgFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (InternetConnection.isInternetAvailable(mContext)) {
                        if (mSeedList.get(position).getIsFavourite().equals("0")) {
                            mSeedList.get(position).setIsFavourite("1");
                            holder.imgFavourite.setImageResource(R.drawable.favorite_green);
                            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                            myAnim.setInterpolator(interpolator);
                            holder.imgFavourite.startAnimation(myAnim);
                            mainFragment.MakeFavourite(mSeedList.get(position).getId());
                        } else {
                            mSeedList.get(position).setIsFavourite("0");
                            holder.imgFavourite.setImageResource(R.drawable.favorite_gray_border);
                            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                            myAnim.setInterpolator(interpolator);
                            holder.imgFavourite.startAnimation(myAnim);
                            mainFragment.MakeUnFavourite(mSeedList.get(position).getId());
                        }

                    } else {
                        UtilityMethods.showInternetDialog(mContext);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Log.e("mSeedList", "mSeedList sixe--->>" + mSeedList.size());
        // A null list counts as empty.
        return mSeedList != null ? mSeedList.size() : 0;
    }

    /**
     * Holds the views of all three row layouts together; findViewById returns null for ids that
     * the inflated layout lacks, so only the views of the row's own type can be used.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView txtSellerName, txtPrice, txtSellerLocation, txtSeedName, txt_video_link;
        ImageView imgSeedImage, imgFavourite,img_agro_ad;
        CircleImageView imgSellerImage;
        LinearLayout LnrPrice;
        ImageView img_VC_ad;
        WebView webVideoView;

        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            txtSellerName = view.findViewById(R.id.txt_Seller_name);
            txtPrice = view.findViewById(R.id.txt_price);
            LnrPrice = view.findViewById(R.id.Lnr_price);
            txtSellerLocation = view.findViewById(R.id.txt_seller_location);
            imgSeedImage = view.findViewById(R.id.img_seed_Image);
            txtSeedName = view.findViewById(R.id.txt_Seed_name);
            imgFavourite = view.findViewById(R.id.img_favourite);
            imgSellerImage = view.findViewById(R.id.img_seller_image);
            img_agro_ad = view.findViewById(R.id.img_agro_ad);
            webVideoView = view.findViewById(R.id.webVideoView);
            txt_video_link = view.findViewById(R.id.txt_video_link);
            // Each new holder overwrites the adapter-wide context field that the browser intents
            // use.
            context = view.getContext();
        }



    }

    /**
     * Downloads an ad image on a background thread only to learn its size and returns the scaled
     * height as a string. On the main thread it then sets the ImageView height and loads the same
     * URL through Picasso.
     */
    public class LoadBitmapAsync extends AsyncTask<String, String, String> {
        String ImgURL;
        ImageView imgAd;

        public LoadBitmapAsync(String ImgURL, ImageView imgAd) {
            this.ImgURL = ImgURL;
            this.imgAd = imgAd;
        }

        @Override
        protected String doInBackground(String... strings) {
            // x stays 0 if the download or decode fails, which gives the image a height of 0 in
            // onPostExecute.
            int x = 0;
            try {
                URL url = new URL(ImgURL);
                InputStream in = url.openConnection().getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(in);
                in.close();
                int originalWidth = bmp.getWidth();
                int originalHeight = bmp.getHeight();
                Log.e("width", "width " + originalWidth);
                Log.e("height", "height " + originalHeight);
                // Same full-width aspect scaling as the Picasso path: ScreenWidth times height
                // divided by width, using integer division.
                x = ScreenWidth * originalHeight;
                x = x / originalWidth;
                Log.e("x", "x " + x);
            } catch (Exception e) {

            }
            return String.valueOf(x);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                imgAd.getLayoutParams().height = Integer.parseInt(s);
                imgAd.requestLayout();

                try {
                    Log.e("ImgURL", "ImgURL " + ImgURL);
                    Picasso.get().load(ImgURL).placeholder(R.drawable.notification_default).into(imgAd);
                } catch (Exception e) {
                    Picasso.get().load(R.drawable.notification_default).placeholder(R.drawable.notification_default).into(imgAd);
                }
            } catch (Exception e) {

            }
        }
    }
}
