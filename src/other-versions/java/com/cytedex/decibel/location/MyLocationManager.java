/*
 * Process-wide singleton that starts and stops location tracking together with a pressure-sensor
 * listener. startLocation asks LocationUtils for a position and passes each non-null result's
 * coordinates, along with the shared listener list, to requestAdress. It also looks up the
 * pressure sensor: when there is none and GPS is off, the user is prompted to enable GPS;
 * otherwise the previous sensor listener is replaced by a new one. stopLocation halts
 * LocationUtils and unregisters the current sensor listener.
 */
package com.cytedex.decibel.location;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Toast;

import com.ltt.compass.location.LocationUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyLocationManager {
    /**
     * 消息标识
     */
    private final static String TAG = "LocationManager";

    /**
     * Handed directly to LocationUtils on each location result; addListener keeps entries unique.
     */
    private List<ILocationListener> mListeners = new ArrayList<>();

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static MyLocationManager INSTANCE;

    private Context mContext;

    private MyLocationManager(Context context) {
        this.mContext = context;
    }

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static MyLocationManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MyLocationManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MyLocationManager(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Stops location updates and the pressure listener.
        LocationUtils.Companion.getInstance().stopLocation();
        // Depends on sensorManager having been set by an earlier getAltitude call; it does nothing
        // if no sensor listener was ever registered.
        unregisterSensor();
    }

    /**
     * 开始定位，并监听气压传感器
     */
    public void startLocation(Context context) {
        LocationUtils.Companion.getInstance().getLocation(context, result -> {
            // A null result is dropped, and no address request is made.
            if (result == null) {
                return;
            }
            LocationUtils.Companion.getInstance().requestAdress(result.getLongitude(), result.getLatitude(), mListeners);
        });
        getAltitude(context, new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Reading is rounded to two decimals by formatting and reparsing; for example,
                // 1000.456 becomes "1000.46" and then 1000.46.
                float value = event.values[0];
                DecimalFormat df = new DecimalFormat("0.00");
                RoundingMode mode = df.getRoundingMode();
                String ff = df.format(value);
                double sea_level = 1013.25;
                double pressure = Double.parseDouble(ff);
                // Ratio to 1013.25; at exactly 1013.25, A is 1 and C is 1.
                double A = pressure / sea_level;
                double B = 1 / 5255.0;
                double C = Math.pow(A, B);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        });
    }

    public void addListener(ILocationListener listener) {
        // A listener that is already registered is ignored, so it is never notified twice.
        if (mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
    }

    public void removeListener(ILocationListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    //创建SensorManager和Sensor对象
    private SensorManager sensorManager = null;
    private Sensor mPressure = null;
    LocationManager lm;

    private void getAltitude(Context context, SensorEventListener sensorEventListener) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        //获取气压传感器对象
        mPressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        //GPS
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a pressure sensor, no listener is registered; the user is shown a toast and sent
        // to location settings only if the GPS provider is off.
        if (mPressure == null) {
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(context, "请开启GPS...", Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        } else {
            // Removing the old listener before registering a new one stops repeated startLocation
            // calls from stacking listeners, because the field keeps only the latest.
            unregisterSensor();
            //给系统注册监听器
            registerSensor(sensorEventListener);
        }
    }

    private SensorEventListener sensorEventListener;

    private void registerSensor(SensorEventListener sensorEventListener) {
        this.sensorEventListener = sensorEventListener;
        //给系统注册监听器
        sensorManager.registerListener(sensorEventListener, mPressure, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unregisterSensor() {
        // The field still holds the listener after unregistering, so a later call unregisters it
        // again.
        if (sensorEventListener != null) {
            //注销之前的监听器
            sensorManager.unregisterListener(sensorEventListener);
        }
    }
}
