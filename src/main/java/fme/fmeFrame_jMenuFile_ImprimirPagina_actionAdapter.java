/*
 * Forwards each action event unchanged to jMenuFile_ImprimirPagina_actionPerformed on the fmeFrame
 * given at construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuFile_ImprimirPagina_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuFile_ImprimirPagina_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFile_ImprimirPagina_actionPerformed(e);
  }
}
