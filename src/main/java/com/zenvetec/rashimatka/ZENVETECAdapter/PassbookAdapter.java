/*
 * Renders wallet passbook rows: the remark, the date and time, the balance before, the transaction
 * amount and the balance after. The amount's sign and colour come from the row's type and status.
 * The colour is reset on each bind before any rule applies, so a holder never keeps another row's
 * colour.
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
import com.zenvetec.rashimatka.model.PaymentResponseData;

import java.util.List;

public class PassbookAdapter extends RecyclerView.Adapter<PassbookAdapter.UserViewHolder> {

    private final Context mCtx;
    private List<PaymentResponseData> userList;
    /**
     * Stores the given list reference and rebinds every visible row.
     */
    public void set_list(List<PaymentResponseData> list){
        this.userList = list;
        notifyDataSetChanged();
    }

    public PassbookAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.activity_mainpassbook, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final PaymentResponseData data = userList.get(position);

            holder.TextRemark.setText(data.getRemark());
            // Date and time are joined with a spaced comma, so date "d" and time "t" show as "d ,
            // t".
            holder.TextDate.setText(data.getDate()+" , "+data.getTime());
            holder.Textprevious.setText(data.getBamount());
            holder.Texttransaction.setText(data.getAmount());
            holder.Textcurrent.setText(data.getAamount());
            // Resetting to the remark's colour first clears any green or amber left on this holder
            // by an earlier bind.
            holder.Texttransaction.setTextColor(holder.TextRemark.getTextColors());
            if(!TextUtils.isEmpty(data.getType())){
                // Only the exact type "received" gets a plus sign and green. Every other non-empty
                // type gets a minus and keeps the reset colour, and an empty type shows the amount
                // with no sign.
                if (data.getType().equals("received")) {
                    holder.Texttransaction.setText("+ "+data.getAmount());
                   holder.Texttransaction.setTextColor(Color.parseColor("#4CAF50"));
                } else {
                    holder.Texttransaction.setText("- "+data.getAmount());
                }
            }
            // Pending is checked last, so its amber overrides green: type "received", amount
            // "100", status "pending" shows "+ 100" in amber. Status is read only when type is
            // non-empty.
            if(!TextUtils.isEmpty(data.getType()) && data.getStatus().equals("pending")){
                holder.Texttransaction.setTextColor(Color.parseColor("#CC9A05"));
                       }




    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so it follows the slot rather than the transaction.
        return position;
    }
    @Override
    public int getItemViewType(final int position) {
        // Each position gets its own view type, so a holder is only ever rebound to the row it was
        // created for.
        return position;
    }
    @Override
    public int getItemCount() {
        return userList.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder  {

        TextView TextRemark;
        TextView TextDate;
        TextView Textprevious;
        TextView Texttransaction;
        TextView Textcurrent;

        public UserViewHolder(View itemView) {
            super(itemView);
            TextRemark = itemView.findViewById(R.id.remarkk);
            TextDate = itemView.findViewById(R.id.datetime);
            Textprevious = itemView.findViewById(R.id.previousamt);
            Texttransaction = itemView.findViewById(R.id.transactionamt);
            Textcurrent = itemView.findViewById(R.id.currentamt);

        }

    }

}
