package co.dalvevel.izmb.ui.bank.deposits.charts;

import android.view.View;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binds the three chart views by id after the base class binding. Each id must exist in
 * activity_charts.
 */
public class ChartsActivity_ViewBinding extends BaseActivity_ViewBinding {

    public ChartsActivity_ViewBinding(ChartsActivity target, View source) {
        super(target, source);

        target.lineChart = Utils.f(source, R.id.lineChart, "field 'lineChart'", LineChart.class);

        target.pieChart = Utils.f(source, R.id.pieChart, "field 'pieChart'", PieChart.class);

        target.barChart = Utils.f(source, R.id.barChart, "field 'barChart'", BarChart.class);
    }
}
