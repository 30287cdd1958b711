/*
 * Lets the user pick an airport from a searchable list and returns its IATA code to the caller as
 * the "iata" extra with RESULT_OK. The "domestic" extra, which defaults to true, chooses which
 * list FlightViewModel.getAirportList observes. On each emission the list gets a fresh adapter,
 * which caches and adds the airports and then reapplies the current search text. Typing filters
 * the list through the adapter's Filter.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Airport;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.ticket.flight.airport.AirportAdapter;
import co.dalvevel.izmb.ui.ticket.flight.airport.AirportViewHolder;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

public class SelectAirportActivity extends BaseActivity implements HasSupportFragmentInjector, AirportViewHolder.AirportSelectListener {

    /**
     * Must be injected through SelectAirportActivityInjector before onCreate runs setupSearch.
     */
    FlightViewModel viewModel;

    @BindView(R.id.search)
    SearchView search;

    @BindView(R.id.list)
    RecyclerView list;

    private AirportAdapter adapter;

    private void setupSearch() {
        // Stays inactive until the first airport list arrives; onAirportsLoaded sets it active.
        search.setActivated(false);
        search.onActionViewExpanded();
        search.setIconified(false);
        search.requestFocus();
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Reads the adapter field at call time, so it filters whichever adapter
                // onAirportsLoaded installed last.
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }
        });


        adapter = new AirportAdapter(this, this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm);
        list.addItemDecoration(new DividerItemDecoration(this, llm.getOrientation()));
        list.setAdapter(adapter);

        boolean domestic = getIntent().getBooleanExtra("domestic", true);

        viewModel.getAirportList(domestic).observe(this, this::onAirportsLoaded);
    }

    /**
     * A fresh adapter on every emission keeps airports from an earlier emission from piling up.
     * Reapplying the query keeps the visible rows in step with the typed text.
     */
    private void onAirportsLoaded(List<Airport> airports) {

        adapter = new AirportAdapter(this, this);
        list.setAdapter(adapter);
        adapter.cacheAirports(airports);
        adapter.addAirports(airports);
        adapter.getFilter().filter(search.getQuery());
        search.setActivated(true);
    }

    @Override
    public void onAirportSelected(String airport) {
        // Returns the chosen code under "iata", the key SearchFlightFragment.onActivityResult
        // reads.
        setResult(RESULT_OK, new Intent().putExtra("iata", airport));
        finish();
    }

    /**
     * Returns null.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_airport);
        ButterKnife.bind(this);

        setupSearch();
    }
}
