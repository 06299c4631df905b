/*
 * Lists subscription plans as single-choice rows with a radio button. mSelectedItem holds the
 * chosen position, and each bind checks only the row at that position. A click stores the holder's
 * current position, rebinds every row with notifyDataSetChanged, then reports the position to the
 * OnItemClickListener. A plan named "FREE" is dimmed and disabled while
 * SubscriptionsFragment.freeSubscriptionUse equals "yes", ignoring case.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Fragment.SubscriptionsFragment;
import taltaria.post.agro.com.taltaria.Model.Subscription;
import taltaria.post.agro.com.taltaria.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SubscriptionRVAdapter extends RecyclerView.Adapter<SubscriptionRVAdapter.SubscriptionVH> {

    Context context;
    List<Subscription> list;
    /**
     * -1 means no plan chosen; it matches no position, so no row is checked.
     */
    public int mSelectedItem = -1;

    private OnItemClickListener onItemClickListener;


    public SubscriptionRVAdapter(Context context, List<Subscription> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SubscriptionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View screenView = LayoutInflater.from(context).inflate(R.layout.adapter_subscription_item, parent, false);

        // The holder gets the listener as it stands when the holder is created.
        return new SubscriptionVH(screenView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final SubscriptionVH holder, final int position) {

        // Checked state is bound for every row, so only the selected plan shows checked.
        holder.rbSubscription.setChecked(position == mSelectedItem);

        // getName() must be non-null here because equalsIgnoreCase is called on it. The static
        // flag is read again on every bind.
        if (list.get(position).getName().equalsIgnoreCase("FREE") && SubscriptionsFragment.freeSubscriptionUse.equalsIgnoreCase("yes")) {
            holder.llMain.setAlpha(0.5f);
            // Only clickability is turned off; listeners from an earlier bind of a recycled holder
            // stay attached. The disabled radio button and non-clickable row block them.
            holder.itemView.setClickable(false);
            holder.rbSubscription.setEnabled(false);
        } else {
            holder.llMain.setAlpha(1f);
            holder.rbSubscription.setEnabled(true);
            // setOnClickListener also makes the row clickable again, undoing setClickable(false)
            // from an earlier bind of a recycled holder.
            View.OnClickListener clickListener = view -> {
                // The position is read at click time, not captured at bind, so it stays correct if
                // rows have moved since.
                mSelectedItem = holder.getAdapterPosition();
                // A full rebind unchecks the old row: with plan 2 chosen, a tap on row 0 sets
                // mSelectedItem to 0, and row 2 rebinds with 2 == 0 false.
                notifyDataSetChanged();
                // This call has no null check, so setOnItemClickListener must be called before any
                // row can be tapped.
                onItemClickListener.onItemClick(mSelectedItem);
            };

            holder.rbSubscription.setOnClickListener(clickListener);
            holder.itemView.setOnClickListener(clickListener);
        }


        // TextUtils.isEmpty treats null and "" alike, so either hides the name view.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvName.setText(list.get(position).getName());
            holder.tvName.setVisibility(View.VISIBLE);
        } else
            holder.tvName.setVisibility(View.GONE);

        if (list.get(position).getStatus() != null && !TextUtils.isEmpty(list.get(position).getStatus())) {
            holder.tvExpired.setText(list.get(position).getStatus());
            holder.tvExpired.setVisibility(View.VISIBLE);
        } else
            holder.tvExpired.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(list.get(position).getValidity())) {
            holder.tvValidity.setText(list.get(position).getValidity());
            holder.tvValidity.setVisibility(View.VISIBLE);
        } else
            holder.tvValidity.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(list.get(position).getDisplayFees())) {
            holder.tvFees.setText(list.get(position).getDisplayFees());
            holder.tvFees.setVisibility(View.VISIBLE);
        } else
            holder.tvFees.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(list.get(position).getDiscountText())) {
            holder.tvDiscountText.setText(list.get(position).getDiscountText());
            holder.tvDiscountText.setVisibility(View.VISIBLE);
        } else
            holder.tvDiscountText.setVisibility(View.GONE);

        // An ACTIVE status (any case) hides the status text shown above. Only other statuses stay
        // visible, e.g. "EXPIRED" shows while "active" does not.
        if (list.get(position).getStatus() != null)
            if (list.get(position).getStatus().equalsIgnoreCase("ACTIVE"))
                holder.tvExpired.setVisibility(View.GONE);
        // The separator line is hidden on the last row only: with 4 plans, position 3.
        if (list.size() - 1 == position)
            holder.vLine.setVisibility(View.GONE);
        else
            holder.vLine.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }

    /**
     * The holder is static and finds its views with findViewById, once per holder.
     */
    public static class SubscriptionVH extends RecyclerView.ViewHolder {

        LinearLayout llMain;
        RadioButton rbSubscription;
        TextView tvName;
        TextView tvExpired;
        TextView tvValidity;
        TextView tvFees;
        TextView tvDiscountText;
        View vLine;
        OnItemClickListener onItemClickListener;

        public SubscriptionVH(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;

            llMain = itemView.findViewById(R.id.ll_main);
            rbSubscription = itemView.findViewById(R.id.rb_subscription);
            tvName = itemView.findViewById(R.id.tv_name);
            tvExpired = itemView.findViewById(R.id.tv_expired);
            tvValidity = itemView.findViewById(R.id.tv_validity);
            tvFees = itemView.findViewById(R.id.tv_fees);
            tvDiscountText = itemView.findViewById(R.id.tv_discount_text);
            vLine = itemView.findViewById(R.id.v_line);
        }

    }

    /**
     * Receives the adapter position of the plan just chosen.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
