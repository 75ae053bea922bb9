/*
 * Holds one product's details as plain strings filled in through setters, with price, volume,
 * strength and quantity kept as text and never parsed here. Three orderings are offered: compareTo
 * sorts by sortKey with case-sensitive string order, while the two static comparators sort by name
 * or by brand and ignore case. All three cast their arguments to Product and read fields that must
 * already be set, so a comparison involving a missing value throws.
 */
package com.ixtefen.localvape.newproducts;

import java.util.Comparator;

public final class Product implements Comparable {
    private String title;
    private String name;
    private String price;
    private String flavor;
    private String sortKey;
    private String code;
    private String volume;
    private String brand;
    private String thumbnail;
    private String description;
    private String url;
    private String imageUrl;

    /**
     * Orders by name ignoring case by lowercasing both sides first: "apple" vs "Banana" becomes
     * "apple" vs "banana", a negative result, whereas a plain compareTo would put "Banana" first
     * because 'B' (66) sorts before 'a' (97). Both names must be non-null.
     */
    public static Comparator nameComparator = new Comparator() {

        @Override
        public final int compare(Object obj1, Object obj2) {
            Product product1 = (Product) obj1;
            Product product2 = (Product) obj2;
            String m1 = product1.getName();
            String m2 = product2.getName();
            return m1.toLowerCase().compareTo(m2.toLowerCase());
        }
    };

    /**
     * Same lowercase comparison as nameComparator, applied to brand; both brands must be non-null
     * and both arguments must be Product instances.
     */
    public static Comparator brandComparator = new Comparator() {

        @Override
        public final int compare(Object obj1, Object obj2) {
            Product product1 = (Product) obj1;
            Product product2 = (Product) obj2;
            String m1 = product1.getBrand();
            String m2 = product2.getBrand();
            return m1.toLowerCase().compareTo(m2.toLowerCase());
        }
    };

    public final String getTitle() {
        return this.title;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getBrand() {
        return this.brand;
    }


    public final void setDescription(String description) {
        this.description = description;
    }


    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Case-sensitive, unlike the comparators, so "Zeta" sorts before "alpha"; both sortKeys must
     * be non-null and the argument must be a Product.
     */
    @Override
    public final int compareTo(Object obj) {
        return sortKey.compareTo(((Product) obj).sortKey);
    }

    public final String getName() {
        return this.name;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getFlavor() {
        return this.flavor;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getSortKey() {
        return this.sortKey;
    }

    public final void setTitle(String title) {
        this.title = title;
    }


    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public final void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    private String category;
    private String size;

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    private String strength;

    public final void setStrength(String strength) {
        this.strength = strength;
    }

    public final void setVolume(String volume) {
        this.volume = volume;
    }

    private String color;

    public final void setColor(String color) {
        this.color = color;
    }

    private String quantity;

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

}
