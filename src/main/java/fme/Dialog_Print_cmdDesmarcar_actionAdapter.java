/*
 * Passes each action event from the unmark command to its handler on the Dialog_Print instance
 * supplied at construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_Print_cmdDesmarcar_actionAdapter implements ActionListener {
  Dialog_Print adaptee;

  Dialog_Print_cmdDesmarcar_actionAdapter(Dialog_Print adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cmdDesmarcar_actionPerformed(e);
  }
}
