/*
 * Groups small public static classes that act as event messages: the class itself says which event
 * happened and its public fields carry the data. BindPhone and LiveDanmuDismiss have no fields, so
 * their type alone is the message. The other classes carry ids, flags or beans from other
 * packages.
 */
package com.shopping.shenzhen.bean.base;

import com.shopping.shenzhen.bean.FreightTemplateInfo;
import com.shopping.shenzhen.bean.PostBean;
import com.shopping.shenzhen.bean.ProvinceInfo;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.ShopTypeInfo;
import com.shopping.shenzhen.bean.chat.CustomMessage;

import java.util.List;

public class EventTypes {

    //用户绑定手机
    public static class BindPhone {
    }

    public static class AnchorRefresh {
        /**
         * Plain int with no defined range, so 0 is also what an event that never sets it carries.
         */
        public int refresh;
    }

    //网速转换
    public static class NetWorkInfo {
        public int speedLevel;
    }

    // 分享
    public static class SendShareToServer {
        public int shareType;
    }

    // 保存选中的省市区
    public static class SaveChooseProvince {
        public int type;
        /**
         * The list reference is stored as given, so the sender and the receiver share it.
         */
        public List<ProvinceInfo> checkList;
    }

    // 关闭直播间弹幕界面
    public static class LiveDanmuDismiss {
    }

    // 关闭直播间连麦请求界面
    public static class LiveAnchorLinkRecvDismiss {
        /**
         * Carries the answer together with the CustomMessage that started the request, so the
         * receiver can reply to that exact request.
         */
        public boolean agree;
        public CustomMessage message;
    }

    // 选择直播商品
    public static class LiveGoods {
        public List<ShopManageInfo> list;
    }

    public static class PostBeanListChioce {
        /**
         * Holds one PostBean.list item as it stands.
         */
        public PostBean.list info;
    }

    // 删除邮费模板的id
    public static class DeleteFreightTemplate {
        /**
         * Id of the freight template to remove; defaults to 0 if never set.
         */
        public int deleteId;
    }

    // 创建店铺---选择经营范围
    public static class ChooseShopType {
        public ShopTypeInfo info;
    }

    // 选择邮费模板
    public static class ChooseFreightTemplate {
        public FreightTemplateInfo info;
    }
}
