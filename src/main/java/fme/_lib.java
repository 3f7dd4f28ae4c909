package fme;

import java.math.BigDecimal;
import java.text.DecimalFormat;

//  Funções auxiliares
//
//***************************************************************************************
class _lib {

    // Compara o texto com a máscara: '#' um dígito, outro carácter ele próprio
    //
    static boolean exact_match(String text, String mask) {
        if (text.length() != mask.length()) {
            return false;
        }
        for (int i = 0; i < mask.length(); i++) {
            char m = mask.charAt(i);
            char c = text.charAt(i);
            if (m == '#' ? !Character.isDigit(c) : m != c) {
                return false;
            }
        }
        return true;
    }

    static boolean is_digitsOnly(String text) {
        if (text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // Valor numérico: sinal opcional, dígitos agrupados de 3 em 3 (ou sem separador
    // de milhares) e, depois do separador decimal, só dígitos
    //
    static boolean is_value(String text, char decimalSep, char groupSep) {
        String s = text.trim();
        if (s.startsWith("-")) {
            s = s.substring(1);
        }
        String inteira = s, decimal = "";
        int d = s.indexOf(decimalSep);
        if (d >= 0) {
            inteira = s.substring(0, d);
            decimal = s.substring(d + 1);
            if (decimal.length() == 0 || !is_digitsOnly(decimal)) {
                return false;
            }
        }
        if (inteira.length() == 0) {
            return decimal.length() > 0;
        }
        String[] grupos = inteira.split(java.util.regex.Pattern.quote(String.valueOf(groupSep)), -1);
        for (int i = 0; i < grupos.length; i++) {
            if (!is_digitsOnly(grupos[i])) {
                return false;
            }
            if (i > 0 && grupos[i].length() != 3) {
                return false;
            }
        }
        return grupos.length == 1 || grupos[0].length() <= 3;
    }

    // Arredondamento a duas casas decimais
    //
    static double round(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    // Forma guardada de um valor (ponto decimal, sem separador de milhares)
    //
    static String to_string(double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e15) {
            return Long.toString((long) v);
        }
        return new BigDecimal(Double.toString(round(v))).stripTrailingZeros().toPlainString();
    }

    // Forma mostrada de um valor (1.234,50)
    //
    static String to_format(double v) {
        return new DecimalFormat("#,##0.00").format(v);
    }

    // Um elemento xml com o valor escapado
    //
    static String xml_encode(String tag, String value) {
        if (value == null || value.length() == 0) {
            return "<" + tag + "/>\n";
        }
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': s.append("&amp;"); break;
                case '<': s.append("&lt;"); break;
                case '>': s.append("&gt;"); break;
                case '"': s.append("&quot;"); break;
                case '\'': s.append("&apos;"); break;
                default: s.append(c);
            }
        }
        return "<" + tag + ">" + s + "</" + tag + ">\n";
    }

    // Legenda de uma página: "Pág. 1 - Título" -> título "Título", página "Pág. 1"
    //
    static String get_titulo(String caption) {
        int i = caption.indexOf(" - ");
        return i < 0 ? caption : caption.substring(i + 3);
    }

    static String get_pagina(String caption) {
        int i = caption.indexOf(" - ");
        return i < 0 ? "" : caption.substring(0, i);
    }
}
