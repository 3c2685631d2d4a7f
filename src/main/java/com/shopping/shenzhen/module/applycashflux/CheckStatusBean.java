/*
 * Holds one merchant application record returned by the status request, with text fields for the
 * submitted store, bank and identity data; CheckStatusActivity reads it to fill its screen.
 */
package com.shopping.shenzhen.module.applycashflux;

import java.io.Serializable;

public class CheckStatusBean implements Serializable {

    public String business_license_number;
    public String store_name;
    public String real_store_name;
    public String legal_person;
    public String phone;
    public String email;
    public String province;
    public String city;
    public String area;
    public String address;
    public String business_license_copy;
    public String organization_number;
    public String organization_copy;
    public String organization_time;
    public String category;
    public String bank_name;
    public String bank_card_name;
    public String bank_account;
    public String bank_address_code;
    public String bank_address_name;
    public String identity_card;
    public String identity_name;
    public String identity_back;
    public String identity_front;
    public String identity_hold;
    public String expiry_date;
    /**
     * When the application is rejected, 0 sends the applicant to the application form and 1 to the
     * application notice screen.
     */
    public int is_supplier;

    /**
     * Read as 0 pending, 1 under review, 2 approved, 3 rejected with a reason, 4 awaiting
     * signature.
     */
    public int status;
    public String reason;
    public int type;//2：企业 4：个体工商户 2401：个人
    public String add_time;
    public String sub_mchid;
    public String tips;

    public String sign_url;//签约链接
    public String sign_page;//签约页面的路径

    public String bank_account_type;//"74"：对公账户 "75"：对私账户
}
