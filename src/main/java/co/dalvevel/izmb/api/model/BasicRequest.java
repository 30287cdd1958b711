package co.dalvevel.izmb.api.model;

/**
 * Base of the request bodies: the customer number (cif) or session token that the server reads
 * to know whose request it is.
 */
public class BasicRequest {

    protected String cif;

    public BasicRequest() {
    }

    public BasicRequest(String cif) {
        this.cif = cif;
    }

    public String getCif() {
        return cif;
    }
}
