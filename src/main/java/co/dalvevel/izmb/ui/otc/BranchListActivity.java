/*
 * Shows a searchable list of branches and returns the one the user picks to the activity that
 * started it. onCreate binds the views and sets up the list, the search box and the progress
 * dialog, then starts loading. When the load observer gets a final status, it hides the dialog. On
 * success it hands the branches to the adapter. Each change to the query text re-filters the
 * adapter. Tapping a row finishes the activity with RESULT_OK and the branch code and name as
 * extras.
 */
package co.dalvevel.izmb.ui.otc;

import android.app.ProgressDialog;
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
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.otc.assessment.AssessmentViewModel;
import co.dalvevel.izmb.ui.otc.branch.BranchAdapter;
import co.dalvevel.izmb.util.ViewUtils;

import java.util.List;

public class BranchListActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Assigned through BranchListActivityFieldSetter. It must be set before loadBranches runs,
     * because that method dereferences it.
     */
    AssessmentViewModel viewModel;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.search)
    SearchView search;

    private BranchAdapter adapter;

    private ProgressDialog progressDialog;

    private void loadBranches() {
        // Only onBranchesLoaded dismisses this dialog, so setupViews must already have created it.
        progressDialog.show();
        viewModel.getBranches().observe(this, response -> onBranchesLoaded(response));
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        adapter = new BranchAdapter(this, this::onBranchSelected);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        list.setAdapter(adapter);

        // The search view starts deactivated and is set activated again only after a successful
        // load in onBranchesLoaded.
        search.setActivated(false);
        // Expanding the view and turning off iconified mode opens the query field with focus
        // straight away, so the user can type without tapping the search icon.
        search.onActionViewExpanded();

        search.setIconified(false);
        search.requestFocus();
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke re-filters the adapter. Returning false leaves the default
                // handling to the SearchView.
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    private void onBranchesLoaded(LiveResponse response) {
        // IN_PROGRESS emissions are ignored, so the dialog stays up until a final status arrives.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        // The dialog is dismissed for every final status, failures included. After a failure the
        // list stays empty and search stays deactivated.
        progressDialog.dismiss();

        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            // The same response data goes to both adapter calls. The unchecked casts assume the
            // view model delivers a List of Branch.
            adapter.addFilterSourceBranches((List<Branch>) response.getData());
            adapter.addBranches((List<Branch>) response.getData());
            search.setActivated(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_list);
        ButterKnife.bind(this);
        setupViews();
        loadBranches();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * The result carries the branch code under "BranchId" and the name under "BranchName". The
     * caller must read these exact keys.
     */
    public void onBranchSelected(Branch branch) {
        Intent intent = new Intent();
        intent.putExtra("BranchId", branch.getCode());
        intent.putExtra("BranchName", branch.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
