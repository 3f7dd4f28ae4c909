/*
 * Forwards each action event unchanged to jMenuFile_Open_actionPerformed on the fmeFrame given at
 * construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuFile_Open_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuFile_Open_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFile_Open_actionPerformed(e);
  }
}
