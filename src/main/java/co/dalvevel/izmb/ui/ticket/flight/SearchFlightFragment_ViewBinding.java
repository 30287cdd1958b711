/*
 * Looks up each view by id in the inflated layout and assigns it to the matching
 * SearchFlightFragment field. Utils throws if a required view is missing or has the wrong type. It
 * also attaches click listeners that send the departing-date field, the returning-date field and
 * the find button to the fragment's handlers through DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind is empty, so fields and listeners stay attached after it is called.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CounterView;
import co.dalvevel.izmb.widget.CustomSlider;

/**
 * Keeps no reference to the fragment, which is why unbind has nothing to clear.
 */
public class SearchFlightFragment_ViewBinding implements Unbinder {
  public SearchFlightFragment_ViewBinding(final SearchFlightFragment fragment, View source) {
    fragment.destinationTypeSlider = Utils.findRequiredViewAsType(source, R.id.sliderFlightDestinationType, "field 'destinationTypeSlider'", CustomSlider.class);
    fragment.flightTypeLayout = Utils.findRequiredViewAsType(source, R.id.layoutFlightType, "field 'flightTypeLayout'", ViewGroup.class);
    fragment.flightTypeSlider = Utils.findRequiredViewAsType(source, R.id.sliderFlightType, "field 'flightTypeSlider'", CustomSlider.class);
    fragment.origin = Utils.findRequiredViewAsType(source, R.id.tvOrigin, "field 'origin'", TextView.class);
    fragment.destination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'destination'", TextView.class);
    fragment.layoutDeparting = Utils.findRequiredViewAsType(source, R.id.layoutDepartingDate, "field 'layoutDeparting'", ViewGroup.class);
    // Reused for the three views that need a click listener as well as, or instead of, a field.
    View view;
    // The lookup and the cast are done separately because the uncast view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.etDepartingDate, "field 'etDepartingDate' and method 'onDepartingDateClick'");
    fragment.etDepartingDate = Utils.castView(view, R.id.etDepartingDate, "field 'etDepartingDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onDepartingDateClick(v);
      }
    });
    fragment.layoutReturning = Utils.findRequiredViewAsType(source, R.id.layoutReturningDate, "field 'layoutReturning'", ViewGroup.class);
    // The returning-date field gets the same two-step lookup so its click can open the return date
    // picker.
    view = Utils.findRequiredView(source, R.id.etReturningDate, "field 'etReturningDate' and method 'onReturningDateClick'");
    fragment.etReturningDate = Utils.castView(view, R.id.etReturningDate, "field 'etReturningDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onReturningDateClick(v);
      }
    });
    fragment.infantCounter = Utils.findRequiredViewAsType(source, R.id.infantCounter, "field 'infantCounter'", CounterView.class);
    fragment.childCounter = Utils.findRequiredViewAsType(source, R.id.childCounter, "field 'childCounter'", CounterView.class);
    fragment.adultCounter = Utils.findRequiredViewAsType(source, R.id.adultCounter, "field 'adultCounter'", CounterView.class);
    // btnFind is bound only to a listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btnFind, "method 'onFindClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onFindClick(v);
      }
    });
  }

  /**
   * Empty, so nothing is released when unbinding.
   */
  @Override
  public void unbind() {
  }
}
