/*
 * Forwards each action event unchanged to jMenuPagina_actionPerformed on the fmeFrame given at
 * construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuPagina_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuPagina_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuPagina_actionPerformed(e);
  }
}
