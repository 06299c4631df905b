package taltaria.post.agro.com.taltaria.Model;

/**
 * A filter row: a name and an image, both null until set.
 */
public class FilterModel {
    String name, image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
