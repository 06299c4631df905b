/*
 * Holds a title, a subtitle and two int icon values, all public and set once by the constructor,
 * plus a private selection flag that starts false.
 */
package taltaria.post.agro.com.taltaria.Model;

public class NavItem {
    public String mTitle;
    public String mSubtitle;
    public int mIcon,mSelectedIcon;


    public NavItem(String title, String subtitle, int icon, int selectedIcon) {
        mTitle = title;
        mSubtitle = subtitle;
        mIcon = icon;
        mSelectedIcon = selectedIcon;
    }

    private boolean IsSelected;

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
