/*
 * Month number type: a digit-only value from 1 to 12, formatted without leading zeros.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

//  Mês (1 a 12)
//
//***************************************************************************************
class CFType_Mes extends CFTypeNumber
{
    CFType_Mes() {
        super();

        FMT = new DecimalFormat("#0");
    }

    boolean setText(String text, boolean interact) {

        boolean ok = super.setText(text, interact) && _lib.is_digitsOnly(text);
        // v is read only after the parse succeeded; for example "13" parses but fails the range
        // check and, with interact true, shows the invalid-month message.
        if (ok == true && (v.intValue() < 1 || v.intValue() > 12)) {
            ok = false;
        }
        if (ok == false && interact == true) {
            JOptionPane.showMessageDialog(null, "Mês inválido (" + text + ").", "Erro", JOptionPane.ERROR_MESSAGE);
        }
        return ok;
    }

    boolean acceptKey(char c) {
        return Character.isDigit(c);
    }
}
