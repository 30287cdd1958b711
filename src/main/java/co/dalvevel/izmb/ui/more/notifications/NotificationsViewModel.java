package co.dalvevel.izmb.ui.more.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.chapar.NotificationMessages;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.NotificationRepository;
import co.dalvevel.izmb.service2.rss.model.DynamicResponse;

import java.util.List;

public class NotificationsViewModel extends ViewModel {

    NotificationRepository repository;

    public NotificationsViewModel(NotificationRepository repository) {
        this.repository = repository;
    }

    /**
     * Passes page, size and messageTypes unchanged to the repository. The result arrives through
     * the returned LiveData.
     */
    public LiveData<LiveResponse<NotificationMessages>> loadMessages(int page, int size, List<String> messageTypes) {
        return repository.getNotifications(page, size, messageTypes);
    }

    /**
     * Fetches the news feed at the given URL through the repository.
     */
    public LiveData<LiveResponse<DynamicResponse>> loadNewsFeed(String feedUrl) {
        return repository.getNotificationDetail(feedUrl);
    }
}
