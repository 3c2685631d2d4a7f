/*
 * Data holder for a one-to-one custom chat message: an os tag, a type string and a nested Message
 * body.
 */
package com.shopping.shenzhen.bean.chat;

public class C2CCustomMessage {

    public String os;
    public Message message;
    public String type;


    /**
     * Non-static inner class, so each Message instance keeps a reference to a C2CCustomMessage.
     */
    public class Message{
       public String button;
       public String buttonUrl;
       public String theme;
       public String content;
       public String image;
       public String title;
       public String msgTime;
       public String follow;
       public int refresh;
       public String imageSmall;
    }

}
