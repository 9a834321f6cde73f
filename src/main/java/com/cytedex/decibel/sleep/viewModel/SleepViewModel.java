/*
 * Loads the list of sleep topics with a parameterless GET and publishes the result and a success
 * flag through two lazily created LiveData fields. A custom parser reads the JSON array into a
 * list and wraps it in one SleepTopiclistBean before the result callback sees it. Both
 * getTopicList and isSuccess must be called before requestTopicList, since the callbacks post into
 * both fields.
 */
package com.cytedex.decibel.sleep.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytedex.decibel.sleep.bean.SleepTopiclistBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import java.util.List;

public class SleepViewModel extends ViewModel {

    private MutableLiveData<SleepTopiclistBean> data;
    private MutableLiveData<Boolean> isSuccessLivedata;

    public SleepViewModel() {
        super();
    }

    public MutableLiveData<SleepTopiclistBean> getTopicList() {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        return data;
    }

    public MutableLiveData<Boolean> isSuccess() {
        if (isSuccessLivedata == null) {
            isSuccessLivedata = new MutableLiveData<>();
        }
        return isSuccessLivedata;
    }

    public void requestTopicList() {
        CommonRequest.getInstanse().setUseHttps(true);

        // No query parameters are sent, hence the null map.
        CommonRequest.baseGetRequest("http://api.ximalaya.com/openapi-gateway-app/assisted_sleep/topics", null, new IDataCallBack<SleepTopiclistBean>() {
            @Override
            public void onSuccess(SleepTopiclistBean sleepTopiclistBean) {
                // This log reads the wrapped list's size, so it depends on the parser having set
                // that list.
                Log.e("joker", "onSuccesssize: " + sleepTopiclistBean.getSleepTopiclistBeanList().size());
                data.postValue(sleepTopiclistBean);
                // The flag is posted after the data, so an observer reacting to true can find the
                // topic list already queued.
                isSuccessLivedata.postValue(true);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "baseGetRequest onError  code: " + i + "msg: " + s);
                // On failure only the flag changes, and the topic LiveData keeps its previous
                // value.
                isSuccessLivedata.postValue(false);
            }
        }, new BaseRequest.IRequestCallBack<SleepTopiclistBean>() {


            @Override
            public SleepTopiclistBean success(String s) throws Exception {
                Gson gson = new Gson();
                // The response body is expected to be a JSON array of topics; the TypeToken
                // supplies the element type that erasure would lose.
                List<SleepTopiclistBean> list = gson.fromJson(s, new TypeToken<List<SleepTopiclistBean>>() {
                }.getType());

                SleepTopiclistBean sleepTopiclistBean = new SleepTopiclistBean();
                sleepTopiclistBean.setSleepTopiclistBeanList(list);
                return sleepTopiclistBean;
            }
        });
    }


}
