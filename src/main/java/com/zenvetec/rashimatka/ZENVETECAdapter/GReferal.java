/*
 * Binds dashboard game rows. Each bind resets the row's play styling, then gives it a holiday,
 * running or closed look from the market status and the current time of day measured against the
 * game's open and close times. The state chosen during bind is captured by the play button's click
 * handler, which either reports a message through the OnItemClickListener or starts a game screen.
 * The chart area opens webactivity with the game's chart. set_list swaps the whole list and
 * rebinds every row, so each row's state is worked out again from the clock.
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
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.rashimatka.ZENVETECGameStage;
import com.zenvetec.rashimatka.NewGameFinal;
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

/**
 * Adapter for dashboard game rows. It shows each market's open or closed state from its open and
 * close times and routes the play button. `para` picks the destination: "1" opens ZENVETECGameStage,
 * and any other value opens NewGameFinal.
 */
public class GReferal extends RecyclerView.Adapter<GReferal.UserViewHolder> {

    private Context mCtx;
    /**
     * Set once by the constructor and read only when a play button is clicked, where it is also
     * forwarded as an extra to ZENVETECGameStage.
     */
    String para = null;
    private List<DashboardGame> userList;
    /**
     * Receives the holiday and closed messages. It is read from this field when a click happens,
     * so a listener set after rows are bound still takes effect.
     */
    private OnItemClickListener mListener;
    private api api;
    public interface OnItemClickListener {
        void onViewClick(String p);
    }
    /**
     * Stores the given list reference as it is, and notifyDataSetChanged rebinds every visible
     * row, which reads the current clock again for each one.
     */
    public void set_list(List<DashboardGame> list){
        this.userList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public GReferal(Context mCtx, List<DashboardGame> userList,String para) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.para = para;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.greferal, parent, false);
        return new UserViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final DashboardGame data = userList.get(position);
        holder.TextName.setText(data.getGame_name());
        holder.TextResult.setText(data.getResult());
        holder.Texttime1.setText(data.getTime1());
        holder.Texttime2.setText(data.getTime2());
        // Stays "" on a holiday or when a time fails to parse; "1" means running and "2" means
        // closed.
        String state = "";
        // HH:mm parses to a time on one fixed day (1 January 1970 in the default time zone), so
        // the comparisons below use only the time of day.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        // A holder rebound after set_list may still carry the closed style set below.
        holder.play_text.setText("Play");
        holder.TextStatus.setBackground(null);
        holder.play_button.setBackgroundColor(Color.parseColor("#2E7D32"));
        holder.play_icon.setImageDrawable(null);
        // Market status "0" marks a holiday; any other value goes through the time check.
        if(!data.getMarket_status().equals("0")) {
            try {
                Date openTime = parser.parse(data.getOpen_time());
                Date closeTime = parser.parse(data.getClose_time());
                Calendar rightNow = Calendar.getInstance();
                // The minute is not zero-padded, so 9:05 becomes "9:5". The parser still reads it
                // as 09:05, because field width only matters when two numbers are adjacent.
                String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));
                Date currentTime = parser.parse(Hr + ":" + Mm);
                // Both bounds are strict. With open 10:00 and close 12:00, both 10:00 and 12:00
                // give the closed state, while 10:01 through 11:59 are running. A close time
                // earlier than the open time, such as 22:00 to 01:00, leaves the row closed at
                // every minute.
                if (currentTime.after(openTime) && currentTime.before(closeTime)) {
                    state = "1";
                    holder.statuss.setText("Betting is Running Now");
                    holder.statuss.setTextColor(Color.parseColor("#008000"));
                    // While running, the status badge shows the raw market status value rather
                    // than a fixed label.
                    holder.TextStatus.setText(data.getMarket_status());
                    holder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));
                } else {
                    state = "2";
                    holder.TextStatus.setText("Market Close");
                    holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
                    holder.statuss.setText("Betting is Closed Now");
                    holder.play_text.setText("Closed");
                    holder.TextStatus.setBackgroundResource(R.drawable.bg_market_closed);
                    holder.play_button.setBackgroundResource(R.drawable.greengradientt);
                    holder.play_icon.setImageResource(R.drawable.wrong);
                    holder.statuss.setTextColor(Color.parseColor("#FF0000"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else {
            // A holiday leaves the play button in its reset Play look; the click handler rejects
            // the click instead.
            holder.statuss.setText("Today is Holiday");
            holder.statuss.setTextColor(Color.parseColor("#2196F3"));
            holder.TextStatus.setText("Today is Holiday");
            holder.TextStatus.setTextColor(Color.parseColor("#2196F3"));
        }
        // A new listener is attached on every bind, so it always refers to this row's current
        // data. This adapter sends ins "0", where the other dashboard adapter sends "1".
        holder.TextChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent ii = new Intent(mCtx, webactivity.class);
                ii.putExtra("ins", "0");
                ii.putExtra("list", (Serializable) data.getChart());
                ii.putExtra("gamename", data.getGame_name());
                // Starting an activity from a non-Activity context requires this flag, and it lets
                // any context passed to the constructor work.
                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(ii);
            }
        });

        // The bind-time state is copied into a final local so the anonymous listener can capture
        // it. A row that stays on screen past its close time keeps acting as open until it is
        // rebound.
        final String finalState = state;
        holder.play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Holiday is rechecked here rather than read from state, because state is also ""
                // on a holiday.
                if(!data.getMarket_status().equals("0")) {
                    if(finalState.equals("2")) {
                        mListener.onViewClick("Betting is Closed For Today");
                    }
                    else {
                        // Only the exact string "1" goes to ZENVETECGameStage; both destinations
                        // receive the open and close times as the same strings the row holds.
                        if(para.equals("1")){
                            Intent ii = new Intent(mCtx, ZENVETECGameStage.class);
                            ii.putExtra("gamename", data.getGame_name());
                            ii.putExtra("opentime", data.getOpen_time());
                            ii.putExtra("closetime", data.getClose_time());
                            ii.putExtra("para", para);
                            ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mCtx.startActivity(ii);
                        }
                        else {
                            // NewGameFinal always gets the same fixed extras: game "1", disabled
                            // "enable", and empty maxtime and gamenamehindi.
                            Intent intent = new Intent(mCtx, NewGameFinal.class);
                            intent.putExtra("game", "1");
                            intent.putExtra("gamename", data.getGame_name());
                            intent.putExtra("opentime", data.getOpen_time());
                            intent.putExtra("closetime", data.getClose_time());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("disabled", "enable");
                            intent.putExtra("maxtime", "");
                            intent.putExtra("gamenamehindi", "");
                            mCtx.startActivity(intent);
                        }

                    }
                }
                else{
                    // A holiday both reports through the listener and shows its own short toast.
                    mListener.onViewClick("Today is Holiday");
                    Toast.makeText(mCtx, "Market Off", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }



    /**
     * The id is the row's position, so it follows the slot rather than the game in it.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }
    /**
     * Returning the position gives every row its own view type, so a holder is only rebound to the
     * same position.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null by the first layout, since its size is read directly.
        return userList.size();
    }

    /**
     * Holds the row's views, looked up once by id, so each bind does not search the layout again.
     */
    class UserViewHolder extends RecyclerView.ViewHolder  {

        TextView TextName;
        TextView Texttime1;
        TextView Texttime2;
        TextView statuss;
        TextView play_text;
        TextView TextResult;
        RelativeLayout play_button;
        ImageView play_icon;
        TextView TextStatus;
        LinearLayout TextChart;
        CardView card;

        public UserViewHolder(View itemView, final GReferal.OnItemClickListener listner) {
            super(itemView);
            TextName = itemView.findViewById(R.id.gamename1);
            Texttime1 = itemView.findViewById(R.id.time1);
            Texttime2 = itemView.findViewById(R.id.time2);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            TextChart = itemView.findViewById(R.id.chart);
            card =  itemView.findViewById(R.id.card);
            play_button=  itemView.findViewById(R.id.imggg);
            statuss =  itemView.findViewById(R.id.statuss);
            play_icon =  itemView.findViewById(R.id.play_icon);
            play_text =  itemView.findViewById(R.id.play_text);
        }

    }

}
