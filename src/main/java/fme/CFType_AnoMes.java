/*
 * Year-month field stored as text in the form YYYY-MM. setText also accepts MM-YYYY and rewrites
 * it before checking the month, and parse_as_date turns a stored value into the first day of that
 * month.
 */
package fme;

import java.util.Date;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFType_AnoMes extends CFType {

    String v;

    // Setup
    //
    boolean setText(String text, boolean interact) {

        // v takes the text before any check, so it also keeps rejected input; empty text is
        // accepted as no value.
        v = text;
        if (v.length() == 0) {
            return true;
        }

        // Converter valores no formato MM-AAAA para AAAA-MM
        //
        if (_lib.exact_match(text, "##-####")) {
            String s = text;
            // For example, "03-2010" becomes "2010" + "-" + "03", that is "2010-03".
            text = s.substring(3) + "-" + s.substring(0, 2);
            v = text;
        }

        boolean ok = _lib.exact_match(text, "####-##");
        if (ok == false) {
            if (interact) {
                JOptionPane.showMessageDialog(null, "Ano-Mês inválido.", "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return ok;
        }

        // Only the month is range-checked, from 1 to 12; any four-digit year passes.
        int mes = Integer.parseInt(text.substring(5));
        if (mes < 1 || mes > 12) {
            if (interact == true) {
                JOptionPane.showMessageDialog(null, "Mês inválido.", "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        return true;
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

    static Date parse_as_date(String s) {

        if (s == null) {
            return null;
        }
        // Anything other than seven characters gives null, and at that length the year and month
        // positions must be digits or parseInt throws. "2010-03" gives 1 March 2010, because the
        // Date constructor counts years from 1900 and months from 0.
        if (s.length() != 7) {
            return null;
        }
        int ano = Integer.parseInt(s.substring(0, 4));
        int mes = Integer.parseInt(s.substring(5));
        Date d = new Date(ano - 1900, mes - 1, 1);
        return d;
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
