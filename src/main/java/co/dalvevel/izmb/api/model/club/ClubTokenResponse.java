package co.dalvevel.izmb.api.model.club;

import co.dalvevel.izmb.model.BasicResponse;

/**
 * Answer of profile/external-access-token: data is the club access token, sent afterwards as a
 * bearer token.
 */
public class ClubTokenResponse extends BasicResponse {

    private String data;

    public ClubTokenResponse() {
    }

    public ClubTokenResponse(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
