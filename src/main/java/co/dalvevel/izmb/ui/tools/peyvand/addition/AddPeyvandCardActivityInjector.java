/*
 * Assigns the view model factory and response handler to an AddPeyvandCardActivity's fields. The
 * factory must be set before onCreate, which uses it to get the view model.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class AddPeyvandCardActivityInjector {
    
  public static void injectViewModelFactory(AddPeyvandCardActivity instance, ViewModelProvider.Factory viewModelFactory) {    
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResponseHandler(AddPeyvandCardActivity instance, ResponseHandler responseHandler) {    
    instance.responseHandler = responseHandler;
  }
}
