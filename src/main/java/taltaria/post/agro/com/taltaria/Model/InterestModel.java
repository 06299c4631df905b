/*
 * Holds one interest entry: the item's image and name, a favourite flag, the seller's name, image
 * and location, a price and a post id. Each is a mutable String with a plain getter and setter and
 * no checks.
 */
package taltaria.post.agro.com.taltaria.Model;

public class InterestModel {
    /**
     * IsFavourite is a String, not a boolean, so callers compare its text; nothing here restricts
     * the values it may hold.
     */
    String InterestImage, InterestName, IsFavourite;
    String SellerName, SellerImage,SellerLocation;
    /**
     * Price is kept as text and never parsed or checked here, so any formatting is left to the
     * code that sets or shows it.
     */
    String Price,post_id;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getInterestImage() {
        return InterestImage;
    }

    public void setInterestImage(String interestImage) {
        InterestImage = interestImage;
    }

    public String getInterestName() {
        return InterestName;
    }

    public void setInterestName(String interestName) {
        InterestName = interestName;
    }

    public String getIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        IsFavourite = isFavourite;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }

    public String getSellerImage() {
        return SellerImage;
    }

    public void setSellerImage(String sellerImage) {
        SellerImage = sellerImage;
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
