/*
 * Mutable holder pairing a post type id with a name, both Strings that stay null until set.
 */
package taltaria.post.agro.com.taltaria.Model;

public class PostTypeModel {
    String postType_id;

    public String getPostType_id() {
        return postType_id;
    }

    public void setPostType_id(String postType_id) {
        this.postType_id = postType_id;
    }

    String name ;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
