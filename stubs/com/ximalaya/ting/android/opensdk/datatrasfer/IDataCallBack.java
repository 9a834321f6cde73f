/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: the result callback of
 * a CommonRequest call.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

public interface IDataCallBack<T> {
    void onSuccess(T t);

    void onError(int code, String message);
}
