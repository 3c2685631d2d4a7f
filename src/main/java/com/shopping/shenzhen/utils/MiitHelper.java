/*
 * Starts the device-identifier SDK and passes its outcome to an AppIdsUpdater. logInitResult runs
 * InitSdk with this object as the listener, maps the returned code to a log message and calls
 * OnIdsInValid for the five listed failure codes. OnSupport receives the identifiers, possibly
 * later and on another thread, and hands one of them to OnIdsValid.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.shopping.shenzhen.service.LogService;

public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;
    public MiitHelper(AppIdsUpdater callback)
    {
        _listener = callback;
    }
    public void logInitResult(Context context)
    {
        int errCode = initSdk(context);
        String msg = "";
        boolean isSuccess = false;
        // 1008614, and any code not listed here, count as success; the other five listed codes
        // trigger OnIdsInValid.
        if (errCode == 1008614)
        {
            isSuccess = true;
            msg = "信息将会延迟返回，获取数据可能在异步线程，取决于设备";
        }
        else if(errCode == 1008613)
        {
            msg = "加载配置文件出错";
        }
        else if(errCode == 1008611)
        {
            msg = "不支持的设备厂商";
        }
        else if(errCode == 1008612)
        {
            msg = "不支持的设备";
        }
        else if(errCode == 1008610)
        {
            msg = "初始化出错";
        }
        else if(errCode == 1008615)
        {
            msg = "反射调用出错";
        }
        else
        {
            isSuccess = true;
            msg = "已获取到IMEI";
        }
        if(isSuccess == false && _listener != null)
        {
            _listener.OnIdsInValid();
        }
        LogService.sendLog(context, msg);
        LogUtils.logDebug("移动设备sdk: " + msg);
    }
    private int initSdk(Context context)
    {
        // Registers this object as the listener, so results arrive through OnSupport.
        int errCode = MdidSdkHelper.InitSdk(context, true, this);
        return errCode;
    }
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier)
    {
        // A null supplier ends here, so neither listener callback fires.
        if (_supplier == null)
        {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport?"true":"false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        String idstext = builder.toString();
        // A non-empty VAID replaces OAID as the value passed on; AAID is only logged, and
        // OnIdsValid is called even when isSupport is false.
        if(!TextUtils.isEmpty(vaid))
        {
            oaid = vaid;
        }
        LogUtils.logDebug("移动设备sdk: " + idstext);

        if(_listener != null)
            _listener.OnIdsValid(oaid);
    }

    public interface AppIdsUpdater
    {
        void OnIdsValid(String oaid);
        void OnIdsInValid();
    }

}
