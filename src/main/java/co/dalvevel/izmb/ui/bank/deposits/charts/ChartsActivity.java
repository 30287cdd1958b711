/*
 * Shows a deposit account's turnovers as three charts: a line chart of deposits and withdrawals, a
 * pie chart of their totals, and a bar chart of balances. onCreate reads the account number from
 * the intent and prepares the progress dialog, font, colors and number format. It then asks
 * ChartsViewModel for turnovers and observes the returned LiveData. When a response that is not in
 * progress arrives, the dialog is dismissed and ResponseHandler handles the response. The loaded
 * list is stored in the view model, and the charts are built from it. ChartsActivityInjector
 * assigns the view model and response handler, and ButterKnife assigns the chart fields.
 */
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

public class ChartsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Every chart builder and axis formatter reads turnovers through this object, and
     * loadTurnovers in onCreate calls it, so it must be assigned before onCreate.
     */
    ChartsViewModel viewModel;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.pieChart)
    PieChart pieChart;

    @BindView(R.id.barChart)
    BarChart barChart;

    /**
     * The same list reference handed to the view model. It is null if the response carried none.
     */
    private List<TurnoversReportResponse.Turnover> turnovers;

    ResponseHandler responseHandler;

    private ProgressDialog progressDialog;

    private Typeface typeface;

    /**
     * Both the line chart and the pie chart use these colors, so each deposit or withdraw series
     * keeps one color across charts.
     */
    private int depositColor;
    private int withdrawColor;

    /**
     * Groups digits when values are shown, for example 1234567 as 1,234,567 under a locale that
     * groups with commas.
     */
    private DecimalFormat decimalFormat;

    private String accountNumber;

    /**
     * X values are indices into the turnover list, so 23.0 becomes index 23 and the label is that
     * turnover's month/day. A fractional value such as 23.5 is truncated to 23 as well.
     */
    private String formatLineLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return viewModel.formatDateLabel((int) value);
    }

    private void onTurnoversResponse(LiveResponse response) {

        // Progress updates are ignored, so the dialog stays up until a final response arrives.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }

        progressDialog.dismiss();

        // The callback ignores its own argument and reads the data from the outer response.
        responseHandler.handleResponse(this,
                updateResponse -> {
                    onTurnoversLoaded(response, updateResponse);
                },
                response);
    }

    private void onTurnoversLoaded(LiveResponse response, LiveResponse updateResponse) {

        TurnoversReportResponse turnoversReportResponse = (TurnoversReportResponse) response.getData();

        turnovers = turnoversReportResponse.getTurnovers();
        // The view model must hold the list before setupCharts, because the entry lists and axis
        // labels are built from it. With a null or empty list, no chart is set up.
        viewModel.setTurnovers(turnovers);

        if (turnovers != null && !turnovers.isEmpty()) {
            setupCharts();
        }
    }

    private void loadTurnovers() {

        progressDialog.show();

        // Observing with this activity as owner ties delivery to its lifecycle. Every emitted
        // response, including progress ones, goes to onTurnoversResponse.
        viewModel.fetchTurnovers(accountNumber)
                .observe(this, response -> {
                    onTurnoversResponse(response);
                });
    }

    /**
     * All three charts share this legend style: below the chart, left aligned, in one row, with
     * circle markers.
     */
    private void styleLegend(Legend legend) {
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
    }

    private void setupBarChart() {

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Tapping a bar shows its Y value, the balance, truncated to a whole number and
                // grouped.
                new MessageDialog(ChartsActivity.this,
                        getString(R.string.chart_balance_value, decimalFormat.format((long) e.getY()))
                );
            }

            @Override
            public void onNothingSelected() {

            }
        });

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setMaxVisibleValueCount(60);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels on whole indices, so each label maps to one turnover.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10, false);
        xAxis.setTypeface(typeface);
        xAxis.setValueFormatter(this::formatBarLabel);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both Y axes start at zero. The right axis is configured but disabled, so only the left
        // one is drawn.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTypeface(typeface);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        rightAxis.setTypeface(typeface);

        Legend legend = barChart.getLegend();
        styleLegend(legend);

        // One bar per turnover from index 20 on. The view model plots a null balance as zero.
        com.github.mikephil.charting.data.BaseDataSet<com.github.mikephil.charting.data.BarEntry> balanceDataSet = new com.github.mikephil.charting.data.BarDataSet(viewModel.getBalanceEntries(), getString(R.string.balance));
        balanceDataSet.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        balanceDataSet.setDrawValues(false);

        List dataSets = new ArrayList<>();
        dataSets.add(balanceDataSet);

        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSets);
        barData.setValueTextSize(10f);
        // Bar width is in x-axis units, so each bar fills half the one-index step between
        // neighbours.
        barData.setBarWidth(.5f);

        barChart.setData(barData);

        barChart.invalidate();
        barChart.animateY(3000);
    }

    /**
     * Uses the same index-to-date mapping as formatLineLabel, here for the bar chart's X axis.
     */
    private String formatBarLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return viewModel.formatDateLabel((int) value);
    }

    /**
     * Runs only once the turnovers are non-empty. Each builder pulls its own entries from the view
     * model.
     */
    private void setupCharts() {

        setupLineChart();
        setupPieChart();
        setupBarChart();
    }

    private void setupLineChart() {

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Selecting a point on either line shows its Y value, truncated and grouped.
                new MessageDialog(ChartsActivity.this,
                        getString(R.string.chart_value_rials, decimalFormat.format((long) e.getY())));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Both series start at index 20, so their X values line up with the bar chart's.
        List<Entry> depositEntries = viewModel.getDepositEntries();
        List<Entry> withdrawEntries = viewModel.getWithdrawEntries();

        LineDataSet depositDataSet = new LineDataSet(depositEntries, getString(R.string.deposit_money));
        depositDataSet.setColor(depositColor);
        depositDataSet.setCircleColor(depositColor);
        depositDataSet.setCircleHoleColor(Color.parseColor("#FFFFFF"));
        depositDataSet.setDrawValues(false);
        depositDataSet.setLineWidth(3f);

        LineDataSet withdrawDataSet = new LineDataSet(withdrawEntries, getString(R.string.withdraw));
        withdrawDataSet.setColor(withdrawColor);
        withdrawDataSet.setCircleColor(withdrawColor);
        withdrawDataSet.setCircleHoleColor(Color.parseColor("#FFFFFF"));
        withdrawDataSet.setDrawValues(false);
        withdrawDataSet.setLineWidth(3f);

        Legend legend = lineChart.getLegend();
        styleLegend(legend);

        XAxis xAxis = lineChart.getXAxis();
        YAxis rightYAxis = lineChart.getAxisRight();
        com.github.mikephil.charting.components.ComponentBase leftYAxis = lineChart.getAxisLeft();

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10, false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setValueFormatter(this::formatLineLabel);

        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setTypeface(typeface);

        leftYAxis.setTypeface(typeface);

        // The deposit series comes first and the withdraw series second, which sets the order of
        // the legend entries.
        LineData data = new LineData(depositDataSet, withdrawDataSet);

        lineChart.setData(data);

        lineChart.invalidate();
        lineChart.getDescription().setEnabled(false);
    }

    private void setupPieChart() {

        // This list always has two entries, the deposit total then the withdraw total. The
        // listener below captures it to tell the two slices apart.
        List<PieEntry> totals = viewModel.getTotals();

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A tap on the entry equal to the deposit total shows the deposit text, and any
                // other tap shows the withdraw text. The number shown is the raw total, not the
                // percentage.
                new MessageDialog(ChartsActivity.this,
                        getString(e.equalTo(totals.get(0)) ? R.string.chart_total_deposit_value : R.string.chart_total_withdraw_value,
                                decimalFormat.format((long) e.getY())));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        pieChart.setEntryLabelTextSize(10);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(true);

        Legend legend = pieChart.getLegend();
        styleLegend(legend);

        // Entry labels are not drawn on the slices, so these labels appear only in the legend.
        totals.get(0).setLabel(getString(R.string.deposit_money));
        totals.get(1).setLabel(getString(R.string.withdraw));

        PieDataSet dataSet = new PieDataSet(totals, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);

        // Colors follow entry order, so the deposit slice gets depositColor, as on the line chart.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(depositColor);
        colors.add(withdrawColor);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // With percent values on, each slice shows its share of the total. For example, totals of
        // 300 and 100 show as 75 and 25 percent.
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);

        // Clears any earlier highlight before the new data is drawn.
        pieChart.highlightValues(null);

        pieChart.invalidate();
        pieChart.animateY(1500);
    }

    private void initResources() {

        // The font, number format and colors must exist before loadTurnovers, because the chart
        // builders read them when data arrives.
        typeface = ResourcesCompat.getFont(this, R.font.iransansmobile);

        decimalFormat = new DecimalFormat("###,###");

        depositColor = ContextCompat.getColor(this, R.color.colorPrimary_spring);
        withdrawColor = ContextCompat.getColor(this, R.color.colorPrimary_summer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the three charts in it.
        setContentView(R.layout.activity_charts);

        ButterKnife.bind(this);

        // This value is passed unchanged to fetchTurnovers and is null if the extra is absent.
        accountNumber = getIntent().getStringExtra("extraAccountNumber");

        // Created before loadTurnovers, which shows it straight away.
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        initResources();

        loadTurnovers();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
