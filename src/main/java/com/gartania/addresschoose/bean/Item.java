/*
 * Plain holder for one list entry: a display name plus a public selection flag, with toString
 * printing only the name.
 */
package com.gartania.addresschoose.bean;

public class Item {

    public String itemName;

    public boolean isChoose;

    public Item(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String toString() {
        return "Item{" +
                "itemName='" + itemName + '\'' +
                '}';
    }
}
