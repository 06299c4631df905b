/*
 * Holds one user type as four mutable Strings: id, Name, LangName and grouptype. Each is read and
 * written through a plain getter and setter with no checks, and reads as null until set.
 */
package taltaria.post.agro.com.taltaria.Model;

public class UsertypeModel {
    String id, Name, LangName, grouptype;

    public String getLangName() {
        return LangName;
    }

    public void setLangName(String langName) {
        LangName = langName;
    }

    public String getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(String grouptype) {
        this.grouptype = grouptype;
    }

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
