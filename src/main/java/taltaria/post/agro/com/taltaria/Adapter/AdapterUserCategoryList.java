/*
 * Shows categories in a RecyclerView, each row with a name, an image and a bar that marks the
 * selected category. A row tap writes the chosen category id and position into the owning
 * TradersFragment and resets its OFFSET to 0. It then asks the fragment to fetch the matching list
 * and to refresh the category rows. The category list is held by the reference passed in, so its
 * selection flags are read at every bind.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.TradersFragment;
import taltaria.post.agro.com.taltaria.Model.CategoryModel;
import taltaria.post.agro.com.taltaria.R;

import android.content.Context;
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

public class AdapterUserCategoryList extends RecyclerView.Adapter<AdapterUserCategoryList.CustomViewHolder> {

    private ArrayList<CategoryModel> mCategoryList;
    TradersFragment tradersFragment;

    /**
     * mContext is accepted but not stored.
     */
    public AdapterUserCategoryList(Context mContext, TradersFragment tradersFragment, ArrayList<CategoryModel> mCategoryList) {
        this.mCategoryList = mCategoryList;
        this.tradersFragment = tradersFragment;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category, parent, false);
        final CustomViewHolder holder = new CustomViewHolder(view);
        // The listener is attached once per holder rather than on every bind. It reads
        // getAdapterPosition() at click time, so a recycled holder acts on the row it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar appears at once. Its later state comes from isSelected() when the row is
                // bound again.
                holder.viewBar.setVisibility(View.VISIBLE);
                // Resetting OFFSET means the request for the new category starts from 0 instead of
                // continuing from the previous category's offset.
                tradersFragment.OFFSET = 0;
                // The category is stored before the request, which reads it.
                tradersFragment.SelectedUsertypeId = mCategoryList.get(holder.getAdapterPosition()).getCategory_id();
                tradersFragment.SelectedUsertypePosition = holder.getAdapterPosition();
                tradersFragment.GetBuyerSupplierList();
                tradersFragment.NotifyCategoryList(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

        holder.txtCategoryName.setText(mCategoryList.get(position).getName());
        // Any exception while building the image request is swallowed, so the name still shows and
        // the bind finishes.
        try {
            Picasso.get().load(mCategoryList.get(position).getImage()).into(holder.imgCategoryImage);
        } catch (Exception e) {
        }

        // For a selected row the selected image is loaded into the same ImageView after the normal
        // one, and the later request takes that view.
        if (mCategoryList.get(position).isSelected()) {
            holder.viewBar.setVisibility(View.VISIBLE);
            try {
                Picasso.get().load(mCategoryList.get(position).getSelectedImage()).into(holder.imgCategoryImage);
            } catch (Exception ignored) {
            }
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so selected and unselected rows
            // keep the same height.
            holder.viewBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mCategoryList != null ? mCategoryList.size() : 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_bar)
        View viewBar;
        @BindView(R.id.img_category_image)
        ImageView imgCategoryImage;
        @BindView(R.id.txt_category_name)
        TextView txtCategoryName;

        CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
