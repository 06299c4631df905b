/*
 * Fills a list of filter rows, each showing a name and a round image loaded with Picasso from the
 * model's image path. The list passed to the constructor is kept and read on every bind, so
 * changes to it show after a notify call. Row taps are only logged. Each position reports its own
 * view type, so RecyclerView keeps a separate holder pool per position and only reuses a holder
 * for the same position.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Model.FilterModel;
import taltaria.post.agro.com.taltaria.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Filter adapter
 */
public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.CustomViewHolder> {

    /**
     * Shared with the caller; a null list yields zero rows.
     */
    private ArrayList<FilterModel> mFilterList;

    /**
     * Arraylist Constructor
     */
    public AdapterFilter(Context context, ArrayList<FilterModel> mFilterList) {
        // The context argument is not kept; inflation uses the parent's context instead.
        this.mFilterList = mFilterList;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_filter, parent, false);

        final CustomViewHolder holder = new CustomViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only writes a log line, so rows have no selection or navigation
                // behaviour.
                Log.e("profile", "profile demo");
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {

        holder.txtName.setText(mFilterList.get(position).getName());

        // A load that throws falls back to the bundled categories_default image, the same one used
        // as placeholder while a remote image loads.
        try {

            Picasso.get().load(mFilterList.get(position).getImage()).placeholder(R.drawable.categories_default).into(holder.profileImageToolbar);

        } catch (Exception e) {
            Picasso.get().load(R.drawable.categories_default).into(holder.profileImageToolbar);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mFilterList != null ? mFilterList.size() : 0;
    }

    /**
     * Initialise all the UI to show
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profileImage_toolbar)
        CircleImageView profileImageToolbar;

        @BindView(R.id.txt_name)
        TextView txtName;

        CustomViewHolder(View itemView) {
            super(itemView);
            // Binds the two @BindView fields through AdapterFilter$CustomViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type: ten rows give types 0 to 9,
        // so onCreateViewHolder runs for each new position and holders are never shared between
        // positions.
        return position;
    }
}
