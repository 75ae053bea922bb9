/*
 * Holds one featured product's text fields behind setters and getters and defines three orderings
 * over them. The natural order from compareTo uses sortKey. The two shared comparator instances
 * order by brand id and by phone. Every field is a plain String, so any numeric meaning, such as
 * distance, has to be parsed by whoever reads it.
 */
package com.ixtefen.localvape.featuredproducts;

import java.util.Comparator;

public final class FeaturedProduct implements Comparable
{

    /**
     * Key for the natural order; it must be set on every instance before sorting with compareTo,
     * or the sort throws NullPointerException.
     */
    private String sortKey;

    private String brandId;
    private String name;

    /**
     * Kept as text, so sorting on it directly would be lexicographic: "10" sorts before "9".
     */
    private String distance;
    private String phone;



    private String imageUrl;
    private String address;
    private String city;
    private String website;
    private String email;
    private String hours;
    private String description;
    private String logo;
    private String photos;
    private String facebookLink;
    private String twitterLink;
    private String instagramLink;

    public final String getImageUrl() {
        return imageUrl;
    }
    public final void setAddress(String address) {
        this.address = address;
      }
      
    public final String getCity() {
        return city;
    }
    public final void setEmail(String email) {
        this.email = email;
      }
    
    public final String getName() {
        return name;
    }
    public final void setWebsite(String website) {
        this.website = website;
      }

    /**
     * Shared stateless instances; this one orders by phone, since ComparatorByName compares
     * getPhone().
     */
    public static Comparator compareByName = new ComparatorByName();
    /**
     * Orders by brand id string, since ComparatorByDistance compares getBrandId() and not
     * distance.
     */
    public static Comparator compareByDistance = new ComparatorByDistance();
    /**
     * Compares sortKey values lexicographically, for example "a2" before "b1"; the argument must
     * be a FeaturedProduct or the cast throws ClassCastException.
     */
    @Override
    public final int compareTo(Object another)
    {
        FeaturedProduct ndp = (FeaturedProduct) another;
        return this.sortKey.compareTo(ndp.sortKey);
    }
    public final String getDistance() {
        return distance;
    }
    public final void setFacebookLink(String facebookLink) {
        this.facebookLink = facebookLink;
      }
    public final String getPhone() {
        return phone;
    }
    public final void setTwitterLink(String twitterLink) {
        this.twitterLink = twitterLink;
      }
    public final String getBrandId() {
        return brandId;
    }
    public final void setInstagramLink(String instagramLink) {
        this.instagramLink = instagramLink;
      }
    public final String getSortKey() {
        return sortKey;
    }
    public final void setHours(String hours) {
        this.hours = hours;
      }
    public final void setDescription(String description) {
        this.description = description;
      }
    public final void setLogo(String logo) {
        this.logo = logo;
      }
    public final void setPhotos(String photos) {
        this.photos = photos;
      }
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
      }
    public final void setCity(String city) {
        this.city = city;
      }
    public final void setName(String name) {
        this.name = name;
      }
    public final void setDistance(String distance) {
        this.distance = distance;
      }
    public final void setPhone(String phone) {
        this.phone = phone;
      }
    public final void setBrandId(String brandId) {
        this.brandId = brandId;
      }
    public final void setSortKey(String sortKey) {
        this.sortKey = sortKey;
      }
    
}
