/*
 * Builds its whole screen in code: a RecyclerView with a LinearLayoutManager is handed to
 * setContentView, with no other views around it. The chart rows come back from the Intent through
 * an unchecked cast of the Serializable extra. The "ins" string goes straight to GameResult
 * unchanged.
 */
package com.zenvetec.rashimatka;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.rashimatka.ZENVETECAdapter.GameResult;
import com.zenvetec.rashimatka.model.DashboardGameResult;

import java.util.List;

/**
 * Chart screen. Both market lists open it with the extras "gamename", "list" (the market's chart
 * rows) and "ins", and it lists the rows through GameResult.
 */
public class webactivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("gamename"));
        List<DashboardGameResult> list = (List<DashboardGameResult>) getIntent().getSerializableExtra("list");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GameResult(this, list, getIntent().getStringExtra("ins")));
        setContentView(recyclerView);
    }
}
