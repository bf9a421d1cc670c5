/*
 * Shows the locally stored notifications in a paged list and opens the matching screen when one is
 * tapped. Pages come from NotificationDao.getNotificationsPage and are merged into the activity's
 * notifications list, which loadNotifications then copies into the adapter. The first page holds
 * 20 items. Scrolling to the last row requests 10 more at the current list size, and swipe refresh
 * or either broadcast reloads from the top. Old entries are trimmed before the first load. The two
 * receivers are registered in onResume and unregistered in onPause, so broadcasts cause reloads
 * only while the screen is in front.
 */
package com.quaridor.offerbox.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityNotificationBinding;
import com.quaridor.offerbox.databinding.ListItemNotificationBinding;
import com.quaridor.offerbox.party.PartyDetailActivity;
import com.quaridor.offerbox.party.PartyListActivity;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;
import com.quaridor.offerbox.ui.offer.MarketOfferDetailsActivity;
import com.quaridor.offerbox.ui.offer.OfferDetailsActivity;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.NotificationHelper;
import com.quaridor.offerbox.utils.TickTimer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationActivity extends BaseActivity {

    /**
     * Null until onCreate inflates the layout; setRefreshIndicator checks for null before using
     * it.
     */
    ActivityNotificationBinding binding;
    @Inject
    NotificationDao notificationRepository;
    Notification selectedNotification;
    private NotificationAdapter adapter;
    /**
     * Rows asked for per load: 20 for a load from the top, briefly 10 while the scroll listener
     * fetches a further page.
     */
    private int pageSize = 20;
    /**
     * Row index the next load starts from; it is nonzero only during a scroll-triggered load, and
     * 0 means replace the list instead of appending.
     */
    private int offset = 0;

    /**
     * Rows the activity has loaded so far, in load order; clicks look up the tapped item here by
     * adapter position.
     */
    private List<Notification> notifications = new ArrayList<>();
    /**
     * Set when the last load returned fewer rows than requested; while true, scrolling to the
     * bottom loads nothing more.
     */
    private boolean endOfList = false;
    @Inject
    PreferenceUtils session;
    Handler handler3 = new Handler();
    /**
     * Reloads the list from the top when the offer count broadcast arrives; it is registered only
     * between onResume and onPause.
     */
    private BroadcastReceiver offerCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadNotifications();
        }
    };
    /**
     * Same reload as offerCountReceiver, triggered by the personal count broadcast instead.
     */
    private BroadcastReceiver personalCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadNotifications();
        }
    };

    @Override
    protected void initViews() {
        // Fills the injected notificationRepository and session fields; onCreate needs
        // notificationRepository set before it trims and loads.
        getDataProvider().injectNotification(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        binding.toolbarLayout.titleText.setText(R.string.title_notifications);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new NotificationAdapter(LayoutInflater.from(this));
        PreferenceUtils.setNotificationNew(this, true);
        binding.recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip
        // relayout of itself on each update.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Posted before the load, so the spinner-on runnable is queued ahead of the spinner-off
        // one that loadNotifications posts, and they run in that order.
        setRefreshIndicator(true);
        // Trimming first means the first page is read from the already trimmed store.
        clearNotificationStore();
        loadNotifications();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the last item is visible
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 rows loaded and position 19 visible, the listener asks for 10
                // rows from offset 20, then restores 0 and 20 right away so any other caller
                // reloads from the top.
                if (lastVisibleItem == notifications.size() - 1 && !endOfList) {
                    offset = notifications.size();
                    pageSize = 10;
                    loadNotifications();
                    offset = 0;
                    pageSize = 20;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        // The listener is built from this activity; any loadNotifications call it makes runs with
        // offset 0 and page size 20, because the scroll callback always restores those values
        // after its own load.
        binding.swipeRefreshLayout.setOnRefreshListener(NotificationActivityRefreshListener.create(this));

    }

    private void clearNotificationStore() {
        notificationRepository.trimOldNotifications();

    }

    /**
     * Runs synchronously: it reads one page from the DAO using the current offset and pageSize,
     * merges it into notifications, pushes a copy to the adapter, and switches between the list
     * and the empty view.
     */
    public void loadNotifications() {
        List<Notification> list = notificationRepository
                .getNotificationsPage(NotificationHelper.notificationTypes, offset, pageSize);
        Log.d("Notification------>", "List----->" + GsonUtils.toJson(list));
        // Example: asking for 10 rows and getting 7 sets endOfList, which stops paging. A later
        // reload that returns the full 20 clears it again.
        endOfList = list.size() < pageSize;
        // Offset 0 means loading from the top, so the old list is replaced rather than appended
        // to. The scroll listener restores offset 0 and the first page size after each page, so
        // swipe refresh and the broadcast receivers reload from the top.
        if (offset == 0) {
            notifications.clear();
        }
        // Reached with a non-empty list only on a paging load, since offset 0 cleared it. Rows
        // whose notificationId is already listed are skipped, so a page that overlaps earlier rows
        // adds nothing twice.
        if (!notifications.isEmpty()) {
            // append only notifications that are not listed yet
            for (Notification notification : list) {
                boolean flag = false;
                for (Notification notif : notifications) {
                    if (notification.notificationId.equals(notif.notificationId)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    notifications.add(notification);
                }
            }

        } else {
            notifications.addAll(list);
        }
        // When the merged list is empty, the empty text, icon and container are shown and the
        // RecyclerView is hidden. Otherwise the reverse happens.
        if (notifications != null && notifications.size() > 0) {
            adapter.setNotifications(notifications);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.GONE);


        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        // Always posted at the end, whether or not rows were found, so the pull-to-refresh spinner
        // stops after every load.
        setRefreshIndicator(false);

    }

    private void setRefreshIndicator(final boolean isRefreshing) {
        // The change is posted to the swipe layout's message queue, not applied directly, so it
        // runs on the UI thread after the current work.
        if (binding != null)
            binding.swipeRefreshLayout.post(NotificationActivityUpdateRunnable.create(this, isRefreshing));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Only the toolbar up button is handled, and it closes the screen. Every other item
        // returns false without reaching the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        // The current tick time is stored on resume and again on pause, so the saved value ends up
        // as the time the user last left this screen.
        long currentCountTime = TickTimer.currentTime();

        PreferenceUtils.setNotificationRecentMilis(this, currentCountTime);
        super.onResume();
        // Opening the list clears every notification this app has in the system tray.
        NotificationHelper.cancelAllNotifications(getApplicationContext());
        // Both actions lead to the same full reload from offset 0.
        registerReceiver(personalCountReceiver, new IntentFilter("notif_update_count_personal"));
        registerReceiver(offerCountReceiver, new IntentFilter("notif_update_count_offer"));

    }

    @Override
    protected void onPause() {
        long currentCountTime = TickTimer.currentTime();

        PreferenceUtils.setNotificationRecentMilis(this, currentCountTime);
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is caught and its stack trace printed.
        try {
            unregisterReceiver(offerCountReceiver);
            unregisterReceiver(personalCountReceiver);
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Row holder that binds one list_item_notification layout and handles taps on its whole row.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListItemNotificationBinding binding;

        public NotificationViewHolder(ListItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or the data set is changing,
            // and then the tap is ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // Read from the activity list. The adapter holds the same elements in the same
                // order after setNotifications, so the position indexes both.
                selectedNotification = notifications.get(adapterPosition);
                List<Intent> list = new ArrayList<Intent>();
                // Used only by the branches that open one screen with startActivity; the
                // back-stack branches build their own intents without these extras.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("notification_id", selectedNotification.notificationId);
                // Types 3 and 4 open nothing. A dialog is shown in place, and the row is marked
                // seen only in the adapter, not in the cache.
                if (selectedNotification.type.equals("3") ||
                        selectedNotification.type.equals("4")) {
                    NotificationHelper.showNotificationDialog(NotificationActivity.this, selectedNotification);
                    adapter.markSeen(adapterPosition);
                    // The id passed is notificationId.hashCode(), so this only removes a tray
                    // notification posted under that same int.
                    NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                } else {
                    // Type 17 opens ContactUsActivity. Then, like the other launching branches, it
                    // marks the notification seen in the cache, cancels its tray entry and
                    // refreshes the row.
                    if (selectedNotification.type.equals("17")) {
                        intent.setClass(NotificationActivity.this, ContactUsActivity.class);
                        startActivity(intent);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);
                    } else if (selectedNotification.type.equals("34")) {
                        // Type 34 opens HelpActivity with the shared intent.
                        intent.setClass(NotificationActivity.this, HelpActivity.class);
                        startActivity(intent);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);
                    } else if (selectedNotification.type.equals("1")) {
                        // Type 1 builds a back stack: PartyListActivity for the category when one
                        // is set, then PartyDetailActivity for data.partyId. Unlike types 2, 38,
                        // 40 and 41, it omits the from_notification extra.
                        if (!TextUtils.isEmpty(selectedNotification.data.category)) {
                            Intent partyListActivity = new Intent(NotificationActivity.this,
                                    PartyListActivity.class);
                            partyListActivity.putExtra("extra_offer_type_id_for_partylist",
                                    selectedNotification.data.category);
                            list.add(partyListActivity);
                        }
                        Intent partyDetailActivity = new Intent(NotificationActivity.this,
                                PartyDetailActivity.class);
                        partyDetailActivity.putExtra("extra_party_id", selectedNotification.data.partyId);
                        list.add(partyDetailActivity);
                        // startActivities puts the last intent on top. With both intents present,
                        // Back from party details returns to the party list before this screen.
                        Intent[] intents = list.toArray(new Intent[list.size()]);
                        startActivities(intents);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);

                    } else if (selectedNotification.type.equals("35")) {
                        // For type 35, party list and party detail are added only when both
                        // category and partyId are set. Example: category "5" with an empty
                        // partyId gives a stack holding only OfferDetailsActivity.
                        if (!TextUtils.isEmpty(selectedNotification.data.category) &&
                                !TextUtils.isEmpty(selectedNotification.data.partyId)) {
                            Intent partyListActivity = new Intent(NotificationActivity.this,
                                    PartyListActivity.class);
                            partyListActivity.putExtra("extra_offer_type_id_for_partylist",
                                    selectedNotification.data.category);
                            list.add(partyListActivity);
                            Intent partyDetailActivity = new Intent(NotificationActivity.this,
                                    PartyDetailActivity.class);
                            partyDetailActivity.putExtra("extra_party_id", selectedNotification.data.partyId);
                            partyDetailActivity.putExtra("from_notification", true);
                            list.add(partyDetailActivity);
                        }
                        Intent offerDetailActivity = new Intent(NotificationActivity.this,
                                OfferDetailsActivity.class);
                        offerDetailActivity.putExtra("offer_id", selectedNotification.data.id);
                        offerDetailActivity.putExtra("from_notification", true);
                        list.add(offerDetailActivity);
                        Intent[] intents = list.toArray(new Intent[list.size()]);
                        startActivities(intents);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);

                    } else if (selectedNotification.type.equals("2")) {
                        // Type 2 follows the same stack as type 1: the list only if a category is
                        // set, then party details, which here carry from_notification.
                        if (!TextUtils.isEmpty(selectedNotification.data.category)) {
                            Intent partyListActivity = new Intent(NotificationActivity.this,
                                    PartyListActivity.class);
                            partyListActivity.putExtra("extra_offer_type_id_for_partylist",
                                    selectedNotification.data.category);
                            list.add(partyListActivity);
                        }
                        Intent partyDetailActivity = new Intent(NotificationActivity.this,
                                PartyDetailActivity.class);
                        partyDetailActivity.putExtra("extra_party_id", selectedNotification.data.partyId);
                        partyDetailActivity.putExtra("from_notification", true);
                        list.add(partyDetailActivity);
                        Intent[] intents = list.toArray(new Intent[list.size()]);
                        startActivities(intents);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);
                    } else if (selectedNotification.type.equals("38")) {
                        // Type 38 builds the same optional party list plus party detail stack as
                        // type 2.
                        if (!TextUtils.isEmpty(selectedNotification.data.category)) {
                            Intent partyListActivity = new Intent(NotificationActivity.this,
                                    PartyListActivity.class);
                            partyListActivity.putExtra("extra_offer_type_id_for_partylist",
                                    selectedNotification.data.category);
                            list.add(partyListActivity);
                        }
                        Intent partyDetailActivity = new Intent(NotificationActivity.this,
                                PartyDetailActivity.class);
                        partyDetailActivity.putExtra("extra_party_id", selectedNotification.data.partyId);
                        partyDetailActivity.putExtra("from_notification", true);
                        list.add(partyDetailActivity);
                        Intent[] intents = list.toArray(new Intent[list.size()]);
                        startActivities(intents);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);
                    } else if (selectedNotification.type.equals("36")) {
                        // Type 36 matches type 35, except that the top screen is
                        // MarketOfferDetailsActivity instead of OfferDetailsActivity.
                        if (!TextUtils.isEmpty(selectedNotification.data.category) &&
                                !TextUtils.isEmpty(selectedNotification.data.partyId)) {
                            Intent partyListActivity = new Intent(NotificationActivity.this,
                                    PartyListActivity.class);
                            partyListActivity.putExtra("extra_offer_type_id_for_partylist",
                                    selectedNotification.data.category);
                            list.add(partyListActivity);
                            Intent partyDetailActivity = new Intent(NotificationActivity.this,
                                    PartyDetailActivity.class);
                            partyDetailActivity.putExtra("extra_party_id", selectedNotification.data.partyId);
                            partyDetailActivity.putExtra("from_notification", true);
                            list.add(partyDetailActivity);
                        }
                        Intent offerDetailActivity = new Intent(NotificationActivity.this,
                                MarketOfferDetailsActivity.class);
                        offerDetailActivity.putExtra("offer_id", selectedNotification.data.id);
                        offerDetailActivity.putExtra("from_notification", true);
                        list.add(offerDetailActivity);
                        Intent[] intents = list.toArray(new Intent[list.size()]);
                        startActivities(intents);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);

                    } else if (selectedNotification.type.equals("20")) {
                        // Type 20 goes back to MainActivity through startActivities, with a
                        // one-element array.
                        Intent intent1 = new Intent(NotificationActivity.this, MainActivity.class);
                        list.add(intent1);
                        Intent[] intents = list.toArray(new Intent[list.size()]);
                        startActivities(intents);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);

                    } else if (selectedNotification.type.equals("40")) {
                        // Type 40 builds the same stack as types 2 and 38.
                        if (!TextUtils.isEmpty(selectedNotification.data.category)) {
                            Intent partyListActivity = new Intent(NotificationActivity.this,
                                    PartyListActivity.class);
                            partyListActivity.putExtra("extra_offer_type_id_for_partylist",
                                    selectedNotification.data.category);
                            list.add(partyListActivity);
                        }
                        Intent partyDetailActivity = new Intent(NotificationActivity.this,
                                PartyDetailActivity.class);
                        partyDetailActivity.putExtra("extra_party_id", selectedNotification.data.partyId);
                        partyDetailActivity.putExtra("from_notification", true);
                        list.add(partyDetailActivity);
                        Intent[] intents = list.toArray(new Intent[list.size()]);
                        startActivities(intents);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);

                    } else if (selectedNotification.type.equals("41")) {
                        // Type 41 builds the same stack as types 2, 38 and 40.
                        if (!TextUtils.isEmpty(selectedNotification.data.category)) {
                            Intent partyListActivity = new Intent(NotificationActivity.this,
                                    PartyListActivity.class);
                            partyListActivity.putExtra("extra_offer_type_id_for_partylist",
                                    selectedNotification.data.category);
                            list.add(partyListActivity);
                        }
                        Intent partyDetailActivity = new Intent(NotificationActivity.this,
                                PartyDetailActivity.class);
                        partyDetailActivity.putExtra("extra_party_id", selectedNotification.data.partyId);
                        partyDetailActivity.putExtra("from_notification", true);
                        list.add(partyDetailActivity);
                        Intent[] intents = list.toArray(new Intent[list.size()]);
                        startActivities(intents);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);

                    } else if (selectedNotification.type.equals("18")) {
                        // Type 18 opens LovedOffersListActivity with the shared intent, which
                        // carries notification_id.
                        intent.setClass(NotificationActivity.this, LovedOffersListActivity.class);
                        startActivity(intent);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);

                    } else if (selectedNotification.type.equals("19")) {
                        // Type 19 goes to the same screen as type 18.
                        intent.setClass(NotificationActivity.this, LovedOffersListActivity.class);
                        startActivity(intent);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);
                    } else if (selectedNotification.type.equals("13")) {


                        // Type 13 opens the party list for data.category without a party detail on
                        // top. Types not matched by any branch do nothing, and their rows stay
                        // unseen.
                        intent.setClass(NotificationActivity.this, PartyListActivity.class);
                        intent.putExtra("extra_offer_type_id_for_partylist",
                                selectedNotification.data.category);
                        startActivity(intent);
                        OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache()
                                .markSeenByNotificationId(selectedNotification.notificationId);
                        NotificationHelper.cancelNotification(getApplicationContext(), selectedNotification.notificationId.hashCode());
                        adapter.markSeen(adapterPosition);
                    }
                }
            }
        }
    }

    /**
     * Adapter backed by its own list. setNotifications fills it with the same Notification objects
     * the activity holds, so changes to an item's fields show in both lists.
     */
    class NotificationAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;
        /**
         * Separate list from the activity's field of the same name; it is changed only through
         * setNotifications and markSeen.
         */
        private List<Notification> notifications = new ArrayList<>();

        public NotificationAdapter(LayoutInflater inflater) {

            this.inflater = inflater;
        }

        @Override
        public int getItemViewType(int position) {
            // Gives 1 for a real item and 0 for a null slot. onCreateViewHolder ignores the type
            // and inflates the same layout for both.
            return (notifications.get(position) != null) ? 1 : 0;

        }

        /**
         * Replaces the whole contents and redraws every row. A null argument leaves the adapter
         * empty, which shows zero rows.
         */
        public void setNotifications(List<Notification> notifications) {
            this.notifications.clear();
            if (notifications != null)
                this.notifications.addAll(notifications);
            this.notifyDataSetChanged();
        }

        /**
         * Only the upper bound is checked. The seen flag is set on the shared Notification object,
         * and notifyItemChanged rebinds just that row so the bound layout shows it.
         */
        public void markSeen(int position) {
            if (position < notifications.size()) {
                Notification info = notifications.get(position);
                info.seen = true;
                notifyItemChanged(position);
            }

        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same binding layout and a NotificationViewHolder, so the cast in
            // onBindViewHolder holds for every row.
            return new NotificationViewHolder(ListItemNotificationBinding.inflate(inflater, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            NotificationViewHolder infobindingholder = (NotificationViewHolder) holder;

            Notification info = notifications.get(position);

            // Picks a fallback icon by type, used when data.categoryIcon yields no image. For a
            // type not listed, the icon is not set here.
            if (info != null && info.data != null) {

                if (info.type.equalsIgnoreCase("34")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_help_notif));
                } else if (info.type.equalsIgnoreCase("3")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("4")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_welcome));
                } else if (info.type.equalsIgnoreCase("20")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_merabox));
                } else if (info.type.equalsIgnoreCase("13")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("17")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_contactus));
                } else if (info.type.equalsIgnoreCase("1")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("35")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("2")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("36")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("41")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("40")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("38")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("18")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                } else if (info.type.equalsIgnoreCase("19")) {
                    ImageLoader.loadImageOrDefault(infobindingholder.binding.notifIcon, info.data.categoryIcon,
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_icon_notif_default));
                }
            }
            // contentText shows the title and titleText shows the description, both parsed as HTML
            // by ActivityUtils.fromHtml.
            if (info != null && info.data != null) {
                String notifTitle = info.data.title;

                infobindingholder.binding.contentText.setText(ActivityUtils.fromHtml(NotificationActivity.this, notifTitle));
                // HTML rendering collapses raw newlines, so CRLF pairs become <br/> to keep line
                // breaks; for example "a\r\nb" becomes "a<br/>b".
                String notifDesc =info.data.description.replaceAll("\r\n","<br/>");
                infobindingholder.binding.titleText.setText(ActivityUtils.fromHtml(NotificationActivity.this, notifDesc));
            } else {
                // Clearing both texts stops a recycled row from showing the previous item's text.
                infobindingholder.binding.contentText.setText(null);
                infobindingholder.binding.titleText.setText(null);
            }
            infobindingholder.binding.setNotification(info);
            // Applies the binding now rather than on the next frame, so a recycled row never draws
            // the old item's values.
            infobindingholder.binding.executePendingBindings();

        }
    }

}
