/*
 * Public type, end, key and file path, all set through the single constructor.
 */
package com.shopping.shenzhen.bean;

public class QiniuType {
    public String type;
    public String end;
    public String key;
    public String filePath;

    public QiniuType(String type, String end, String key, String filePath) {
        this.type = type;
        this.end = end;
        this.filePath = filePath;
        this.key = key;
    }
}
