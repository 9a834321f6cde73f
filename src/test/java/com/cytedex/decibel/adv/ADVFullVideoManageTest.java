/*
 * Checks how ADVFullVideoManage falls back across ad networks in the order given to
 * showFullVideoADV. Network objects are swapped into its private fields by reflection; each one
 * logs its load call to events and answers with an error or with cached-ready. The events list
 * therefore shows which networks were tried, with which position id, and what the listener
 * received. In the calls here, the first id goes to KS and CSJ, the second to CSJMORE and the
 * third to GDT.
 */
package com.cytedex.decibel.adv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dotools.switchmodel.SMADVTypeEnum;

import api.Interaction.Interaction_API_TX;
import api.fullvideo.FullVideo_API_KS;
import api.fullvideo.FullVideo_API_TT;
import api.fullvideo.FullVideo_API_TT_MORE;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The networks are tried in the given order; onClose when none can show or when the shown ad closes. */
@RunWith(RobolectricTestRunner.class)
public class ADVFullVideoManageTest {

    /**
     * A plain built Activity is enough to host the load and show calls.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ADVFullVideoManage manage = new ADVFullVideoManage();
    private final List<String> events = new ArrayList<>();

    /**
     * Every listener callback appends a fixed tag, so events keeps their order alongside the
     * networks' own entries.
     */
    private final ADVFullVideoManage.FullVideoManageListener listener = new ADVFullVideoManage.FullVideoManageListener() {
        @Override public void onShow() { events.add("show"); }
        @Override public void onClose() { events.add("close"); }
        @Override public void onFullScreenVideoCachedReady() { events.add("cached"); }
    };

    /** Puts a network in place of the one getInstance() would fetch (the stand-ins have none). */
    private void install(String field, Object network) throws Exception {
        // The field name must match ADVFullVideoManage's private field exactly, or
        // getDeclaredField throws and the test fails.
        Field f = ADVFullVideoManage.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(manage, network);
    }

    private void show(boolean isFull, SMADVTypeEnum... order) {
        manage.showFullVideoADV(activity, "11", "more", "", isFull, 1, order, listener);
    }

    @Test
    public void noNetworkAvailableClosesOnceAfterTryingAll() {
        // Nothing is installed, so no network can show; each of the two calls ends in exactly one
        // close.
        show(true, SMADVTypeEnum.CSJMORE, SMADVTypeEnum.CSJ, SMADVTypeEnum.KS, SMADVTypeEnum.GDT, SMADVTypeEnum.HW);
        show(false, SMADVTypeEnum.KS, SMADVTypeEnum.HW);
        assertEquals(List.of("close", "close"), events);
    }

    @Test
    public void triesInOrderSkipsEmptyPositionAndStopsAtTheFirstThatShows() throws Exception {
        // KS logs its numeric position id and fails at once, so the manager moves to the next
        // entry in the order.
        install("ksVideo", new FullVideo_API_KS() {
            @Override public void LoadKSFullVideo(Activity a, long posId, KSFullVideoListener l) {
                events.add("KS " + posId);
                l.onError(1, "no fill");
            }
        });
        // GDT would log its id here, but the order gives it an empty id; the missing GDT entry in
        // the result shows it was skipped without loading.
        install("txVideo", new Interaction_API_TX() {
            @Override public void loadTxInteraction(Activity a, String posId, boolean isFull, TXInteractionListener l) {
                events.add("GDT " + posId);
            }
            @Override public void show(Activity a) {}
        });
        install("ttVideo", new FullVideo_API_TT() {
            @Override public void LoadTTFullVideo(Activity a, String posId, int orientation, TTFullVideoListener l) {
                events.add("CSJ " + posId);
                l.onError(2, "timeout");
            }
            @Override public void show(Activity a) {}
        });
        install("ttMoreVideo", new FullVideo_API_TT_MORE() {
            @Override public void LoadTTFullVideo(Activity a, String posId, int orientation, TTFullVideoListener l) {
                events.add("CSJMORE " + posId);
                // Reporting cached-ready leads to the listener's cached event, followed by this
                // network's show.
                l.onFullScreenVideoCachedReady();
            }
            @Override public void show(Activity a) {
                events.add("CSJMORE shown");
            }
        });

        // GDT has an empty position id here: skipped without loading. KS after the shown one: not tried.
        show(true, SMADVTypeEnum.KS, SMADVTypeEnum.GDT, SMADVTypeEnum.CSJ, SMADVTypeEnum.CSJMORE, SMADVTypeEnum.KS);
        // Trace: KS fails, GDT is skipped, CSJ fails, CSJMORE is cached and shown; the second KS
        // is never reached.
        assertEquals(List.of("KS 11", "CSJ 11", "CSJMORE more", "cached", "CSJMORE shown"), events);
    }

    @Test
    public void gdtVideoCachedIsShownByGdt() throws Exception {
        install("txVideo", new Interaction_API_TX() {
            @Override public void loadTxInteraction(Activity a, String posId, boolean isFull, TXInteractionListener l) {
                l.onFullScreenVideoCachedReady();
            }
            @Override public void show(Activity a) {
                events.add("GDT shown");
            }
        });
        // Passing "gdt" as the third id lets GDT load, and its cached video is shown through GDT's
        // own show.
        manage.showFullVideoADV(activity, "11", "more", "gdt", true, 1, new SMADVTypeEnum[] {SMADVTypeEnum.GDT}, listener);
        assertEquals(List.of("cached", "GDT shown"), events);
    }
}
