package co.dalvevel.izmb.api.model.club;

import co.dalvevel.izmb.model.BasicResponse;

/**
 * Answer of profile/widget-access-token: data is the access token of one widget, handed to the
 * gateway page that the widget opens.
 */
public class WidgetTokenResponse extends BasicResponse {

    private String data;

    public WidgetTokenResponse() {
    }

    public WidgetTokenResponse(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
