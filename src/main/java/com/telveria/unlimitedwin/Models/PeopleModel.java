/*
 * Holds one row of recent payouts, built in ActMain from three resource string arrays. The fields
 * are set only in the constructor and read through the getters.
 */
package com.telveria.unlimitedwin.Models;

/**
 * One row of the recent payouts: name, avatar drawable id, mobile number and amount.
 */
public class PeopleModel {
    private String name;
    /**
     * A drawable resource id, not an image; ActMain passes R.drawable.ic_avatar for every row.
     */
    private int image_drawable;
    private String mobile_number;
    /**
     * Kept as the string from the resource array and never parsed to a number here.
     */
    private String amount;

    public PeopleModel(String name, int image_drawable, String mobile_number, String amount) {
        this.name = name;
        this.image_drawable = image_drawable;
        this.mobile_number = mobile_number;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public int getImage_drawable() {
        return image_drawable;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getAmount() {
        return amount;
    }
}
