/*
 * Forwards each action event unchanged to jMenuFile_Exit_actionPerformed on the fmeFrame given at
 * construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuFile_Exit_ActionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuFile_Exit_ActionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFile_Exit_actionPerformed(e);
  }
}
