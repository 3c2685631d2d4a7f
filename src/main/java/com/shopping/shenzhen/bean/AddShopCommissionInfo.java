/*
 * Carries six commission rates as strings behind plain getters and setters with no checks. Any
 * parsing to numbers and any range rule between the rates falls to the code that reads them.
 */
package com.shopping.shenzhen.bean;

public class AddShopCommissionInfo {
    private String min_extend_rate;//新增直属上级的佣金（佣金最小百分比率）
    private String max_extend_rate;//新增直属上级的佣金（佣金最大百分比率）
    private String platform_rate; //新增团队V4的佣金（平台获取的百分比率）
    private String invite_rate;//新增团队V8的佣金（s平台获取的百分比率）
    private String live_invite_rate;
    private String agent_rate;

    public String getMin_extend_rate() {
        return min_extend_rate;
    }

    /**
     * Stores the text as given; nothing here checks that it stays at or below max_extend_rate or
     * that it is a number at all.
     */
    public void setMin_extend_rate(String min_extend_rate) {
        this.min_extend_rate = min_extend_rate;
    }

    public String getMax_extend_rate() {
        return max_extend_rate;
    }

    public void setMax_extend_rate(String max_extend_rate) {
        this.max_extend_rate = max_extend_rate;
    }

    public String getPlatform_rate() {
        return platform_rate;
    }

    public void setPlatform_rate(String platform_rate) {
        this.platform_rate = platform_rate;
    }

    public String getInvite_rate() {
        return invite_rate;
    }

    public void setInvite_rate(String invite_rate) {
        this.invite_rate = invite_rate;
    }

    public String getLive_invite_rate() {
        return live_invite_rate;
    }

    public void setLive_invite_rate(String live_invite_rate) {
        this.live_invite_rate = live_invite_rate;
    }

    public String getAgent_rate() {
        return agent_rate;
    }

    public void setAgent_rate(String agent_rate) {
        this.agent_rate = agent_rate;
    }
}
