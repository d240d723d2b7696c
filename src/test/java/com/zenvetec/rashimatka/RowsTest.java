/*
 * Checks how the chart, passbook and notification adapters turn one parsed row into text and
 * colour, and that every adapter's set_list replaces what is shown. Each test builds rows from
 * single-quoted JSON through fromJson, shows them with show, and reads views by adapter position.
 * Rebinding cases first fill holders with a styled row, then set a list that should clear that
 * style, and call redraw so the same holders bind again.
 */
package com.zenvetec.rashimatka;

import static com.zenvetec.rashimatka.AdapterHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.rashimatka.ZENVETECAdapter.GReferal;
import com.zenvetec.rashimatka.ZENVETECAdapter.GameResult;
import com.zenvetec.rashimatka.ZENVETECAdapter.NotificationsAdapter;
import com.zenvetec.rashimatka.ZENVETECAdapter.PassbookAdapter;
import com.zenvetec.rashimatka.ZENVETECAdapter.Referal;
import com.zenvetec.rashimatka.model.DashboardGame;
import com.zenvetec.rashimatka.model.DashboardGameResult;
import com.zenvetec.rashimatka.model.PaymentResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RowsTest {

    /**
     * One screen per test, since JUnit makes a new instance of the class for each test method;
     * show replaces its content view on every call.
     */
    private final Activity activity = screen();

    @Test
    public void chartRowsStackOneAndThreeAndRedOnlyListedPairs() {
        // ins "0" is the value a GReferal row with para "1" sends to the chart screen.
        RecyclerView rows = show(activity, new GameResult(activity, fromJson("["
                + "{'date':'01-12-2026','one':'1234','two':'05','three':'789'},"
                + "{'date':'02-12-2026','one':'','two':'5','three':''},"
                + "{'date':'03-12-2026','one':'','two':'12','three':''},"
                + "{'date':'04-12-2026','one':'','two':'','three':''}]", DashboardGameResult[].class), "0"));
        assertEquals("01-12-2026", text(rows, 0, R.id.date));
        // "1234" shows as "1\n2\n3": only the first three characters are stacked, one per line.
        assertEquals("1\n2\n3", text(rows, 0, R.id.one));
        assertEquals("7\n8\n9", text(rows, 0, R.id.three));
        assertEquals("05", text(rows, 0, R.id.two));
        // "05" is painted 0xFFD81010 while "5" and "12" are not, so the colour does not follow the
        // numeric value: "05" and "5" are both five.
        assertEquals(0xFFD81010, color(rows, 0, R.id.two));
        assertEquals("5", text(rows, 1, R.id.two));
        assertNotEquals(0xFFD81010, color(rows, 1, R.id.two));
        assertNotEquals(0xFFD81010, color(rows, 2, R.id.two));
        // A row whose cells are blank still binds, each cell view showing "".
        assertEquals("", text(rows, 3, R.id.one));
        assertEquals("", text(rows, 3, R.id.two));
        assertEquals("", text(rows, 3, R.id.three));

        // Holders that showed digits or a red pair, rebound to blank rows or an unlisted pair.
        for (String two : new String[] {"12", ""}) {
            String blank = "{'date':'','one':'','two':'" + two + "','three':''}";
            ((GameResult) rows.getAdapter()).set_list(fromJson("[" + blank + "," + blank + "," + blank + "," + blank + "]",
                    DashboardGameResult[].class));
            // redraw makes the existing holders bind the new list; the second round rebinds
            // holders that the first left showing "12".
            redraw(rows);
            for (int position = 0; position < 4; position++) {
                assertEquals("", text(rows, position, R.id.one));
                assertEquals(two, text(rows, position, R.id.two));
                assertEquals("", text(rows, position, R.id.three));
                assertNotEquals(0xFFD81010, color(rows, position, R.id.two));
            }
        }
    }

    @Test
    public void passbookRowsSignAndColourTheAmountByTypeAndStatus() {
        RecyclerView rows = show(activity, new PassbookAdapter(activity, fromJson("["
                + "{'remark':'Deposit','date':'01-12-2026','time':'10:15','bamount':'100','amount':'50',"
                + "'aamount':'150','type':'received','status':'success'},"
                + "{'amount':'20','type':'withdraw','status':'success'},"
                + "{'amount':'30'},"
                + "{'amount':'40','type':'received','status':'pending'}]", PaymentResponseData[].class)));
        // Row 2 has no type or status, so its remark colour is taken as the default text colour to
        // compare with.
        int plain = color(rows, 2, R.id.remarkk);
        assertEquals("Deposit", text(rows, 0, R.id.remarkk));
        assertEquals("01-12-2026 , 10:15", text(rows, 0, R.id.datetime));
        assertEquals("100", text(rows, 0, R.id.previousamt));
        assertEquals("150", text(rows, 0, R.id.currentamt));
        // received with success gives "+ 50" in 0xFF4CAF50; withdraw with success gives "- 20" in
        // the default colour; no type gives the bare amount; received but pending gives "+ 40" in
        // 0xFFCC9A05.
        assertEquals("+ 50", text(rows, 0, R.id.transactionamt));
        assertEquals(0xFF4CAF50, color(rows, 0, R.id.transactionamt));
        assertEquals("- 20", text(rows, 1, R.id.transactionamt));
        assertEquals(plain, color(rows, 1, R.id.transactionamt));
        assertEquals("30", text(rows, 2, R.id.transactionamt));
        assertEquals(plain, color(rows, 2, R.id.transactionamt));
        assertEquals("+ 40", text(rows, 3, R.id.transactionamt));
        assertEquals(0xFFCC9A05, color(rows, 3, R.id.transactionamt));

        String withdrawal = "{'amount':'20','type':'withdraw','status':'success'}";
        ((PassbookAdapter) rows.getAdapter()).set_list(fromJson("[" + withdrawal + "," + withdrawal + "]",
                PaymentResponseData[].class));
        // Position 0 last showed the received row in 0xFF4CAF50, so rebinding it to a withdrawal
        // must put the default colour back.
        assertEquals(plain, color(redraw(rows), 0, R.id.transactionamt));
    }

    @Test
    public void notificationRowsRenderTheRemarkAsHtml() {
        RecyclerView rows = show(activity, new NotificationsAdapter(activity, fromJson(
                "[{'remark':'<b>Won</b> &amp; paid','date':'01-12-2026'}]", PaymentResponseData[].class)));
        // The remark comes back as a Spanned, so the HTML tags became styling rather than text.
        Spanned remark = (Spanned) ((TextView) view(rows, 0, R.id.remark)).getText();
        assertEquals("Won & paid", remark.toString());
        // <b>Won</b> becomes a bold span over characters 0 to 3, and &amp; becomes "&"; nothing
        // from index 4 on is bold.
        StyleSpan[] bold = remark.getSpans(0, 3, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(0, remark.getSpans(4, remark.length(), StyleSpan.class).length);
        assertEquals("01-12-2026", text(rows, 0, R.id.date));
    }

    @Test
    public void setListReplacesTheRowsShown() {
        // One JSON object carries the keys of all three models; Gson skips keys a class does not
        // declare, so every adapter gets a row from the same text, with market_status "0" making
        // the markets holidays.
        String old = "[{'game_name':'OLD','market_status':'0','date':'OLD','remark':'OLD','one':'','two':'','three':''}]";
        String now = old.replace("OLD", "NEW");
        GReferal gReferal = new GReferal(activity, fromJson(old, DashboardGame[].class), "1");
        Referal referal = new Referal(activity, fromJson(old, DashboardGame[].class), "0");
        GameResult gameResult = new GameResult(activity, fromJson(old, DashboardGameResult[].class), "0");
        PassbookAdapter passbook = new PassbookAdapter(activity, fromJson(old, PaymentResponseData[].class));
        NotificationsAdapter notifications = new NotificationsAdapter(activity, fromJson(old, PaymentResponseData[].class));
        // Each show call replaces the activity's content view, so only the last list stays on
        // screen; redraw lays out each RecyclerView by hand before it is read.
        RecyclerView[] rows = {show(activity, gReferal), show(activity, referal), show(activity, gameResult),
                show(activity, passbook), show(activity, notifications)};
        gReferal.set_list(fromJson(now, DashboardGame[].class));
        referal.set_list(fromJson(now, DashboardGame[].class));
        gameResult.set_list(fromJson(now, DashboardGameResult[].class));
        passbook.set_list(fromJson(now, PaymentResponseData[].class));
        notifications.set_list(fromJson(now, PaymentResponseData[].class));
        // The view each adapter fills from the replaced field: the market name, the chart date,
        // the passbook remark and the notification remark.
        int[] shown = {R.id.gamename1, R.id.gamename1, R.id.date, R.id.remarkk, R.id.remark};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("NEW", text(redraw(rows[i]), 0, shown[i]));
        }
    }
}
