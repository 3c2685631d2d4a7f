/*
 * Plain holder for countdown state shared across login-page instances: the milliseconds left at
 * the last tick, the time the page was last destroyed, and a screen type. A remaining value of
 * zero means there is no countdown to resume.
 */
package com.shopping.shenzhen.module.login;

public class PhoneTime {

    private PhoneType phoneType = PhoneType.LOGIN;
    private long lastExitTime;//上次退出时间
    /**
     * Zero until a tick writes to it, and zero again after resetRemaining.
     */
    private long remainingMillis = 0; //剩余倒计时

    public void setPhoneType(PhoneType phoneType) {
        this.phoneType = phoneType;
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public void setRemainingMillis(long remainingMillis) {
        this.remainingMillis = remainingMillis;
    }

    public long getLastExitTime() {
        return lastExitTime;
    }

    public void setLastExitTime(long exitTime) {
        this.lastExitTime = exitTime;
    }

    public void resetRemaining() {
        this.remainingMillis = 0;
    }

    public enum PhoneType {          //手机验证界面的功能
        /**
         * The only constant; its toString returns "login".
         */
        LOGIN("login");

        private String typeName;

        PhoneType(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public String toString() {
            return typeName;
        }
    }
}
