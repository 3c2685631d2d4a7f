/*
 * Groups an Info of named string entries, a Version object and a server time; toString joins the
 * toString output of both nested objects.
 */
package com.shopping.shenzhen.bean;

import com.shopping.shenzhen.base.Version;

public class Distributor {

    private Info infoMap;
    private Version versionInfo;
    /**
     * Boxed, so it stays null when no value is set.
     */
    public Long serverTime;

    public Info getInfoMap() {
        return infoMap;
    }

    public void setInfoMap(Info infoMap) {
        this.infoMap = infoMap;
    }

    public Version getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(Version versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public String toString() {
        return "Distributor{" +
                "infoMap=" + infoMap.toString() +
                ", versionInfo=" + versionInfo.toString() +
                '}';
    }

    public static class Info {

        public String play;
        public String web;
        public String union;
        public String wap;
        public String media;
        public String miniId;
        public String push;
        public String api;
        public String badWordVersion;

        @Override
        public String toString() {
            return "Info{" +
                    "play='" + play + '\'' +
                    ", web='" + web + '\'' +
                    ", union='" + union + '\'' +
                    ", wap='" + wap + '\'' +
                    ", media='" + media + '\'' +
                    ", api='" + api + '\'' +
                    ", push='" + push + '\'' +
                    ", badWordVersion='" + badWordVersion + '\'' +
                    '}';
        }
    }
}
