/*
 * Mutable holder for a name and an id string, both null until their setters are called.
 */
package taltaria.post.agro.com.taltaria.Model;

public class DialogModel {

    String Name,id;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
