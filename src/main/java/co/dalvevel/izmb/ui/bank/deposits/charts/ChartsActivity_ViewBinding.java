/*
 * Looks up the three chart views of ChartsActivity by id after the base binding runs, and releases
 * them on unbind.
 */
package co.dalvevel.izmb.ui.bank.deposits.charts;

import android.view.View;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class ChartsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChartsActivity target;


    public ChartsActivity_ViewBinding(ChartsActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from source or the view is not the
        // given chart class, and names the field in its message.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);

        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);

        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    }

    @Override
    public void unbind() {
        ChartsActivity target = this.target;
        // Nulling target first makes a second unbind throw, and the three chart references are
        // then released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lineChart = null;
        target.pieChart = null;
        target.barChart = null;
    }
}
