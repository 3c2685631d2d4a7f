/*
 * Wraps a list of banner entries. Through Gson, each Bean maps the JSON keys id and ad onto
 * positionId and fileid, keeps link as is, and compares by value.
 */
package com.shopping.shenzhen.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerWrap {

    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    public static class Bean {
        @SerializedName("id")
        private String positionId;
        @SerializedName("ad")
        private String fileid;
        private String link;

        public String getFileid() {
            return fileid;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof Bean)) {
                return false;
            }
            if (this == obj) {
                return true;
            }
            Bean bean = (Bean) obj;
            return TextUtils.equals(fileid, bean.fileid) && TextUtils.equals(link, bean.link) && TextUtils.equals(positionId, bean.positionId);
        }
    }
}
