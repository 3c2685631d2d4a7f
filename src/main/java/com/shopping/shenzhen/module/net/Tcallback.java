/*
 * A Retrofit callback that turns every response or network failure into one onCallback(data, code)
 * call, where a positive code means success and a negative code means error. If a LifecycleOwner
 * was given and its state is below CREATED, nothing is delivered. It also shows error toasts,
 * which the fluent setters can switch off or narrow, and it accepts only bodies that are
 * BaseEntity subclasses.
 */
package com.shopping.shenzhen.module.net;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class Tcallback<T> implements Callback<T> {
    public final static int DATA_ERROR = -2;
    public final static int HTTP_ERROR = -500;
    private boolean showToastOnError = true;
    /**
     * When true, a code 200 with null data is reported as 200 instead of as an error.
     */
    private boolean acceptNullFlag = false;
    private boolean coinTipsDismissed; //为true时, 412错误码不弹toast
    private Object extra; //如果你想保存一些东西用这个
    private boolean checkLifecycle = true;
    private final LifecycleOwner lifecycleOwner;

    public Tcallback(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public Tcallback() {
        this(null);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Drops the response when the owner's state is below CREATED. With the no-argument
        // constructor the owner is null and this check never applies.
        if (checkLifecycle && lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }

        if (response.code() != 200) {
            // HTTP errors are negated. For example, 404 gives -404 with null data. A toast is
            // shown only for 500.
            onCallback(null, -Math.abs(response.code()));
            if (response.code() == 500 && showToastOnError) {
                Toast.makeText(App.mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A null body also fails instanceof, so it is reported here as -1.
        if (!(response.body() instanceof BaseEntity)) {
            onCallback(null, -1);
            LogUtils.logDebug(this.getClass().getSimpleName() + "的泛型T须是BaseEntity");
            return;
        }
        BaseEntity r = (BaseEntity) response.body();
        if (r == null) { //响应体为空时补一个数据错误的实体
            r = new BaseEntity();
            r.code = DATA_ERROR;
            r.msg = "数据错误";
        } else if (showToastOnError && r.code != 200 && !TextUtils.isEmpty(r.msg)
                && r.code != 304 && r.code != 302
                && r.code != 100 && r.code != 300 && r.code != 2001
                && r.code != 1 && (!coinTipsDismissed || r.code != 412)
                && !TextUtils.isEmpty(r.msg)) {
            // Shows the server message unless the code is 200, 304, 302, 100, 300, 2001 or 1, or
            // the code is 412 while coin tips are dismissed.
            ToastUtils.showToast(App.mContext, r.msg);
        }
        if (r.data == null) {//!!! 这里r.data并不是data内部字段是空 而是data对象
            if (acceptNullFlag && r.code == 200) {
                onCallback((T) r, 200);
            } else
                onCallback((T) r, Math.min(-Math.abs(r.code), DATA_ERROR)); // 结果总是<=DATA_ERROR
        } else {
            // With data present the code's absolute value is passed. Code 200 gives 200 and code
            // -5 gives 5, while code 0 gives 0, which is neither positive nor negative.
            onCallback((T) r, Math.abs(r.code));
        }
    }

    /**
     * @param code 正数: 请求成功 负数: 请求出错
     */
    public abstract void onCallback(T data, int code);

    @Override//网络错误
    public void onFailure(Call<T> call, Throwable t) {
        // Logging happens before the lifecycle check, so failures are logged even when delivery is
        // skipped.
        LogUtils.logError(t.toString());
        if (checkLifecycle && lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        // A network failure is always -1 with null data, and it toasts regardless of
        // showToastOnError.
        onCallback(null, -1);
        Toast.makeText(App.mContext, "网络走丢了~", Toast.LENGTH_SHORT).show();
    }

    /**
     * 定义一个方法接收成功且data==null的情况
     *
     * @param nullFlag nullFlag为true时, code为200且data为null的响应以code 200回调
     */
    public Tcallback<T> acceptNullData(boolean nullFlag) {
        this.acceptNullFlag = nullFlag;
        return this;
    }

    public Tcallback<T> acceptNullData() {
        this.acceptNullFlag = true;
        return this;
    }

    /**
     * When true, the server-message toast is not shown for code 412; the callback itself is
     * unaffected.
     */
    public Tcallback<T> dissmissCoinTips(boolean coinTipsDismissed) {
        this.coinTipsDismissed = coinTipsDismissed;
        return this;
    }

    public Tcallback<T> showToast(boolean showToastOnError) {
        this.showToastOnError = showToastOnError;
        return this;
    }

    public Object getExtra() {
        return extra;
    }

    public Tcallback<T> setExtra(Object extra) {
        this.extra = extra;
        return this;
    }
}
