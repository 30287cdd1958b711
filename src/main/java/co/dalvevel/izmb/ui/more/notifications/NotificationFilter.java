/*
 * Lists the choices of the message filter, each with a numeric code, a label resource and the
 * message type strings sent when messages are loaded. The codes run from 0 in declaration order.
 * MessagesFilterDialog relies on that order when it turns picker values into labels and back into
 * filters with fromCode.
 */
package co.dalvevel.izmb.ui.more.notifications;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.notification.MessageType;

import java.util.Arrays;
import java.util.List;

public enum NotificationFilter {
    All(0) {
        @Override
        public List<String> getMessageTypes() {
            // All takes every type that MessageType.getTypes returns.
            return MessageType.getTypes();
        }

        @Override
        public int getLabelRes() {
            return R.string.msg_filter_all;
        }
    },
    LOYALTY(1) {
        @Override
        public List<String> getMessageTypes() {
            return Arrays.asList(MessageType.LOYALTY.getType());
        }

        @Override
        public int getLabelRes() {
            return R.string.msg_loyalty;
        }
    },
    MOBILE_BANK_PAYMENTS(2) {
        @Override
        public List<String> getMessageTypes() {
            // PLAIN is also in MOBILE_BANK_ETC, so one type can match more than one filter.
            return Arrays.asList(MessageType.PIN.getType(), MessageType.SME_PURCHASE.getType(), MessageType.TOPUP.getType(), MessageType.BILL.getType(), MessageType.PLAIN.getType(), MessageType.LOAN.getType(), MessageType.REFUND.getType(), MessageType.VAS.getType());
        }

        @Override
        public int getLabelRes() {
            return R.string.msg_mobile_bank_pays;
        }
    },
    MOBILE_BANK_ETC(3) {
        @Override
        public List<String> getMessageTypes() {
            return Arrays.asList(MessageType.ADD_MOBILE.getType(), MessageType.PLAIN.getType(), MessageType.SMS.getType());
        }

        @Override
        public int getLabelRes() {
            return R.string.msg_mobile_bank;
        }
    },
    CHAPAR(4) {
        @Override
        public List<String> getMessageTypes() {
            return Arrays.asList(MessageType.CHAPAR.getType());
        }

        @Override
        public int getLabelRes() {
            return R.string.msg_chapar;
        }
    };


    /**
     * Stored in the picker and in the dialog arguments, so it has to stay unique for each
     * constant.
     */
    private final int code;


    NotificationFilter(int code) {
        this.code = code;
    }

    public abstract List<String> getMessageTypes();

    public abstract int getLabelRes();

    public int getCode() {
        return code;
    }

    public static NotificationFilter fromCode(int code) {
        for (NotificationFilter filter : values())
            if (filter.code == code)
                return filter;

        // An unknown code yields null rather than a default filter.
        return null;
    }
}
