/*
 * Shows one chart row per result: the date, the "one" and "three" values split into characters and
 * stacked one per line, and the "two" value coloured red when it matches a fixed set of pairs.
 * set_list replaces the list reference and rebinds every row. Unlike the dashboard adapters, the
 * view type is not overridden here, so a holder can be rebound to any position and each text is
 * set again on every bind.
 */
package com.zenvetec.rashimatka.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.rashimatka.R;
import com.zenvetec.rashimatka.api.api;
import com.zenvetec.rashimatka.model.DashboardGameResult;

import java.util.List;

public class GameResult extends RecyclerView.Adapter<GameResult.UserViewHolder> {

    private Context mCtx;
    private List<DashboardGameResult> userList;
    private OnItemClickListener mListener;
    private api api;
    String ins;
    public interface OnItemClickListener {
        void onViewClick(int position, String action, int p);

    }
    /**
     * Stores the given list reference and rebinds all rows.
     */
    public void set_list(List<DashboardGameResult> list){
        this.userList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public GameResult(Context mCtx, List<DashboardGameResult> userList,String ins) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.ins = ins;

    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.chart_new, parent, false);
        return new UserViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final DashboardGameResult data = userList.get(position);
        String[] oneDigits = data.getOne().split("");
        String[] threeDigits = data.getThree().split("");
        holder.TextDate.setText(data.getDate());
        // A non-empty value must have at least three characters, or oneDigits[2] throws.
        // Characters past the third are not shown. An empty value splits to [""], so this guard is
        // what keeps the indexes in range.
        if(!TextUtils.isEmpty(data.getOne())) {
            // The first three characters are stacked vertically, one per line.
            holder.Textone.setText(oneDigits[0] + "\n" + oneDigits[1] + "\n" + oneDigits[2]);
        } else {
            holder.Textone.setText("");
        }
        if(!TextUtils.isEmpty(data.getThree())) {
            holder.Textthree.setText(threeDigits[0] + "\n" + threeDigits[1] + "\n" + threeDigits[2]);
        } else {
            holder.Textthree.setText("");
        }
        // The colour is set on each non-empty bind because holders here move between positions and
        // could otherwise keep a red set for another row.
        if(!TextUtils.isEmpty(data.getTwo())) {
            holder.Texttwo.setText(data.getTwo());
            String number= data.getTwo();
            // The listed values are the twenty two-digit strings whose digits are equal (00 to 99)
            // or differ by five (05, 16, 27, 38, 49, 50, 61, 72, 83, 94). Matching is on the exact
            // text, so "5" or " 05" keeps the plain colour.
            if(number.equals("05")|| number.equals("16") || number.equals("27") || number.equals("38") || number.equals("49") || number.equals("50") || number.equals("61") || number.equals("72") || number.equals("83") ||  number.equals("94") ||  number.equals("00") ||  number.equals("11") ||  number.equals("22") ||  number.equals("33") ||  number.equals("44") ||  number.equals("55") ||  number.equals("66") ||  number.equals("77") ||  number.equals("88") || number.equals("99")  ){
                holder.Texttwo.setTextColor(Color.parseColor("#D81010"));
            } else {
                // The date's colour is never changed, so it is the row's plain colour.
                holder.Texttwo.setTextColor(holder.TextDate.getTextColors());
            }
        } else {
            holder.Texttwo.setText("");
        }
    }
    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return userList.size();
    }

    /**
     * Holds the four text views of a chart row, found once by id.
     */
    class UserViewHolder extends RecyclerView.ViewHolder  {

        TextView TextDate;
        TextView Texttwo;
        TextView Textone;
        TextView Textthree;

        public UserViewHolder(View itemView, final GameResult.OnItemClickListener listner) {
            super(itemView);
            TextDate = itemView.findViewById(R.id.date);
            Textone = itemView.findViewById(R.id.one);
            Texttwo = itemView.findViewById(R.id.two);
            Textthree = itemView.findViewById(R.id.three);

        }

    }

}
