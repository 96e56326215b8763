/*
 * Holds the country code that Gson fills from the lookup's JSON answer, matched by its serialized
 * name.
 */
package com.galtator.smartbarcode.scanner.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The country lookup's answer (GET /json); only the country code is read.
 */
public class Country {
    @SerializedName("countryCode")
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
