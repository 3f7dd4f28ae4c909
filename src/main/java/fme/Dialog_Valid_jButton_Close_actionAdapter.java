/*
 * Passes each action event from the close button to its handler on the Dialog_Valid instance
 * supplied at construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_Valid_jButton_Close_actionAdapter implements ActionListener {
  Dialog_Valid adaptee;

  Dialog_Valid_jButton_Close_actionAdapter(Dialog_Valid adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_Close_actionPerformed(e);
  }
}
