/*
 * Binds a list of people to rows and sends a tap on a row to the chat screen through the dashboard
 * activity kept in Constants. The tap handler is set once per holder and reads the holder's
 * adapter position at tap time, so it picks the person the row shows at that moment. It passes
 * that person's id and post id with "My Post".
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Model.PeopleModel;
import taltaria.post.agro.com.taltaria.Fragment.ChatPersnoalFragment;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Lists people by name. A tap on a row opens the chat with that person.
 */
public class AdapterPeopleList extends RecyclerView.Adapter<AdapterPeopleList.CustomViewHolder> {

    Context mContext;
    /**
     * Kept by reference; a null list shows as zero rows.
     */
    private ArrayList<PeopleModel> mPeopleList;
    int width;


    public AdapterPeopleList(Context context, ArrayList<PeopleModel> peopleList, int width) {
        this.mContext = context;
        this.mPeopleList = peopleList;
        this.width = width;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_people, viewGroup, false);
        CustomViewHolder holder = new CustomViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner opens the chat with this person about the post.
                PeopleModel person = mPeopleList.get(holder.getAdapterPosition());
                Constants.mDashboardActivity.changeFragment(new ChatPersnoalFragment(person.getId(), person.getPost_id(), "My Post"), "ChatPersnoalFragment");
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        // Only the name is written; the location, date and image views are bound but keep what the
        // row layout gives them.
        customViewHolder.txtSeedName.setText(mPeopleList.get(i).getName());

    }

    @Override
    public int getItemCount() {
        return mPeopleList != null ? mPeopleList.size() : 0;
    }


    /**
     * Its four view fields are filled by ButterKnife.bind in the constructor through the matching
     * binding class, which needs them non-private.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_Seed_name)
        TextView txtSeedName;

        @BindView(R.id.txt_seller_location)
        TextView txtSellerLocation;

        @BindView(R.id.profileImage)
        CircleImageView profileImage;


        @BindView(R.id.txt_date)
        TextView txtDate;


        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }
    }


}
