/*
 * Shows one redeem entry: its name and image, and a list of its redeem times. newIntent wraps the
 * RedeemInfo as a parcel; onCreate unwraps it, fills the adapter and then sets up the views. Back,
 * whether by the button or the system key, plays a slide-out animation.
 */
package com.quaridor.offerbox.ui.action;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityRedeemInfoBinding;
import com.quaridor.offerbox.databinding.ListItemRedeemTimeInfoBinding;
import com.quaridor.offerbox.provider.model.RedeemInfo;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class RedeemInfoActivity extends BaseActivity {

    private ActivityRedeemInfoBinding binding;
    private RedeemTimeAdapter adapter;
    private RedeemInfo redeemInfo;

    public static Intent newIntent(Context context, RedeemInfo info) {
        Intent intent = new Intent(context, RedeemInfoActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("redeem_info", Parcels.wrap(info));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_info);
        this.redeemInfo = (RedeemInfo) Parcels.unwrap(getIntent().getParcelableExtra("redeem_info"));
        // The activity closes at once when the entry is missing or has no redeem times, so the
        // list is never shown empty.
        if (redeemInfo == null || redeemInfo.getRedeemTimeInfoList() == null || redeemInfo.getRedeemTimeInfoList().isEmpty()) {
            finish();
            return;
        }
        adapter = new RedeemTimeAdapter(LayoutInflater.from(this));
        adapter.setItems(redeemInfo.getRedeemTimeInfoList());
        // Here setupViews attaches the adapter and sets the title, image and back button.
        // It must run after the adapter is created.
        setupViews();
    }

    private void setupViews() {
        binding.redeemTimeList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.redeemTimeList.setLayoutManager(layoutManager);
        binding.redeemTimeList.setItemAnimator(new DefaultItemAnimator());
        // Title and image reach the layout through data binding rather than direct view calls.
        binding.setTitle(redeemInfo.getName());
        binding.setImageUrl(redeemInfo.getAttachmentUrl());
        binding.back.setOnClickListener(RedeemInfoClickListener.create(this));
    }

    // Invoked by the back button listener.
    static void onBackClicked(RedeemInfoActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after the back press has started finishing, so the slide
        // animations replace the default exit.
        overridePendingTransition(R.anim.slide_left_in,
                R.anim.slide_left_out);
    }

    /**
     * The holder keeps the row binding so onBindViewHolder can set the item without looking up
     * views.
     */
    class RedeemTimeViewHolder extends RecyclerView.ViewHolder {
        ListItemRedeemTimeInfoBinding binding;

        public RedeemTimeViewHolder(ListItemRedeemTimeInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A plain adapter over a private copy of the redeem times. Each row binds one RedeemTimeInfo
     * to its layout, with no click handling.
     */
    class RedeemTimeAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private List<RedeemInfo.RedeemTimeInfo> items;

        public RedeemTimeAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            items = new ArrayList<>();
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the given list are
         * not seen until setItems runs again. Null is ignored and keeps the old rows.
         */
        public void setItems(List<RedeemInfo.RedeemTimeInfo> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public RedeemTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RedeemTimeViewHolder(ListItemRedeemTimeInfoBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates RedeemTimeViewHolder
            // instances.
            RedeemTimeViewHolder holder1 = (RedeemTimeViewHolder) holder;
            holder1.binding.setRedeemTimeInfo(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
