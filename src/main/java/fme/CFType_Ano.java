/*
 * Year field that accepts only digit strings whose value lies between ano_inicial and ano_final
 * inclusive, 2007 to 2013 as set here; both bounds are static and shared by every year type.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFType_Ano extends CFTypeNumber
{

    CFType_Ano() {
        super();

        FMT = new DecimalFormat("####");
    }
    static int ano_inicial = 2007;
    static int ano_final = 2013;

    //
    boolean setText(String text, boolean interact) {

        boolean ok = super.setText(text, interact);
        if (ok == false) {
            return ok;
        }
        // Verificar se só contém dígitos
        //
        ok = _lib.is_digitsOnly(text);
        if (ok == false) {
            if (interact == true) {
                JOptionPane.showMessageDialog(null, "Valor incorrecto. " + text, "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return ok;
        }
        // Verificar se ano é valido
        //
        int n = v.intValue();
        // For example, 2006 or 2014 is refused.
        if (n < ano_inicial || n > ano_final) {
            if (interact == true) {
                JOptionPane.showMessageDialog(null, "Valor de Ano inválido (" + Integer.toString(n) + ").", "Erro", JOptionPane.WARNING_MESSAGE);
            }
            ok = false;
        }
        return ok;
    }

    boolean acceptKey(char c) {
        return Character.isDigit(c);
    }
}
