/*
 * Shows the signed-in user's own posts in a RecyclerView and drives the three actions a row
 * offers: opening the post detail, editing an active post and deleting a post. Row and edit taps
 * write state into the shared DashboardActivity held in Constants.mDashboardActivity (WhichMyPost,
 * WhichMyPostId, thumbnails) before asking it to swap fragments. Editing needs three storage and
 * camera permissions and, when any is missing, shows a rationale, sends the user to app settings
 * or requests them directly. Deleting goes through a confirmation dialog, then a Volley POST whose
 * success removes the row from mSeedList.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.Fragment.MyPostDetailFragment;
import taltaria.post.agro.com.taltaria.Fragment.NewPostFragment;
import taltaria.post.agro.com.taltaria.Model.MyPostModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdapterMyPostList extends RecyclerView.Adapter<AdapterMyPostList.CustomViewHolder> {
    /**
     * Used for the delete dialog, progress dialog, session and toasts; permission and fragment
     * work goes through Constants.mDashboardActivity instead.
     */
    Context mContext;
    int width;
    /**
     * Created anew for each delete request and dismissed by whichever Volley listener finishes it.
     */
    ProgressDialog progressBar;
    SessionManager mSessionManager;
    private ArrayList<MyPostModel> mSeedList;
    /**
     * Request code passed to requestPermissions in the edit flow; because the request is made on
     * the activity, the result goes to the activity's callback.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT_EDIT = 102;
    /**
     * Request code used when the app-settings screen is started from the edit flow.
     */
    private static final int REQUEST_PERMISSION_SETTING_EDIT = 103;
    /**
     * Loaded from the "permissionStatus" preferences on each edit tap; its boolean under the first
     * permission name records that permissions were asked for before.
     */
    private SharedPreferences permissionStatus;
    /**
     * Set to true just before the user is sent to the settings screen.
     */
    private boolean sentToSettings = false;
    /**
     * All three must be granted before the edit screen opens; index 0 also serves as the key of
     * the asked-before flag.
     */
    String[] permissionsRequired = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields, so
     * they are usable as soon as the holder exists.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_seed_Image)
        ImageView imgSeedImage;
        @BindView(R.id.txt_Seed_name)
        TextView txtSeedName;
        @BindView(R.id.txt_category)
        TextView txtCategoryName;
        @BindView(R.id.txt_seller_location)
        TextView txtSellerLocation;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_interested_count)
        TextView txtInterestedCount;
        @BindView(R.id.Lnr_price)
        LinearLayout LnrPrice;
        @BindView(R.id.img_edit)
        LinearLayout imgEdit;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is kept by reference, so rows removed after a delete also disappear from the
     * caller's list object.
     */
    public AdapterMyPostList(Context mContext, ArrayList<MyPostModel> mSeedList, int width) {
        this.mContext = mContext;
        this.mSeedList = mSeedList;
        this.width = width;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_my_post, parent, false);
        final CustomViewHolder holder = new CustomViewHolder(view);
        // Attached once per holder; getAdapterPosition is read at tap time, so the listener
        // follows whatever row the holder currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Constants.mDashboardActivity.WhichMyPost = mSeedList.get(holder.getAdapterPosition()).getPostStatus();
                // The row position, not the post id, is stored as text; tapping the third row
                // stores "2".
                Constants.mDashboardActivity.WhichMyPostId = String.valueOf(holder.getAdapterPosition());
                MyPostDetailFragment addf = new MyPostDetailFragment(mSeedList.get(holder.getAdapterPosition()).getId());
                Constants.mDashboardActivity.changeFragment(addf, "MyPostDetailFragment");
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        holder.txtSeedName.setText(mSeedList.get(position).getSeedName());
        holder.txtCategoryName.setText(mSeedList.get(position).getCategory_name());
        holder.txtSellerLocation.setText(mSeedList.get(position).getSellerLocation());
        holder.txtPrice.setText(mSeedList.get(position).getPrice());
        holder.txtInterestedCount.setText(mSeedList.get(position).getInteretsedCount());
        // If building the Picasso request throws, for instance on an empty image path, the default
        // notification drawable is loaded instead; the same drawable is the placeholder while
        // loading.
        try {
            Picasso.get().load(mSeedList.get(position).getSeedImage())
                    .placeholder(R.drawable.notification_default)
                    .into(holder.imgSeedImage);
        } catch (Exception e) {
            Picasso.get().load(R.drawable.notification_default)
                    .placeholder(R.drawable.notification_default)
                    .into(holder.imgSeedImage);
        }

        // Only a status of exactly "active" shows the edit control; the listener below is attached
        // either way, and a null status would throw here.
        if (!mSeedList.get(position).getPostStatus().equals("active")) {
            holder.imgEdit.setVisibility(View.GONE);
        } else {
            holder.imgEdit.setVisibility(View.VISIBLE);
        }
        // This listener and the delete listener use the position captured at bind time for the
        // post id and for WhichMyPostId.
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id goes into a static field before any permission check, so it is
                // already stored whichever branch runs, including those that leave for a
                // permission prompt or the settings screen.
                DashboardActivity.REQUEST_PERMISSION_SETTING_EDIT_ID = mSeedList.get(position).getId();

                permissionStatus = Constants.mDashboardActivity.getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
                // The edit screen opens only when all three permissions are granted; one missing
                // permission sends control to the else branch.
                if (ActivityCompat.checkSelfPermission(Constants.mDashboardActivity, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(Constants.mDashboardActivity, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(Constants.mDashboardActivity, permissionsRequired[2]) == PackageManager.PERMISSION_GRANTED
                ) {
                    System.out.println("selected city else elseproceeeedd");
                    // The three thumbnails are cleared before NewPostFragment opens in edit mode
                    // for this post id.
                    Constants.mDashboardActivity.thumbnail_r1 = null;
                    Constants.mDashboardActivity.thumbnail_r2 = null;
                    Constants.mDashboardActivity.thumbnail_r3 = null;
                    Constants.mDashboardActivity.WhichMyPost = mSeedList.get(position).getPostStatus();
                    Constants.mDashboardActivity.WhichMyPostId = String.valueOf(position);
                    NewPostFragment addf = new NewPostFragment("edit", mSeedList.get(position).getId());
                    Constants.mDashboardActivity.changeFragment(addf, "NewPostFragment");

                } else {
                    // Checked before the asked-before flag: if the system says to explain any of
                    // the three permissions, a dialog is shown whose Grant button requests all
                    // three with PERMISSION_CALLBACK_CONSTANT_EDIT.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Constants.mDashboardActivity, permissionsRequired[0])
                            || ActivityCompat.shouldShowRequestPermissionRationale(Constants.mDashboardActivity, permissionsRequired[1])
                            || ActivityCompat.shouldShowRequestPermissionRationale(Constants.mDashboardActivity, permissionsRequired[2])
                    ) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Constants.mDashboardActivity);
                        builder.setTitle(R.string.need_multiple_permissions);
                        builder.setMessage(R.string.need_permissions);
                        builder.setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ActivityCompat.requestPermissions(Constants.mDashboardActivity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT_EDIT);
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                        //Previously Permission Request was cancelled with 'Dont Ask Again',
                        // Redirect to Settings after showing Information about why you need the permission
                        AlertDialog.Builder builder = new AlertDialog.Builder(Constants.mDashboardActivity);
                        builder.setTitle(R.string.need_multiple_permissions);
                        builder.setMessage(R.string.need_permissions);
                        builder.setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                sentToSettings = true;
                                // Reached only when no rationale is due but permissions were asked
                                // before; opens this app's details page in system settings,
                                // addressed by a package URI, and awaits a result under
                                // REQUEST_PERMISSION_SETTING_EDIT.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", Constants.mDashboardActivity.getPackageName(), null);
                                intent.setData(uri);
                                Constants.mDashboardActivity.startActivityForResult(intent, REQUEST_PERMISSION_SETTING_EDIT);
                                Toast.makeText(Constants.mDashboardActivity, R.string.go_to_permissions, Toast.LENGTH_LONG).show();
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    } else {
                        System.out.println("selected city else just ");
                        //just request the permission
                        ActivityCompat.requestPermissions(Constants.mDashboardActivity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT_EDIT);
                    }
                    // Runs after whichever branch was taken and sets the asked-before flag, so on
                    // a later tap with permissions still missing and no rationale due, the
                    // settings branch is chosen instead of a fresh request; commit writes
                    // synchronously.
                    SharedPreferences.Editor editor = permissionStatus.edit();
                    editor.putBoolean(permissionsRequired[0], true);
                    editor.commit();
                }

            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post id and list index come from the position captured when this row was
                // bound.
                AskConfirmationForDelete(mSeedList.get(position).getId(), position);
            }
        });
    }

    /**
     * Nothing is sent unless the user picks Yes. postId is the post id; position is the list
     * index to remove on success.
     */
    private void AskConfirmationForDelete(final String postId, final int position) {
        // Built on mContext, so that context must be one that can show dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Do you really want to delete this post?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Yes starts the request; the dialog closes on its own after a button press.
                DeleteThisPost(postId, position);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Shows a non-cancelable progress dialog, then queues a form-encoded POST to
     * Constants.URL_DELETE_MY_POST; both the success and error listeners dismiss the dialog when
     * they finish.
     */
    private void DeleteThisPost(final String postId, final int position) {
        progressBar = new ProgressDialog(mContext);
        progressBar.setMessage("Please wait");
        progressBar.setCancelable(false);
        progressBar.show();
        // Kept in a field because getParams runs later, on Volley's side, and reads USER_ID from
        // it.
        mSessionManager = new SessionManager(mContext);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_DELETE_MY_POST,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // A status of "1" toasts success, removes the row at the captured
                            // position and redraws the whole list; "10" shows the inactive-user
                            // popup; any other status shows the server's msg text.
                            if (jsonObject.getString("status").equals("1")) {
                                UtilityMethods.showToast(mContext, mContext.getString(R.string.post_deleted));
                                mSeedList.remove(position);
                                notifyDataSetChanged();

                            } else if (jsonObject.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(mContext);
                            } else {
                                UtilityMethods.showToast(mContext, jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {
                        }

                        // Reached after the response is handled or after parsing fails, so the
                        // dialog closes in both cases.
                        progressBar.dismiss();
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError exception) {
                        try {
                            // Types are tested in order, so NoConnectionError, a subclass of
                            // NetworkError, is caught by the first branch; a ParseError or any
                            // other type shows no message.
                            if (exception instanceof TimeoutError || exception instanceof NoConnectionError) {
                                UtilityMethods.showToast(mContext, mContext.getString(R.string.check_internet_problem));

                            } else if (exception instanceof AuthFailureError) {
                                UtilityMethods.showToast(mContext, mContext.getString(R.string.auth_fail));

                            } else if (exception instanceof ServerError) {
                                UtilityMethods.showToast(mContext, mContext.getString(R.string.server_error));

                            } else if (exception instanceof NetworkError) {
                                UtilityMethods.showToast(mContext, mContext.getString(R.string.network_error));

                            } else if (exception instanceof ParseError) {
                            }
                        } catch (Exception e) {
                        }
                        progressBar.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                // post_id and user_id are sent as plain form fields and, as a JSON object, passed
                // through getEnAppVal and sent under appID.
                Map<String, String> params = new HashMap<>();
                JSONObject json_p = new JSONObject();
                try {
                    json_p.put("post_id", postId);
                    json_p.put("user_id", mSessionManager.getStringData("USER_ID"));

                } catch (Exception e) {
                }
                params.put("post_id", postId);
                params.put("user_id", mSessionManager.getStringData("USER_ID"));

                params.put("appID", new UtilityMethods().getEnAppVal(json_p.toString()));

                Log.e("Params", "URL " + Constants.URL_DELETE_MY_POST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Declares the body as URL-encoded form data, matching how the params map is sent.
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        // 60000 ms timeout and 0 retries, so one tap sends the delete POST at most once.
        MyApplication.getInstance().getReqQueue().add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing rather than failing.
        return mSeedList != null ? mSeedList.size() : 0;
    }
}
