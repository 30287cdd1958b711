/*
 * Hosts the flight booking steps in a single container and moves between them as each fragment
 * reports through its listener interface: flight list, flight info, passenger selection,
 * reservation and tickets. onCreate binds views and calls handleIntent, which picks the first
 * screen from the "chosenFragment" extra. Later screens are pushed onto the back stack with
 * replaceFragment. A StepperView marks the current step, and onBackPressed pops one screen and
 * moves the stepper back one position.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.StepperView;

import dagger.android.DispatchingAndroidInjector;

public class ReserveFlightActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector, AvailableFlightsFragment.FlightDetailsListener,
        AddPassengerFragment.PassengerSelectionListener, FlightInfoFragment.FlightSelectListener,
        ReserveFlightFragment.PurchaseListener {

    @BindView(R.id.stepper)
    StepperView stepper;

    /**
     * Handed out by supportFragmentInjector so Dagger can inject the fragments this activity
     * hosts.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private void showFragment(Fragment fragment) {
        // The first screen is added without a back-stack entry, so pressing back from it leaves
        // the activity. A rebuilt activity already has its screens back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment, fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        }

        // The stepper is reset to the first step every time; handleIntent sets a later step
        // afterwards when it starts further along.
        stepper.setSelected(0);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // -1 when the extra is absent, which opens the flight list; the bundle is only read for
        // flight info, where it must hold "referenceCode", and any other key shows no fragment.
        int fragmentKey = intent.getIntExtra("chosenFragment", -1);

        final int SHOW_FLIGHT_INFO = 1;
        final int REQUEST_TICKETS = 2;
        switch (fragmentKey) {
            case -1:
                showFragment(AvailableFlightsFragment.newInstance(bundle));
                setToolbarTitle(getString(R.string.flight_list));
                break;

            case SHOW_FLIGHT_INFO:
                showFragment(FlightInfoFragment.newInstance(bundle.getString("referenceCode")));
                setToolbarTitle(getString(R.string.flight_info));
                break;

            case REQUEST_TICKETS:
                showFragment(ShowTicketsFragment.newInstance(bundle));
                setToolbarTitle(getString(R.string.tickets));
                // Set after showFragment, which would otherwise leave the stepper at 0.
                stepper.setSelected(4);
                break;
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Enter and exit animations for moving forward come first, followed by the pair used when
        // this entry is popped.
        transaction.setCustomAnimations(R.anim.enter_left, R.anim.exit_right, R.anim.enter_right,
                R.anim.exit_left);
        transaction.replace(R.id.container, fragment, fragment.getClass().getSimpleName());
        // Entries are named after the fragment class; onBackPressed only looks at how many there
        // are.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, at the cost that it may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * Opening flight info leaves the stepper where it is.
     */
    @Override
    public void onFlightDetailsRequested(String referenceCode) {
        replaceFragment(FlightInfoFragment.newInstance(referenceCode));
        setToolbarTitle(getString(R.string.flight_info));
    }

    @Override
    public void onFlightSelected(Bundle bundle) {
        replaceFragment(AddPassengerFragment.newInstance(bundle));
        setToolbarTitle(getString(R.string.select_passengers));
        // Stepper positions used by the later steps: 2 for passengers, 3 for reservation, 4 for
        // tickets.
        stepper.setSelected(2);
    }

    @Override
    public void onPassengersSelected(Bundle bundle) {
        replaceFragment(ReserveFlightFragment.newInstance(bundle));
        setToolbarTitle(getString(R.string.flight_reserve));
        stepper.setSelected(3);
    }

    @Override
    public void onTicketsRequested(Bundle bundle) {
        replaceFragment(ShowTicketsFragment.newInstance(bundle));
        setToolbarTitle(getString(R.string.tickets));
        stepper.setSelected(4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super lets FragmentActivity pass results of activities started from fragments,
        // such as the deposit transfer in ReserveFlightFragment, back to that fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While screens are stacked, back pops one and moves the stepper down one position, for
        // example from tickets at 4 to reservation at 3; with an empty stack the activity handles
        // back as usual.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            stepper.setSelected(stepper.getSelectedPosition() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_reserve_flight);

        ButterKnife.bind(this);

        // handleIntent uses the stepper and the inherited toolbar title, so it runs after
        // ButterKnife.bind.
        handleIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves the same as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
