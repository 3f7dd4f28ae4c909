/*
 * Postal-code field stored as text. It is accepted when empty, or when it matches nnnn-nnn with a
 * first part of at least 1000 and a second part other than 000.
 */
package fme;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFType_CodPostal extends CFType {

    String v;

    // Setup
    //
    boolean setText(String text, boolean interact) {

        v = text;
        if (v.length() == 0) {
            return true;
        }

        boolean ok = _lib.exact_match(text, "####-###");

        if (ok == true) {
            // For example, "0999-100" and "1000-000" fail while "1000-001" passes. With interact,
            // a range failure shows its own message and returns; without it, control falls through
            // to the final return of false with no dialog.
            if (Integer.parseInt(v.substring(0, 4)) < 1000) {
                ok = false;
            }
            if (Integer.parseInt(v.substring(5, 8)) == 0) {
                ok = false;
            }
            if ((ok == false) && interact) {
                JOptionPane.showMessageDialog(null, "Código Postal inválido.", "Erro", JOptionPane.ERROR_MESSAGE);
                return ok;
            }
        }

        // Reached with ok false when the pattern did not match, or after a range failure without
        // interact.
        if (ok == false) {
            if (interact) {
                JOptionPane.showMessageDialog(null, "Código Postal incorrecto.\n" + "Por favor, introduza o Código Postal no formato \"nnnn-nnn\".", "Erro", JOptionPane.ERROR_MESSAGE);
            }
        }

        return ok;
    }

    boolean setString(String s) {
        v = s;
        return true;
    }

    // Retrieve value
    //
    String getText() {
        return v;
    }

    String getString() {
        return v;
    }

    // Keyboard
    //
    boolean acceptKey(char c) {
        if (Character.isDigit(c)) {
            return true;
        }
        if (c == '-') {
            return true;
        }
        return false;
    }
}
