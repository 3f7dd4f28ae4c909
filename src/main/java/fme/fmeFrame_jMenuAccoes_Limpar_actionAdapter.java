/*
 * Forwards each action event unchanged to jMenuAccoes_Limpar_actionPerformed on the fmeFrame given
 * at construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuAccoes_Limpar_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuAccoes_Limpar_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuAccoes_Limpar_actionPerformed(e);
  }
}
