/*
 * A directory user as listed by TradersFragment, with an id, name, short description, place names
 * and a profile image.
 */
package taltaria.post.agro.com.taltaria.Model;

/**
 * A user of the traders directory.
 */
public class SupplierModel {
    /**
     * The name is the business name, or the full name when that is empty. image is a full address
     * made of base_url plus the profile picture path.
     */
    String id, name, description, city, tahsil_name, district_name, image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTahsil_name() {
        return tahsil_name;
    }

    public void setTahsil_name(String tahsil_name) {
        this.tahsil_name = tahsil_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
