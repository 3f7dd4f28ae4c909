/*
 * Signed integer type shown with thousands grouping, such as 1234567 as "1,234,567" where the
 * locale groups with commas.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

//  Número inteiro, com sinal
//
//***************************************************************************************
class CFType_NumS extends CFTypeNumber
{
    CFType_NumS() {
        super();

        FMT = new DecimalFormat("#,##0");
    }

    boolean setText(String text, boolean interact) {

        // Spaces typed as digit groups are turned into the locale's grouping separator before
        // parsing.
        text = text.replace(' ', FMT.getDecimalFormatSymbols().getGroupingSeparator());

        boolean ok = super.setText(text, interact);
        if (ok == false) {
            return false;
        }
        // Só dígitos e separadores de milhares
        //
        ok = _lib.is_value(text, '\0', FMT.getDecimalFormatSymbols().getGroupingSeparator());
        if (ok == false) {
            if (interact == true) {
                JOptionPane.showMessageDialog(null, "Valor estranho: " + text + ".", "Erro", JOptionPane.WARNING_MESSAGE);
            }
            return false;
        }
        // The parsed number is rewrapped as a Long, dropping any fractional part, so callers get
        // an integer.
        v = new Long(v.longValue());
        return true;
    }
}
