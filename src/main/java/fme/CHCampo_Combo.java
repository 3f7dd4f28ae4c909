/*
 * Binds a combo box to a lookup table: each table row becomes an item "code - description", and
 * codigos keeps the codes in the same order, with a blank entry at index 0 for no choice.
 * Selecting an item calls changed(), which stores the chosen code.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;

//  Combo preenchida com uma tabela de consulta; o valor é o código escolhido
//
//***************************************************************************************
class CHCampo_Combo extends CHCampo implements ActionListener {

    JComboBox combo;
    CTabela tabela;
    Vector codigos = new Vector();

    CHCampo_Combo(String _tag, String tableName, JComboBox _combo, CBRegisto _reg) {
        tag = _tag;
        combo = _combo;
        reg = _reg;
        tabela = CTabelas.getTable(tableName);
        combo.putClientProperty("handler", this);
        combo.removeAllItems();
        codigos.addElement("");
        combo.addItem("");
        for (int i = 0; i < tabela.data_table.size(); i++) {
            String r[] = (String[]) tabela.data_table.elementAt(i);
            codigos.addElement(r[tabela.cCol]);
            combo.addItem(r[tabela.cCol] + " - " + r[tabela.dCol]);
        }
        combo.addActionListener(this);
    }

    void setStringValue(String s) {
        // A code not in codigos selects item 0 and stores an empty value.
        int i = codigos.indexOf(s);
        combo.setSelectedIndex(i < 0 ? 0 : i);
        v = i < 0 ? "" : s;
    }

    void extract() {
        int i = combo.getSelectedIndex();
        v = i < 0 ? "" : (String) codigos.elementAt(i);
    }

    public void actionPerformed(ActionEvent e) {
        changed();
    }
}
