/*
 * Binds a text field to a stored value, with an optional CFType converting between the shown text
 * and the stored string. Every document change calls changed(); extract converts silently, while
 * vldOnline validates with messages and rewrites the text in the validator's shown form.
 */
package fme;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//***************************************************************************************
class CHCampo_Text extends CHCampo implements DocumentListener {

    JTextField field;

    CHCampo_Text(String _tag, JTextField _field, CFType _vld) {
        this(_tag, _field, _vld, null);
    }

    CHCampo_Text(String _tag, JTextField _field, CFType _vld, CBRegisto _reg) {
        tag = _tag;
        field = _field;
        vld = _vld;
        reg = _reg;
        field.putClientProperty("handler", this);
        field.setInputVerifier(CFLib.CHInputVerifier);
        // Formatted fields with a validator get TextFieldKeyListener; every other field, even one
        // without a validator, gets TypeKeyListener.
        if (field instanceof JFormattedTextField && vld != null) {
            field.addKeyListener(new TextFieldKeyListener((JFormattedTextField) field));
        } else {
            field.addKeyListener(new TypeKeyListener(vld));
        }
        field.getDocument().addDocumentListener(this);
    }

    void setStringValue(String s) {
        // A stored value the validator cannot read is shown as is.
        if (vld != null && s.length() > 0 && vld.setString(s)) {
            field.setText(vld.getText());
        } else {
            field.setText(s);
        }
        v = s;
    }

    void extract() {
        String text = field.getText();
        if (vld == null || text.length() == 0) {
            v = text;
        } else if (vld.setText(text, false)) {
            v = vld.getString();
        } else {
            // Text the validator rejects is stored as empty, with no message.
            v = "";
        }
    }

    boolean vldOnline() {
        String text = field.getText();
        if (vld != null && text.length() > 0) {
            if (!vld.setText(text, true)) {
                return false;
            }
            String shown = vld.getText();
            // Rewriting only when the text differs avoids document events, each of which calls
            // changed() and marks the data dirty.
            if (!shown.equals(text)) {
                field.setText(shown);
            }
        }
        return super.vldOnline();
    }

    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    public void changedUpdate(DocumentEvent e) {
    }
}
