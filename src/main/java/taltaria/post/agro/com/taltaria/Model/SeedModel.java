/*
 * Holds one entry of a seed list. Its item fields include id, name, image, favourite flag, seller
 * details, type and price, and two further groups hold advertiser and ad fields; all are mutable
 * Strings with plain getters and setters. A boolean flag, IsAdvAdded, starts false and is the only
 * value that is not a String. Nothing here checks or links the groups, so an instance may carry
 * any mix of them, and unset fields read as null.
 */
package taltaria.post.agro.com.taltaria.Model;

public class SeedModel {
    String id,SeedImage, SeedName, IsFavourite;
    /**
     * Initialised to false explicitly; its accessors are named isAdvAdded and setAdvAdded,
     * dropping the field's Is prefix.
     */
    boolean IsAdvAdded = false;


    /**
     * Advertiser fields, kept beside the item fields in the same object; each is null until its
     * setter runs.
     */
    String pk_id,advertiser_name,mobile_no,city;


    /**
     * Ad content fields; is_impress_click and display_type are Strings, so callers compare their
     * text rather than a boolean or an enum.
     */
    String ad_type,ad_name,ad_website_url,ad_image_path,video_thumbnail,display_type,is_impress_click;

    /**
     * Type is free text; no list of accepted values is kept here.
     */
    String SellerName, SellerImage,SellerLocation,Type;

    /**
     * Price stays text and is never parsed here, so any numeric checks belong to callers.
     */
    String Price;

    public boolean isAdvAdded() {
        return IsAdvAdded;
    }

    public void setAdvAdded(boolean advAdded) {
        IsAdvAdded = advAdded;
    }

    public String getNew_website_url() {
        return new_website_url;
    }

    public void setNew_website_url(String new_website_url) {
        this.new_website_url = new_website_url;
    }

    /**
     * Declared below its accessors, which Java allows for fields; it is separate from
     * ad_website_url, and each has its own getter and setter.
     */
    String new_website_url;
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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


    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getAdvertiser_name() {
        return advertiser_name;
    }

    public void setAdvertiser_name(String advertiser_name) {
        this.advertiser_name = advertiser_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_website_url() {
        return ad_website_url;
    }

    public void setAd_website_url(String ad_website_url) {
        this.ad_website_url = ad_website_url;
    }

    public String getAd_image_path() {
        return ad_image_path;
    }

    public void setAd_image_path(String ad_image_path) {
        this.ad_image_path = ad_image_path;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getIs_impress_click() {
        return is_impress_click;
    }

    public void setIs_impress_click(String is_impress_click) {
        this.is_impress_click = is_impress_click;
    }
}
