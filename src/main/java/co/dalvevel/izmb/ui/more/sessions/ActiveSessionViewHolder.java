/*
 * Fills one row of the active-sessions list from a device item and passes a tap on the disable
 * button to a SessionActionListener. The static create method picks the holder class from the
 * adapter's view type. Both subclasses run the base bind first, which fills every text field and
 * hides the header. They then overwrite only the views they change, so the order
 * super.bind-then-override must be kept.
 */
package co.dalvevel.izmb.ui.more.sessions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.util.date.CalendarUtils;

public class ActiveSessionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;

    @BindView(R.id.tvLastUpdateDate)
    TextView tvLastUpdateDate;

    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;

    @BindView(R.id.tvLastIp)
    TextView tvLastIp;

    @BindView(R.id.holder)
    View holder;

    @BindView(R.id.btnDisable)
    TextView btnDisable;

    /**
     * May be null; dispatchDisable checks it before every call.
     */
    private SessionActionListener listener;
    /**
     * Taken from the parent when the holder is built and used only for string lookups in bind.
     */
    Context context;


    public ActiveSessionViewHolder(ViewGroup parent, SessionActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_session, parent, false));

        // Must run before bind is ever called, because bind reads every view field this assigns.
        ButterKnife.bind(this, itemView);
        context = parent.getContext();


        ContextCompat.getColor(context, R.color.colorPrimary);
        ContextCompat.getColor(context, R.color.colorPrimaryDisabled);

        this.listener = listener;
    }

    /**
     * The view type picks the class: 0 gives CurrentSessionViewHolder, 1 gives
     * OtherSessionViewHolder, and any other value, such as the 2 the adapter uses for later rows,
     * gives a plain ActiveSessionViewHolder.
     */
    public static ActiveSessionViewHolder create(ViewGroup parent, int viewType, SessionActionListener listener) {
        if (viewType == 0)
            return new CurrentSessionViewHolder(parent, listener);
        else if (viewType == 1)
            return new OtherSessionViewHolder(parent, listener);
        else
            return new ActiveSessionViewHolder(parent, listener);
    }

    public void bind(DeviceListResponse.ActiveDeviceItem item) {
        // The header stays hidden for plain rows; the two subclasses show it again after calling
        // super.bind.
        tvHeader.setVisibility(View.GONE);
        tvAppVersion.setText(String.format("%s %s", context.getString(R.string.app_name_complete), item.getAppVersion()));
        // Uses lastUpdateDate unless it is 0, in which case registerDate is used. The number is
        // turned into its decimal string before the Persian calendar conversion, so lastUpdateDate
        // 0 with registerDate 1500 passes "1500".
        tvLastUpdateDate.setText(CalendarUtils.parseGregorianToPersian(item.getLastUpdateDate() != 0 ? item.getLastUpdateDate() + "" : item.getRegisterDate() + "").getFormattedDate());
        // Joins name and OS with a comma only when both are non-null. Name "A" with OS "B" gives
        // "A, B". A null name with OS "B" gives " B". If both are null the text is a single space.
        tvDeviceName.setText(String.format("%s%s %s", (item.getDevice().getName() == null ? "" : item.getDevice().getName()),
                (item.getDevice().getName() != null && item.getDevice().getOs() != null ? "," : ""),
                (item.getDevice().getOs() != null ? item.getDevice().getOs() : "")));
        // A null IP is replaced by the unknow_ip string before it is put into the device_location
        // text.
        tvLastIp.setText(context.getString(R.string.device_location, item.getLastIp() == null ? context.getString(R.string.unknow_ip) : item.getLastIp()));

        // Set again on every bind so that the lambda captures the item now shown; a recycled row
        // would otherwise report the item it showed before.
        btnDisable.setOnClickListener(v -> onDisableClick(item, v));

    }

    private void onDisableClick(DeviceListResponse.ActiveDeviceItem item, View v) {
        dispatchDisable(item);
    }

    /**
     * Public, so a disable can also be started without a click; it does nothing when no listener
     * was given.
     */
    public void dispatchDisable(DeviceListResponse.ActiveDeviceItem item) {
        if (listener != null)
            listener.onDisable(item);
    }


    /**
     * Holder for view type 0, the first row: it shows the current-session header, replaces the
     * date with the online label and renames the disable button.
     */
    public static class CurrentSessionViewHolder extends ActiveSessionViewHolder {

        public CurrentSessionViewHolder(ViewGroup parent, SessionActionListener listener) {
            super(parent, listener);
        }

        @Override
        public void bind(DeviceListResponse.ActiveDeviceItem item) {

            super.bind(item);
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.current_session);
            // Overwrites the Persian date that super.bind has just set.
            tvLastUpdateDate.setText(R.string.online);
            btnDisable.setText(R.string.logout_and_disable);
        }

    }

    /**
     * Holder for view type 1, the second row: it shows the active-sessions header above the rest
     * of the list, while later rows use the base class with the header hidden.
     */
    public static class OtherSessionViewHolder extends ActiveSessionViewHolder {
        public OtherSessionViewHolder(ViewGroup parent, SessionActionListener listener) {
            super(parent, listener);
        }


        @Override
        public void bind(DeviceListResponse.ActiveDeviceItem item) {
            super.bind(item);
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.active_sessions);
        }
    }

}
