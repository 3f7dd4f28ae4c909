/*
 * Binds a multi-line text area to a stored value without any validator; every insert or removal in
 * its document calls changed().
 */
package fme;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//***************************************************************************************
class CHCampo_TextArea extends CHCampo implements DocumentListener {

    JTextArea area;

    CHCampo_TextArea(String _tag, JTextArea _area, CBRegisto _reg) {
        tag = _tag;
        area = _area;
        reg = _reg;
        area.putClientProperty("handler", this);
        area.getDocument().addDocumentListener(this);
    }

    void setStringValue(String s) {
        area.setText(s);
        // Moves the caret to the start so a long loaded text is shown from its first line.
        area.setCaretPosition(0);
        v = s;
    }

    void extract() {
        v = area.getText();
    }

    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    /**
     * Attribute changes do not alter the text, so they are ignored.
     */
    public void changedUpdate(DocumentEvent e) {
    }
}
