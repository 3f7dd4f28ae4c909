/*
 * Forwards each action event unchanged to jMenuHelp_About_actionPerformed on the fmeFrame given at
 * construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuHelp_About_ActionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuHelp_About_ActionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuHelp_About_actionPerformed(e);
  }
}
