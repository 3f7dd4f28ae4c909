/*
 * Percentage type that accepts values from 0 to 100 inclusive, zero among them, on top of the
 * parsing of CFType_ValorS0.
 */
package fme;

import javax.swing.JOptionPane;

//  Percentagem de 0 a 100, com duas casas decimais - aceita 0,00
//
//***************************************************************************************
class CFType_Perc0 extends CFType_ValorS0
{

    boolean setText(String text, boolean interact) {

        boolean ok = super.setText(text, interact);
        // The range check runs only after the parent succeeded with a non-null value; for example
        // a parsed 100 passes and 100.5 fails.
        if (ok == true && v != null && (v.doubleValue() < 0 || v.doubleValue() > 100)) {
            if (interact) {
                JOptionPane.showMessageDialog(null, "Percentagem inválida (" + text + ").\n" + "A percentagem deve estar entre 0 e 100.", "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        return ok;
    }

    boolean acceptKey(char c) {
        return Character.isDigit(c) || c == ',' || c == '.';
    }
}
