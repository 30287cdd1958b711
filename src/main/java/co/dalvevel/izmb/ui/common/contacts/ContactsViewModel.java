/*
 * Builds the contact choices shown through ContactsAdapter: an optional entry for the current
 * user, then the mobile destinations in title order, all as ContactItem rows. getContactsLive
 * instead passes on the contacts stream from ContactsLoader unchanged.
 */
package co.dalvevel.izmb.ui.common.contacts;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.ContactsLoader;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsViewModel extends AndroidViewModel {

    private final ClubRepository clubRepository;
    private final UserStore userRepository;
    private final ContactsLoader contactRepository;

    public ContactsViewModel(Application application, ClubRepository clubRepository
            , UserStore userRepository, ContactsLoader contactRepository) {
        super(application);
        this.clubRepository = clubRepository;
        this.userRepository = userRepository;
        this.contactRepository = contactRepository;
    }

    /**
     * Uses natural String order, so it is case-sensitive and uppercase titles sort before
     * lowercase ones. A null title throws NullPointerException.
     */
    private static int compareDestinationTitles(Destination o1, Destination o2) {
        return o1.getTitle().compareTo(o2.getTitle());
    }

    private List<Destination> getDestinations() {
        return clubRepository.getDestinations();
    }


    public List<ContactsAdapter.ContactItem> getContactOptions(boolean includeMe, boolean includeDestinations) {
        List<ContactsAdapter.ContactItem> list = new ArrayList<>();
        // The self entry comes first and uses the "me" string with the stored user's username. It
        // passes 2 as the last argument, where destinations pass 0.
        if (includeMe)
            list.add(new ContactsAdapter.ContactItem(getApplication().getString(R.string.me),
                    userRepository.getUser().getUsername(), null, 2));
        if (includeDestinations) {
            List<Destination> destinations = getDestinations();
            // Sorting happens before filtering, so the kept mobile destinations stay in title
            // order. The list returned by getDestinations is sorted in place.
            Collections.sort(destinations, (o1, o2) -> compareDestinationTitles(o1, o2));
            for (Destination dest : destinations)
                if (dest.getType() == DestinationType.MOBILE.getValue())
                    list.add(new ContactsAdapter.ContactItem(dest.getTitle(), dest.getNumber(),
                            null, 0));
        }
        // With both flags false the list is empty.
        return list;
    }

    public LiveData<LiveResponse<List<ContactsAdapter.ContactItem>>> getContactsLive() {
        return contactRepository.getContacts();
    }
}
