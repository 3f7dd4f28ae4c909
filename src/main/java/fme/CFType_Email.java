/*
 * E-mail field stored as text. setText accepts empty text, or text with exactly one @, no spaces
 * or commas, a dot at least two positions after the @, and no final dot or @.
 */
package fme;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFType_Email extends CFType {

    String v;

    // Setup
    //
    boolean setText(String text, boolean interact) {

        v = text;
        if (text.length() == 0) {
            return true;
        }

        String erro = "E-mail inválido.";

        int brancos_idx = text.indexOf(" ");
        String[] n_arrobas = text.split("@");
        int arroba_idx = text.indexOf("@");
        int virgula_idx = text.indexOf(",");
        int ponto_idx = text.indexOf(".", arroba_idx);        
        int tam = v.length();                

        if (brancos_idx != -1 || arroba_idx == -1 || virgula_idx != -1 || ((arroba_idx != -1) && (arroba_idx >= ponto_idx-1)) || tam-1 == text.lastIndexOf(".") || tam-1 == text.lastIndexOf("@") || n_arrobas.length != 2) {

            if (interact) {
                JOptionPane.showMessageDialog(null, erro, "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        } else {

            return true;
        }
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
}
