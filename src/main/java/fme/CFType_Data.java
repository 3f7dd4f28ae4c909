/*
 * Date field type that parses text typed as dd-MM-yyyy strictly and stores it as yyyy-MM-dd,
 * keeping the parsed Date in v; an empty value leaves v null.
 */
package fme;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

//  Data: mostrada DD-MM-AAAA, guardada AAAA-MM-DD
//
//***************************************************************************************
class CFType_Data extends CFType {

    static SimpleDateFormat FMT_TEXT = new SimpleDateFormat("dd-MM-yyyy");
    static SimpleDateFormat FMT_STRING = new SimpleDateFormat("yyyy-MM-dd");

    Date v;

    // Setup
    //
    boolean setText(String text, boolean interact) {

        // v is reset first, so a failed parse leaves the field empty rather than holding the
        // previous date.
        v = null;
        if (text.length() == 0) {
            return true;
        }
        // Non-lenient parsing rejects a day or month out of range instead of rolling it over into
        // the next month or year.
        FMT_TEXT.setLenient(false);
        try {
            if (_lib.exact_match(text, "##-##-####")) {
                v = FMT_TEXT.parse(text);
            }
        } catch (Exception ex) {
            v = null;
        }
        if (v == null) {
            if (interact) {
                JOptionPane.showMessageDialog(null, "Data inválida (" + text + ").\n" + "Por favor, introduza a data no formato \"dd-mm-aaaa\".", "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        return true;
    }

    /**
     * Reads the stored form; an empty string clears the value and still succeeds.
     */
    boolean setString(String s) {
        v = null;
        try {
            if (s.length() > 0) {
                v = FMT_STRING.parse(s);
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    // Retrieve value
    //
    String getText() {
        return v == null ? "" : FMT_TEXT.format(v);
    }

    String getString() {
        return v == null ? "" : FMT_STRING.format(v);
    }

    // Keyboard
    //
    boolean acceptKey(char c) {
        return Character.isDigit(c) || c == '-';
    }
}
