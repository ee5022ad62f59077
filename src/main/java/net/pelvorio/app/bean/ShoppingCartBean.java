/*
 * Holds a cart summary: a chosen count, an amount, an adapter position and two lists of entries.
 * Each entry can act as a section header or as a row in a sectioned list of the
 * BaseRecyclerViewAdapterHelper library. All fields are set through setters, and the list getters
 * give a new empty list in place of null.
 */
package net.pelvorio.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartBean {

    private int chosenNum;
    private double amount;
    private List<AvaliableBean> avaliable;
    private List<AvaliableBean> unAvaliable;
    private int adapterPosition;

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public int getChosenNum() {
        return chosenNum;
    }

    public void setChosenNum(int chosenNum) {
        this.chosenNum = chosenNum;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * When the field is null, each call returns a new empty list, so items added to it are not
     * kept. Use setAvaliable to store a list.
     */
    public List<AvaliableBean> getAvaliable() {
        if (avaliable == null) {
            return new ArrayList<>();
        }
        return avaliable;
    }

    public void setAvaliable(List<AvaliableBean> avaliable) {
        this.avaliable = avaliable;
    }

    /**
     * Same rule as getAvaliable: a null field gives a fresh empty list that is not saved.
     */
    public List<AvaliableBean> getUnAvaliable() {
        if (unAvaliable == null) {
            return new ArrayList<>();
        }
        return unAvaliable;
    }

    public void setUnAvaliable(List<AvaliableBean> unAvaliable) {
        this.unAvaliable = unAvaliable;
    }

    /**
     * One cart entry. The constructor flags whether it is a header and passes the header text to
     * SectionEntity, and it also keeps that text in shoppingHeader. A later setShoppingHeader call
     * changes only this local copy.
     */
    public static class AvaliableBean extends SectionEntity {

        public AvaliableBean(boolean isHeader, String shoppingHeader) {
            super(isHeader, shoppingHeader);
            this.shoppingHeader = shoppingHeader;
        }

        private long customerId;
        private String name;
        private double discount;
        private String shoppingHeader;
        private String loanAmt;

        public String getLoanAmt() {
            return loanAmt == null ? "" : loanAmt;
        }

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getShoppingHeader() {
            return shoppingHeader == null ? "" : shoppingHeader;
        }

        public void setShoppingHeader(String shoppingHeader) {
            this.shoppingHeader = shoppingHeader;
        }
    }
}
