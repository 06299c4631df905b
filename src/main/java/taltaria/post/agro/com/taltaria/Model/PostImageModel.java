package taltaria.post.agro.com.taltaria.Model;

/**
 * One image of a post.
 */
public class PostImageModel {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
