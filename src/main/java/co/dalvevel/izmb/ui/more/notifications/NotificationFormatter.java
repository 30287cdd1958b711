/*
 * Turns one NotificationMessage into display text: a title, a body, detail lines as HTML, and a
 * success flag. Each method maps the message's type through MessageType.byType and branches on the
 * enum. getParameters collects key/value pairs from the nested MessageData, and getDetailsHtml
 * gives each pair a label from a string resource found by name. Date values are rewritten in
 * Persian-calendar form through CalendarUtils. The context and message are fixed at construction
 * and shared by every method.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.content.Context;
import android.text.TextUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.chapar.MessageData;
import co.dalvevel.izmb.api.model.chapar.NotificationMessage;
import co.dalvevel.izmb.model.notification.MessageType;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NotificationFormatter {

    private Context context;
    private NotificationMessage message;

    public NotificationFormatter(Context context, NotificationMessage message) {
        this.context = context;
        this.message = message;
    }

    /**
     * The create date is read as milliseconds since the epoch, which is what Date(long) expects.
     */
    public Date getDate() {
        return new Date(message.getCreateDate());
    }

    /**
     * Returns null when there are no parameters. When every value is empty or "null", it returns
     * an empty string instead.
     */
    public String getDetailsHtml() {
        Map<String, String> map = getParameters();
        if (map == null || map.isEmpty()) return null;

        StringBuilder builder = new StringBuilder();
        // HashMap iteration order is unspecified, so the order of the lines is not fixed.
        for (Map.Entry<String, String> item : map.entrySet()) {
            // Skips values that are null, empty or the literal text "null". A zero amount is
            // stored as null in getParameters, so it is dropped here.
            if (!TextUtils.isEmpty(item.getValue()) && !"null".equals(item.getValue())) {
                // Labels are looked up by name as notif_detail_key_<type>_<key>, all in lower
                // case. A TRANSFER message with key txSerial looks up
                // notif_detail_key_transfer_txserial.
                int stringId = context.getResources().getIdentifier("notif_detail_key_" +
                                MessageType.byType(message.getType()).name().toLowerCase() +
                                "_" + item.getKey().toLowerCase(),
                        "string", context.getPackageName());
                // getIdentifier returns 0 when no resource has that name, and the raw key is then
                // used as the label. Each entry becomes one "label: value<br/>" line.
                builder.append(stringId == 0 ? item.getKey() : context.getString(stringId))
                        .append(": ")
                        .append(item.getValue()).append("<br/>");
            }
        }
        return builder.toString();
    }

    /**
     * Always returns a non-null map. CHAPAR messages supply their own keys from the server, and
     * each other listed type fills a fixed set of keys. Expects getGeneralResponseDto to be
     * non-null, because data is dereferenced for every type at the end.
     */
    public Map<String, String> getParameters() {
        MessageType messageType = MessageType.byType(message.getType());
        MessageData data = message.getGeneralResponseDto();

        Map<String, String> params = new HashMap<>();

        // CHAPAR matches none of the branches in the chain below. Its result is therefore only the
        // copied server parameters plus an optional status.
        if (MessageType.CHAPAR.equals(messageType)) {

            // Parameters that carry an OTP validation date are skipped entirely
            if (data.getParameters() != null && !data.getParameters().containsKey("otpValidationDate")) {
                params.putAll(data.getParameters());
            }
            // The "date" key exists only when the server parameters were copied above. Its value
            // is replaced by the Persian-calendar form.
            if (params.containsKey("date")) {
                params.put("date", CalendarUtils.parseGregorianToPersian(params.get("date")).getFormattedDate());
            }
        }

        if (MessageType.LOYALTY.equals(messageType)) {

            params.put("point", "" + data.getPoint());
            // The achieve date is turned into text by concatenation before it is parsed.
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getAchieveDate() + "").getFormattedDate());

        } else if (MessageType.ADD_MOBILE.equals(messageType)) {

            params.put("verifycode", data.getVerificationCode());

        } else if (MessageType.TRANSFER.equals(messageType)) {

            // A missing or zero amount is stored as null, so the details view leaves it out. For
            // example, 0 gives no amount line, and 15000 gives "15000".
            params.put("amount", (data.getAmount() == null || data.getAmount() == 0) ? null : "" + data.getAmount());
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getActionDate() + "").getFormattedDate());
            params.put("followup", data.getFollowupCode());
            params.put("txSerial", data.getTxSerial());
            params.put("destination", data.getDestination());

        } else if (MessageType.REFUND.equals(messageType)) {

            params.put("amount", (data.getAmount() == null || data.getAmount() == 0) ? null : "" + data.getAmount());
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getActionDate() + "").getFormattedDate());
            params.put("followup", data.getFollowupCode());
            params.put("txSerial", data.getTxSerial());

        } else if (MessageType.BILL.equals(messageType)) {

            params.put("amount", (data.getAmount() == null || data.getAmount() == 0) ? null : "" + data.getAmount());
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getActionDate() + "").getFormattedDate());
            params.put("followup", data.getFollowupCode());
            params.put("txSerial", data.getTxSerial());
            params.put("billId", data.getBillId());
            params.put("payId", data.getPaymentId());

        } else if (MessageType.LOAN.equals(messageType)) {

            params.put("amount", (data.getAmount() == null || data.getAmount() == 0) ? null : "" + data.getAmount());
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getActionDate() + "").getFormattedDate());
            // LOAN fills "followup" from the tracking code, not the followup code the
            // transfer-like types use.
            params.put("followup", data.getTrackingCode());
            params.put("txSerial", data.getTxSerial());
            params.put("depositNumber", data.getDepositNumber());
            params.put("loanNumber", data.getLoanNumber());
            params.put("loanTitle", data.getLoanTitle());

        } else if (MessageType.TOPUP.equals(messageType)) {

            params.put("amount", (data.getAmount() == null || data.getAmount() == 0) ? null : "" + data.getAmount());
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getActionDate() + "").getFormattedDate());
            // TOPUP and PIN take "followup" from the external transaction id.
            params.put("followup", data.getExternalTxId());
            params.put("operator", data.getOperator());
            params.put("mobile", data.getMobile());

        } else if (MessageType.SME_PURCHASE.equals(messageType)) {

            params.put("amount", (data.getAmount() == null || data.getAmount() == 0) ? null : "" + data.getAmount());
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getActionDate() + "").getFormattedDate());
            params.put("followup", data.getTraceNumber());
            // "reverse" is always "true" or "false", so it is never filtered out of the details.
            params.put("reverse", data.isReverse() + "");

        } else if (MessageType.VAS.equals(messageType)) {

            params.put("amount", (data.getAmount() == null || data.getAmount() == 0) ? null : "" + data.getAmount());
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getActionDate() + "").getFormattedDate());
            params.put("title", data.getTitle());

        } else if (MessageType.PIN.equals(messageType)) {

            params.put("amount", (data.getAmount() == null || data.getAmount() == 0) ? null : "" + data.getAmount());
            params.put("date", CalendarUtils.parseGregorianToPersian(data.getActionDate() + "").getFormattedDate());
            params.put("followup", data.getExternalTxId());
            params.put("txSerial", data.getTxSerial());
            params.put("chargeSerial", data.getChargeSerial());
            params.put("pinCode", data.getPinCode());

        }

        // Any type with an error gets it under "status". No branch above sets that key.
        if (data.getError() != null) {
            params.put("status", data.getError());
        }
        return params;
    }

    /**
     * Only CHAPAR, PLAIN and SMS have a body: CHAPAR uses the payload and the other two use the
     * message text. Every other type returns null.
     */
    public String getBody() {
        MessageType messageType = MessageType.byType(message.getType());
        if (MessageType.CHAPAR.equals(messageType)) {
            return message.getGeneralResponseDto().getPayload();
        } else if (MessageType.PLAIN.equals(messageType)) {
            return message.getGeneralResponseDto().getMessage();
        } else if (MessageType.SMS.equals(messageType)) {
            return message.getGeneralResponseDto().getMessage();
        }
        return null;
    }

    /**
     * For CHAPAR and TOPUP, the resource name is built from a server value, the CHAPAR sub-type or
     * the operator. When no such string exists, a generic title is used.
     */
    public String getTitle() {
        MessageType messageType = MessageType.byType(message.getType());
        MessageData messageData = message.getGeneralResponseDto();

        int stringId;

        if (MessageType.CHAPAR.equals(messageType)) {
            stringId = context.getResources().getIdentifier("notif_chapar_type_" + messageData.getMessageType(),
                    "string", context.getPackageName());
            // getIdentifier returns 0 for a missing name, and that case selects the generic CHAPAR
            // title.
            stringId = stringId == 0 ? R.string.notif_chapar : stringId;

            return context.getString(stringId);
        } else if (MessageType.TOPUP.equals(messageType)) {
            stringId = context.getResources().getIdentifier("notif_topup_" + messageData.getOperator(),
                    "string", context.getPackageName());
            stringId = stringId == 0 ? R.string.notif_topup : stringId;

            // The mobile number is the format argument whether the operator-specific string or the
            // generic one was chosen.
            return context.getString(stringId, messageData.getMobile());

        } else if (MessageType.LOYALTY.equals(messageType)) {

            return context.getString(R.string.notif_loyalty, messageData.getPoint());

        } else if (MessageType.PLAIN.equals(messageType)) {

            return context.getString(R.string.notif_plain);

        } else if (MessageType.SMS.equals(messageType)) {

            return context.getString(R.string.notif_sms);

        } else if (MessageType.ADD_MOBILE.equals(messageType)) {

            return context.getString(R.string.notif_add_mobile, messageData.getMobileNumber());

        } else if (MessageType.PIN.equals(messageType)) {

            return context.getString(R.string.notif_pin, messageData.getAmount());

        } else if (Arrays.asList(MessageType.TRANSFER, MessageType.REFUND, MessageType.BILL,
                MessageType.LOAN, MessageType.SME_PURCHASE, MessageType.VAS, MessageType.PIN)
                .contains(messageType)) {
            // The resource name comes from the enum name, so BILL looks up notif_bill.
            stringId = context.getResources().getIdentifier("notif_" + messageType.name().toLowerCase(),
                    "string", context.getPackageName());

            // The amount is passed as a format argument only when it is non-null; a zero amount is
            // still passed here.
            if (messageData.getAmount() != null) return context.getString(stringId, messageData.getAmount());
            else return context.getString(stringId);

        } else {
            // Types not matched above get the generic title.
            return context.getString(R.string.notif_etc);
        }
    }

    /**
     * A message counts as successful only when it has response data and that data carries no
     * error.
     */
    public boolean isSuccessful() {
        return message.getGeneralResponseDto() != null &&
                message.getGeneralResponseDto().getError() == null;
    }

}
