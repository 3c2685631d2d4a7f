/*
 * Holds the two stream names used once a link is accepted.
 */
package com.shopping.shenzhen.bean.live;

public class LiveAcceptInfo {

    public String my_stream;
    public String other_stream;
}
