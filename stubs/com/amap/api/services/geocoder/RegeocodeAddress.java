// Stand-in for the AMap search SDK's RegeocodeAddress (a server-backed SDK that can't be had here): an address and its parts ("" where unknown).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress, country, city, district;

    RegeocodeAddress(String formatAddress, String country, String city, String district) {
        this.formatAddress = formatAddress;
        this.country = country;
        this.city = city;
        this.district = district;
    }

    /** The whole address: province, city, district, township and the place or street. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
