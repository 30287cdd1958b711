/*
 * Result of a value-added service purchase with a follow-up code, an rrn, a title and an array of
 * Params entries. Each entry is an id, a value and a type. Both classes override toString to print
 * every field.
 */
package co.dalvevel.izmb.api.model.vas;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.Arrays;

public class VasPurchaseResponse extends BasicResponse {
    private final String followupCode;
    private final String rrn;
    private final String title;
    /**
     * The array is kept by reference and returned as is by getServiceParameters.
     */
    private final Params[] serviceParameters;

    public VasPurchaseResponse(String followupCode, String rrn, String title, Params[] serviceParameters) {
        this.followupCode = followupCode;
        this.rrn = rrn;
        this.title = title;
        this.serviceParameters = serviceParameters;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public String getRrn() {
        return rrn;
    }

    public Params[] getServiceParameters() {
        return serviceParameters;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Arrays.toString prints each element through Params.toString instead of the array's identity,
     * and it prints "null" if the array is null.
     */
    @Override
    public String toString() {
        return "VasPurchaseResponse{" +
                "followupCode='" + followupCode + '\'' +
                ", rrn='" + rrn + '\'' +
                ", title='" + title + '\'' +
                ", serviceParameters=" + Arrays.toString(serviceParameters) +
                '}';
    }

    /**
     * A non-static inner class, so each instance needs an enclosing VasPurchaseResponse and holds
     * a reference to it. Its constructor is package-private, so only code in this package can
     * create entries.
     */
    public class Params {
        private final String id;
        private final String value;
        private final String type;

        Params(String id, String value, String type) {
            this.id = id;
            this.value = value;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        /**
         * Prints the value in full alongside its id and type.
         */
        @Override
        public String toString() {
            return "Params{" +
                    "id='" + id + '\'' +
                    ", value='" + value + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
