/*
 * Holds a list of send-point entries, each with a code, a name and an isActived flag that starts
 * false.
 */
package com.shopping.shenzhen.bean;

import java.util.List;

public class PostBean {

    public class list {
        /** "send_code":"1",
         "send_name":"公司仓" */
        public String send_code;
        public String send_name;
        private boolean isActived = false;

        public boolean isActived() {
            return isActived;
        }

        public void setActived(boolean actived) {
            isActived = actived;
        }
    }
    public List<list> list;
}
