/*
 * Holds one item's price, name and description, fixed at construction; IPay.parse builds one per
 * resource row, keyed by pay code.
 */
package com.game.main;

public class PayEntity {

    private final int price;
    private final String name;
    private final String desc;

    public PayEntity(int price, String name, String desc) {
        this.price = price;
        this.name = name;
        this.desc = desc;
    }

    public int getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
