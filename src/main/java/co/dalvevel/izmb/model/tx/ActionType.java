package co.dalvevel.izmb.model.tx;

/**
 * Kind of an action that moves no money, as kept in the non-payment history. The name is what
 * the database stores and what the history screen's history_title_* / atype_* strings use.
 */
public enum ActionType {
    LOGIN,
    BLOCK,
    CHANGE_PIN,
    CHANGE_PASS,
    CHANGE_SECOND_PASS,
    CHANGE_USER_NAME;

    /**
     * Constant names in declaration order, one array slot per constant.
     */
    public static String[] labels() {
        String[] names = new String[ActionType.values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = ActionType.values()[i].name();
        }
        return names;
    }
}
