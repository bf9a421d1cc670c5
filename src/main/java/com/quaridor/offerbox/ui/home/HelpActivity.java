/*
 * Shows a list of FAQs fetched from the API, each one expanded or collapsed by tapping its
 * question. A successful response replaces the list and saves it through the FAQ store. A network
 * error falls back to the stored list, and other errors only show a snackbar. The adapter and view
 * holders read the activity's faqs field directly. Expansion is kept as FAQ ids inside the
 * adapter, so an id stays expanded when the list is replaced. The retry button calls loadFaqs
 * again.
 */
package com.quaridor.offerbox.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityHelpBinding;
import com.quaridor.offerbox.databinding.ListItemFaqBinding;
import com.quaridor.offerbox.provider.dao.FaqDao;
import com.quaridor.offerbox.provider.model.FAQ;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity {
    @Inject
    FaqDao faqStore;

    ActivityHelpBinding binding;
    @Inject
    Api api;

    /**
     * Read directly by the adapter and view holders; showFaqs replaces the reference rather than
     * editing the list.
     */
    List<FAQ> faqs = new ArrayList<>();

    private FaqAdapter adapter;

    @Override
    protected void initViews() {
        // Fills the injected faqStore and api fields, which stay null until this runs.
        getDataProvider().injectHelp(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        setTitle(null);
        binding.layoutToolbar.titleText.setText(R.string.title_help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        PreferenceUtils.setHelpNew(this, true);

        adapter = new FaqAdapter(getLayoutInflater());
        loadFaqs();
        binding.faqs.setAdapter(adapter);
        binding.faqs.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = binding.faqs.getItemAnimator();
        // With change animations off, the notifyItemChanged after a tap rebinds the row in place
        // instead of cross-fading old and new contents.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Pull-to-refresh gestures are turned off; the layout serves only as the loading indicator
        // driven by setRefreshing.
        binding.swipeRefresh.setEnabled(false);
        binding.layoutNetworkError.retryButton.setOnClickListener(HelpReloadListener.create(this));
    }

    final void loadFaqs() {
        // The error layout is hidden up front only when nothing is shown yet and the device has a
        // connection; otherwise it keeps its state until a callback decides.
        if (faqs.isEmpty() && ActivityUtils.isNetworkAvailable(this)) {
            showEmptyView(false);
        }
        setRefreshing(true);
        // titleText is the message showFaqs makes visible for an empty list, so it is hidden while
        // a request is in flight.
        binding.titleText.setVisibility(View.GONE);

        // The subscription joins the activity's subscriptions collection; the doOnTerminate action
        // runs after either success or error.
        subscriptions.add(api.getHelpData()
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(HelpActivityAction.create(this))
                .subscribe(HelpActivityResponseAction.create(this), HelpActivityErrorAction.create(this)));
    }

    void onHelpDataFinished() {
        setRefreshing(false);
    }

    void onHelpDataLoaded(Response response) {
        showEmptyView(false);
        // A response whose flag is false leaves the shown list and the store untouched.
        if (response.isFlag()) {
            showFaqs((List<FAQ>) response.getData());
            // Saves this.faqs, which showFaqs has just set, so a null payload is stored as an
            // empty list.
            faqStore.saveFaqs(faqs);
        }
    }

    // On a network error the stored FAQs are shown instead
    void onHelpDataError(Throwable error) {
        showEmptyView(false);
        // Any other error is logged and shown in a snackbar, and the list on screen stays as it
        // was.
        if (RetrofitTransformer.isNetworkError(this, error.getLocalizedMessage())) {
            showFaqs(faqStore.getFaqs());
            // The retry layout appears only when the store has no FAQs either.
            if (faqs.isEmpty()) {
                showEmptyView(true);
            }
        } else {
            error.printStackTrace();
            showSnackbar(error.getLocalizedMessage());
        }
    }

    private void showFaqs(List<FAQ> faqs) {
        // Null input becomes an empty list, so getItemCount and the empty-message check never see
        // null.
        if (faqs == null) {
            faqs = new ArrayList<>();
        }

        this.faqs = faqs;
        adapter.notifyDataSetChanged();
        binding.titleText.setVisibility(faqs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void updateRefreshing(boolean refreshing) {
        binding.swipeRefresh.setRefreshing(refreshing);
    }

    private void setRefreshing(final boolean refreshing) {
        binding.swipeRefresh.post(HelpActivityUpdateRunnable.create(this, refreshing));
    }

    private void showEmptyView(final boolean isShowing) {
        binding.layoutNetworkError.rootLayout.setVisibility(isShowing ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int i = item.getItemId();
        // Only the Up button is handled; every other item returns false without calling the
        // superclass.
        if (i == android.R.id.home) {
            onBackPressed();
            handled = true;
        }
        return handled;
    }

    class FaqAdapter extends RecyclerView.Adapter<FaqViewHolder> {
        private LayoutInflater inflater;
        /**
         * Ids of expanded FAQs, held as strings, so an entry still matches after a reload brings
         * new FAQ objects with the same id.
         */
        private List<String> selectedFaqIds;

        FaqAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            selectedFaqIds = new ArrayList<>();
        }

        void select(FAQ faq) {
            if (!selectedFaqIds.contains(faq.getFaqId())) {
                selectedFaqIds.add(faq.getFaqId());
                // indexOf depends on FAQ equality; when the object is not in the current list,
                // every row is rebound instead.
                final int index = faqs.indexOf(faq);
                if (index != -1) {
                    notifyItemChanged(index);
                } else {
                    notifyDataSetChanged();
                }
            }
        }

        void deselect(FAQ faq) {
            if (selectedFaqIds.contains(faq.getFaqId())) {
                // Removes the one matching id string; deselecting a collapsed FAQ does nothing.
                selectedFaqIds.remove(faq.getFaqId());
                final int index = faqs.indexOf(faq);
                if (index != -1) {
                    notifyItemChanged(index);
                } else {
                    notifyDataSetChanged();
                }
            }
        }

        boolean isSelected(String faqId) {
            return selectedFaqIds.contains(faqId);
        }

        @Override
        public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FaqViewHolder(ListItemFaqBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(FaqViewHolder holder, int position) {
            FAQ faq = faqs.get(position);
            holder.binding.setFaq(faq);
            // Expanded state comes only from the selected-id list, so a recycled holder never
            // keeps a previous row's state.
            holder.binding.setExpanded(isSelected(faq.getFaqId()));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return faqs.size();
        }

    }

    class FaqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListItemFaqBinding binding;

        public FaqViewHolder(ListItemFaqBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.questionLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int position = getAdapterPosition();
            // NO_POSITION is returned while adapter changes are not yet laid out; taps in that
            // window are ignored.
            if (position != RecyclerView.NO_POSITION) {
                FAQ faq = faqs.get(position);
                if (!adapter.isSelected(faq.getFaqId())) {
                    adapter.select(faq);
                } else {
                    adapter.deselect(faq);
                }
            }
        }
    }
}
