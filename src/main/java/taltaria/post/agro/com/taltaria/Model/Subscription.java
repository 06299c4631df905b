/*
 * A subscription plan as plain text fields: id, name, status, validity, the fee text to display
 * and a discount note.
 */
package taltaria.post.agro.com.taltaria.Model;

/**
 * A subscription plan as listed by the server.
 */
public class Subscription {
    /**
     * Nothing is parsed or checked, so the fee and validity are shown exactly as received.
     */
    String id, name, status, validity, displayFees, discountText;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getDisplayFees() {
        return displayFees;
    }

    public void setDisplayFees(String displayFees) {
        this.displayFees = displayFees;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }
}
