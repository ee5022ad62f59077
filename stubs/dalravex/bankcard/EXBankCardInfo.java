/*
 * Stand-in for the OCR SDK's bank-card result (EXOCR-style camera SDK renamed dalravex, not served on Maven
 * Central), with the one field the caller reads: h, the card number.
 */
package dalravex.bankcard;

public class EXBankCardInfo {
    public String h;
}
