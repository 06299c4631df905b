/*
 * A post shown in the favourites and recently viewed lists, with the seller's name, image and
 * location next to the post's name, price and image.
 */
package taltaria.post.agro.com.taltaria.Model;

/**
 * A post in the favourite or recently viewed lists.
 */
public class FavouritesModel {
    /**
     * Every field is a String and null until its setter runs. isfavourite holds the flag as text,
     * not as a boolean.
     */
    String post_id, name, price, sellerName, location, sellerImage, isfavourite, image;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSellerImage() {
        return sellerImage;
    }

    public void setSellerImage(String sellerImage) {
        this.sellerImage = sellerImage;
    }

    public String getIsfavourite() {
        return isfavourite;
    }

    public void setIsfavourite(String isfavourite) {
        this.isfavourite = isfavourite;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
