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
 * Assigns the layout's views to the fragment's fields by ID and routes clicks on the two date
 * fields and btnFind to their handlers. An ID renamed in the layout must be renamed here too.
 */
public class SearchFlightFragment_ViewBinding implements Unbinder {
  public SearchFlightFragment_ViewBinding(final SearchFlightFragment fragment, View source) {
    fragment.destinationTypeSlider = Utils.f(source, R.id.sliderFlightDestinationType, "field 'destinationTypeSlider'", CustomSlider.class);
    fragment.flightTypeLayout = Utils.f(source, R.id.layoutFlightType, "field 'flightTypeLayout'", ViewGroup.class);
    fragment.flightTypeSlider = Utils.f(source, R.id.sliderFlightType, "field 'flightTypeSlider'", CustomSlider.class);
    fragment.origin = Utils.f(source, R.id.tvOrigin, "field 'origin'", TextView.class);
    fragment.destination = Utils.f(source, R.id.tvDestination, "field 'destination'", TextView.class);
    fragment.layoutDeparting = Utils.f(source, R.id.layoutDepartingDate, "field 'layoutDeparting'", ViewGroup.class);
    View view;
    // The same view is stored as etDepartingDate and also given the click listener.
    view = Utils.e(source, R.id.etDepartingDate, "field 'etDepartingDate' and method 'onDepartingDateClick'");
    fragment.etDepartingDate = Utils.c(view, R.id.etDepartingDate, "field 'etDepartingDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        fragment.onDepartingDateClick(v);
      }
    });
    fragment.layoutReturning = Utils.f(source, R.id.layoutReturningDate, "field 'layoutReturning'", ViewGroup.class);
    view = Utils.e(source, R.id.etReturningDate, "field 'etReturningDate' and method 'onReturningDateClick'");
    fragment.etReturningDate = Utils.c(view, R.id.etReturningDate, "field 'etReturningDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        fragment.onReturningDateClick(v);
      }
    });
    fragment.infantCounter = Utils.f(source, R.id.infantCounter, "field 'infantCounter'", CounterView.class);
    fragment.childCounter = Utils.f(source, R.id.childCounter, "field 'childCounter'", CounterView.class);
    fragment.adultCounter = Utils.f(source, R.id.adultCounter, "field 'adultCounter'", CounterView.class);
    view = Utils.e(source, R.id.btnFind, "method 'onFindClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        fragment.onFindClick(v);
      }
    });
  }

  /**
   * Nothing is released here, so the fragment keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
