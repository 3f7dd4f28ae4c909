/*
 * Decimal value type that takes the parsing and zero-as-blank display of CFType_ValorS and rejects
 * negative amounts.
 */
package fme;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFType_Valor extends CFType_ValorS
{

    boolean setText(String text, boolean interact) {

        boolean ok = super.setText(text, interact);
        // A negative parsed value fails here even though the parent accepted it.
        if (ok == true && v != null && v.doubleValue() < 0) {
            if (interact) {
                JOptionPane.showMessageDialog(null, "Valor inválido (" + text + ").\n" + "O valor não pode ser negativo!", "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        return ok;
    }

    boolean acceptKey(char c) {
        return Character.isDigit(c) || c == ',' || c == '.';
    }
}
