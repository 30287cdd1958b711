package co.dalvevel.izmb.ui.bank.deposits.charts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x;

import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.TurnoversReportRepository;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;

import h.e.a.a.d.c;
import h.e.a.a.d.j_2;
import h.e.a.a.d.q;

import java.util.ArrayList;
import java.util.List;

public class ChartsViewModel extends x {

    private final TurnoversReportRepository repository;

    /**
     * Starts empty so that formatDateLabel returns "" before any data arrives.
     */
    private List<TurnoversReportResponse.Turnover> turnovers;

    public ChartsViewModel(TurnoversReportRepository repository) {
        this.repository = repository;
        turnovers = new ArrayList<>();
    }

    public LiveData<LiveResponse<TurnoversReportResponse>> fetchTurnovers(String number) {
        return repository.fetchTurnovers(number, 30);
    }

    /**
     * Any index at or past the list size yields an empty label. Otherwise the label is the Persian
     * month and day.
     */
    public String formatDateLabel(int index) {

        if (index < turnovers.size()) {
            DateTime dateTime = CalendarUtils.parseGregorianToPersian(turnovers.get(index).getDate());
            return dateTime.getMonth() + "/" + dateTime.getDay();
        }

        return "";
    }

    /**
     * Entry x values are list indices, so axis labels can index back into turnovers. A null
     * balance is plotted as 0.
     */
    public List<c> getBalanceEntries() {
        List<c> balanceEntries = new ArrayList<>();
        // Only turnovers from index 20 on are plotted
        for (int i = 20; i < turnovers.size(); i++) {
            balanceEntries.add(turnovers.get(i).getBalance() != null ? new c(i, Long.parseLong(turnovers.get(i).getBalance())) : new c(i, 0));
        }

        return balanceEntries;
    }

    /**
     * Deposit strings must parse as long. Long.parseLong throws on null or non-numeric text. Fewer
     * than 21 turnovers give an empty list.
     */
    public List<j_2> getDepositEntries() {

        List<j_2> depositEntries = new ArrayList<>();
        for (int i = 20; i < turnovers.size(); i++) {
            depositEntries.add(new j_2(i, Long.parseLong(turnovers.get(i).getDeposit())));
        }

        return depositEntries;
    }

    public List<j_2> getWithdrawEntries() {

        List<j_2> withdrawEntries = new ArrayList<>();
        for (int i = 20; i < turnovers.size(); i++) {
            withdrawEntries.add(new j_2(i, Long.parseLong(turnovers.get(i).getWithdraw())));
        }

        return withdrawEntries;
    }

    /**
     * The sums cover every turnover, unlike the series getters that start at index 20. An empty
     * list still gives two zero entries.
     */
    public List<q> getTotals() {

        List<q> entries = new ArrayList<>();

        long depositTotal = 0;
        long withdrawTotal = 0;
        for (int i = 0; i < turnovers.size(); i++) {
            depositTotal += Long.parseLong(turnovers.get(i).getDeposit());
            withdrawTotal += Long.parseLong(turnovers.get(i).getWithdraw());
        }

        // Deposit total first, then withdraw total
        entries.add(new q(depositTotal));
        entries.add(new q(withdrawTotal));

        return entries;
    }

    /**
     * The list is stored as given, including null. The entry getters must only run after a
     * non-null list is set.
     */
    public void setTurnovers(List<TurnoversReportResponse.Turnover> turnovers) {
        this.turnovers = turnovers;
    }
}
