/*
 * Scanned or generated code record that both Gson (through the SerializedName keys) and Java
 * serialization can carry. It holds a title, type, raw data, image bytes, date, an int image
 * value, barcode format, category, and four optional data parts.
 */
package com.galtator.smartbarcode.scanner.data.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class QRCode implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("data")
    private String data;
    /**
     * Kept as raw bytes; the getter and setter pass the array itself, so a caller that edits it
     * also edits this object.
     */
    @SerializedName("images")
    private byte[] images;
    @SerializedName("date")
    private String date;
    @SerializedName("d_image")
    private int dImage;
    @SerializedName("barcode_format")
    private String barcodeFormat;
    @SerializedName("category")
    private String category;
    @SerializedName("data_first")
    private String dataFirst;
    @SerializedName("data_second")
    private String dataSecond;
    @SerializedName("data_third")
    private String dataThird;
    @SerializedName("data_fourth")
    private String dataFourth;

    /**
     * Leaves every field at its Java default: id 0, dImage 0, references null.
     */
    public QRCode() {
    }

    /**
     * Sets the main fields only; id stays 0 and dataFirst through dataFourth stay null until their
     * setters are called.
     */
    public QRCode(String title, String type, String data, byte[] images, String date, int dImage, String barcodeFormat, String category) {
        this.title = title;
        this.type = type;
        this.data = data;
        this.images = images;
        this.date = date;
        this.dImage = dImage;
        this.barcodeFormat = barcodeFormat;
        this.category = category;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public String getCategory() {
        return category;
    }

    public int getDImage() {
        return dImage;
    }

    public String getData() {
        return data;
    }

    public String getDataFirst() {
        return dataFirst;
    }

    public String getDataFourth() {
        return dataFourth;
    }

    public String getDataSecond() {
        return dataSecond;
    }

    public String getDataThird() {
        return dataThird;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public byte[] getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDImage(int dImage) {
        this.dImage = dImage;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataFirst(String dataFirst) {
        this.dataFirst = dataFirst;
    }

    public void setDataFourth(String dataFourth) {
        this.dataFourth = dataFourth;
    }

    public void setDataSecond(String dataSecond) {
        this.dataSecond = dataSecond;
    }

    public void setDataThird(String dataThird) {
        this.dataThird = dataThird;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(byte[] images) {
        this.images = images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
