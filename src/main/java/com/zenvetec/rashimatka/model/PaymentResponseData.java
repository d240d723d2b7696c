/*
 * Keeps every field, amounts included, as a String straight from the JSON, so no number parsing or
 * arithmetic happens here: with bamount 100 and amount 50 the server's aamount is 150, which this
 * class neither checks nor computes. Keys missing from the JSON leave fields null.
 */
package com.zenvetec.rashimatka.model;

/**
 * One passbook entry or notification, as the app receives it in JSON. bamount is the balance
 * before the entry and aamount the balance after it.
 */
public class PaymentResponseData {

    private String remark;
    private String date;
    private String time;
    private String bamount;
    private String amount;
    private String aamount;
    private String type;
    private String status;

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getBamount() {
        return bamount;
    }

    public String getAmount() {
        return amount;
    }

    public String getAamount() {
        return aamount;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
