/*
 * A pair of strings set once by the constructor. No setters exist, so an entity never changes
 * after it is built, and null or empty values pass through unchecked.
 */
package com.example.administrator.teagarden.entity.dealer;

/**
 * A dealer of the user's list: name and phone.
 */
public class DealerEntity {
    private String dealerName;
    private String dealerPhone;

    public DealerEntity(String dealerName, String dealerPhone) {
        this.dealerName = dealerName;
        this.dealerPhone = dealerPhone;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerPhone() {
        return dealerPhone;
    }
}
