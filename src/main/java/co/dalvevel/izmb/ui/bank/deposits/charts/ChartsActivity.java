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

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one account's turnovers as line, pie and bar charts. The account number comes from the
 * intent extra "extraAccountNumber".
 */
public class ChartsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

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
    private String formatLineLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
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
    private void styleLegend(Legend legend) {
        legend.M(Legend.LegendVerticalAlignment.BOTTOM);
        legend.K(Legend.LegendHorizontalAlignment.LEFT);
        legend.L(Legend.LegendOrientation.HORIZONTAL);
        legend.G(false);
        legend.I(Legend.LegendForm.CIRCLE);
        legend.J(9f);
        legend.h(11f);
        legend.N(4f);
    }

    private void setupBarChart() {

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void a(Entry e, Highlight h) {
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

        XAxis xAxis = barChart.getXAxis();
        xAxis.P(XAxis.XAxisPosition.BOTTOM);
        xAxis.F(false);
        xAxis.G(1f);
        xAxis.I(10, true);
        xAxis.i(typeface);
        xAxis.L(this::formatBarLabel);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.I(8, false);
        leftAxis.b0(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.c0(15f);
        leftAxis.D(0f);
        leftAxis.i(typeface);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.F(false);
        rightAxis.I(8, false);
        rightAxis.c0(15f);
        rightAxis.D(0f);
        rightAxis.g(false);
        rightAxis.i(typeface);

        Legend legend = barChart.getLegend();
        styleLegend(legend);

        // Bar x values are turnover indices, matching formatBarLabel.
        com.github.mikephil.charting.data.BaseDataSet<com.github.mikephil.charting.data.BarEntry> set1 = new com.github.mikephil.charting.data.BarDataSet(viewModel.getBalanceEntries(), getString(R.string.balance));
        set1.F0(ContextCompat.getColor(this, R.color.colorPrimary));
        set1.I0(false);

        List dataSets = new ArrayList<>();
        dataSets.add(set1);

        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSets);
        barData.v(10f);
        barData.x(.5f);

        barChart.setData(barData);

        barChart.invalidate();
        barChart.f(3000);
    }

    private String formatBarLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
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

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void a(Entry e, Highlight h) {
                new MessageDialog(ChartsActivity.this,
                        getString(R.string.chart_value_rials, decimalFormat.format((int) e.c())));
            }

            @Override
            public void b() {

            }
        });

        List<Entry> depositEntries = viewModel.getDepositEntries();
        List<Entry> withdrawEntries = viewModel.getWithdrawEntries();

        LineDataSet depositDataSet = new LineDataSet(depositEntries, getString(R.string.deposit_money));
        depositDataSet.F0(depositColor);
        depositDataSet.S0(depositColor);
        depositDataSet.T0(Color.parseColor("#FFFFFF"));
        depositDataSet.I0(false);
        depositDataSet.Q0(3f);

        LineDataSet withdrawDataSet = new LineDataSet(withdrawEntries, getString(R.string.withdraw));
        withdrawDataSet.F0(withdrawColor);
        withdrawDataSet.S0(withdrawColor);
        withdrawDataSet.T0(Color.parseColor("#FFFFFF"));
        withdrawDataSet.I0(false);
        withdrawDataSet.Q0(3f);

        Legend legend = lineChart.getLegend();
        styleLegend(legend);

        XAxis xAxis = lineChart.getXAxis();
        YAxis rightYAxis = lineChart.getAxisRight();
        com.github.mikephil.charting.components.ComponentBase leftYAxis = lineChart.getAxisLeft();

        xAxis.E(false);
        xAxis.F(false);
        xAxis.I(10, true);
        xAxis.P(XAxis.XAxisPosition.BOTTOM);
        xAxis.i(typeface);
        xAxis.L(this::formatLineLabel);

        rightYAxis.E(false);
        rightYAxis.g(false);
        rightYAxis.F(false);
        rightYAxis.i(typeface);

        leftYAxis.i(typeface);

        LineData data = new LineData(depositDataSet, withdrawDataSet);

        lineChart.setData(data);

        lineChart.invalidate();
        lineChart.getDescription().g(false);
    }

    private void setupPieChart() {

        // Entry order is fixed by getTotals: deposit first, then withdraw. The listener, the
        // labels and the colors list all assume that order.
        List<PieEntry> totals = viewModel.getTotals();

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void a(Entry e, Highlight h) {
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

        Legend legend = pieChart.getLegend();
        styleLegend(legend);

        totals.get(0).i(getString(R.string.deposit_money));
        totals.get(1).i(getString(R.string.withdraw));

        PieDataSet dataSet = new PieDataSet(totals, "");
        dataSet.H0(false);
        dataSet.S0(3f);
        dataSet.J0(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
        dataSet.R0(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // The order must match totals: the deposit color first, then the withdraw color.
        colors.add(depositColor);
        colors.add(withdrawColor);

        dataSet.G0(colors);

        com.github.mikephil.charting.data.ChartData<com.github.mikephil.charting.interfaces.datasets.IPieDataSet> data = new PieData(dataSet);
        data.t(new com.github.mikephil.charting.formatter.PercentFormatter());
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
    public dagger.android.AndroidInjector<Fragment> p() {
        return null;
    }
}
