/*
 * Holds one top-up choice as a selected flag plus money and token count kept as strings.
 */
package net.pelvorio.app.bean;

/**
 * One selectable top-up amount: the money and the number of tokens it buys.
 */
public class TokenSelectMoneyBean {
    private boolean selected;
    private String money;
    private String num;

    public TokenSelectMoneyBean(boolean selected, String money, String num) {
        this.selected = selected;
        this.money = money;
        this.num = num;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setting one item selected does not touch the flag of any other item.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * money and num stay text, so they are shown as given and must be parsed for any arithmetic.
     */
    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getNum() {
        return num == null ? "" : num;
    }
}
