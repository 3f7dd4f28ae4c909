/*
 * NIF field where empty text means no value. Otherwise the text must parse as a number, be nine
 * digits, start with 1, 2, 5, 6, 8 or 9, and end with the check digit computed from the first
 * eight; each failure shows the same message when interact is true.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

//***************************************************************************************
class CFType_Nif extends CFTypeNumber {

    CFType_Nif() {
        super();

        FMT = new DecimalFormat("#########");
    }

    // Setup
    boolean setText(String text, boolean interact) {

        v = null;
        if (text.length() == 0) {
            return true;
        }

        String erro = "NIF inválido.";
        // Taken before validation and used as the first digit in the prefix check; the checksum
        // loop later reuses e for each digit.
        String e = text.substring(0, 1);                        // Substring com o primeiro caracter

        boolean ok = super.setText(text, interact);            // Chamada ao parent - verifica se é um numero
        if (ok == false) {                                      // Não é um número --> erro
            return ok;
        }
        if (text.length() != 9) {                                 // verifica número de dígitos
            ok = false;
        }
        if (ok == false) {
            if (interact == true) {
                JOptionPane.showMessageDialog(null, erro, "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return ok;
        }
        // Needed because the parent's parse ignores trailing text and accepts a sign, so
        // "12345678x" or "-12345678" would otherwise get this far.
        ok = _lib.is_digitsOnly(text);                                 // verifica se cada um char é um digito
        if (ok == false) {
            if (interact) {
                JOptionPane.showMessageDialog(null, erro, "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return ok;
        }
        if (e.equals("T")) {
            return true;
        }

        String[] array = {"1", "2", "5", "6", "8", "9"};        // Codigos validos para prefixo do NIF
        ok = false;
        for (int i = 0; i < array.length; i++) {
            if (e.equals(array[i])) {
                ok = true;
            }
        }
        if (ok == false) {
            if (interact) {
                JOptionPane.showMessageDialog(null, erro, "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return ok;
        }

        // Obter digito de controlo
        //
        long cdg = 0;
        Character zero = new Character('0');
        // Digit j is weighted j+2, so the weights run from 2 to 9. For "123456789":
        // 1x2+2x3+3x4+4x5+5x6+6x7+7x8+8x9 = 240, and 240 mod 11 = 9, which matches the ninth
        // digit, so the number is accepted.
        for (int j = 0; j < 8; j++) {
            e = text.substring(j, j + 1);
            char e2[] = e.toCharArray();
            Character carac = new Character(e2[0]);
            cdg += (carac.charValue() - zero.charValue()) * (j + 2);
        }

        cdg %= 11;
        Character ultimo;
        // A remainder of 10 is not a single digit, so the expected check digit becomes 0;
        // remainders 0 to 9 map to the characters '0' to '9'.
        if (cdg == 10) {
            ultimo = zero;
            cdg = 0;
        } else {
            char[] saux = {(char) (zero.charValue() + cdg)};
            ultimo = new Character(saux[0]);
        }
        // Verifica digito de controlo
        //
        if (ultimo.toString().equals(text.substring(8, 9)) == false) {
            if (interact) {
                JOptionPane.showMessageDialog(null, erro, "Erro", JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
        return true;
    }
}
