/*
 * Shows suppliers as rows with a name, an optional description, a short location line and a round
 * profile image, and opens a supplier's detail screen when its row is tapped. The holder binds its
 * fields through ButterKnife in its constructor. The tap handler reads the holder's current
 * adapter position at click time to pick the supplier id.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.SupplierDetailFragment;
import taltaria.post.agro.com.taltaria.Model.SupplierModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterSuppliersList extends RecyclerView.Adapter<AdapterSuppliersList.CustomViewHolder> {

    Context mContext;
    int width;
    private ArrayList<SupplierModel>  mSupplierList;

    public AdapterSuppliersList(Context context, ArrayList<SupplierModel>  mSupplierList, int width) {
        this.mContext = context;
        this.mSupplierList = mSupplierList;
        this.width = width;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_suppliers, parent, false);
        final CustomViewHolder holder = new CustomViewHolder(view);
        // Set once per holder at creation, so recycled rows keep one listener that always uses the
        // position at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupplierDetailFragment fragment = new SupplierDetailFragment(mSupplierList.get(holder.getAdapterPosition()).getId());
                Constants.mDashboardActivity.changeFragment(fragment,"SupplierDetailFragment");
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        holder.txtSeedName.setText(mSupplierList.get(position).getName());
        // The description is hidden when it is empty or the literal string null; its text is set
        // either way.
        if(!mSupplierList.get(position).getDescription().equals("null") && !mSupplierList.get(position).getDescription().equals("")){
            holder.txtDescription.setVisibility(View.VISIBLE);
        }else{
            holder.txtDescription.setVisibility(View.GONE);
        }
        holder.txtDescription.setText(mSupplierList.get(position).getDescription());
        String City = mSupplierList.get(position).getCity();
        Log.e("City","City "+City);
        // Location is the city if present, otherwise the tahsil, followed by the district: city A
        // with district B gives A, B. If neither city nor tahsil is usable, only the district name
        // is shown. A value of null or the empty string counts as absent.
        String location = "";
        if(!City.equals("null") && City.length()>0){
            location += mSupplierList.get(position).getCity()+", ";
        }else if(!mSupplierList.get(position).getTahsil_name().equals("null") && mSupplierList.get(position).getTahsil_name().length()>0){
            location += mSupplierList.get(position).getTahsil_name()+", ";
        }
        location += mSupplierList.get(position).getDistrict_name();
        holder.txtSellerLocation.setText(location);
        // If the Picasso call throws, the default profile drawable is loaded instead.
        try {
            Picasso.get().load(mSupplierList.get(position).getImage()).placeholder(R.drawable.default_profile).into(holder.profileImageToolbar);
        }catch (Exception e){
            Picasso.get().load(R.drawable.default_profile).placeholder(R.drawable.default_profile).into(holder.profileImageToolbar);
        }
    }

    @Override
    public int getItemCount() {
        // A null supplier list counts as empty.
        return mSupplierList != null ? mSupplierList.size() : 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileImage_toolbar)
        CircleImageView profileImageToolbar;
        @BindView(R.id.txt_Seed_name)
        TextView txtSeedName;
        @BindView(R.id.txt_seller_location)
        TextView txtSellerLocation;
        @BindView(R.id.txt_description)
        TextView txtDescription;


        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }
    }
}
