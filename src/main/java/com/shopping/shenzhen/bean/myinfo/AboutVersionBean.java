/*
 * Holds logo, version, verintro, status and new_version values as plain public fields.
 */
package com.shopping.shenzhen.bean.myinfo;

public class AboutVersionBean {

    public String logo;
    public String version;
    public String verintro;
    public int status;
    public String new_version;
}
