package fme;

import java.util.Vector;

//  Tabela de consulta (código, designação, ...)
//
//***************************************************************************************
class CTabela {
    String name;
    String titles[];
    Vector data_table = new Vector();   // linhas: String[]
    int cCol = 0;                       // coluna do código
    int dCol = 1;                       // coluna da designação

    CTabela() {
    }

    CTabela(String _name) {
        name = _name;
    }

    // Valor da coluna retCol da primeira linha cuja coluna col é key
    //
    Object lookup(int col, String key, int retCol) {
        for (int i = 0; i < data_table.size(); i++) {
            String reg[] = (String[]) data_table.elementAt(i);
            if (reg[col].equals(key)) {
                return reg[retCol];
            }
        }
        return "";
    }

    String getDesign(String code) {
        return (String) lookup(cCol, code, dCol);
    }
}
