/*
 * Forwards action events to the same save handler as the save-as adapter, but with all three
 * boolean flags false.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuFile_Save_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuFile_Save_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFile_Save_actionPerformed(e, false, false, false);
  }
}
