/*
 * Forwards each action event from the cancel button to its handler on the CVersaoOk instance given
 * at construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CVersaoOk_jButton_Cancel_actionAdapter implements ActionListener {
  CVersaoOk adaptee;

  CVersaoOk_jButton_Cancel_actionAdapter(CVersaoOk adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_Cancel_actionPerformed(e);
  }
}
