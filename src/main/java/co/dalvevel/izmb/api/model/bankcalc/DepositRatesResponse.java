/*
 * Response holding a list of deposit rates. Each entry records a currency, description, group,
 * numeric rate and an integer type.
 */
package co.dalvevel.izmb.api.model.bankcalc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class DepositRatesResponse extends BasicResponse {
    private final List<DepositRate> items;

    public DepositRatesResponse(List<DepositRate> items) {
        this.items = items;
    }

    public List<DepositRate> getItems() {
        return items;
    }

    public DepositRatesResponse() {
        // After this constructor, getItems returns null rather than an empty list.
        items = null;
    }


    /**
     * This is an inner, non-static class, so constructing one in Java code needs an enclosing
     * DepositRatesResponse instance.
     */
    public class DepositRate {
        /**
         * All fields are final and set only in the constructor, so a rate cannot change after it
         * is built.
         */
        private final String currency, description, group;
        private final double rate;
        private final int type;

        public DepositRate(String currency, String description, String group, double rate, int type) {
            this.currency = currency;
            this.description = description;
            this.group = group;
            this.rate = rate;
            this.type = type;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getGroup() {
            return group;
        }

        public double getRate() {
            return rate;
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            return "DepositRate{" +
                    "currency='" + currency + '\'' +
                    ", description='" + description + '\'' +
                    ", group='" + group + '\'' +
                    ", rate=" + rate +
                    ", type=" + type +
                    '}';
        }
    }
}
