package taltaria.post.agro.com.taltaria.Model;

/**
 * A person interested in a post: the name, and the id that opens the chat with them.
 */
public class PeopleModel {
    String id, name;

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
}
