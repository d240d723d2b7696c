/*
 * Binds a second dashboard game list. Here a row counts as running from the start of the day until
 * its close time, and only the close time is parsed. Each bind resets the play styling, decides
 * whether the row is on holiday, running or closed, and captures that state in the play button's
 * click handler. The handler acts only when sss is "0": it reports a holiday or closed market
 * through the OnItemClickListener, or otherwise starts ZENVETECGameStage with para "0". The chart
 * area opens webactivity with ins "1".
 */
package com.zenvetec.rashimatka.ZENVETECAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.rashimatka.ZENVETECGameStage;
import com.zenvetec.rashimatka.R;
import com.zenvetec.rashimatka.api.api;
import com.zenvetec.rashimatka.model.DashboardGame;
import com.zenvetec.rashimatka.webactivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Referal extends RecyclerView.Adapter<Referal.UserViewHolder> {

    private Context mCtx;
    /**
     * Gates the play button: when this is anything other than "0", clicks do nothing. The
     * constructor stores it as given.
     */
    String sss;
    private List<DashboardGame> userList;
    private OnItemClickListener mListener;
    private api api;

    public interface OnItemClickListener {
        void onViewClick(String p);
    }

    /**
     * Stores the given list reference and rebinds every visible row against the current clock.
     */
    public void set_list(List<DashboardGame> list) {
        this.userList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public Referal(Context mCtx, List<DashboardGame> userList,String sss) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.sss = sss;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.referal, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final DashboardGame data = userList.get(position);
        holder.TextName.setText(data.getGame_name());
        // Every branch below overwrites this, except a failed parse, where the raw status stays
        // shown.
        holder.TextStatus.setText(data.getMarket_status());
        holder.TextResult.setText(data.getResult());
        holder.TextChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent ii = new Intent(mCtx, webactivity.class);
                // This adapter sends ins "1" to the chart screen, where the other dashboard
                // adapter sends "0".
                ii.putExtra("ins", "1");
                ii.putExtra("list", (Serializable) data.getChart());
                ii.putExtra("gamename", data.getGame_name());
                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(ii);
            }
        });
        holder.TextTime1.setText(data.getTime1());
        holder.TextTime2.setText(data.getTime2());
        String state = "";
        // A holder rebound after set_list may still carry the closed style set below.
        holder.play_text.setText("Play");
        holder.TextStatus.setBackground(null);
        holder.play_button.setBackgroundColor(Color.parseColor("#2E7D32"));
        holder.play_icon.setImageDrawable(null);
        if(!data.getMarket_status().equals("0")) {
            // Created only for non-holiday rows; parsed times fall on one fixed day, so only the
            // time of day is compared.
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
            try {
                Date closeTime = parser.parse(data.getClose_time());
                Calendar rightNow = Calendar.getInstance();
                String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));
                Date currentTime = parser.parse(Hr + ":" + Mm);
                // The check is strict and the open time is never read. With close 15:00, every
                // minute from 00:00 to 14:59 counts as running, and 15:00 onward is closed.
                if (currentTime.before(closeTime)) {
                    state = "1";
                    holder.TextStatus.setText(data.getMarket_status());
                    holder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));
                    holder.statuss.setText("Betting is Running Now");
                    holder.statuss.setTextColor(Color.parseColor("#008000"));
                } else {
                    state = "2";
                    holder.TextStatus.setText("Market Close");
                    holder.play_text.setText("Closed");
                    holder.play_button.setBackgroundResource(R.drawable.greengradientt);
                    holder.play_icon.setImageResource(R.drawable.wrong);
                    holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
                    holder.TextStatus.setBackgroundResource(R.drawable.bg_market_closed);
                    holder.statuss.setText("Betting is Closed Now");
                    holder.statuss.setTextColor(Color.parseColor("#FF0000"));
                }
            } catch (ParseException e) {
                // On a parse failure, state stays "" and the button behaves as open.
                e.printStackTrace();
            }
        }
        else {
            holder.TextStatus.setText("Today is Holiday");
            holder.TextStatus.setTextColor(Color.parseColor("#2196F3"));
            holder.statuss.setText("Today is Holiday");
            holder.statuss.setTextColor(Color.parseColor("#2196F3"));
        }
        // Captures the bind-time state for the listener. A row on screen past its close time acts
        // as open until it is rebound.
        final String finalState = state;
        holder.play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sss.equals("0")) {
                // Status "0" reports a holiday through the listener only, without the toast the
                // other dashboard adapter also shows.
                if (data.getMarket_status().equals("0")) {
                    mListener.onViewClick("Today is Holiday");
                } else {
                    if (finalState.equals("2")) {
                        mListener.onViewClick("Betting is Closed For Today");
                    } else {
                        Intent ii = new Intent(mCtx, ZENVETECGameStage.class);
                        ii.putExtra("gamename", data.getGame_name());
                        ii.putExtra("opentime", data.getOpen_time());
                        ii.putExtra("closetime", data.getClose_time());
                        // The para extra is always "0" from this adapter, whatever sss or the row
                        // holds.
                        ii.putExtra("para", "0");
                        ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mCtx.startActivity(ii);
                    }
                }
            }}
        });
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so it follows the slot rather than the game.
        return position;
    }

    /**
     * One view type per position.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return userList.size();
    }

    /**
     * Holds the row's views, looked up once by id for reuse across binds.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextName;
        TextView statuss;
        TextView TextTime1;
        TextView TextTime2;
        TextView TextResult;
        TextView TextStatus;
        RelativeLayout play_button;
        TextView play_text;
        LinearLayout TextChart;
        CardView card;
        ImageView play_icon;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);
            TextName = itemView.findViewById(R.id.gamename1);
            statuss = itemView.findViewById(R.id.statuss);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextTime2 = itemView.findViewById(R.id.time2);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            TextChart = itemView.findViewById(R.id.chart);
            card = itemView.findViewById(R.id.card);
            play_button = itemView.findViewById(R.id.imggg);
            play_icon = itemView.findViewById(R.id.play_icon);
            play_text = itemView.findViewById(R.id.play_text);

        }

    }

}
