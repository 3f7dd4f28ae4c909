/*
 * Amount field that reuses the parsing, format check and rounding of CFType_ValorS0, then refuses
 * negative results.
 */
package fme;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFType_Valor0 extends CFType_ValorS0
{

    boolean setText(String text, boolean interact) {

        boolean ok = super.setText(text, interact);
        if (ok == true && v != null) {
            // The '-' key is still accepted, so a negative amount such as -5 can be typed but is
            // rejected here with its own message.
            if (v.doubleValue() < 0) {
                if (interact) {
                    JOptionPane.showMessageDialog(null, "Valor inválido (" + text + ").\n" + "O valor não pode ser negativo!", "Erro", JOptionPane.ERROR_MESSAGE);
                }
                return false;
            }
        }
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
}
