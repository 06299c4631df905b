/*
 * Feeds a horizontal or vertical list of category rows, each showing a name and an image, plus a
 * bar that marks the selected row. The adapter reads from a list it shares with MainFragment and
 * writes back into that fragment's public fields when a row is tapped. A tap resets the fragment's
 * paging state, asks it to load the ads for the tapped category, and records which category and
 * position are selected. Binding reads each model's selected flag to pick the bar visibility and
 * the image, so the selection only shows correctly after the list's flags are updated and the rows
 * are rebound.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.MainFragment;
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

public class AdapterCategoryList extends RecyclerView.Adapter<AdapterCategoryList.CustomViewHolder> {

    //Global Variable
    private ArrayList<CategoryModel> mCategoryList;
    /**
     * Shared with the click handler, which writes its paging and selection fields directly, so
     * this must be non-null before any row is tapped.
     */
    MainFragment mainFragment;

    /**
     * Arraylist Constructor
     */
    public AdapterCategoryList(Context mContext, MainFragment mainFragment, ArrayList<CategoryModel> mCategoryList) {
        this.mCategoryList = mCategoryList;
        this.mainFragment = mainFragment;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        // This method will return the view which we have created in row_category.xml file.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_category, parent, false);

        //Call the Constructor to initialise the custom view holder
        final CustomViewHolder holder = new CustomViewHolder(view);

        // One listener per holder; it reads getAdapterPosition() at click time, so it follows the
        // row even after the holder is recycled for another position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the bar on the tapped row right away, before any rebind applies the
                // model's selected flag.
                holder.viewBar.setVisibility(View.VISIBLE);

                // Offset, ad list and start index go back to zero so the new category loads from
                // its first page instead of appending to the old category's results.
                mainFragment.OFFSET = 0;
                mainFragment.AdsList.clear();
                mainFragment.StartFrom = 0;

                // "ShowProgress" is passed through as the mode string for this load.
                mainFragment.GetListOfCategory(mCategoryList.get(holder.getAdapterPosition()).getCategory_id(), "ShowProgress");

                // The id and position are stored after the load is started; both come from the
                // same adapter position as the request.
                mainFragment.SelectedCategoryId = mCategoryList.get(holder.getAdapterPosition()).getCategory_id();
                mainFragment.SelectedCategoryPosition = holder.getAdapterPosition();
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

        holder.txtCategoryName.setText(mCategoryList.get(position).getName());

        try {
            // A path that the load call refuses leaves the row without an image, so binding still
            // goes on to the selection state.
            Picasso.get().load(mCategoryList.get(position).getImage()).into(holder.imgCategoryImage);
        } catch (Exception e) {
            // Cancelling any earlier request on this view and clearing its drawable stops a
            // recycled holder from showing the image of the row it held before.
            Picasso.get().cancelRequest(holder.imgCategoryImage);
            holder.imgCategoryImage.setImageDrawable(null);
        }

        // For a selected row a second load targets the same ImageView, and Picasso drops the
        // pending normal-image request on that view, so the selected image wins.
        if (mCategoryList.get(position).isSelected()) {
            holder.viewBar.setVisibility(View.VISIBLE);

            // If this load throws, the row keeps whatever the first load set.
            try {
                Picasso.get().load(mCategoryList.get(position).getSelectedImage()).into(holder.imgCategoryImage);
            } catch (Exception e) {

            }

        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so selected and unselected rows
            // have the same height.
            holder.viewBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return mCategoryList != null ? mCategoryList.size() : 0;
    }

    /**
     * Initialise all the UI
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_category_image)
        ImageView imgCategoryImage;

        @BindView(R.id.txt_category_name)
        TextView txtCategoryName;

        @BindView(R.id.view_bar)
        View viewBar;

        CustomViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching _ViewBinding class; the fields
            // stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
