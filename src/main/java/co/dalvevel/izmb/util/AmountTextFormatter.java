/*
 * Spells a numeric amount out in words and writes it into a TextView, using word lists that the
 * constructor loads once from string-array resources. setAmountText splits the amount into a whole
 * part and a last digit, and passes each part to convertToWords. convertToWords breaks a part into
 * groups of three digits and hands each group to convertBelowThousand. Pieces are joined with the
 * R.string.and text. A trailing joiner is cut off by dropping the last three characters, which
 * removes it exactly only while that text is a single character between two spaces.
 */
package co.dalvevel.izmb.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import co.dalvevel.izmb.R;

public class AmountTextFormatter {

    private final Context context;
    /**
     * These arrays are indexed by digit value: unitWords needs slots 1 to 9, tensWords 2 to 9,
     * teenWords 0 to 9 for the values 10 to 19, and hundredsWords 1 to 9. scaleWords is indexed by
     * group position, counted from the right.
     */
    private String[] unitWords;
    private String[] tensWords;
    private String[] teenWords;
    private String[] hundredsWords;
    private String[] scaleWords;

    public AmountTextFormatter(Context context) {
        Resources res = context.getResources();
        this.context = context;

        unitWords = res.getStringArray(R.array.yekans);
        tensWords = res.getStringArray(R.array.dahgans);
        teenWords = res.getStringArray(R.array.dahyeks);
        hundredsWords = res.getStringArray(R.array.sadgans);
        scaleWords = res.getStringArray(R.array.toman_bases);
    }

    /**
     * Only works for a positive value, because zero leaves resultWord empty and the final
     * substring then throws. Example "1234567": it is padded to "001234567", and the groups 1, 234
     * and 567 take scaleWords[2], [1] and [0]. An empty entry adds no scale word. More groups than
     * scaleWords entries throws ArrayIndexOutOfBoundsException.
     */
    private String convertToWords(String number) {
        int numberLength = number.length();
        int ost = numberLength % 3;

        if (ost > 0) {
            for (int k = 0; k < 3 - ost; ++k) {
                number = "0" + number;
            }
            numberLength = number.length();
        }

        final int divisions = numberLength / 3;

        String resultWord = "";

        for (int k = 0; k < divisions; ++k) {
            final int row = Integer.parseInt(number.substring(k * 3, k * 3 + 3));

            if (row == 0) {
                continue;
            }

            final String lowerPart = convertBelowThousand(row);
            resultWord += scaleWords[divisions - 1 - k].equals("") ?
                    String.format("%s %s ", lowerPart, context.getString(R.string.and)) :
                    String.format("%s %s %s ", lowerPart, scaleWords[divisions - 1 - k],
                            context.getString(R.string.and));
        }

        return resultWord.substring(0, resultWord.length() - 3);
    }

    private String convertBelowThousand(final long number) {
        int lastTwoDigits = (int) (number % 100);
        int hundredsDigit = (int) (number / 100);

        // Example 345: the word for 3 hundreds, then the tens word for 4, then the unit word for
        // 5, each followed by the joiner, and the last joiner is trimmed. For 100 only the
        // hundreds word is left after the trim.
        String result = hundredsDigit != 0 ?
                String.format("%s %s ", hundredsWords[hundredsDigit], context.getString(R.string.and)) :
                "";

        // Teen words are added without a trailing joiner, so this branch skips the trim that the
        // other branch needs.
        if (10 <= lastTwoDigits && lastTwoDigits <= 19) {
            result += teenWords[lastTwoDigits - 10];
        }
        else {
            int tensDigit = lastTwoDigits / 10;
            int unitDigit = lastTwoDigits % 10;

            if (tensDigit != 0)
                result += String.format("%s %s ", tensWords[tensDigit], context.getString(R.string.and));

            if (unitDigit != 0)
                result += String.format("%s %s ", unitWords[unitDigit], context.getString(R.string.and));

            result = result.substring(0, result.length() - 3);
        }

        return result;
    }

    public void setAmountText(String amount, TextView textView) {
        if (amount == null || amount.isEmpty()) {
            return;
        }

        // Example "12345": 1234 in words followed by the tomans text, then the joiner, then 5 in
        // words followed by the rials text. A non-numeric string throws NumberFormatException
        // here, even when textView is null. Zero or negative values leave the view cleared.
        long toman = Long.parseLong(amount) / 10;
        long rial = Long.parseLong(amount) % 10;

        if (textView != null) {
            textView.setText("");
            if (toman > 0) {
                textView.setText(String.format("%s %s", convertToWords(String.valueOf(toman)), context.getString(R.string.tomans)));
            }
            if (rial > 0) {
                if (toman > 0) {
                    textView.setText(String.format("%s %s ", textView.getText().toString(), context.getString(R.string.and)));
                }
                textView.setText(String.format("%s%s %s", textView.getText().toString(), convertToWords(String.valueOf(rial)), context.getString(R.string.rials)));
            }
        }
    }
}
