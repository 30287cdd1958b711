package co.dalvevel.izmb.ui.more;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.more.destinations.DestinationViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

/**
 * Injects the required dependencies into the supplied {@link DestinationsActivity}.
 */
public final class DestinationsActivityInjector {

  /**
   * Injects the required dependencies into the supplied {@link DestinationsActivity}.
   * @param instance {@link DestinationsActivity} in which to inject the dependencies
   */
  public static void injectDestinationsViewModel(DestinationsActivity instance,
                                          DestinationViewModel sharedViewModel) {
    // The DestinationViewModel argument is stored in destinationViewModel.
    instance.destinationViewModel = sharedViewModel;
  }

  public static void injectResponseHandler(DestinationsActivity instance,
                                                 ResponseHandler sharedViewModel) {
    // The sharedViewModel argument is stored in responseHandler.
    instance.responseHandler = sharedViewModel;
  }

  public static void injectDepositsViewModel(DestinationsActivity instance,
                                             DepositsViewModel depositsViewModel) {
    instance.depositsViewModel = depositsViewModel;
  }
}
