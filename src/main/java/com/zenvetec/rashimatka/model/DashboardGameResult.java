/*
 * Keeps each chart cell as a String, so an undeclared result arrives as "" and a number keeps its
 * leading zeros, as a pair of "05" does; getters only.
 */
package com.zenvetec.rashimatka.model;

import java.io.Serializable;

/**
 * One row of a market's result chart, as the app receives it in JSON. Serializable, since the
 * chart travels to webactivity in an Intent.
 */
public class DashboardGameResult implements Serializable {

    private String date;
    private String one;
    private String two;
    private String three;

    public String getDate() {
        return date;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }
}
