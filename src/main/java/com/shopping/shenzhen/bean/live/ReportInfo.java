package com.shopping.shenzhen.bean.live;

/**
 * 举报类型. selected is the choice on the report page.
 */
public class ReportInfo {
    public int report_type;
    public String name;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
