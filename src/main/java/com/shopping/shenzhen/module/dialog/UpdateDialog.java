/*
 * Offers an app update. It shows the new version number and HTML release notes. On the update
 * button, it installs a package file that is already present, or downloads the package and
 * installs it when the download finishes. The Version comes in through a field set by newInstance,
 * not through the arguments bundle. Installation first goes through AndPermission's
 * install-permission request. Closing the dialog always records the version and a skipped-update
 * flag in SPUtils.
 */
package com.shopping.shenzhen.module.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.lib.http.DownloadCallback;
import com.talrera.lib.http.TalreraHeaders;
import com.talrera.lib.http.TalreraHttp;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.Version;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.ShapeText;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class UpdateDialog extends CompatDialog {


    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.sp_version)
    ShapeText spVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.sp_think)
    ShapeText spThink;
    @BindView(R.id.sp_update)
    ShapeText spUpdate;

    /**
     * This field is used by view setup, the click handler, the install path and onDismiss. When no
     * version was supplied, it is replaced with an empty Version.
     */
    private Version version;

    public static UpdateDialog newInstance(Version version) {
        Bundle args = new Bundle();
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        fragment.version = version;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (version != null) {
            spVersion.setText(version.ver);
            tvContent.setText(Html.fromHtml(version.content));
            // A mustUpdate value of 2 hides the later button and sets the update button to 46.4%
            // of its constrained width with a 174:39 ratio.
            if (version.mustUpdate == 2) {
                hideView(spThink);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) spUpdate.getLayoutParams();
                params.matchConstraintPercentWidth = 0.464f;
                params.dimensionRatio = "174:39";
            }
        } else {
            // An empty Version is created before dismissing because onDismiss reads version.ver.
            version = new Version();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal: the later button, the start of an install, and the
        // null-version path.
        SPUtils.put(activity, "latest_ver", version.ver);
        SPUtils.put(activity, "pass_update", true);
        super.onDismiss(dialog);
    }

    @OnClick({R.id.sp_think, R.id.sp_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sp_think:
                //取消
                dismissAllowingStateLoss();
                break;
            case R.id.sp_update:
                //升级
                File apkFile = getInstallFile();
                // If a file already exists at the install path, it is installed without
                // downloading again.
                if (apkFile.isFile()) {
                    installApk(apkFile);
                    return;
                }
                // The download runs only when the external cache directory exists. Only the part
                // of the url before the first '#' is used, so "x#y" downloads "x". The file is
                // named after version.ver in that directory, which is the path getInstallFile
                // returns.
                if (activity.getExternalCacheDir() != null) {
                    String[] urls = version.url.split("#");
                    TalreraHttp.createHttp().download(urls[0],
                            activity.getExternalCacheDir().getAbsolutePath(),
                            version.ver, true, false, downloadListener);
                }
                break;
        }
    }

    private void installApk(final File apkFile) {
        // A missing file or a path that is not a regular file is ignored without any message.
        if (!apkFile.isFile()) {
            return;
        }
        AndPermission.with(activity)
                .install()
                .file(apkFile)
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        openApkInstaller(data);
                    }

                    public void openApkInstaller(File apk) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Uri apkUri;
                        // When APPUtils.sdk reports the N threshold, the package is exposed
                        // through a FileProvider content URI with a temporary read grant;
                        // otherwise a plain file URI is used.
                        if (APPUtils.sdk(Build.VERSION_CODES.N)) {
                            // 适配Android 7.0
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            apkUri = FileProvider.getUriForFile(activity, "com.shopping.shenzhen.fileprovider", apkFile);
                        } else {
                            apkUri = Uri.fromFile(apkFile);
                        }
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        activity.startActivity(intent);
                        dismissAllowingStateLoss();
                    }
                })
                .onDenied(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        showUnknownSourceTip(data);
                    }

                    public void showUnknownSourceTip(File apk) {
                        ToastUtils.showToast(activity, "请到设置-允许安装未知来源处允许安装本应用才可升级");
                    }
                })
                .start();
    }

    //安装文件 路径
    private File getInstallFile() {
        // When the external cache is unavailable, this falls back to a fixed path under internal
        // files. The download never writes there, since it runs only when an external cache
        // exists.
        File externalCacheDir = activity.getExternalCacheDir();
        if (externalCacheDir == null) {
            return new File(activity.getFilesDir(), "mb/install/apk");
        }
        return new File(externalCacheDir, version.ver);
    }

    //回调接口类
    private DownloadCallback downloadListener = new DownloadCallback() {

        @Override
        public void onStart(boolean isFakeMedia, long startSize, TalreraHeaders headers, long localSize) {
            super.onStart(isFakeMedia, startSize, headers, localSize);
            // The button stays disabled from start until error or finish, so a second tap cannot
            // start another download.
            spUpdate.setEnabled(false);
            ToastUtils.showToast(activity, "后台静默下载中,更多精彩内容将在新版呈现!");
        }

        @Override
        public void onDownloadError(Exception e) {
            spUpdate.setEnabled(true);
            ToastUtils.showToast(activity, "遇到未知问题,下载失败");
        }

        @Override
        public void onFinish(String path) {
            spUpdate.setEnabled(true);
            ToastUtils.showToast(activity, "下载完成");
            // The install location is recomputed from version.ver rather than taken from the path
            // argument.
            installApk(getInstallFile());
        }
    };
}
