package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.List;

import org.junit.Test;

/** Accounts and cards on the Bank tab (issue: accounts and cards). */
public class AccountsTest extends AppTest {
    private static final String MOBILE = "09127776655";

    @Test
    public void customerSeesAccountsAndCardsAndFiltersThem() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);

        List<List<String>> rows = rowsTexts(list);
        assertEquals(4, rows.size());
        JsonObject current = server.state().findDeposit("0101234567001");
        assertTrue(rows.get(0).contains("0101234567001"));
        assertTrue(rows.get(0).contains(current.get("title").getAsString()));
        assertTrue(rows.get(0).toString().contains(new DecimalFormat("###,###").format(current.get("balance").getAsLong())));
        assertTrue(rows.get(1).contains("0101234567002"));
        assertTrue(rows.get(2).contains("5057-8510-1234-5671"));
        assertTrue(rows.get(3).contains("5057-8510-1234-5689"));

        View slider = depositsPage(home).getView().findViewById(R.id.widget_slider);
        touch(slider, 0.99f);
        rows = rowsTexts(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("5057-8510-1234-5671"));
        touch(slider, 0.5f);
        rows = rowsTexts(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1).contains("0101234567002"));
    }
}
