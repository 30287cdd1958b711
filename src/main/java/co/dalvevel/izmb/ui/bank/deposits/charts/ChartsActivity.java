package co.dalvevel.izmb.ui.bank.deposits.charts;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import h.e.a.a.c.e_2;
import h.e.a.a.c.h_2;
import h.e.a.a.c.i_2;
import h.e.a.a.d.j_2;
import h.e.a.a.d.k_2;
import h.e.a.a.d.l_2;
import h.e.a.a.d.o_2;
import h.e.a.a.d.p;
import h.e.a.a.d.q;
import h.e.a.a.f.c;
import h.e.a.a.h.d;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one account's turnovers as line, pie and bar charts. The account number comes from the
 * intent extra "extraAccountNumber".
 */
public class ChartsActivity extends BaseActivity implements i.a.g.b {

    /**
     * Set from outside through ChartsActivityInjector. It must be present before loadTurnovers
     * runs in onCreate.
     */
    ChartsViewModel viewModel;

    @BindView
    LineChart lineChart;

    @BindView
    PieChart pieChart;

    @BindView
    BarChart barChart;

    private List<TurnoversReportResponse.Turnover> turnovers;

    ResponseHandler responseHandler;

    private ProgressDialog progressDialog;

    private Typeface typeface;

    private int depositColor;
    private int withdrawColor;

    private DecimalFormat decimalFormat;

    private String accountNumber;

    /**
     * The x value is the turnover's index in the list, so the cast maps back to the same
     * turnover's date.
     */
    private String formatLineLabel(float value, h.e.a.a.c.a axis) {
        return viewModel.formatDateLabel((int) value);
    }

    private void onTurnoversResponse(LiveResponse response) {

        // The progress dialog stays visible until a response with a final status arrives.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }

        progressDialog.dismiss();

        responseHandler.handleResponse(this,
                updateResponse -> {
                    onTurnoversLoaded(response, updateResponse);
                },
                response);
    }

    private void onTurnoversLoaded(LiveResponse response, LiveResponse updateResponse) {

        // The turnovers are handed to the view model before setupCharts, because the entry getters
        // and axis label formatters read its list. A null or empty list leaves every chart without
        // data.
        TurnoversReportResponse turnoversReportResponse = (TurnoversReportResponse) response.getData();

        turnovers = turnoversReportResponse.getTurnovers();
        viewModel.setTurnovers(turnovers);

        if (turnovers != null && !turnovers.isEmpty()) {
            setupCharts();
        }
    }

    private void loadTurnovers() {

        // Shown here and dismissed only in onTurnoversResponse. Each call adds another observer to
        // the returned LiveData.
        progressDialog.show();

        viewModel.fetchTurnovers(accountNumber)
                .observe(this, response -> {
                    onTurnoversResponse(response);
                });
    }

    /**
     * Shared so that all three charts get identical legends.
     */
    private void styleLegend(e_2 legend) {
        legend.M(e_2.g_2.BOTTOM);
        legend.K(e_2.d.LEFT);
        legend.L(e_2.e_3.HORIZONTAL);
        legend.G(false);
        legend.I(e_2.c.CIRCLE);
        legend.J(9f);
        legend.h(11f);
        legend.N(4f);
    }

    private void setupBarChart() {

        barChart.setOnChartValueSelectedListener(new d() {
            @Override
            public void a(j_2 e, c h) {
                // Values go through decimalFormat, so the integer part is grouped in threes.
                new MessageDialog(ChartsActivity.this,
                        getString(R.string.chart_balance_value, decimalFormat.format((int) e.c()))
                );
            }

            @Override
            public void b() {

            }
        });

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setMaxVisibleValueCount(60);
        barChart.getDescription().g(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        h_2 xAxis = barChart.getXAxis();
        xAxis.P(h_2.a.BOTTOM);
        xAxis.F(false);
        xAxis.G(1f);
        xAxis.I(10, true);
        xAxis.i(typeface);
        xAxis.L(this::formatBarLabel);

        i_2 leftAxis = barChart.getAxisLeft();
        leftAxis.I(8, false);
        leftAxis.b0(i_2.b.OUTSIDE_CHART);
        leftAxis.c0(15f);
        leftAxis.D(0f);
        leftAxis.i(typeface);

        i_2 rightAxis = barChart.getAxisRight();
        rightAxis.F(false);
        rightAxis.I(8, false);
        rightAxis.c0(15f);
        rightAxis.D(0f);
        rightAxis.g(false);
        rightAxis.i(typeface);

        e_2 legend = barChart.getLegend();
        styleLegend(legend);

        // Bar x values are turnover indices, matching formatBarLabel.
        h.e.a.a.d.f_2<h.e.a.a.d.c> set1 = new h.e.a.a.d.b(viewModel.getBalanceEntries(), getString(R.string.balance));
        set1.F0(ContextCompat.getColor(this, R.color.colorPrimary));
        set1.I0(false);

        List dataSets = new ArrayList<>();
        dataSets.add(set1);

        h.e.a.a.d.a barData = new h.e.a.a.d.a(dataSets);
        barData.v(10f);
        barData.x(.5f);

        barChart.setData(barData);

        barChart.invalidate();
        barChart.f(3000);
    }

    private String formatBarLabel(float value, h.e.a.a.c.a axis) {
        return viewModel.formatDateLabel((int) value);
    }

    private void setupCharts() {

        setupLineChart();
        setupPieChart();
        setupBarChart();
    }

    /**
     * Deposit and withdraw series share the x range of turnover indices and use the colors from
     * initResources.
     */
    private void setupLineChart() {

        lineChart.setOnChartValueSelectedListener(new d() {
            @Override
            public void a(j_2 e, c h) {
                new MessageDialog(ChartsActivity.this,
                        getString(R.string.chart_value_rials, decimalFormat.format((int) e.c())));
            }

            @Override
            public void b() {

            }
        });

        List<j_2> depositEntries = viewModel.getDepositEntries();
        List<j_2> withdrawEntries = viewModel.getWithdrawEntries();

        l_2 depositDataSet = new l_2(depositEntries, getString(R.string.deposit_money));
        depositDataSet.F0(depositColor);
        depositDataSet.S0(depositColor);
        depositDataSet.T0(Color.parseColor("#FFFFFF"));
        depositDataSet.I0(false);
        depositDataSet.Q0(3f);

        l_2 withdrawDataSet = new l_2(withdrawEntries, getString(R.string.withdraw));
        withdrawDataSet.F0(withdrawColor);
        withdrawDataSet.S0(withdrawColor);
        withdrawDataSet.T0(Color.parseColor("#FFFFFF"));
        withdrawDataSet.I0(false);
        withdrawDataSet.Q0(3f);

        e_2 legend = lineChart.getLegend();
        styleLegend(legend);

        h_2 xAxis = lineChart.getXAxis();
        i_2 rightYAxis = lineChart.getAxisRight();
        h.e.a.a.c.b leftYAxis = lineChart.getAxisLeft();

        xAxis.E(false);
        xAxis.F(false);
        xAxis.I(10, true);
        xAxis.P(h_2.a.BOTTOM);
        xAxis.i(typeface);
        xAxis.L(this::formatLineLabel);

        rightYAxis.E(false);
        rightYAxis.g(false);
        rightYAxis.F(false);
        rightYAxis.i(typeface);

        leftYAxis.i(typeface);

        k_2 data = new k_2(depositDataSet, withdrawDataSet);

        lineChart.setData(data);

        lineChart.invalidate();
        lineChart.getDescription().g(false);
    }

    private void setupPieChart() {

        // Entry order is fixed by getTotals: deposit first, then withdraw. The listener, the
        // labels and the colors list all assume that order.
        List<q> totals = viewModel.getTotals();

        pieChart.setOnChartValueSelectedListener(new d() {
            @Override
            public void a(j_2 e, c h) {
                new MessageDialog(ChartsActivity.this,
                        getString(e.f(totals.get(0)) ? R.string.chart_total_deposit_value : R.string.chart_total_withdraw_value,
                                decimalFormat.format((int) e.c())));
            }

            @Override
            public void b() {

            }
        });

        pieChart.setEntryLabelTextSize(10);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().g(false);
        pieChart.setRotationEnabled(true);

        e_2 legend = pieChart.getLegend();
        styleLegend(legend);

        totals.get(0).i(getString(R.string.deposit_money));
        totals.get(1).i(getString(R.string.withdraw));

        p dataSet = new p(totals, "");
        dataSet.H0(false);
        dataSet.S0(3f);
        dataSet.J0(new h.e.a.a.j.e_2(0f, 40f));
        dataSet.R0(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // The order must match totals: the deposit color first, then the withdraw color.
        colors.add(depositColor);
        colors.add(withdrawColor);

        dataSet.G0(colors);

        h.e.a.a.d.h_2<h.e.a.a.g.b.h_2> data = new o_2(dataSet);
        data.t(new h.e.a.a.e.g_2());
        data.v(11f);
        data.u(Color.WHITE);

        pieChart.setData(data);

        pieChart.o(null);

        pieChart.invalidate();
        pieChart.f(1500);
    }

    private void initResources() {

        typeface = ResourcesCompat.getFont(this, R.font.iransansmobile);

        // Groups thousands with no decimals. For example, 1234567 becomes "1,234,567".
        decimalFormat = new DecimalFormat("###,###");

        depositColor = ContextCompat.getColor(this, R.color.colorPrimary_spring);
        withdrawColor = ContextCompat.getColor(this, R.color.colorPrimary_summer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_charts);

        // Views must be bound before any chart setup touches them.
        ButterKnife.bind(this);

        accountNumber = getIntent().getStringExtra("extraAccountNumber");

        // This must exist before loadTurnovers, which shows it.
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        // The typeface, colors and format must be ready before loadTurnovers can lead to chart
        // setup.
        initResources();

        loadTurnovers();
    }

    @Override
    public i.a.b<Fragment> p() {
        return null;
    }
}
