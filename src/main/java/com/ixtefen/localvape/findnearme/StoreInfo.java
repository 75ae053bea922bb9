/*
 * Plain holder for one store's fields, filled field by field from the JSON in FetchStoresTask.
 * Every value, including coordinates and distance, is stored as text. Its natural order parses
 * distance as a number. Fields whose JSON key was missing stay null.
 */
package com.ixtefen.localvape.findnearme;

public final class StoreInfo implements Comparable

{

    /**
     * Passed to the store detail screen as the "storeidd" extra.
     */
    private String id;

    private String address;

    private String aid;

    private String androidLink;

    private String city;

    private String description;

    /**
     * Shown with " Miles Away" appended and parsed as a double by compareTo.
     */
    private String distance;

    private String email;

    private String facebookLink;

    private String iphoneLink; //iphone

    private String ipadLink; //ipad

    private String instagramLink;

    /**
     * Used without parsing as the destination latitude in the directions URL.
     */
    private String latitude;

    private String location;

    private String logo;

    /**
     * Used without parsing as the destination longitude in the directions URL.
     */
    private String longitude;

    private String name;

    /**
     * A null or empty value makes the Call action show "not available" instead of dialing.
     */
    private String phone;

    private String photos;

    private String photos2;

    private String photos3;

    private String photos4;

    private String rcc;

    private String salesLine;

    private String state;

    private String stateAbbr;

    private String storeHours;

    private String twitterLink;

    private String website;

    private String zipcode;
    public final void setStoreHours(String storeHours) {
        this.storeHours = storeHours;
      }
    public final void setTwitterLink(String twitterLink) {
        this.twitterLink = twitterLink;
      }
      
    public final void setWebsite(String website) {
        this.website = website;
      }
    
    public final void setZipcode(String zipcode) {
        this.zipcode = zipcode;
      }
    
    public final String getDistance() {
        return distance;
    }
    public final void setCity(String city) {
        this.city = city;
      }
    
    public final String getId() {
        return id;
    }
    public final void setAddress(String address) {
        this.address = address;
      }
    
    public final String getLatitude() {
        return latitude;
    }
    public final void setAid(String aid) {
        this.aid = aid;
      }
    public final String getLongitude() {
        return longitude;
    }
    public final void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
      }
    public final String getName() {
        return name;
    }
    public final void setDescription(String description) {
        this.description = description;
      }
    public final String getPhone() {
        return phone;
    }
    public final void setDistance(String distance) {
        this.distance = distance;
      }
    public final void setEmail(String email) {
        this.email = email;
      }
    public final void setFacebookLink(String facebookLink) {
        this.facebookLink = facebookLink;
      }
    public final void setIpadLink(String ipadLink) {
        this.ipadLink = ipadLink;
      }
    public final void setIphoneLink(String iphoneLink) {
        this.iphoneLink = iphoneLink;
      }
    public final void setId(String id) {
        this.id = id;
      }
    public final void setInstagramLink(String instagramLink) {
        this.instagramLink = instagramLink;
      }
    public final void setLatitude(String latitude) {
        this.latitude = latitude;
      }
    public final void setLocation(String location) {
        this.location = location;
      }
    public final void setLogo(String logo) {
        this.logo = logo;
      }
    public final void setLongitude(String longitude) {
        this.longitude = longitude;
      }
    public final void setName(String name) {
        this.name = name;
      }
    public final void setPhone(String phone) {
        this.phone = phone;
      }
    public final void setPhotos(String photos) {
        this.photos = photos;
      }
    public final void setPhotos2(String photos2) {
        this.photos2 = photos2;
      }
    public final void setPhotos3(String photos3) {
        this.photos3 = photos3;
      }
    public final void setPhotos4(String photos4) {
        this.photos4 = photos4;
      }
    public final void setRcc(String rcc) {
        this.rcc = rcc;
      }
    public final void setSalesLine(String salesLine) {
        this.salesLine = salesLine;
      }
    public final void setState(String state) {
        this.state = state;
      }
    public final void setStateAbbr(String stateAbbr) {
        this.stateAbbr = stateAbbr;
      }
      

    /**
     * Sorts by distance as a number, nearest first, so "9.5" comes before "10.2". Throws
     * NullPointerException if either distance is null, NumberFormatException if one is not a
     * number, and ClassCastException for a non-StoreInfo.
     */
    @Override
    public final int compareTo(Object another) {
        // The cast runs first, so a foreign type fails before any parsing happens.
        StoreInfo ndp = (StoreInfo) another;
        return Double.compare(Double.parseDouble(this.distance), Double.parseDouble(ndp.distance));
    }

}
