/*
 * Runs an embedded HTTP server on port 5201 inside an Android service, routing the "login" and
 * "upload" names to their handlers and serving the app's assets otherwise. onCreate builds the
 * server once. Each start command starts it, unless it is already running, in which case
 * subscribers get a ServerAlreadyRunningEvent instead. onDestroy stops it. The listener turns the
 * server's start and stop into EventBus events, so clients follow its state through events rather
 * than by binding.
 */
package com.talrera.lib.localservices;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talrera.lib.localservices.handler.LoginHandler;
import com.talrera.lib.localservices.handler.UploadHandler;
import com.yanzhenjie.andserver.Server;
import com.yanzhenjie.andserver.website.AssetsWebsite;
import com.yolanda.nohttp.tools.NetUtil;

import de.greenrobot.event.EventBus;

public class CoreService extends Service {
    private Server server;
    private AssetManager assets;

    /**
     * onStarted logs the URL only when a local IP address is found, but posts ServerStartedEvent
     * either way, so subscribers are told even when no address is known.
     */
    private Server.Listener listener = new Server.Listener() {
        @Override
        public void onStarted() {
            String hostAddress = NetUtil.getLocalIPAddress();
            if (!TextUtils.isEmpty(hostAddress)) {
                Log.i("TalreraLocalService", "http://" + hostAddress + ":5201/");
            }

            EventBus.getDefault().post(new ServerStartedEvent());
        }

        @Override
        public void onStopped() {
            EventBus.getDefault().post(new ServerStoppedEvent());
        }

        @Override
        public void onError(Exception e) {
            System.out.println("cby:" + e);
        }
    };

    @Override
    public void onCreate() {
        assets = getAssets();
        // The port must match the 5201 written into the URL logged in onStarted. The assets
        // website is rooted at the empty asset path, so asset files are served from the root of
        // the assets folder.
        server = new com.yanzhenjie.andserver.AndServer.Build()
                .port(5201)
                .timeout(10000)
                .registerHandler("login", new LoginHandler())
                .registerHandler("upload", new UploadHandler())
                .website(new AssetsWebsite(assets, ""))
                .listener(listener)
                .build().createServer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServer();
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // builds a fresh server and the next start command starts it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopServer();
    }

    /**
     * Start server.
     */
    private void startServer() {
        // server is only null if onCreate has not run. Repeated start commands never restart a
        // running server; they only post the already-running event.
        if (server != null) {
            if (server.isRunning()) {
                EventBus.getDefault().post(new ServerAlreadyRunningEvent());
            } else {
                server.start();
            }
        }
    }

    /**
     * Stop server.
     */
    private void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so clients must use startService and listen for the EventBus events.
        return null;
    }
}
