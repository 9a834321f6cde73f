/*
 * Wraps one AMap location client. The constructor records privacy consent, creates the client and
 * fills a high-accuracy option; start applies the current option and begins locating; stop halts
 * the client, destroys it and drops the reference. Once stopped, client is null, so a new instance
 * is needed to locate again. Listeners go straight to the client, and objLock guards creation,
 * start and stop.
 */
package com.cytedex.decibel.service;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GDLocationManager {


    public AMapLocationClient client = null;

    private Object objLock = new Object();
    private AMapLocationClientOption mOption;

    public GDLocationManager(Context context) {
        mOption = new AMapLocationClientOption();
        synchronized (objLock) {
            if (client == null) {
                // Any exception from consent or client creation is only printed; client may then
                // stay null, and start does nothing.
                try {
                    AMapLocationClient.updatePrivacyShow(context, true, true);
                    AMapLocationClient.updatePrivacyAgree(context, true);
                    client = new AMapLocationClient(context);
                    mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    mOption.setLocationCacheEnable(false);
                    mOption.setSensorEnable(true);
                    mOption.setOnceLocationLatest(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * A null option is ignored; a new option takes effect only at the next start, where it is
     * applied to the client.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public boolean registerListener(AMapLocationListener listener) {
        boolean isSuccess = false;
        if (listener != null) {
            client.setLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener(AMapLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        synchronized (objLock) {
            if (client != null && !client.isStarted()) {
                client.setLocationOption(mOption);
                //启动定位
                client.startLocation();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (null != client && client.isStarted()) {
                Log.e("aabb","定位取消");
                client.stopLocation();
                client.onDestroy();
                client = null;
            }
        }
    }

    /**
     * Same steps as stop, but without taking objLock.
     */
    public void stopAsyn() {
        if (null != client && client.isStarted()) {
            Log.e("aabb","定位取消");
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    public boolean isStart(){
        return client.isStarted();
    }
}
