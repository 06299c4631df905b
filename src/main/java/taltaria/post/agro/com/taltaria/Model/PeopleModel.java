package taltaria.post.agro.com.taltaria.Model;

/**
 * A person interested in a post: the name, and the user and post ids that open the chat with them.
 */
public class PeopleModel {
    String id, name, post_id;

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

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }
}
