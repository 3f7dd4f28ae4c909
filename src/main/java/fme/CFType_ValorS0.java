/*
 * Signed amount field displayed with two decimals. setText turns spaces into the grouping
 * separator, parses, checks the layout with _lib.is_value and rounds with _lib.round. Unlike
 * CFTypeNumber, it shows zero as "0", stores decimals as Double and returns zero in its stored
 * form.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFType_ValorS0 extends CFTypeNumber
{
    CFType_ValorS0() {
        super();

        FMT = new DecimalFormat("#,##0.00");
    }

    boolean setText(String text, boolean interact) {

        // Correcção espaços!
        text = text.replace(' ', FMT.getDecimalFormatSymbols().getGroupingSeparator());

        boolean ok = super.setText(text, interact);
        if (ok == false) {
            return false;
        }

        // Validar formato do valor
        //
        ok = _lib.is_value(text, FMT.getDecimalFormatSymbols().getDecimalSeparator(), FMT.getDecimalFormatSymbols().getGroupingSeparator());
        if (ok == false) {
            if (interact == true) {
                JOptionPane.showMessageDialog(null, "Valor estranho: " + text + ".", "Erro", JOptionPane.WARNING_MESSAGE);
            }
            return ok;
        }

        // Arredondamento
        v = new Double(_lib.round(v.doubleValue()));
        return ok;
    }

    boolean acceptKey(char c) {
        if (Character.isDigit(c)) {
            return true;
        }
        if (c == ',') {
            return true;
        }
        if (c == '.') {
            return true;
        }
        if (c == '-') {
            return true;
        }
        return false;
    }

    boolean isnull(String text) {
        Number x = null;
        try {
            x = FMT.parse(text);
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    String getText() {
        if (v == null) {
            return "";
        }
        if (v.doubleValue() == 0) {
            return "0";
        }
        return super.getText();
    }

    boolean setString(String s) {
        if (s.length() == 0) {
            v = null;
            return true;
        }
        // Unlike the parent's Long parse, decimal stored forms such as "12.5" are accepted.
        v = new Double(Double.parseDouble(s));
        return true;
    }

    String getString() {
        if (v == null) {
            return "";
        }
        return _lib.to_string(v.doubleValue());
    }
}
