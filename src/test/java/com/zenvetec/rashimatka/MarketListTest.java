/*
 * Checks the two market adapters, GReferal and Referal, against a clock pinned at 12:00: which
 * rows show running, closed or holiday, what the play and chart buttons start, and what the click
 * listener is told. setUp swaps the default time zone so local time reads 12:00:30 whatever the
 * real time, and tearDown restores it. Each helper parses MARKETS afresh, so a test can rebind
 * with set_list without sharing objects with another adapter. Intents are read from the activity's
 * shadow, whose getNextStartedActivity hands back each started Intent once, or null when nothing
 * was started.
 */
package com.zenvetec.rashimatka;

import static com.zenvetec.rashimatka.AdapterHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.rashimatka.ZENVETECAdapter.GReferal;
import com.zenvetec.rashimatka.ZENVETECAdapter.Referal;
import com.zenvetec.rashimatka.model.DashboardGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MarketListTest {

    /**
     * Milliseconds in one day, 86,400,000, the modulus of setUp's arithmetic; half of it is noon.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    // The clock reads 12:00 while these run: running 11:59-12:01, closed at each bound, a holiday.
    private static final String MARKETS = "["
            + "{'game_name':'KALYAN','result':'123-45-678','time1':'11:59 AM','time2':'12:01 PM',"
            + "'market_status':'1','open_time':'11:59','close_time':'12:01','chart':["
            + "{'date':'01-12-2026','one':'123','two':'61','three':'789'},{'date':'02-12-2026','one':'','two':'','three':''}]},"
            + "{'game_name':'MILAN','market_status':'1','open_time':'12:00','close_time':'13:00'},"
            + "{'game_name':'SRIDEVI','market_status':'1','open_time':'11:00','close_time':'12:00'},"
            + "{'game_name':'RAJDHANI','market_status':'0','open_time':'11:59','close_time':'12:01'}]";

    /**
     * The default zone before setUp; TimeZone.setDefault changes it for the whole JVM, so tearDown
     * must put it back for later tests.
     */
    private TimeZone saved;
    private Activity activity;
    /**
     * Messages the adapters hand their click listener, in click order; a fresh list per test, as
     * JUnit makes a new instance for each test method.
     */
    private final List<String> told = new ArrayList<>();

    /** The adapters read the real clock: a zone whose local time is 12:00:30 now keeps it at 12:00. */
    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        // offset is how far noon plus 30 seconds lies ahead of the current UTC time of day, taken
        // in [0, DAY): at 03:00:00 UTC it is 43,230,000 - 10,800,000 = 32,430,000 ms, so local
        // time becomes 12:00:30.
        long offset = Math.floorMod(DAY / 2 + 30_000 - System.currentTimeMillis(), DAY);
        // An offset of 12 hours or more is moved back a day, into [-12h, 12h), which fits the int
        // raw offset SimpleTimeZone takes: at 18:00:00 UTC, 64,830,000 becomes -21,570,000, a zone
        // of UTC-05:59:30 reading 12:00:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= DAY / 2 ? offset - DAY : offset), "Midday"));
        // Built only after the zone change; the 30 seconds left before 12:01 are the margin each
        // whole test has to run in.
        activity = screen();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    /**
     * Builds a GReferal over a freshly parsed MARKETS with para as given, records its listener
     * messages in told, and returns the laid-out rows.
     */
    private RecyclerView greferal(String para) {
        GReferal adapter = new GReferal(activity, fromJson(MARKETS, DashboardGame[].class), para);
        adapter.setOnItemClickListener(told::add);
        return show(activity, adapter);
    }

    /**
     * As greferal, but for Referal with its sss argument.
     */
    private RecyclerView referal(String sss) {
        Referal adapter = new Referal(activity, fromJson(MARKETS, DashboardGame[].class), sss);
        adapter.setOnItemClickListener(told::add);
        return show(activity, adapter);
    }

    /**
     * Clicks a row's imggg button and returns the Intent it started, or null if none; each call
     * consumes the Intent it reads, so a later call can't see an earlier one.
     */
    private Intent play(RecyclerView rows, int position) {
        view(rows, position, R.id.imggg).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks every view the closed style touches, so assertRunning can later prove that a rebound
     * holder undoes each of them.
     */
    private static void assertClosed(RecyclerView rows, int position) {
        assertEquals("Market Close", text(rows, position, R.id.availble));
        assertEquals(0xFFBD2014, color(rows, position, R.id.availble));
        assertEquals("Betting is Closed Now", text(rows, position, R.id.statuss));
        assertEquals(0xFFFF0000, color(rows, position, R.id.statuss));
        assertEquals("Closed", text(rows, position, R.id.play_text));
        assertEquals(R.drawable.bg_market_closed,
                shadowOf(view(rows, position, R.id.availble).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.greengradientt,
                shadowOf(view(rows, position, R.id.imggg).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.wrong,
                shadowOf(((ImageView) view(rows, position, R.id.play_icon)).getDrawable()).getCreatedFromResId());
    }

    /**
     * The null background and null play icon prove that a holder which once showed a closed market
     * has had those cleared, not only its texts replaced.
     */
    private static void assertRunning(RecyclerView rows, int position) {
        assertEquals("1", text(rows, position, R.id.availble));
        assertEquals(0xFF4CAF50, color(rows, position, R.id.availble));
        assertEquals("Betting is Running Now", text(rows, position, R.id.statuss));
        assertEquals(0xFF008000, color(rows, position, R.id.statuss));
        assertEquals("Play", text(rows, position, R.id.play_text));
        assertNull(view(rows, position, R.id.availble).getBackground());
        assertNull(((ImageView) view(rows, position, R.id.play_icon)).getDrawable());
    }

    /**
     * Only the two texts and the statuss colour are checked for a holiday; the play button's look
     * is not asserted.
     */
    private static void assertHoliday(RecyclerView rows, int position) {
        assertEquals("Today is Holiday", text(rows, position, R.id.availble));
        assertEquals("Today is Holiday", text(rows, position, R.id.statuss));
        assertEquals(0xFF2196F3, color(rows, position, R.id.statuss));
    }

    @Test
    public void marketRowsShowRunningBetweenStrictBoundsClosedOtherwiseAndHoliday() {
        // With para "1" a row runs only strictly between open and close: KALYAN at 11:59-12:01
        // runs, while MILAN opening at 12:00 and SRIDEVI closing at 12:00 are both closed.
        RecyclerView rows = greferal("1");
        assertEquals("KALYAN", text(rows, 0, R.id.gamename1));
        assertEquals("123-45-678", text(rows, 0, R.id.result));
        assertEquals("11:59 AM", text(rows, 0, R.id.time1));
        assertEquals("12:01 PM", text(rows, 0, R.id.time2));
        assertRunning(rows, 0);
        assertClosed(rows, 1);
        assertClosed(rows, 2);
        assertHoliday(rows, 3);

        // A closed row's holder, rebound to a running market, drops the closed style.
        List<DashboardGame> markets = fromJson(MARKETS, DashboardGame[].class);
        ((GReferal) rows.getAdapter()).set_list(List.of(markets.get(0), markets.get(0), markets.get(0)));
        // redraw is needed after set_list, since rows bind only during layout; position 3 drops
        // out with the three-entry list.
        assertRunning(redraw(rows), 1);
        assertRunning(rows, 2);
    }

    @Test
    public void chartOnAMarketRowOpensTheChartScreenWithItsRows() {
        // para "1" on a GReferal row sends "ins" as "0", while Referal with sss "0" sends "1"
        // further down, so the two lists pass opposite values.
        view(greferal("1"), 0, R.id.chart).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(webactivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("ins"));

        // The started Intent is fed straight back to build webactivity, so the test follows the
        // chart rows from the click to the chart screen.
        webactivity chart = Robolectric.buildActivity(webactivity.class, intent).setup().get();
        // webactivity sets its RecyclerView as the content view, so it is the first child of
        // android.R.id.content; redraw lays it out before its rows are read.
        RecyclerView rows = redraw((RecyclerView) ((ViewGroup) chart.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("KALYAN", chart.getTitle());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("01-12-2026", text(rows, 0, R.id.date));
        // KALYAN's first chart cell "123" is shown one digit per line; its second row of blank
        // cells still counts as a row, as the count of 2 shows.
        assertEquals("1\n2\n3", text(rows, 0, R.id.one));
        assertEquals("02-12-2026", text(rows, 1, R.id.date));

        view(referal("0"), 0, R.id.chart).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("ins"));
    }

    @Test
    public void playOnARunningRowOpensTheGameScreenThatParaPicks() {
        // para "1" opens ZENVETECGameStage with the row's name, its open and close times, and para
        // itself.
        Intent stage = play(greferal("1"), 0);
        assertEquals(ZENVETECGameStage.class.getName(), stage.getComponent().getClassName());
        assertEquals("KALYAN", stage.getStringExtra("gamename"));
        assertEquals("11:59", stage.getStringExtra("opentime"));
        assertEquals("12:01", stage.getStringExtra("closetime"));
        assertEquals("1", stage.getStringExtra("para"));
        assertEquals("KALYAN", Robolectric.buildActivity(ZENVETECGameStage.class, stage).setup().get().getTitle());

        // para "2" opens NewGameFinal instead, with a different set of extras, "maxtime" and
        // "gamenamehindi" among them as empty strings.
        Intent game = play(greferal("2"), 0);
        assertEquals(NewGameFinal.class.getName(), game.getComponent().getClassName());
        assertEquals("1", game.getStringExtra("game"));
        assertEquals("11:59", game.getStringExtra("opentime"));
        assertEquals("12:01", game.getStringExtra("closetime"));
        assertEquals("enable", game.getStringExtra("disabled"));
        assertEquals("", game.getStringExtra("maxtime"));
        assertEquals("", game.getStringExtra("gamenamehindi"));
        assertEquals("KALYAN", Robolectric.buildActivity(NewGameFinal.class, game).setup().get().getTitle());
    }

    @Test
    public void playOnAClosedOrHolidayRowTellsTheListener() {
        RecyclerView rows = greferal("1");
        // A closed row (1) and a holiday row (3) start nothing; each sends its own message to the
        // listener, in click order.
        assertNull(play(rows, 1));
        assertNull(play(rows, 3));
        assertEquals(List.of("Betting is Closed For Today", "Today is Holiday"), told);
        // getTextOfLatestToast sees only the last toast, so this does not show whether both clicks
        // toasted.
        assertEquals("Market Off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referalRowsRunUntilTheCloseTimeWhateverTheOpenTime() {
        // Referal ignores the open time: MILAN, opening at 12:00, runs, while SRIDEVI, closing at
        // 12:00, is closed, so the close bound stays strict.
        RecyclerView rows = referal("0");
        assertRunning(rows, 0);
        assertRunning(rows, 1);
        assertClosed(rows, 2);
        assertHoliday(rows, 3);

        List<DashboardGame> markets = fromJson(MARKETS, DashboardGame[].class);
        ((Referal) rows.getAdapter()).set_list(List.of(markets.get(0), markets.get(0), markets.get(0)));
        // Position 2 held the closed SRIDEVI before the rebind.
        assertRunning(redraw(rows), 2);
    }

    @Test
    public void referalPlayActsOnlyWhenSssIsZero() {
        RecyclerView rows = referal("0");
        // With sss "0" a running row opens ZENVETECGameStage, passing sss on as para.
        Intent stage = play(rows, 1);
        assertEquals(ZENVETECGameStage.class.getName(), stage.getComponent().getClassName());
        assertEquals("MILAN", stage.getStringExtra("gamename"));
        assertEquals("12:00", stage.getStringExtra("opentime"));
        assertEquals("13:00", stage.getStringExtra("closetime"));
        assertEquals("0", stage.getStringExtra("para"));
        // Closed and holiday rows start nothing and tell the listener, as in GReferal, but show no
        // toast; the count of 0 below covers this half of the test too.
        assertNull(play(rows, 2));
        assertNull(play(rows, 3));
        assertEquals(List.of("Betting is Closed For Today", "Today is Holiday"), told);

        rows = referal("1");
        // With sss "1" play does nothing on any row: no Intent, and nothing added to told beyond
        // the two messages above.
        for (int position = 0; position < 4; position++) {
            assertNull(play(rows, position));
        }
        assertEquals(2, told.size());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
