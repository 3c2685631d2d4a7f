package com.shopping.shenzhen.bean;

import java.util.List;

/**
 * What the store may do when adding goods: put them on the source market, and its default tags.
 */
public class StorePower {
    private int can_issue;//1：可投放到货源市场
    private List<Tags> tags;

    public int getCan_issue() {
        return can_issue;
    }

    public void setCan_issue(int can_issue) {
        this.can_issue = can_issue;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }
}
