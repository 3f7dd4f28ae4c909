/*
 * Integer type that reuses the signed parsing of CFType_NumS and then rejects negative values.
 */
package fme;

import javax.swing.JOptionPane;

//  Número inteiro positivo
//
//***************************************************************************************
class CFType_Num extends CFType_NumS
{

    boolean setText(String text, boolean interact) {

        boolean ok = super.setText(text, interact);
        // A negative value fails here even though the parent accepted it; the message box appears
        // only when interact is true.
        if (ok == true && v != null && v.longValue() < 0) {
            if (interact) {
                JOptionPane.showMessageDialog(null, "Valor inválido (" + text + ").\n" + "O valor não pode ser negativo!", "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        return ok;
    }

    boolean acceptKey(char c) {
        return Character.isDigit(c) || c == '.';
    }
}
