/*
 * Fetches paged notification lists and single notification details as LiveData, passing every
 * argument unchanged to the NotificationRepository.
 */
package co.dalvevel.izmb.ui.more.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.chapar.model.NotificationDetail;
import co.dalvevel.izmb.api.model.chapar.NotificationMessages;
import co.dalvevel.izmb.repository.NotificationRepository;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.List;

public class NotificationViewModel extends ViewModel {

    /**
     * Package-private and not final, unlike the repository fields of the other view models.
     */
    NotificationRepository repository;

    public NotificationViewModel(NotificationRepository repository) {
        this.repository = repository;
    }

    /**
     * index, pageSize and the states filter reach the repository as given, with no range or null
     * checks here.
     */
    public LiveData<LiveResponse<NotificationMessages>> getNotifications(int index, int pageSize, List<String> states) {
        return repository.getNotifications(index, pageSize, states);
    }

    public LiveData<LiveResponse<NotificationDetail>> getNotificationDetail(String id) {
        return repository.getNotificationDetail(id);
    }
}
