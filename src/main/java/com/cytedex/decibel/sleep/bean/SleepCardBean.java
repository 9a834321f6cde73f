/*
 * Holds one sleep card read from a response and, through the self-typed cardBeanList, a whole set
 * of such cards in one object. A card points to one track (AssistedSleepTrackBean) and one album
 * (AssistedSleepAlbumBean), and the album holds a list of AssistedSleepTracksBean entries, giving
 * a three-level tree of plain fields. Every accessor only reads or writes its own field, with no
 * checks or derived values. Unset primitives read 0 or false and unset objects read null. Because
 * the class extends XimalayaResponse, it can go wherever that SDK response type is expected.
 */
package com.cytedex.decibel.sleep.bean;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class SleepCardBean extends XimalayaResponse {

    /**
     * This field is package-private with no initializer, so it stays null until setCardBeanList
     * runs. It lets one instance act as a container for other cards, and each element keeps its
     * own card fields and could hold its own list.
     */
    List<SleepCardBean> cardBeanList;

    /**
     * Returns the stored list itself, not a copy, so a caller can change the held list in place.
     */
    public List<SleepCardBean> getCardBeanList() {
        return cardBeanList;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show up through
     * getCardBeanList.
     */
    public void setCardBeanList(List<SleepCardBean> cardBeanList) {
        this.cardBeanList = cardBeanList;
    }

    /**
     * An unset int reads 0, so a card id of 0 can't be told apart from a missing one; the same
     * holds for card_type and play_count.
     */
    private int card_id;
    private String card_title;
    private String card_cover_url;
    /**
     * The card type is a bare int, with no constants or range check in this class.
     */
    private int card_type;
    /**
     * The boolean accessors are named isIs_paid and so on. JavaBeans introspection strips the "is"
     * prefix and lowers the next letter, so the property still comes out as is_paid, matching the
     * field.
     */
    private boolean is_paid;
    private boolean is_vip_free;
    /**
     * This can be null whether or not assisted_sleep_album is set. Nothing here requires either
     * one, so a reader must null-check each before use.
     */
    private AssistedSleepTrackBean assisted_sleep_track;
    /**
     * The kind value is a free string and is not checked or limited to set values anywhere in this
     * class.
     */
    private String kind;
    private boolean is_vip_exclusive;
    private int play_count;
    private AssistedSleepAlbumBean assisted_sleep_album;

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getCard_title() {
        return card_title;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public String getCard_cover_url() {
        return card_cover_url;
    }

    public void setCard_cover_url(String card_cover_url) {
        this.card_cover_url = card_cover_url;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public boolean isIs_vip_free() {
        return is_vip_free;
    }

    public void setIs_vip_free(boolean is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public boolean isIs_vip_exclusive() {
        return is_vip_exclusive;
    }

    public void setIs_vip_exclusive(boolean is_vip_exclusive) {
        this.is_vip_exclusive = is_vip_exclusive;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public AssistedSleepTrackBean getAssisted_sleep_track() {
        return assisted_sleep_track;
    }

    public void setAssisted_sleep_track(AssistedSleepTrackBean assisted_sleep_track) {
        this.assisted_sleep_track = assisted_sleep_track;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public AssistedSleepAlbumBean getAssisted_sleep_album() {
        return assisted_sleep_album;
    }

    public void setAssisted_sleep_album(AssistedSleepAlbumBean assisted_sleep_album) {
        this.assisted_sleep_album = assisted_sleep_album;
    }

    /**
     * This type is static, so it can be built without an enclosing card; reflection-based builders
     * need that because there is no hidden outer reference. It has one more field than
     * AssistedSleepTracksBean, pad_custom_cover_url, so the two types are not interchangeable, and
     * copying between them has to go field by field.
     */
    public static class AssistedSleepTrackBean {

        private int track_id;
        private int album_id;
        /**
         * Each media link has a pad_ counterpart, for the video URL and the cover URL. Both are
         * stored side by side, and the choice between them is left to the caller.
         */
        private String bg_video_play_url;
        private String custom_cover_url;
        private int duration;
        /**
         * is_paid, is_free and has_sample are stored independently, and no rule here keeps them
         * consistent. For example, is_paid and is_free can both read true if both are set.
         */
        private boolean is_paid;
        private boolean is_free;
        private boolean has_sample;
        /**
         * An unset sample_duration reads 0, which is the same value a track without a sample
         * shows, so has_sample is the flag to test.
         */
        private int sample_duration;
        /**
         * The order number is stored as given. Nothing here sorts tracks by it, so any ordering by
         * order_num is the reader's job.
         */
        private int order_num;
        private int play_count;
        private String kind;
        private String pad_bg_video_play_url;
        private String custom_title;
        private String pad_custom_cover_url;

        public int getTrack_id() {
            return track_id;
        }

        public void setTrack_id(int track_id) {
            this.track_id = track_id;
        }

        public int getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(int album_id) {
            this.album_id = album_id;
        }

        public String getCustom_title() {
            return custom_title;
        }

        public void setCustom_title(String custom_title) {
            this.custom_title = custom_title;
        }

        public String getBg_video_play_url() {
            return bg_video_play_url;
        }

        public void setBg_video_play_url(String bg_video_play_url) {
            this.bg_video_play_url = bg_video_play_url;
        }

        public String getPad_bg_video_play_url() {
            return pad_bg_video_play_url;
        }

        public void setPad_bg_video_play_url(String pad_bg_video_play_url) {
            this.pad_bg_video_play_url = pad_bg_video_play_url;
        }

        public String getCustom_cover_url() {
            return custom_cover_url;
        }

        public void setCustom_cover_url(String custom_cover_url) {
            this.custom_cover_url = custom_cover_url;
        }

        public String getPad_custom_cover_url() {
            return pad_custom_cover_url;
        }

        public void setPad_custom_cover_url(String pad_custom_cover_url) {
            this.pad_custom_cover_url = pad_custom_cover_url;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean isIs_paid() {
            return is_paid;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public boolean isIs_free() {
            return is_free;
        }

        public void setIs_free(boolean is_free) {
            this.is_free = is_free;
        }

        public boolean isHas_sample() {
            return has_sample;
        }

        public void setHas_sample(boolean has_sample) {
            this.has_sample = has_sample;
        }

        public int getSample_duration() {
            return sample_duration;
        }

        public void setSample_duration(int sample_duration) {
            this.sample_duration = sample_duration;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }
    }

    /**
     * The album has its own cover URLs, title, short intro, kind and track list. Its id is not
     * checked against the album_id values held by its tracks.
     */
    public static class AssistedSleepAlbumBean {

        private int id;
        private String custom_cover_url;
        private String pad_custom_cover_url;
        private String custom_title;
        private String custom_short_intro;
        private String kind;
        /**
         * This list is null until set, so callers must tell null from empty before iterating.
         */
        private List<AssistedSleepTracksBean> assisted_sleep_tracks;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCustom_cover_url() {
            return custom_cover_url;
        }

        public void setCustom_cover_url(String custom_cover_url) {
            this.custom_cover_url = custom_cover_url;
        }

        public String getPad_custom_cover_url() {
            return pad_custom_cover_url;
        }

        public void setPad_custom_cover_url(String pad_custom_cover_url) {
            this.pad_custom_cover_url = pad_custom_cover_url;
        }

        public String getCustom_title() {
            return custom_title;
        }

        public void setCustom_title(String custom_title) {
            this.custom_title = custom_title;
        }

        public String getCustom_short_intro() {
            return custom_short_intro;
        }

        public void setCustom_short_intro(String custom_short_intro) {
            this.custom_short_intro = custom_short_intro;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        /**
         * Returns the held list itself, so changes made through it affect this album.
         */
        public List<AssistedSleepTracksBean> getAssisted_sleep_tracks() {
            return assisted_sleep_tracks;
        }

        /**
         * Keeps the passed list reference rather than a copy, so edits to that list afterwards
         * show through the getter.
         */
        public void setAssisted_sleep_tracks(List<AssistedSleepTracksBean> assisted_sleep_tracks) {
            this.assisted_sleep_tracks = assisted_sleep_tracks;
        }

        /**
         * This type has the same shape as AssistedSleepTrackBean minus pad_custom_cover_url, so a
         * track inside an album exposes only custom_cover_url for its cover. It is also static, so
         * it can be built without an album or card instance.
         */
        public static class AssistedSleepTracksBean {

            private int track_id;
            private int album_id;
            private String bg_video_play_url;
            private String custom_cover_url;
            private int duration;
            private boolean is_paid;
            private boolean is_free;
            private boolean has_sample;
            private int sample_duration;
            private int order_num;
            private int play_count;
            private String kind;
            private String pad_bg_video_play_url;
            private String custom_title;

            public int getTrack_id() {
                return track_id;
            }

            public void setTrack_id(int track_id) {
                this.track_id = track_id;
            }

            public int getAlbum_id() {
                return album_id;
            }

            public void setAlbum_id(int album_id) {
                this.album_id = album_id;
            }

            public String getCustom_title() {
                return custom_title;
            }

            public void setCustom_title(String custom_title) {
                this.custom_title = custom_title;
            }

            public String getBg_video_play_url() {
                return bg_video_play_url;
            }

            public void setBg_video_play_url(String bg_video_play_url) {
                this.bg_video_play_url = bg_video_play_url;
            }

            public String getPad_bg_video_play_url() {
                return pad_bg_video_play_url;
            }

            public void setPad_bg_video_play_url(String pad_bg_video_play_url) {
                this.pad_bg_video_play_url = pad_bg_video_play_url;
            }

            public String getCustom_cover_url() {
                return custom_cover_url;
            }

            public void setCustom_cover_url(String custom_cover_url) {
                this.custom_cover_url = custom_cover_url;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public boolean isIs_paid() {
                return is_paid;
            }

            public void setIs_paid(boolean is_paid) {
                this.is_paid = is_paid;
            }

            public boolean isIs_free() {
                return is_free;
            }

            public void setIs_free(boolean is_free) {
                this.is_free = is_free;
            }

            public boolean isHas_sample() {
                return has_sample;
            }

            public void setHas_sample(boolean has_sample) {
                this.has_sample = has_sample;
            }

            public int getSample_duration() {
                return sample_duration;
            }

            public void setSample_duration(int sample_duration) {
                this.sample_duration = sample_duration;
            }

            public int getOrder_num() {
                return order_num;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public int getPlay_count() {
                return play_count;
            }

            public void setPlay_count(int play_count) {
                this.play_count = play_count;
            }

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }
        }
    }
}
