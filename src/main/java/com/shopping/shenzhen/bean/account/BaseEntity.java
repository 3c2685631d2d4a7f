/*
 * Generic response envelope: a code, a message and a payload whose type is chosen by T.
 */
package com.shopping.shenzhen.bean.account;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        // Leaves out data and names itself BaseBean, so logs show only code and msg.
        return "BaseBean{" + "code=" + code + ", msg='" + msg + '\'' + '}';
    }
}
