package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

/**
 * Response model for a turnovers report, carrying the BasicResponse status, error and message
 * along with a subtype and a list of Turnover rows. Unlike the other deposit responses, every
 * field here can be changed through setters after construction.
 */
public class TurnoversReportResponse extends BasicResponse {

    private String subtype;
    private List<Turnover> turnovers;

    /**
     * Keeps the list reference as given, so later changes to that list by the caller show up in
     * getTurnovers.
     */
    public TurnoversReportResponse(int status, String error, String message, String subtype, List<Turnover> turnovers) {
        super(status, error, message);
        this.subtype = subtype;
        this.turnovers = turnovers;
    }

    public String getSubtype() {
        return subtype;
    }

    public List<TurnoversReportResponse.Turnover> getTurnovers() {
        return turnovers;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setTurnovers(List<Turnover> turnovers) {
        this.turnovers = turnovers;
    }

    /**
     * Non-static inner class, so each Turnover needs an enclosing TurnoversReportResponse
     * instance. All four values, amounts included, are Strings and are stored without parsing.
     */
    public class Turnover {
        private String balance;
        private String deposit;
        private String withdraw;
        private String date;

        /**
         * Takes balance, deposit, withdraw and then date.
         */
        public Turnover(String balance, String deposit, String withdraw, String date) {
            this.balance = balance;
            this.deposit = deposit;
            this.withdraw = withdraw;
            this.date = date;
        }

        public String getBalance() {
            return balance;
        }

        public String getDate() {
            return date;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setWithdraw(String withdraw) {
            this.withdraw = withdraw;
        }
    }

}
