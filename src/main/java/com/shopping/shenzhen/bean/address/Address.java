package com.shopping.shenzhen.bean.address;

import java.io.Serializable;

/**
 * 收货地址. The region names and their ids are filled from the region dialog; address is the
 * street part typed by the user.
 */
public class Address implements Serializable {
    public String addressId;
    public String name;
    public String phone;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String area;
    public String areaId;
    public String town;
    public String townId;
    public String address;
    public int isDefault;//1：默认地址

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    /**
     * Province, city, county and town joined; parts not set are left out.
     */
    public String getFullAddress() {
        return join(province, city, area, town);
    }

    /**
     * Province, city and county only, as the bank address of the cash-flux application.
     */
    public String getFluxFullAddress() {
        return join(province, city, area);
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) sb.append(part);
        }
        return sb.toString();
    }
}
