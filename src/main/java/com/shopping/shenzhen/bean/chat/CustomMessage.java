/*
 * Holds a live-room group chat message. Sender fields sit at the top level, the content sits in
 * GroupInnerMsg and link request data sits in Link. The outer class and both nested classes
 * implement Serializable, so a full message can be stored or passed with Java serialization.
 * Without that on the nested classes, serializing a message whose message or link is set would
 * throw NotSerializableException.
 */
package com.shopping.shenzhen.bean.chat;

import java.io.Serializable;

public class CustomMessage implements Serializable{

    public String type;
    /**
     * Each new instance starts with "Android" unless the field is assigned afterwards.
     */
    public String os = "Android";
    public int liveId;
    public String nick;
    public String userId;
    public String sender;
    public String msgId;
    public String avatar;
    public int role;
    public GroupInnerMsg message;
    public Link link;

    /**
     * Static nested class, so it can be built and serialized without a CustomMessage around it.
     */
    public static class GroupInnerMsg implements Serializable{
        public String text;
        public int num;
        public int watch;
        public String price;
        public int praiseNum;
        public String goodsName;
        public String default_image;
        public int sort_order;
        /**
         * Both goodsId and goods_id exist, and nothing here keeps them in sync.
         */
        public String goodsId;
        public String goods_id;

    }

    public static class Link implements Serializable{
        public String type;
        public String result;
        public String reason;
        public String linkId;
        public String stream;
        public String text;
    }


    /**
     * Leaves out role, and prints message and link with Object's default output because neither
     * nested class overrides toString.
     */
    @Override
    public String toString() {
        return "CustomMessage{" +
                "type='" + type + '\'' +
                ", os='" + os + '\'' +
                ", liveId=" + liveId +
                ", nick='" + nick + '\'' +
                ", userId='" + userId + '\'' +
                ", sender='" + sender + '\'' +
                ", msgId='" + msgId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", message=" + message +
                ", link=" + link +
                '}';
    }
}
