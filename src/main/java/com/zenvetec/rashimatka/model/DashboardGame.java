/*
 * Holds one market's fields exactly as keyed in the JSON, every one a String except the chart
 * list, with getters and no setters, so values change only by parsing a new object. A key absent
 * from the JSON leaves its field null. time1 and time2 carry display text such as "11:59 AM",
 * apart from the "HH:mm" open and close times.
 */
package com.zenvetec.rashimatka.model;

import java.util.List;

/**
 * One market on the dashboard, as the app receives it in JSON. A market_status of "0" marks a
 * holiday; open_time and close_time are "HH:mm".
 */
public class DashboardGame {

    private String game_name;
    private String result;
    private String time1;
    private String time2;
    private String market_status;
    private String open_time;
    private String close_time;
    private List<DashboardGameResult> chart;

    public String getGame_name() {
        return game_name;
    }

    public String getResult() {
        return result;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getMarket_status() {
        return market_status;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public List<DashboardGameResult> getChart() {
        return chart;
    }
}
