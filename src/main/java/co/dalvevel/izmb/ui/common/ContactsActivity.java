/*
 * Contact picker that hands the chosen mobile number back to the activity that opened it. The
 * opener's simple class name arrives as an extra, and readActivityExtra turns it into two flags
 * that decide which fixed options the ViewModel offers. setupList builds the adapter with
 * returnContactMobile as its pick callback, and loadContacts shows those options at once, then
 * adds the loaded contacts once LiveData reports success. Picking a contact sets RESULT_OK with
 * "contacts.mobile" and finishes.
 */
package co.dalvevel.izmb.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.common.contacts.ContactsAdapter;
import co.dalvevel.izmb.ui.common.contacts.ContactsViewModel;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Passed to ViewModelProviders.of in onCreate, so it must be set before onCreate reaches that
     * call.
     */
    ViewModelProvider.Factory viewModelFactory;

    private ContactsViewModel viewModel;

    private ContactsAdapter adapter;

    /**
     * Both flags stay false when the extra matches none of the known activity names.
     */
    private boolean fromTopup;
    private boolean fromTransfer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);

        ButterKnife.bind(this);

        // ViewModelProviders gives back the same ContactsViewModel across configuration changes of
        // this activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactsViewModel.class);

        readActivityExtra();
        setupList();
    }

    // The calling activity's name decides which contacts are offered
    private void readActivityExtra() {
        // getStringExtra returns null when the extra is absent, and the equals call below would
        // then throw, so callers must always pass it.
        String activityExtra = getIntent().getStringExtra("contacts.activityExtra");
        // The match is on simple class names, so renaming those activities changes which branch is
        // taken.
        if (activityExtra.equals(TopupActivity.class.getSimpleName())) {
            fromTopup = true;
            fromTransfer = false;
        } else if (activityExtra.equals(CardTransferActivity.class.getSimpleName()) ||
                activityExtra.equals(DepositTransferActivity.class.getSimpleName())) {
            fromTransfer = true;
            fromTopup = false;
        }
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void setupList() {
        adapter = new ContactsAdapter(this, new ArrayList<>(), this::returnContactMobile);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(this, layoutManager.getOrientation());

        list.setLayoutManager(layoutManager);
        list.addItemDecoration(dividerItemDecoration);
        list.setAdapter(adapter);

        // The swipe gesture is off; the indicator is only driven from code while contacts load.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccentDark);

        loadContacts();
    }

    /**
     * The caller reads "contacts.mobile" from this result intent.
     */
    private void returnContactMobile(String mobile) {
        Intent data = new Intent();
        data.putExtra("contacts.mobile", mobile);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onContactsResponse(LiveResponse data) {
        // IN_PROGRESS leaves the indicator spinning; any other status stops it, but only SUCCEED
        // adds data, so a failure leaves just the fixed options.
        if (data.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeRefresh.setRefreshing(false);
            if (data.getLiveStatus() == LiveResponseStatus.SUCCEED) {
                // The payload is cast to a raw List, assumed to hold contact entries.
                adapter.addContacts((List) data.getData());
            }
        }
    }

    private void loadContacts() {
        // The fixed options are added before the observer is attached, so they are in the adapter
        // before any loaded contacts.
        adapter.addContacts(viewModel.getContactOptions(fromTopup, fromTransfer));
        swipeRefresh.setRefreshing(true);
        // LiveData hands an already set value to this observer as soon as the activity is active,
        // and it stops delivering when the activity is destroyed.
        viewModel.getContactsLive().observe(this, this::onContactsResponse);
    }
}
