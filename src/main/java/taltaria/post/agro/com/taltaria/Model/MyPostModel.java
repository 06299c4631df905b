/*
 * Holds one post's data as mutable Strings: id, seed name and image, seller location, price,
 * interested count, category name and post status. Each has a plain getter and setter, and no
 * value is checked.
 */
package taltaria.post.agro.com.taltaria.Model;

public class MyPostModel {
    String id, SeedImage, SeedName,SellerLocation;
    /**
     * InteretsedCount is stored as text, so callers must parse it before doing any arithmetic;
     * nothing here keeps it numeric.
     */
    String Price,InteretsedCount;
    /**
     * PostStatus is free text; this class enforces no set of allowed values.
     */
    String category_name,PostStatus;

    public String getPostStatus() {
        return PostStatus;
    }

    public void setPostStatus(String postStatus) {
        PostStatus = postStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getInteretsedCount() {
        return InteretsedCount;
    }

    public void setInteretsedCount(String interetsedCount) {
        InteretsedCount = interetsedCount;
    }

    public String getSeedImage() {
        return SeedImage;
    }

    public void setSeedImage(String seedImage) {
        SeedImage = seedImage;
    }

    public String getSeedName() {
        return SeedName;
    }

    public void setSeedName(String seedName) {
        SeedName = seedName;
    }

    public String getSellerLocation() {
        return SellerLocation;
    }

    public void setSellerLocation(String sellerLocation) {
        SellerLocation = sellerLocation;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }
}
