/*
 * Holds one category's name, image, id, selected-image value and a selection flag as mutable
 * fields with plain getters and setters.
 */
package taltaria.post.agro.com.taltaria.Model;

public class CategoryModel {
    String name;
    String Image;

    String Category_id, SelectedImage;

    public String getSelectedImage() {
        return SelectedImage;
    }

    public void setSelectedImage(String selectedImage) {
        SelectedImage = selectedImage;
    }

    public String getCategory_id() {
        return Category_id;
    }

    public void setCategory_id(String category_id) {
        Category_id = category_id;
    }

    /**
     * Starts false, and isSelected and setSelected only read and write it, so any single-selection
     * rule must be kept by callers.
     */
    boolean IsSelected;

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
