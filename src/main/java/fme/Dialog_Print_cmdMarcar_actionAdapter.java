/*
 * Passes each action event from the mark command to its handler on the Dialog_Print instance
 * supplied at construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_Print_cmdMarcar_actionAdapter implements ActionListener {
  Dialog_Print adaptee;

  Dialog_Print_cmdMarcar_actionAdapter(Dialog_Print adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cmdMarcar_actionPerformed(e);
  }
}
