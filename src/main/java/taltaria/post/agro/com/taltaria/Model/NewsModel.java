/*
 * A news item with a type, headline, detail text and date. It can also carry a YouTube link with
 * its thumbnail and an advertisement thumbnail path.
 */
package taltaria.post.agro.com.taltaria.Model;

/**
 * A news item. Deatil is kept as the reply spells it.
 */
public class NewsModel {
    /**
     * All fields are Strings and null until set. The date stays unparsed, and the link and
     * thumbnail fields hold the text exactly as given.
     */
    String id, type, headline, deatil, date, youtube_link, video_thumbnail, advertisement_img_thumb_path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getDeatil() {
        return deatil;
    }

    public void setDeatil(String deatil) {
        this.deatil = deatil;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public void setYoutube_link(String youtube_link) {
        this.youtube_link = youtube_link;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    public String getAdvertisement_img_thumb_path() {
        return advertisement_img_thumb_path;
    }

    public void setAdvertisement_img_thumb_path(String advertisement_img_thumb_path) {
        this.advertisement_img_thumb_path = advertisement_img_thumb_path;
    }
}
