/*
 * Holds shared key strings and a single process-wide decibel state in static fields. setDbCount
 * shifts each incoming reading by offsetValue, adds a boost that depends on its band, and stores
 * it in dbCount. addReading then appends it to the db history and recomputes avg, maxDb and minDb
 * over the whole history, and reset clears these values.
 */
package com.cytedex.decibel.constant;

public class Constant {
    //音视频
    public static final String RECORD_PATH = "/Asyido/decibel";
    //随机背景
    public static final String TRACKBGURL = "track_bg";
    //是否mp4
    public static final String ISMP4 = "track_bg_mp4";
    //分享传值标题
    public static final String CARDTITLE = "card_title";
    //喜马拉雅key
    public static final String XIMALAYAKEY = "YOUR_XIMALAYA_APP_KEY";
    public static final String XIMALAYASECRET = "YOUR_XIMALAYA_APP_SECRET";
    //喜马拉雅trackId
    public static final String TRACKID = "track_id";
    //喜马拉雅albumId
    public static final String ALBUMID = "album_id";

    // 当前分贝值
    public static float dbCount;
    // 平均-最大-最小
    public static int avg;
    public static int maxDb;
    public static int minDb;
    // 误差值
    public static int offsetValue;
    // 历史分贝值
    static int[] db;
    public static final int DBZERO = 0;
    public static final int DBONE = 1;
    public static final int DBTWO = 2;
    public static final int DBTHREE = 3;
    public static final int DBFOUR = 4;
    public static final int DBFIVE = 5;
    public static final int DBSIX = 6;
    public static final int DBSEVEN = 7;
    public static final int DBEIGHT = 8;
    public static final int DBNINE = 9;
    public static final int DBTEN = 10;
    public static final int DBELEVEN = 11;
    public static final int DBTWELVE = 12;
    private static float lastDbCount;
    private static float value;
    private static float min = 0.5f;

    static {
        // The history starts empty, so the first addReading creates a one-element array.
        db = new int[0];
    }

    public static void setDbCount(float dbCountT) {
        // The boost is chosen on the shifted value. Tracing with offset 0: 70 becomes 74; 80
        // becomes 88; 90 becomes 105. 65, 75 and exactly 85 get no boost, since the band checks
        // are strict.
        dbCountT = dbCountT + offsetValue;
        if (dbCountT <= 150) {
            dbCount = dbCountT;
        }
        if (dbCountT > 65 && dbCountT < 75) {
            dbCount = dbCountT + 4;
        }
        if (dbCountT > 75 && dbCountT < 85) {
            dbCount = dbCountT + 8;
        }
        // This check has no upper limit, so a shifted value above 150 still sets dbCount, to 166
        // or more.
        if (dbCountT > 85) {
            dbCount = dbCountT + 15;
        }
        // Only values below 151 reach the history. A larger dbCount stays visible in the field but
        // changes no statistic.
        if (dbCount < 151) {
            addReading();
        }
    }

    /**
     * offsetValue is not cleared, so a calibration offset survives a reset.
     */
    public static void reset() {
        maxDb = 0;
        minDb = 0;
        avg = 0;
        dbCount = 0;
        db = new int[0];
    }


    /**
     * Appends the rounded dbCount to the history, copying the whole array on every call. Max, min
     * and the average cover every element.
     */
    public static void addReading() {
        try {
            if (db.length >= 0) {
                int[] n = new int[db.length + 1];
                System.arraycopy(db, 0, n, 0, db.length);
                n[db.length] = Math.round(dbCount);
                db = n;
            }
            // The element just appended guarantees that db[0] exists here.
            int max = db[0];
            // Min starts from the first reading; only positive readings lower it. For history
            // [60, 40, 70]: max 70, min 40, avg (60+40+70)/3 = 56.
            int min = db[0];
            int tot = 0;
            for (int i = 0; i < db.length; i++) {
                int tmp = db[i];
                if (tmp > max) {
                    max = tmp;
                }
                if (tmp < min && tmp > 0) {
                    min = tmp;
                }
                tot += tmp;
            }
            if (db.length != 0) {
                // Integer division truncates the average; the existing example gives 170/3 = 56.
                avg = tot / db.length;
                // A maximum of 151 or more leaves maxDb at its previous value.
                if (max < 151) {
                    maxDb = max;
                }
                minDb = min;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Any out-of-bounds failure clears every statistic and the whole history.
            reset();
        }
    }
}
