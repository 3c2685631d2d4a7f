/*
 * Live session summary with grouped statistic blocks, each holding titled value rows.
 */
package com.shopping.shenzhen.bean.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveDetailBean implements Serializable{

    public String cover;
    public String start_time;
    public String end_time;
    public String theme;
    public int status;
    public String remainder;
    public List<AllData> statistic;

    public class AllData implements Serializable{
        /**
         * Gson fills titleType from the JSON key "title".
         */
        @SerializedName("title")
        public String titleType;
        public String jumpUrl;
        public List<DetailData> list;

        /**
         * Inner class nested two levels deep, so each instance refers to an AllData instance.
         */
        public class DetailData{
            public String title;
            public String num;
            public String color;
        }
    }
}
