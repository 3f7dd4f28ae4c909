/*
 * Passes each action event from the printer command to its handler on the Dialog_Print instance
 * supplied at construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_Print_cmdPrinter_actionAdapter implements ActionListener {
  Dialog_Print adaptee;

  Dialog_Print_cmdPrinter_actionAdapter(Dialog_Print adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cmdPrinter_actionPerformed(e);
  }
}
