package com.shopping.shenzhen.base;

/**
 * The latest app version as the server reports it.
 */
public class Version {
    public String ver;
    public int mustUpdate;//2：强制更新
    public String url;//下载地址，多个以#分隔
    public String content;//更新内容(html)

    @Override
    public String toString() {
        return "Version{" +
                "ver='" + ver + '\'' +
                ", mustUpdate=" + mustUpdate +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
