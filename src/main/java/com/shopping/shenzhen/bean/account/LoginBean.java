/*
 * Builds the parameters for a login request. The constructor fills in the signed-in account,
 * device details and values saved in preferences. The caller then sets the request fields such as
 * phone or verifyCode, and toMap turns every public field into a string map for sending. Fields
 * left null are simply left out of that map.
 */
package com.shopping.shenzhen.bean.account;

import android.content.SharedPreferences;
import android.os.Build;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.utils.DeviceInfoUtils;
import com.shopping.shenzhen.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LoginBean {

    public String phone;
    public String verifyCode;
    public String loginToken;//用于自动登陆
    public String nickName;//登录昵称
    public String avatar;//头像
    public String province;
    public String city;
    public String country;
    public String sex;
    public String thirdType;
    public String thirdToken;

    public String imei;
    public String idfa;//用于ios识别
    public String mac;
    public String brand;

    public String model;
    public String loginType;//登录方式
    public String pushToken;//消息推送
    public String channelName;//消息推送
    public String channelToken;//消息推送

    public LoginBean() {
        // Both checks are needed. With no signed-in account these three stay null, so toMap leaves
        // them out.
        if (App.myAccount != null && App.myAccount.data != null) {
            this.loginToken = App.myAccount.data.sid;
            this.nickName = App.myAccount.data.nick;
            this.avatar = App.myAccount.data.avatar;
        }

        this.imei = MyConstants.IMEI;
        this.model = Build.MODEL;//设备型号
        this.mac = DeviceInfoUtils.getMac(App.mContext);//mac
        this.brand = Build.BRAND;

        SharedPreferences sp = SPUtils.get(App.mContext);
        // Defaults to sysToken when nothing is saved. The next three default to an empty string,
        // so they still appear in the map even with nothing stored.
        this.loginType = sp.getString("login_type", "sysToken");
        this.pushToken = sp.getString("message_red_dot", "");
        this.channelName = sp.getString("other_ty_pe", "");
        this.channelToken = sp.getString("other_to_ken", "");

    }

    //将该对象转换为Map
    public HashMap<String, String> toMap() {
        // getFields returns only public fields, inherited ones included. A new parameter must
        // therefore be public to reach the map.
        Field[] fields = getClass().getFields();
        HashMap<String, String> newBean = new HashMap<>();
        try {
            for (Field f : fields) {
                Object value = f.get(this);
                // A null field is skipped, so its key is absent rather than holding the text null.
                if (f.get(this) != null) {
                    newBean.put(f.getName(), value.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
