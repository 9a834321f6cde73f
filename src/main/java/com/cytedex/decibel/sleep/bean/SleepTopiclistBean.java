/*
 * Holds one sleep topic's id, title, kind and two cover URLs, a regular one and a pad_ one.
 * Through sleepTopiclistBeanList it can also carry a set of such topics in one object. Every
 * accessor only reads or writes its field, so nothing is checked and unset values read 0 or null.
 */
package com.cytedex.decibel.sleep.bean;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class SleepTopiclistBean extends XimalayaResponse {

    private int id;
    private String topic_title;
    private String topic_cover_url;
    private String pad_topic_cover_url;
    private String kind;

    /**
     * This field is package-private and null until setSleepTopiclistBeanList stores the caller's
     * list reference. The list is not copied, so later edits to it show through the getter.
     */
    List<SleepTopiclistBean> sleepTopiclistBeanList;

    public List<SleepTopiclistBean> getSleepTopiclistBeanList() {
        return sleepTopiclistBeanList;
    }

    public void setSleepTopiclistBeanList(List<SleepTopiclistBean> sleepTopiclistBeanList) {
        this.sleepTopiclistBeanList = sleepTopiclistBeanList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getTopic_cover_url() {
        return topic_cover_url;
    }

    public void setTopic_cover_url(String topic_cover_url) {
        this.topic_cover_url = topic_cover_url;
    }

    public String getPad_topic_cover_url() {
        return pad_topic_cover_url;
    }

    public void setPad_topic_cover_url(String pad_topic_cover_url) {
        this.pad_topic_cover_url = pad_topic_cover_url;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
