/*
 * Lists notifications, showing each remark rendered from HTML together with its date; set_list
 * replaces the list reference and rebinds every row.
 */
package com.zenvetec.rashimatka.ZENVETECAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.rashimatka.R;
import com.zenvetec.rashimatka.model.PaymentResponseData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> userList;
    private OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onViewClick(int position, String action, int p);

    }
    /**
     * Stores the given list reference and rebinds every visible row.
     */
    public void set_list(List<PaymentResponseData> list){
        this.userList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public NotificationsAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.notification_data, parent, false);
        return new UserViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final PaymentResponseData data = userList.get(position);
        // Html.fromHtml turns tags in the remark into styled text, so a remark such as
        // "<b>Win</b>" appears in bold without the tags being shown.
        holder.TextRemark.setText(Html.fromHtml(data.getRemark()));
        holder.TextDate.setText(data.getDate());

    }
    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder  {

        TextView TextRemark;
        TextView TextDate;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);
            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
        }

    }

}
