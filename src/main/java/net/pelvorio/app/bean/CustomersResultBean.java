/*
 * Holds one customer search row with string id, name, amount and time plus a numeric state; none
 * of the string getters ever returns null.
 */
package net.pelvorio.app.bean;

/**
 * One row of the customer search. amount is a numeric string.
 */
public class CustomersResultBean {
    private String id;
    private String name;
    /**
     * amount is text, so an empty string from getAmount must be handled before parsing it as a
     * number.
     */
    private String amount;
    private String time;
    private int state;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public int getState() {
        return state;
    }
}
