/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: holds the callback that
 * turns a response body into the caller's result.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

public class BaseRequest {

    public interface IRequestCallBack<T> {
        T success(String body) throws Exception;
    }
}
