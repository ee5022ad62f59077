/*
 * Holds a customer's profile: name, age, contact, assets, family, education, work unit and two
 * amounts. String getters turn null into an empty string, while the numeric fields have no null
 * case and read 0 when never filled.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * Customer details shown before a purchase. Serializable, because it travels in an Intent.
 */
public class CheckCustomerBean implements Serializable {
    private String name;
    /**
     * age is a primitive int, so an age of 0 cannot be told apart from one that was never set.
     */
    private int age;
    private String mobile;
    private String house;
    private String car;
    private String marriage;
    private String children;
    private String education;
    private String workUnit;
    /**
     * The two amounts are doubles, so sums or differences of them may carry small binary rounding
     * errors and should be formatted before display.
     */
    private double loanAmount;
    private double creditTotal;

    public String getName() {
        return name == null ? "" : name;
    }

    public int getAge() {
        return age;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getHouse() {
        return house == null ? "" : house;
    }

    public String getCar() {
        return car == null ? "" : car;
    }

    public String getMarriage() {
        return marriage == null ? "" : marriage;
    }

    public String getChildren() {
        return children == null ? "" : children;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    public String getWorkUnit() {
        return workUnit == null ? "" : workUnit;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public double getCreditTotal() {
        return creditTotal;
    }
}
