/*
 * Stand-in for the OpenPay SDK card token: only the id the Openpay stand-in made for a card that
 * passed its checks. The id is known to no OpenPay server.
 */
package mx.openpay.android.model;

public class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
