/*
 * Lists one kind of purchase option and returns the one the user taps to the calling screen. The
 * "Option" extra picks sim types, durations or packages from the InternetPackageData extra.
 * Packages are filtered by the FilterDuration and FilterType extras. On a tap the adapter calls
 * onItemSelected, which puts the item in the "Result" extra with RESULT_OK and finishes.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.internetpackage.fetch.DurationType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackage;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageData;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageType;
import co.dalvevel.izmb.ui.common.BaseActivity;

import java.io.Serializable;

public class SelectPackageOptionsActivity
        extends BaseActivity
        implements PackageOptionsAdapter.OnItemSelectedListener {

    @BindView(R.id.list)
    RecyclerView list;

    private PackageOptionsAdapter adapter;

    private void setupList() {
        adapter = new PackageOptionsAdapter();
        adapter.setOnItemSelectedListener(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);

        Intent intent = getIntent();

        // A null Option makes the string switch throw NullPointerException. An unknown value adds
        // nothing, so the adapter shows its placeholder row.
        String option = intent.getStringExtra("Option");
        InternetPackageData data = (InternetPackageData) intent.getSerializableExtra("Data");

        switch (option) {
            case "SimOption":
                toolbarTitle.setText(R.string.internet_package_sim_type);
                    for (InternetPackageType internetPackageType : data.getInternetPackageTypes()
                    )
                        adapter.addItem(internetPackageType);
                    break;
            case "PeriodOption":
                toolbarTitle.setText(R.string.internet_package_period);
                    for (DurationType durationType : data.getDurationTypes())
                        adapter.addItem(durationType);
                    break;
            case "PackageOption":
                toolbarTitle.setText(R.string.internet_package_type);
                    // Both filter extras must be present for this option, or the comparisons below
                    // throw.
                    DurationType filterDuration = (DurationType) intent.getSerializableExtra("FilterDuration");
                    InternetPackageType filterType = (InternetPackageType) intent.getSerializableExtra("FilterType");

                    for (InternetPackage internetPackage : data.getInternetPackages()) {
                        // A package is kept only when its duration string equals the filter's
                        // English title and its type id equals the filter type's id.
                        if (filterDuration.getEnglishTitle().equals(internetPackage.getDuration()) &&
                                filterType.getId().equals(internetPackage.getInternetPackageType().getId())) {
                            // This is set on each match with the same value, so every shown
                            // package row gets this duration text.
                            adapter.setDurationType(filterDuration);
                            adapter.addItem(internetPackage);
                        }
                    }
                    break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_package_options);
        ButterKnife.bind(this);
        // setupList must run after binding, since it uses the bound list and toolbar title.
        setupList();
    }

    @Override
    public void onItemSelected(Serializable value) {
        Intent intent = new Intent();
        intent.putExtra("Result", value);
        setResult(RESULT_OK, intent);
        finish();
    }
}
