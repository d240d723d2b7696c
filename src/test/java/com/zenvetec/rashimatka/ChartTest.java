package com.zenvetec.rashimatka;

import static com.zenvetec.rashimatka.AdapterHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.rashimatka.ZENVETECAdapter.GReferal;
import com.zenvetec.rashimatka.ZENVETECAdapter.Referal;
import com.zenvetec.rashimatka.model.DashboardGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    private static final String MARKET = "[{'game_name':'KALYAN','market_status':'0','chart':["
            + "{'date':'01-12-2026','one':'123','two':'61','three':'789'},{'date':'02-12-2026','one':'','two':'','three':''}]}]";

    @Test
    public void chartOnAMarketRowOpensTheChartScreenWithItsRows() {
        List<DashboardGame> markets = fromJson(MARKET, DashboardGame[].class);
        Activity activity = screen();
        view(show(activity, new GReferal(activity, markets, "1")), 0, R.id.chart).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(webactivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("ins"));

        webactivity chart = Robolectric.buildActivity(webactivity.class, intent).setup().get();
        ViewGroup content = chart.findViewById(android.R.id.content);
        RecyclerView rows = redraw((RecyclerView) content.getChildAt(0));
        assertEquals("KALYAN", chart.getTitle().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("01-12-2026", text(rows, 0, R.id.date));
        assertEquals("1\n2\n3", text(rows, 0, R.id.one));
        assertEquals("02-12-2026", text(rows, 1, R.id.date));

        view(show(activity, new Referal(activity, markets, "0")), 0, R.id.chart).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("ins"));
    }
}
