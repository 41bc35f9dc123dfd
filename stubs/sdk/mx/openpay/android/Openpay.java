/*
 * Stand-in for the OpenPay Android SDK's card tokenisation; the real library is not served by any
 * registry here. It calls no OpenPay server and never charges anything. createToken checks the card
 * it is given (holder name present, number of 13-19 digits passing the Luhn check, month 1-12 and a
 * 2- or 4-digit year not before the current month, CVV2 of 3 or 4 digits) and answers on the calling
 * thread, before returning: onSuccess with a new token id, or onError with an
 * OpenpayServiceException carrying OpenPay's error code for the fault. The merchant id, public key
 * and production flag are accepted and not used; no device-session id is collected.
 */
package mx.openpay.android;

import mx.openpay.android.exceptions.OpenpayServiceException;
import mx.openpay.android.model.Card;
import mx.openpay.android.model.Token;

import java.security.SecureRandom;
import java.util.Calendar;

public class Openpay {

    private static final int ERROR_INVALID_REQUEST = 1001;
    private static final int ERROR_INVALID_CARD_NUMBER = 2004;
    private static final int ERROR_CARD_EXPIRED = 2005;
    private static final int ERROR_INVALID_CVV2 = 2006;

    private static final String TOKEN_ID_CHARACTERS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final int TOKEN_ID_LENGTH = 20;

    private final SecureRandom random = new SecureRandom();

    public Openpay(String merchantId, String apiKey, boolean productionMode) {
    }

    public void createToken(Card card, OperationCallBack<Token> operationCallBack) {
        OpenpayServiceException error = check(card);
        if (error != null) {
            operationCallBack.onError(error);
            return;
        }
        operationCallBack.onSuccess(new OperationResult<>(new Token(newTokenId())));
    }

    private OpenpayServiceException check(Card card) {
        if (card.getHolderName() == null || card.getHolderName().trim().isEmpty()) {
            return new OpenpayServiceException(ERROR_INVALID_REQUEST, "El nombre del titular es obligatorio");
        }
        if (!isValidCardNumber(card.getCardNumber())) {
            return new OpenpayServiceException(ERROR_INVALID_CARD_NUMBER, "El número de tarjeta no es válido");
        }
        int month = parseNumber(card.getExpirationMonth());
        int year = parseNumber(card.getExpirationYear());
        int yearDigits = card.getExpirationYear() == null ? 0 : card.getExpirationYear().trim().length();
        if (month < 1 || month > 12 || year < 0 || (yearDigits != 2 && yearDigits != 4)) {
            return new OpenpayServiceException(ERROR_INVALID_REQUEST, "La fecha de expiración de la tarjeta no es válida");
        }
        if (yearDigits == 2) {
            year += 2000;
        }
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;
        if (year < currentYear || (year == currentYear && month < currentMonth)) {
            return new OpenpayServiceException(ERROR_CARD_EXPIRED,
                    "La fecha de expiración de la tarjeta es anterior a la fecha actual");
        }
        String cvv2 = card.getCvv2();
        if (cvv2 == null || !cvv2.matches("[0-9]{3,4}")) {
            return new OpenpayServiceException(ERROR_INVALID_CVV2, "El código de seguridad (CVV2) no es válido");
        }
        return null;
    }

    private static boolean isValidCardNumber(String number) {
        if (number == null || !number.matches("[0-9]{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }

    /** The value of a text of 1 to 4 digits, or -1 when the text is not such a number. */
    private static int parseNumber(String text) {
        if (text == null || !text.trim().matches("[0-9]{1,4}")) {
            return -1;
        }
        return Integer.parseInt(text.trim());
    }

    private String newTokenId() {
        StringBuilder id = new StringBuilder(TOKEN_ID_LENGTH);
        id.append('k');
        for (int i = 1; i < TOKEN_ID_LENGTH; i++) {
            id.append(TOKEN_ID_CHARACTERS.charAt(random.nextInt(TOKEN_ID_CHARACTERS.length())));
        }
        return id.toString();
    }
}
