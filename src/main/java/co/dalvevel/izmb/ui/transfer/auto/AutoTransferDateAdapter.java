package co.dalvevel.izmb.ui.transfer.auto;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Execution dates picked for an automatic transfer. Dates are kept as text, either epoch
 * milliseconds (picked by hand) or the date strings the calculate service returns; each row shows
 * the Persian date and can be removed. The same text is not added twice.
 */
public class AutoTransferDateAdapter extends RecyclerView.Adapter<AutoTransferDateViewHolder>
        implements AutoTransferDateViewHolder.OnRemoveListener {

    private final List<String> dates = new ArrayList<>();

    public void addDate(String date) {
        if (TextUtils.isEmpty(date) || dates.contains(date))
            return;
        dates.add(date);
        notifyItemInserted(dates.size() - 1);
    }

    /**
     * With replace the current dates are dropped first; otherwise the new ones are appended.
     */
    public void setDates(List<String> items, boolean replace) {
        if (replace)
            dates.clear();
        if (items != null)
            for (String item : items)
                if (!TextUtils.isEmpty(item) && !dates.contains(item))
                    dates.add(item);
        notifyDataSetChanged();
    }

    public void clearDates() {
        dates.clear();
        notifyDataSetChanged();
    }

    /**
     * The dates as Gregorian Dates in list order. Epoch text is read as is; any other text goes
     * through CalendarUtils.parseDateTime, which also converts Persian dates, and keeps the time
     * it carries.
     */
    public List<Date> getDateList() {
        List<Date> list = new ArrayList<>();
        for (String date : dates) {
            if (TextUtils.isDigitsOnly(date)) {
                list.add(new Date(Long.parseLong(date)));
                continue;
            }
            DateTime dateTime = CalendarUtils.parseDateTime(date);
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay(),
                    dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
            list.add(calendar.getTime());
        }
        return list;
    }

    @Override
    public void onRemove(String date) {
        int index = dates.indexOf(date);
        if (index < 0)
            return;
        dates.remove(index);
        notifyItemRemoved(index);
    }

    @NonNull
    @Override
    public AutoTransferDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AutoTransferDateViewHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(@NonNull AutoTransferDateViewHolder holder, int position) {
        holder.bind(dates.get(position));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
