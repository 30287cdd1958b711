/*
 * Feeds the device list into RecyclerView rows, chooses the row kind by position and hands its
 * listener to every holder it creates.
 */
package co.dalvevel.izmb.ui.more.sessions;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.profile.DeviceListResponse;

import java.util.ArrayList;
import java.util.List;

public class SessionsAdapter extends RecyclerView.Adapter<ActiveSessionViewHolder> {

    /**
     * A private copy that setDevices empties and refills, so later changes to the caller's list do
     * not reach the adapter.
     */
    private ArrayList<DeviceListResponse.ActiveDeviceItem> devices = new ArrayList<>();
    private SessionActionListener listener;


    public SessionsAdapter(SessionActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument leaves the list empty; notifyDataSetChanged redraws every row because the
     * whole content is replaced.
     */
    public void setDevices(List<DeviceListResponse.ActiveDeviceItem> devices) {
        this.devices.clear();
        if (devices != null)
            this.devices.addAll(devices);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ActiveSessionViewHolder holder, int position) {
        holder.bind(devices.get(position));
    }

    @Override
    public ActiveSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ActiveSessionViewHolder.create(parent, viewType, listener);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Positions 0 and 1 keep their own types and every later position shares type 2: position
        // 0 gives 0 (current session), 1 gives 1, and 5 gives 2.
        return position >= 2 ? 2 : position;
    }

}
