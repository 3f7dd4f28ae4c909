/*
 * Ties a set of check boxes to one value: box i stands for values[i], so boxes must be added with
 * addComponent in the same order as the values array. The value is read back from the selected
 * box, and a value that matches no box selects dummy, when set, to clear the visible boxes.
 */
package fme;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;

//  Opções exclusivas (caixas de um ButtonGroup da página); o valor é o da
//  caixa marcada. 'dummy' é a caixa escondida do grupo que as desmarca.
//
//***************************************************************************************
class CHCampo_Opt extends CHCampo implements ItemListener {

    String values[];
    Vector caixas = new Vector();
    JCheckBox dummy;

    CHCampo_Opt(String _tag, String _values[], CBRegisto _reg) {
        tag = _tag;
        values = _values;
        reg = _reg;
    }

    void addComponent(JCheckBox c) {
        c.putClientProperty("handler", this);
        c.addItemListener(this);
        caixas.addElement(c);
    }

    void setStringValue(String s) {
        int i = java.util.Arrays.asList(values).indexOf(s);
        if (i >= 0 && i < caixas.size()) {
            ((JCheckBox) caixas.elementAt(i)).setSelected(true);
        } else if (dummy != null) {
            dummy.setSelected(true);
        }
        extract();
    }

    void extract() {
        v = "";
        // If several boxes are selected the last one wins; none selected gives an empty value.
        for (int i = 0; i < caixas.size(); i++) {
            if (((JCheckBox) caixas.elementAt(i)).isSelected()) {
                v = values[i];
            }
        }
    }

    public void itemStateChanged(ItemEvent e) {
        changed();
    }
}
