/*
 * Base for numeric field types. setText parses typed text with the subclass's FMT pattern,
 * setString and getString move the stored form in and out, and getText formats for display. The
 * result is kept in v, which both setters overwrite, and FMT must be assigned in the subclass
 * constructor.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFTypeNumber extends CFType {

    DecimalFormat FMT;
    Number v;

    // Setup
    //
    boolean setText(String text, boolean interact) {

        // v is cleared first, so a failed parse leaves null instead of the previous value.
        v = null;
        try {
            v = FMT.parse(text);
        } catch (Exception ex) {
            if (interact) {
                JOptionPane.showMessageDialog(null, "Valor incorrecto.", "ERRO", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        return true;
    }

    boolean setString(String s) {
        if (s.length() == 0) {
            v = null;
            return true;
        }
        // The stored form is parsed as a whole number; text such as "1.5" throws
        // NumberFormatException here.
        v = new Long(Long.parseLong(s));
        return true;
    }

    boolean setValue(Object value) {
        v = (Number) value;
        return true;
    }

    // Retrieve value
    //
    String getText() {
        if (v == null) {
            return "";
        }
        // Zero is shown as blank, the same as no value.
        if (v.doubleValue() == 0) {
            return "";
        }
        return FMT.format(v);
    }

    String getString() {
        if (v == null) {
            return "";
        }
        if (v.doubleValue() == 0) {
            return "";
        }
        return _lib.to_string(v.doubleValue());
    }

    Object getValue() {
        return v;
    }

    // Keyboard
    //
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
