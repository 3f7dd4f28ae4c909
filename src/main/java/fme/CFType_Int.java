/*
 * Whole-number type formatted without grouping separators, accepting only digit keys.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

//  Inteiro só com dígitos
//
//***************************************************************************************
class CFType_Int extends CFTypeNumber
{
    CFType_Int() {
        super();

        FMT = new DecimalFormat("0");
    }

    boolean setText(String text, boolean interact) {

        // The parent parse must succeed and the text must also pass _lib.is_digitsOnly; the error
        // box appears for either failure, but only when interact is true.
        boolean ok = super.setText(text, interact) && _lib.is_digitsOnly(text);
        if (ok == false && interact == true) {
            JOptionPane.showMessageDialog(null, "Valor incorrecto. " + text, "Erro", JOptionPane.ERROR_MESSAGE);
        }
        return ok;
    }

    boolean acceptKey(char c) {
        return Character.isDigit(c);
    }
}
