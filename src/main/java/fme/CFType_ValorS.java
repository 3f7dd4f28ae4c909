/*
 * Decimal value type whose shown and stored forms both treat zero as empty, so a field holding 0
 * is shown blank and saved as an empty string.
 */
package fme;

//***************************************************************************************
class CFType_ValorS extends CFType_ValorS0
{
    // O valor 0 é tratado como vazio
    //
    String getText() {
        if (v != null && v.doubleValue() == 0) {
            return "";
        }
        return super.getText();
    }

    String getString() {
        if (v != null && v.doubleValue() == 0) {
            return "";
        }
        return super.getString();
    }
}
