/*
 * Returns a list of charities inside a BasicResponse. Each Charity holds a title, a destination
 * card and account, a service id, an amount parameter id and a bank, all set once in its
 * constructor.
 */
package co.dalvevel.izmb.api.model.charity;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CharitiesResponse extends BasicResponse {

    private final List<Charity> items;

    /**
     * The list is stored as given; final stops reassignment of the field, not changes to the list.
     */
    public CharitiesResponse(List<Charity> items) {
        this.items = items;
    }

    public List<Charity> getItems() {
        return items;
    }

    /**
     * An inner class rather than a static one, so a Charity can only be created through an
     * existing CharitiesResponse instance.
     */
    public class Charity {
        private final String title;
        private final String destinationCard;
        private final String destinationAccount;
        private final String serviceId;
        private final String amountParamId;
        private final String bank;

        public Charity(String title, String destinationCard, String destinationAccount, String serviceId, String amountParamId, String bank) {
            this.title = title;
            this.destinationCard = destinationCard;
            this.destinationAccount = destinationAccount;
            this.serviceId = serviceId;
            this.amountParamId = amountParamId;
            this.bank = bank;
        }

        public String getAmountParamId() {
            return amountParamId;
        }

        public String getBank() {
            return bank;
        }

        public String getDestinationAccount() {
            return destinationAccount;
        }

        public String getDestinationCard() {
            return destinationCard;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns only the title, so anything that renders a Charity as text shows just that name.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
