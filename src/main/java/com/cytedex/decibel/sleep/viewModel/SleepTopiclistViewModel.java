/*
 * Requests the sleep cards of one topic and publishes them two ways: the parsed SleepCardBean goes
 * to a LiveData, and a NetEvent carrying true or false goes out on the shared event bus. A custom
 * parser turns the raw response, a JSON array, into a list wrapped in one SleepCardBean, which
 * then reaches the result callback. getSleepCards must be called before requestSleepCards, because
 * the success callback posts into the field it creates.
 */
package com.cytedex.decibel.sleep.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytedex.decibel.sleep.bean.SleepCardBean;
import com.cytedex.decibel.sleep.blankj.BusProvider;
import com.cytedex.decibel.sleep.event.NetEvent;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import java.util.HashMap;
import java.util.List;

public class SleepTopiclistViewModel extends ViewModel {
    private MutableLiveData<SleepCardBean> data;
    private MutableLiveData<Boolean> isSuccessLivedata;

    public SleepTopiclistViewModel() {
        super();
    }

    public MutableLiveData<SleepCardBean> getSleepCards() {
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


    public void requestSleepCards(String id) {
        Log.e("joker", "requestSleepCards  id: " + id);
        HashMap<String, String> map = new HashMap<String, String>();
        // The topic id is passed through as given, under the "topic_id" query key.
        map.put("topic_id", id);

        CommonRequest.getInstanse().setUseHttps(true);
        // baseGetRequest takes the URL, the query map, a result callback and a parser. The
        // parser's success method turns the response body into a SleepCardBean, and that object is
        // what onSuccess receives.
        CommonRequest.baseGetRequest("http://api.ximalaya.com/openapi-gateway-app/assisted_sleep/cards", map, new IDataCallBack<SleepCardBean>() {
            @Override
            public void onSuccess(SleepCardBean sleepCardBean) {

                data.postValue(sleepCardBean);
                // Bus subscribers learn the request succeeded; on failure they get NetEvent(false)
                // instead.
                BusProvider.getBus().post(new NetEvent(true));
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "onError  code: " + i + "msg: " + s);
                BusProvider.getBus().post(new NetEvent(false));
            }
        }, new BaseRequest.IRequestCallBack<SleepCardBean>() {

            @Override
            public SleepCardBean success(String s) throws Exception {
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic element type that erasure would drop,
                // so Gson builds SleepCardBean items; a body of two objects in an array yields a
                // two-element list.
                List<SleepCardBean> sleepCardBeanList = gson.fromJson(s, new TypeToken<List<SleepCardBean>>() {
                }.getType());

                // SleepCardBean serves both as a list item and as the wrapper that carries the
                // whole list to onSuccess.
                SleepCardBean sleepCardBean = new SleepCardBean();
                sleepCardBean.setCardBeanList(sleepCardBeanList);
                return sleepCardBean;
            }
        });

    }

}
