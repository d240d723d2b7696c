/*
 * Reads only the "gamename" extra, as its title, in onCreate; the para, opentime and closetime
 * extras that a market row's play button sends go unread.
 */
package com.zenvetec.rashimatka;

import android.app.Activity;
import android.os.Bundle;

/**
 * Game screen that the play button on a market row opens. Its betting is not part of this code;
 * it shows the game name it was sent as its title.
 */
public class ZENVETECGameStage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("gamename"));
    }
}
