/*
 * Supplies navigation drawer rows from a list of NavItem, each showing title, subtitle and icon. A
 * selected item gets a highlighted background and its selected icon; the others get a transparent
 * background and the normal icon. A view handed back by the framework is reused instead of
 * inflating a new one.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.Model.NavItem;
import taltaria.post.agro.com.taltaria.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class DrawerListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<NavItem> mNavItems;

    public DrawerListAdapter(Context context, ArrayList<NavItem> navItems) {
        mContext = context;
        mNavItems = navItems;
    }

    @Override
    public int getCount() {
        // There is no null guard, so the list passed in must not be null.
        return mNavItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mNavItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View v;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout_* attributes on the row layout's root are not
            // applied.
            v = inflater.inflate(R.layout.drawer_item, null);
        } else {
            v = view;
        }
        // Child views are looked up on every call, since no holder is cached on the row.
        TextView titleView = v.findViewById(R.id.title);
        TextView subtitleView = v.findViewById(R.id.subTitle);
        ImageView iconView = v.findViewById(R.id.icon);
        RelativeLayout relative_sidemenu = v.findViewById(R.id.rel_side_menu);
        titleView.setText(mNavItems.get(position).mTitle);
        subtitleView.setText(mNavItems.get(position).mSubtitle);
        // This icon is overwritten in both branches below; the branch decides the final icon.
        iconView.setImageResource(mNavItems.get(position).mIcon);
        if (mNavItems.get(position).isSelected()) {
            // A background is set in both branches, so a reused row loses the highlight of the
            // item it showed before.
            relative_sidemenu.setBackground(mContext.getResources().getDrawable(R.drawable.bg_transperent_sidemenu));
            iconView.setImageResource(mNavItems.get(position).mSelectedIcon);
        } else {
            relative_sidemenu.setBackground(mContext.getResources().getDrawable(R.color.transparent));
            iconView.setImageResource(mNavItems.get(position).mIcon);
        }
        return v;
    }

}
