/*
 * Lists the user's financial assessment requests, opens a screen to request a new one, and cancels
 * an existing one after confirmation. Loading and cancelling each first observe getClubToken. Once
 * that reaches a final status, responseHandler.handle receives a callback that issues
 * getFinancialAssessments or cancelAssessment. That call's observer then passes its final response
 * to handle with a callback that updates the adapter. The swipe-refresh spinner covers loading and
 * the progress dialog covers cancelling. A RESULT_OK from RequestFinancialAssessmentActivity under
 * request code 1001 reloads the list.
 */
package co.dalvevel.izmb.ui.otc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.FinancialAssessment;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.otc.assessment.AssessmentAdapter;
import co.dalvevel.izmb.ui.otc.assessment.AssessmentViewHolder;
import co.dalvevel.izmb.ui.otc.assessment.AssessmentViewModel;
import co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;

public class FinancialAssessmentsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector, AssessmentViewHolder.DeleteListener {

    /**
     * Both this field and viewModel are assigned through FinancialAssessmentsActivityFieldSetter
     * before refresh and the observers use them.
     */
    ResponseHandler responseHandler;

    AssessmentViewModel viewModel;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.tvEmptyList)
    TextView empty;

    private AssessmentAdapter adapter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_assessments);
        ButterKnife.bind(this);
        // setupViews must run before refresh, which uses swipeRefresh and, through its observers,
        // the adapter.
        setupViews();
        refresh();
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        // The activity serves both as context and as the DeleteListener whose onDelete asks for
        // confirmation.
        adapter = new AssessmentAdapter(this, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Pulling down reruns the token step and then the assessment fetch.
        swipeRefresh.setOnRefreshListener(this::refresh);
    }

    private void refresh() {
        swipeRefresh.setRefreshing(true);
        viewModel.getClubToken().observe(this, response -> onLoadResponse(response));
    }

    private void onLoadResponse(LiveResponse response) {
        if(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        // The spinner is stopped here and restarted inside the callback, so it spins again only
        // when handle goes on to fetch assessments.
        swipeRefresh.setRefreshing(false);

        responseHandler.handle(this, response1 -> {
            swipeRefresh.setRefreshing(true);
            fetchAssessments(response1);
        }, response);
    }

    private void fetchAssessments(LiveResponse response) {
        // Unlike its caller, this method leaves the spinner alone. Whoever calls it must have
        // started the spinner.
        viewModel.getFinancialAssessments().observe(this, response1 -> onAssessmentsLoaded(response1));
    }

    private void onAssessmentsLoaded(LiveResponse response) {
        if(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        swipeRefresh.setRefreshing(false);

        responseHandler.handle(this, response1 -> populateItems(response, response1), response);
    }

    private void populateItems(LiveResponse response, LiveResponse innerResponse) {
        // Clearing before adding makes each load replace the rows, so repeated refreshes show no
        // duplicates.
        adapter.clearAssessments();
        // The cast assumes getFinancialAssessments delivers a FinancialAssessmentsResponse. Only
        // the outer response is read; innerResponse is ignored.
        adapter.addAssessments(((FinancialAssessmentsResponse)response.getData()).getItems());
        updateEmptyView();
    }

    @OnClick
    protected void onAddClick(View view) {
        Intent intent = new Intent(this, RequestFinancialAssessmentActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public void onDelete(FinancialAssessment item) {
        // Cancel only closes the dialog; accept goes to confirmRemove. Both callbacks check the
        // dialog for null before dismissing it.
        MyAlertDialog.newInstance(getString(R.string.warning), getString(R.string.warning_request_remove), getString
                (R.string.cancel), getString(R.string.accept), dialog -> {
            if (dialog != null) dialog.dismiss();
        }, dialog -> confirmRemove(item, dialog))

                .show(getSupportFragmentManager(), null);
    }

    private void confirmRemove(FinancialAssessment item, MyAlertDialog dialog) {
        // The cancellation chain starts before the confirmation dialog is dismissed.
        startRemove(item);
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * The progress dialog covers authentication and the removal call; onRemoveRequestSent
     * dismisses it when authentication ends (and shows it again for the removal), and
     * onRemoveResponse dismisses it.
     */
    private void startRemove(FinancialAssessment assessment) {
        progressDialog.show();
        viewModel.getClubToken().observe(this, response -> onRemoveRequestSent(assessment, response));
    }

    private void onRemoveRequestSent(FinancialAssessment assessment, LiveResponse response) {
        if(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();

        responseHandler.handle(this, response1 -> {
            // The dialog is shown again here, inside the callback, rather than in requestRemoval.
            // So it reappears only when handle proceeds to the cancel call.
            progressDialog.show();
            requestRemoval(assessment, response1);
        }, response);
    }

    private void requestRemoval(FinancialAssessment assessment, LiveResponse response) {
        // The assessment's request id selects what cancelAssessment cancels. The observer keeps
        // the assessment so the matching row can be removed later.
        viewModel.cancelAssessment(assessment.getRequestId()).observe(this, response1 -> onRemoveResponse(assessment, response1));
    }

    private void onRemoveResponse(FinancialAssessment assessment, LiveResponse response) {
        if(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();

        responseHandler.handle(this, response1 -> onAssessmentRemoved(assessment, response1), response);
    }

    private void onAssessmentRemoved(FinancialAssessment assessment, LiveResponse response) {
        // The row is removed only when responseHandler runs this callback, so a failed cancel
        // leaves it in the list.
        adapter.removeAssessment(assessment);
        updateEmptyView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1001 reloads the list. Any other result is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK)
            refresh();
    }

    private void updateEmptyView() {
        // Exactly one of the list and the empty text is visible. For example, with zero
        // assessments the list is GONE and tvEmptyList is VISIBLE.
        list.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
