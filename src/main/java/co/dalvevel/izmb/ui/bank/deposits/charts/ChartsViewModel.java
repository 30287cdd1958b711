/*
 * Holds the turnover list for the charts screen and turns it into chart entries and axis labels.
 * fetchTurnovers only forwards to the repository. All the getters and formatDateLabel read a
 * shared list that the activity sets through setTurnovers after loading, so they reflect the data
 * only after that call. Line and bar entries use the list index as their X value, starting at
 * index 20, while the totals cover every item.
 */
package co.dalvevel.izmb.ui.bank.deposits.charts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.TurnoverReportRepository;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class ChartsViewModel extends ViewModel {

    private final TurnoverReportRepository repository;

    private List<TurnoversReportResponse.Turnover> turnovers;

    public ChartsViewModel(TurnoverReportRepository repository) {
        this.repository = repository;
        // Starts empty, so formatDateLabel returns an empty label before any data arrives.
        turnovers = new ArrayList<>();
    }

    public LiveData<LiveResponse<TurnoversReportResponse>> fetchTurnovers(String number) {
        // Returns the repository's LiveData directly and passes 30 through unchanged.
        return repository.fetchTurnovers(number, 30);
    }

    public String formatDateLabel(int index) {

        // Indices past the end give an empty label, so index 30 on a list of 30 items returns "".
        // Otherwise the label is the month and the day of the converted date joined by a slash.
        if (index < turnovers.size()) {
            DateTime dateTime = CalendarUtils.parseGregorianToPersian(turnovers.get(index).getDate());
            return dateTime.getMonth() + "/" + dateTime.getDay();
        }

        return "";
    }

    public List<BarEntry> getBalanceEntries() {
        List<BarEntry> balanceEntries = new ArrayList<>();
        // Only turnovers from index 20 on are plotted
        for (int i = 20; i < turnovers.size(); i++) {
            // A null balance becomes a zero bar. A non-numeric balance makes Long.parseLong throw
            // NumberFormatException.
            balanceEntries.add(turnovers.get(i).getBalance() != null ? new BarEntry(i, Long.parseLong(turnovers.get(i).getBalance())) : new BarEntry(i, 0));
        }

        return balanceEntries;
    }

    public List<Entry> getDepositEntries() {

        List<Entry> depositEntries = new ArrayList<>();
        for (int i = 20; i < turnovers.size(); i++) {
            // Deposit text is parsed with no null check, so null or non-numeric text throws
            // NumberFormatException. The withdraw entries below follow the same rule.
            depositEntries.add(new Entry(i, Long.parseLong(turnovers.get(i).getDeposit())));
        }

        return depositEntries;
    }

    public List<Entry> getWithdrawEntries() {

        List<Entry> withdrawEntries = new ArrayList<>();
        for (int i = 20; i < turnovers.size(); i++) {
            withdrawEntries.add(new Entry(i, Long.parseLong(turnovers.get(i).getWithdraw())));
        }

        return withdrawEntries;
    }

    public List<PieEntry> getTotals() {

        List<PieEntry> entries = new ArrayList<>();

        long depositTotal = 0;
        long withdrawTotal = 0;
        for (int i = 0; i < turnovers.size(); i++) {
            // Sums every turnover, not only those from index 20 on. For example, deposits of 100
            // and 200 give a deposit total of 300.
            depositTotal += Long.parseLong(turnovers.get(i).getDeposit());
            withdrawTotal += Long.parseLong(turnovers.get(i).getWithdraw());
        }

        // Deposit total first, then withdraw total
        entries.add(new PieEntry(depositTotal));
        entries.add(new PieEntry(withdrawTotal));

        return entries;
    }

    public void setTurnovers(List<TurnoversReportResponse.Turnover> turnovers) {
        this.turnovers = turnovers;
    }
}
