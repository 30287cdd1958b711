/*
 * Static lookup tables that turn either a six-digit key or a numeric code into a short code
 * string. Both tables are filled once, in a static block, when the class loads. Either lookup
 * answers null when the input can't be parsed or has no entry, so callers must handle null for
 * unknown values. Several keys in a table may share one value.
 */
package co.dalvevel.izmb.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BankLookup {
    /**
     * Keys are six-digit strings, and several of them may map to the same code.
     */
    private static final Map<String, String> cardBankNames;
    /**
     * Keys are three-digit, zero-padded strings, in the same form that getBankByCode builds.
     */
    private static final Map<String, String> bankCodeNames;
    
    static {
        cardBankNames = new HashMap<>();
        bankCodeNames = new HashMap<>();
        
        cardBankNames.put("627381", "ANSBIR");
        cardBankNames.put("636214", "AYBKIR");
        cardBankNames.put("502806", "CIYBIR");
        cardBankNames.put("504706", "CIYBIR");
        cardBankNames.put("502938", "DAYBIR");
        cardBankNames.put("627648", "EDBIIR");
        cardBankNames.put("207177", "EDBIIR");
        cardBankNames.put("627412", "BEGNIR");
        cardBankNames.put("636949", "HEKMIR");
        cardBankNames.put("505785", "IRZAIR");
        cardBankNames.put("627488", "KBIDIR");
        cardBankNames.put("502910", "KBIDIR");
        cardBankNames.put("603770", "KESHIR");
        cardBankNames.put("639217", "KESHIR");
        cardBankNames.put("628023", "BKMNIR");
        cardBankNames.put("639370", "MEDBIR");
        cardBankNames.put("606373", "MEHRIR");
        cardBankNames.put("610433", "BKMTIR");
        cardBankNames.put("991975", "BKMTIR");
        cardBankNames.put("603799", "MELIIR");
        cardBankNames.put("622106", "BKPAIR");
        cardBankNames.put("639194", "BKPAIR");
        cardBankNames.put("627884", "BKPAIR");
        cardBankNames.put("639347", "BKBPIR");
        cardBankNames.put("502229", "BKBPIR");
        cardBankNames.put("627760", "PBIRIR");
        cardBankNames.put("589463", "REFAIR");
        cardBankNames.put("603769", "BSIRIR");
        cardBankNames.put("621986", "SABCIR");
        cardBankNames.put("627961", "BOIMIR");
        cardBankNames.put("639607", "SRMBIR");
        cardBankNames.put("589210", "SEPBIR");
        cardBankNames.put("639346", "SINAIR");
        cardBankNames.put("627353", "BTEJIR");
        cardBankNames.put("585983", "BTEJIR");
        cardBankNames.put("502908", "TTBIIR");
        cardBankNames.put("505416", "TOSMIR");
        cardBankNames.put("504172", "RESAIR");
        cardBankNames.put("585947", "KHMIIR");
        cardBankNames.put("639599", "GHMIR");
        cardBankNames.put("505801", "KOSAR");
        cardBankNames.put("606256", "ASGARI");

        bankCodeNames.put("010", "BMJIIR");
        bankCodeNames.put("011", "BOIMIR");
        bankCodeNames.put("012", "BKMTIR");
        bankCodeNames.put("013", "REFAIR");
        bankCodeNames.put("014", "BKMNIR");
        bankCodeNames.put("015", "SEPBIR");
        bankCodeNames.put("016", "KESHIR");
        bankCodeNames.put("017", "MELIIR");
        bankCodeNames.put("018", "BTEJIR");
        bankCodeNames.put("019", "BSIRIR");
        bankCodeNames.put("020", "EDBIIR");
        bankCodeNames.put("021", "PBIRIR");
        bankCodeNames.put("051", "BTOSIR");
        bankCodeNames.put("053", "KBIDIR");
        bankCodeNames.put("052", "GHMIR");
        bankCodeNames.put("054", "BKPAIR");
        bankCodeNames.put("055", "BEGNIR");
        bankCodeNames.put("056", "SABCIR");
        bankCodeNames.put("057", "BKBPIR");
        bankCodeNames.put("058", "SRMBIR");
        bankCodeNames.put("061", "CIYBIR");
        bankCodeNames.put("062", "AYBKIR");
        bankCodeNames.put("063", "ANSBIR");
        bankCodeNames.put("064", "TOSMIR");
        bankCodeNames.put("065", "HEKMIR");
        bankCodeNames.put("066", "DAYBIR");
        bankCodeNames.put("069", "IRZAIR");
        bankCodeNames.put("070", "RESAIR");
        bankCodeNames.put("073", "KOSAR");
        bankCodeNames.put("075", "ASGARI");
        bankCodeNames.put("078", "KHMIIR");
    }
    
    /**
     * Normalises the input by parsing it and formatting it again as three digits, so "12", "012"
     * and "0012" all look up "012". A null or non-numeric input throws inside and yields null. A
     * negative value also yields null, because its "-05" form matches no key.
     */
    public static String getBankByCode(final String code) {
        try {
            return bankCodeNames.get(String.format(Locale.US, "%03d", Integer.parseInt(code)));
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * The input must be exactly the six-digit key, because it is parsed to int and back. A full
     * card number overflows int, throws and yields null. Leading zeros are dropped, while an extra
     * trailing digit gives a key with no entry. Example: "627381" round-trips unchanged.
     */
    public static String getBankByCardPrefix(String card) {
        try {
            return cardBankNames.get(String.valueOf(Integer.parseInt(card)));
        }
        catch (Exception e) {
            return null;
        }
    }
}
