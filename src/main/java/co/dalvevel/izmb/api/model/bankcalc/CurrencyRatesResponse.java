/*
 * Response holding a list of currency rates. Each rate has a code, buy and sell prices, and flags
 * for whether the currency can be bought or sold.
 */
package co.dalvevel.izmb.api.model.bankcalc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CurrencyRatesResponse extends BasicResponse {
    private final List<CurrencyRate> items;

    public CurrencyRatesResponse(List<CurrencyRate> items) {
        this.items = items;
    }

    public List<CurrencyRate> getItems() {
        return items;
    }

    public CurrencyRatesResponse() {
        // After this constructor, getItems returns null rather than an empty list.
        items = null;
    }


    /**
     * This is an inner, non-static class, so creating one in Java code needs an enclosing
     * CurrencyRatesResponse instance.
     */
    public class CurrencyRate {
        private final float buyPrice;
        private final String code;
        /**
         * No constructor here assigns unit or group, so they stay null after construction.
         */
        private String unit, group;
        private final boolean buyable;
        private final boolean sellable;
        private final float sellPrice;

        /**
         * Prices arrive as long and are widened to float, which holds whole numbers exactly only
         * up to 16,777,216; larger prices may round.
         */
        public CurrencyRate(long buyPrice, String code, boolean buyable, boolean sellable, long sellPrice) {

            this.buyPrice = buyPrice;
            this.code = code;
            this.buyable = buyable;
            this.sellable = sellable;
            this.sellPrice = sellPrice;
        }

        public float getBuyPrice() {
            return buyPrice;
        }

        public String getCode() {
            return code;
        }

        public String getGroup() {
            return group;
        }

        public float getSellPrice() {
            return sellPrice;
        }


        public String getUnit() {
            return unit;
        }

        public boolean isBuyable() {
            return buyable;
        }

        public boolean isSellable() {
            return sellable;
        }

        /**
         * unit and group are left out of this string.
         */
        @Override
        public String toString() {
            return "CurrencyRate{" +
                    "buyPrice=" + buyPrice +
                    ", code='" + code + '\'' +
                    ", buyable=" + buyable +
                    ", sellable=" + sellable +
                    ", sellPrice=" + sellPrice +
                    '}';
        }
    }
}
